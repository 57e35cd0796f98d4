/*
 * Long-click handler that opens a confirmation dialog about switching to the spatial dataset. No
 * dismisses the dialog, and Yes passes positiveAction to a ConfirmDialogClickListener created with
 * code 20.
 */
package app.map.spatialprompt;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.zenvezo.discovermobile.sylemex_ui.R;

import unnamed.ConfirmDialogClickListener;
import app.landing.DismissClickListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Show dialog prompt, asking if user wishes to switch to the spatial dataset
 */

public final class SpatialSwitchLongClickListener implements View.OnLongClickListener {

    public final Context context;
    /**
     * Supplied by the caller and run only through the dialog's positive button, never directly by
     * this class.
     */
    public final kotlin.jvm.functions.Function0 positiveAction;

    public SpatialSwitchLongClickListener(Context context, kotlin.jvm.functions.Function0 positiveAction) {
        this.context = context;
        this.positiveAction = positiveAction;
    }

        @Override
        public final boolean onLongClick(View it) {
            Context context = this.context;
            kotlin.jvm.functions.Function0 positiveAction = this.positiveAction;
            Intrinsics.checkParameterIsNotNull(context, "context");
            // Either argument being null throws before any dialog is built.
            Intrinsics.checkParameterIsNotNull(positiveAction, "positiveButtonAction");
            (new AlertDialog.Builder(context)).setTitle(R.string.sw_dataset).setMessage(R.string.switch_to_spatial_message).setNegativeButton(R.string.no, DismissClickListener.INSTANCE).setPositiveButton(R.string.yes, new ConfirmDialogClickListener(20, positiveAction)).show();
            // Returning true consumes the long click, so it is not passed on to other handlers.
            return true;
        }

}
