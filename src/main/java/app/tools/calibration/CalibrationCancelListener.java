/*
 * Dialog button handler that dismisses the dialog and then finishes the calibration activity it
 * was built with, so cancelling leaves the calibration screen.
 */
package app.tools.calibration;

import android.app.Activity;
import android.content.DialogInterface;

import com.zenvezo.discovermobile.structuretools.calibration.CalibrationActivity;

public final class CalibrationCancelListener implements DialogInterface.OnClickListener {

    public final CalibrationActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        Activity activity = this.activity;
        dialog.dismiss();
        activity.finish();
    }

    public CalibrationCancelListener(CalibrationActivity activity) {
        this.activity = activity;
    }
}
