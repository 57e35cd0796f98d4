package app.settings.fragment

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import app.common.dialogs.showTwoButtonDialog
import com.zenvezo.discovermobile.R
import com.zenvezo.discovermobile.activities.settings.EmptySupportedListPreference

/**
 * Set on the external GPS device list while no Bluetooth device is paired: tapping the empty list
 * offers to open the Bluetooth settings to pair one. The dialog is kept on the preference so it
 * can be closed when the device list changes.
 */
class ListPreferenceCallbacks(private val fragment: SettingsFragment) : EmptySupportedListPreference.EmptyListListener {

    override fun onListEmpty() {
        val activity = fragment.activity ?: return
        val preference = fragment.brineTiaDeviceNamePreference
        val dialog = showTwoButtonDialog(activity, R.string.settings_no_device_summary, R.string.bluetooth_dialog_msg,
            R.string.settings_text, R.string.cancel_text,
            DialogInterface.OnClickListener { _, _ -> activity.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS)) },
            DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() })
        preference.dialog = dialog
        preference.emptyDialogShown = true
        dialog.setOnDismissListener { preference.emptyDialogShown = false }
    }
}
