/*
 * Shows the GPS averaging panel: progress text, a cancel button and a done button. It turns the
 * presenter's fix and averaged DOP values into a point on the selected layer. The lateinit
 * presenter must be set before the view resumes, because onResume casts it to GpsAveragePresenter.
 */
package app.lorvinia.gpsaverage

import com.zenvezo.discovermobile.activities.main.MainActivity
import app.location.gps.MainPresenter
import app.location.model.GpsGsaValues
import app.location.model.GpsLocation
import app.ui.lorvinia.ExpanderFragmentBase
import app.ui.lorvinia.ExpanderPresenter
import android.widget.Button
import android.widget.TextView
import com.zenvezo.discovermobile.R

class PlaceholderFragment : ExpanderFragmentBase(), ActionItemHolder {

    lateinit var presenter: ActionItemMarker

    override fun getLorviNiaPresenter(): ExpanderPresenter {
        return presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.bottom_expander_average_gps
    }

    override fun getContentId(): Int {
        return R.string.average_gps_title
    }

    /**
     * Picks one of three outcomes. With a layer selected and no fix, the layer is only reselected.
     * With a fix but no averaged values, a plain GPS point is added. With both, the point carries
     * the averaged DOP values.
     */
    fun showLocationResult(location: GpsLocation?, values: GpsGsaValues?) {
        val activity = activity as MainActivity
        val mapFragment = activity.mMapFragment
        mapFragment.finishGpsAverage()
        val mainPresenter = activity.mainPresenter
        val selectedLayer = activity.selectedLayer
        val expander = (mainPresenter as MainPresenter).sharedLorviNiaFragmentController

        // The expander closes before the point controller is called, whichever branch runs.
        expander.closeFragment()

        if (selectedLayer != null && location == null) {
            mainPresenter.pointController.selectLayer(selectedLayer.title)
        } else if (values == null) {
            mainPresenter.pointController.onGpsLocation(selectedLayer!!.title, location!!)
        } else {
            mainPresenter.pointController.addPointWithGsa(selectedLayer!!.title, location!!, values)
        }
    }

    /**
     * Both counts fill the format arguments of average_gps_progress, for example 0 and 5.
     */
    fun showCalculating(currentCount: Int, targetCount: Int) {
        requireView().findViewById<TextView>(R.id.calculate_text).text = resources.getString(R.string.average_gps_progress, currentCount, targetCount)
    }

    /**
     * The listeners are rebound on every resume. The done button delivers the current result and
     * then stops updates.
     */
    override fun onResume() {
        super.onResume()
        requireView().findViewById<Button>(R.id.btn_cancel).setOnClickListener { presenter.onDismiss() }
        requireView().findViewById<Button>(R.id.btn_done).setOnClickListener {
            val donePresenter = presenter as GpsAveragePresenter
            donePresenter.notifyUpdate()
            donePresenter.stopLocationUpdates()
        }

        val presenter1 = presenter as GpsAveragePresenter

        // Finishes at once if the target is already met when the panel resumes; for example,
        // sampleCount 1 against targetCount 1 triggers delivery.
        if (presenter1.sampleCount >= presenter1.targetCount) {
            presenter1.notifyUpdate()
            presenter1.stopLocationUpdates()
        }
    }
}
