/*
 * Reacts to a change of action mode by opening the data entry screen to add, view or edit a row of
 * the selected layer, or by asking for confirmation before a removal. Each of these paths logs an
 * analytics event. The observer reads three shared live-data singletons: the selected layer, the
 * selected adapter record and the action mode itself. When no layer is selected, it clears the
 * action mode and opens nothing.
 */
package app.layers.viewmodel2;

import android.app.AlertDialog;
import android.content.Context;

import com.zenvezo.discovermobile.sylemex_ui.R;
import com.zenvezo.discovermobile.sylemex_ui.fragments.layeritems.LayerItemsFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

import androidx.lifecycle.Observer;

import app.events.ActionMode;
import app.events.ActionModeLiveData;
import app.events.LayerSelectionLiveData;
import app.events.SelectedItemLiveData;
import app.adapter.AdapterRecord;
import app.layer.item.LayerItem;
import app.layer.model.LayerInfo;
import unnamed.ConfirmDialogClickListener;
import unnamed.ProjectExportTask;
import unnamed.ResultAction;
import kotlin.jvm.internal.Intrinsics;

public final class ActionMenuObserver implements Observer {

    public final LayerItemsFragment fragment;

    @Override
    public void onChanged(Object obj) {
        ActionMode changedMode = (ActionMode) obj;
        LayerItemsFragment fragment = this.fragment;
        int defaultIndex = LayerItemsFragment.defaultIndex;
        Objects.requireNonNull(fragment);
        LayerInfo layerInfo = LayerSelectionLiveData.INSTANCE.getValue();
        String name = layerInfo != null ? layerInfo.name : null;
        // Without a layer name there is nothing to open. The mode is reset to null only when it is
        // still set, which avoids a redundant update.
        if (name == null) {
            ActionModeLiveData actionModeLiveData = ActionModeLiveData.INSTANCE;
            if (actionModeLiveData.getValue() != null) {
                actionModeLiveData.setValue(null);
            }
            return;
        }
        AdapterRecord adapterRecord = SelectedItemLiveData.INSTANCE.getValue();
        LayerItem layerItem = adapterRecord != null ? adapterRecord.layerItem : null;
        // rowId is null when no record or no item is selected. The add case ignores it, while
        // view, edit and remove pass it on unchanged.
        String rowId = layerItem != null ? layerItem.id : null;
        ActionMode actionMode = ActionModeLiveData.INSTANCE.getValue();
        if (actionMode != null) {
            // ordinals: 0 add, 1 view, 2 edit, 3 remove
            switch (actionMode.ordinal()) {
                case 0:
                    // Add opens an entry with a null id in editable mode. View and edit below
                    // differ only in the editable flag.
                    fragment.openDataEntry(name, null, true);
                    FirebaseAnalytics.getInstance(fragment.getContext())
                            .logEvent("android_add_entry_non_spatial", null);
                    return;
                case 1:
                    fragment.openDataEntry(name, rowId, false);
                    FirebaseAnalytics.getInstance(fragment.getContext())
                            .logEvent("android_view_entry_non_spatial", null);
                    return;
                case 2:
                    fragment.openDataEntry(name, rowId, true);
                    FirebaseAnalytics.getInstance(fragment.getContext())
                            .logEvent("android_edit_entry_non_spatial", null);
                    return;
                case 3:
                    // Without a context, such as when the fragment is not attached, no dialog is
                    // shown, but the removal event below is still logged.
                    Context context = fragment.getContext();
                    if (context != null) {
                        Intrinsics.checkExpressionValueIsNotNull(context, "it");
                        // The removal work is handed to this task, which the dialog runs only from
                        // its positive button. The negative button runs ResultAction.CLEAR_TASK
                        // instead.
                        ProjectExportTask project = new ProjectExportTask(0, fragment,
                                name, rowId);
                        Intrinsics.checkParameterIsNotNull(context, "context");
                        Intrinsics.checkParameterIsNotNull(project, "positiveButtonAction");
                        Intrinsics.checkParameterIsNotNull(ResultAction.CLEAR_TASK, "negativeButtonAction");
                        AlertDialog show = new AlertDialog.Builder(context)
                                .setTitle(R.string.delete_item)
                                .setMessage(R.string.delete_item_message)
                                .setPositiveButton(
                                        R.string.yes,
                                        new ConfirmDialogClickListener(
                                                18,
                                                project))
                                .setNegativeButton(
                                        R.string.no,
                                        new ConfirmDialogClickListener(
                                                19,
                                                ResultAction.CLEAR_TASK))
                                .show();
                        // Turning off both outside-touch and back cancellation leaves the buttons
                        // as the only way to close the dialog.
                        if (show != null) {
                            show.setCanceledOnTouchOutside(false);
                        }
                        if (show != null) {
                            show.setCancelable(false);
                        }
                    }
                    FirebaseAnalytics.getInstance(fragment.getContext())
                            .logEvent("android_remove_entry_non_spatial", null);
                    return;
            }
        }
    }

    public ActionMenuObserver(LayerItemsFragment fragment) {
        this.fragment = fragment;
    }
}
