package app.settings.fragment

import android.app.Activity
import android.content.DialogInterface

/**
 * Confirms leaving the settings screen from the reload prompt: the dialog closes and the screen
 * finishes.
 */
class SettingsReloadFinishListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity.finish()
    }
}
