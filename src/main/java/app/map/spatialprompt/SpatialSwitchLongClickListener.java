package app.map.spatialprompt;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.zenvezo.discovermobile.sylemex_ui.R;

import unnamed.ConfirmDialogClickListener;
import unnamed.DismissClickListener;

import w1.l.c.i;

/**
 * Show dialog prompt, asking if user wishes to switch to the spatial dataset
 */

public final class SpatialSwitchLongClickListener implements View.OnLongClickListener {

    public final Context context;
    /**
     * Handed to the yes button's ConfirmDialogClickListener. The no button gets
     * DismissClickListener instead.
     */
    public final w1.l.b.a positiveAction;

    public SpatialSwitchLongClickListener(Context context, w1.l.b.a positiveAction) {
        this.context = context;
        this.positiveAction = positiveAction;
    }

        @Override
        public final boolean onLongClick(View it) {
            // The context and action are checked on every long click, not when the listener is
            // built.
            Context context = this.context;
            w1.l.b.a positiveAction = this.positiveAction;
            i.f(context, "context");
            i.f(positiveAction, "positiveButtonAction");
            (new AlertDialog.Builder(context)).setTitle(R.string.sw_dataset).setMessage(R.string.switch_to_spatial_message).setNegativeButton(R.string.no, DismissClickListener.INSTANCE).setPositiveButton(R.string.yes, new ConfirmDialogClickListener(20, positiveAction)).show();
            // Returning true consumes the long click, so no ordinary click fires after it.
            return true;
        }

}
