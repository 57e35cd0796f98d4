/*
 * Dialog item handler that passes a pick on to callback unless it equals the current project. For
 * the current project it shows a toast instead, and the dialog closes in both cases.
 */
package app.geopackage.load;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;
import com.zenvezo.discovermobile.R;

public final class ConfirmSelectClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int id) {
        // id indexes values. Example: values {A, B} and selectedValue B, so tapping 1 shows the
        // toast and tapping 0 goes to the callback.
        if (!values[id].equals(selectedValue)) {
            // The callback runs before the dialog is dismissed.
            callback.onClick(dialog, id);
            dialog.dismiss();
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.cannot_open_backup_project), Toast.LENGTH_LONG).show();
            dialog.dismiss();
        }
    }


    public ConfirmSelectClickListener(String[] values, String projectName, Context context, DialogInterface.OnClickListener callback) {
        this.values = values;
        this.selectedValue = projectName;
        this.context = context;
        this.callback = callback;
    }

    public final String[] values;
    public final String selectedValue;
    public final Context context;
    public final DialogInterface.OnClickListener callback;
}
