package app.settings.fragment

import app.geo.AssetUtils
import app.geo.Vector3D
import app.tools.position.PositionListener
import com.zenvezo.discovermobile.R
import com.zenvezo.discovermobile.activities.settings.SettingsActivity

/**
 * Follows the position source while the true north option is on, and shows on the option's
 * summary whether the magnetic declination could be worked out from the GPS position.
 */
class TrueNorthListener(private val presenter: SettingsPresenter) : PositionListener {

    override fun onPositionConnecting() {
        trueNorthPreference()?.let { it.summaryOn = it.context.getString(R.string.settings_true_north_connecting) }
    }

    override fun onPositionLost() {
        presenter.showNoDeviceSummary()
    }

    override fun onPositionUpdated(globalPosition: Vector3D) {
        val declination = AssetUtils.getDeclination(globalPosition)
        // GPS data has been reached, so leaving the screen needs no confirmation any more.
        presenter.preferenceSwitched = false
        trueNorthPreference()?.let {
            it.summaryOn = it.context.getString(R.string.settings_true_north_declination, declination)
            it.summary = it.summaryOn
        }
    }

    private fun trueNorthPreference() = (presenter.view as? SettingsActivity)?.mSettingsFragment?.trueNorthPreference
}
