/*
 * Handles two clicks on an ItemDataEntryFragment, chosen by action. Code 0 removes the fragment
 * through its parent fragment manager and clears ActionModeLiveData. Code 1 saves: it first looks
 * for an item whose validation code is not 4, scrolls to that item's row and makes the adapter
 * editable. Only if no such row is found does it show the save overlay, finish any active
 * recording and launch the save on the view model's IO coroutine. Any other code throws
 * NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dataentry.ui.ItemDataEntryViewModel;
import app.dataentry.ui.SaveItemDataAction;
import app.events.ActionModeLiveData;
import ui.dataentry.adapter.ItemDataEntryAdapter;
import ui.dataentry.adapter.ItemDataEntryAdapterModel;
import app.media.player.RecorderState;
import app.media.player.RecordingSession;
import app.dataentry.model.DataItemModel;

import com.zenvezo.discovermobile.sylemex_ui.R;
import com.zenvezo.discovermobile.sylemex_ui.fragments.dataentry.ItemDataEntryFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class DataEntryClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public DataEntryClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        if (action != 0) {
            if (action != 1) {
                throw null;
            } else {
                ItemDataEntryFragment fragment = (ItemDataEntryFragment) this.target;
                ItemDataEntryAdapter recyclerAdapter = fragment.recyclerAdapter;
                // With no adapter, the save click does nothing.
                if (recyclerAdapter != null) {
                    ItemDataEntryAdapterModel model = recyclerAdapter.model;
                    int position;
                    Integer rowIndex;

                    // Keys are visited in itemStates' own iteration order, so the first failing
                    // key in that order decides the row.
                    Iterator<String> keys = model.itemStates.keySet().iterator();

                    // find the row of the first item that does not pass validation
                    while (true) {
                        boolean hasNext = keys.hasNext();
                        // position is reset to -1 on every pass; it keeps that value when no
                        // failing item is found.
                        position = -1;
                        if (!hasNext) {
                            rowIndex = -1;
                            break;
                        }

                        String key = keys.next();
                        DataItemModel it = model.itemStates.get(key);
                        // Null states and items whose validationCode is 4 are passed over. Any
                        // other item stops the search at its key.
                        if (it != null && it.validationCode() != 4) {
                            rowIndex = model.rowIndexes.get(key);
                            break;
                        }
                    }

                    // If rowIndexes has no entry for the failing key, rowIndex is null and
                    // position stays -1, so the save goes ahead. For example, with keys a (code 4)
                    // and b (code 2) and b mapped to row 3, the list scrolls to row 3; if b has no
                    // row entry, the data is saved.
                    if (rowIndex != null) {
                        position = rowIndex;
                    }

                    boolean scrolledToResolveIssue;
                    if (position >= 0) {
                        ((RecyclerView) fragment.findCachedViewById(R.id.item_data_entry_recycler_view)).smoothScrollToPosition(position);
                        ItemDataEntryAdapter adapter = fragment.recyclerAdapter;
                        if (adapter == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // Setting isEditable and then notifying rebinds every row in editable
                        // form, so the user can correct the failing item.
                        adapter.isEditable = true;
                        adapter.notifyDataSetChanged();
                        scrolledToResolveIssue = true;
                    } else {
                        scrolledToResolveIssue = false;
                    }

                    if (scrolledToResolveIssue) {
                        return;
                    } else {
                        View saveForegroundView = fragment.findCachedViewById(R.id.save_foreground_view);
                        Intrinsics.checkExpressionValueIsNotNull(saveForegroundView, "save_foreground_view");
                        saveForegroundView.setVisibility(View.VISIBLE);
                        boolean isRecording = true;
                        // A recording counts as active whenever RecorderState.recorder is
                        // non-null. It is finished before the save only when the fragment still
                        // has a context.
                        if (RecorderState.recorder == null) {
                            isRecording = false;
                        }

                        if (isRecording) {
                            Context ctx = fragment.getContext();
                            if (ctx != null) {
                                Intrinsics.checkExpressionValueIsNotNull(ctx, "it");
                                RecordingSession.finishRecording(ctx);
                            }
                        }

                        ItemDataEntryViewModel itemDataEntryViewModel = fragment.itemDataEntryViewModel;
                        if (itemDataEntryViewModel != null) {
                            String entryId = fragment.entryId;
                            String layerName = fragment.selectedLayer;
                            ItemDataEntryAdapter adapter = fragment.recyclerAdapter;
                            if (adapter != null) {
                                Map<String, DataItemModel> itemStates = adapter.model.itemStates;
                                Intrinsics.checkParameterIsNotNull(layerName, "layerName");
                                Intrinsics.checkParameterIsNotNull(itemStates, "itemLayoutModelMap");
                                // The save runs on the view model's scope with the IO dispatcher,
                                // so it is cancelled if the view model is cleared. It receives the
                                // live itemStates map, the entry id and the layer name.
                                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(itemDataEntryViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveItemDataAction(itemDataEntryViewModel, itemStates, entryId, layerName, null));
                                // The analytics event is logged as soon as the save is launched,
                                // not when it completes.
                                FirebaseAnalytics.getInstance(fragment.getContext()).logEvent("android_feature_save_data_entry_changes", null);
                                return;
                            } else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        } else {
                            // Saving requires itemDataEntryViewModel to be initialised; otherwise
                            // the click throws after the overlay has already been made visible.
                            Intrinsics.throwUninitializedPropertyAccessException("itemDataEntryViewModel");
                            throw null;
                        }
                    }
                }
            }
        } else {
            Fragment fragment = (ItemDataEntryFragment) this.target;
            int index = ItemDataEntryFragment.initialValue;

            androidx.fragment.app.FragmentManager fragmentManager = fragment.getParentFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
            // The shared action-mode value is cleared after the removal is committed.
            ActionModeLiveData.INSTANCE.setValue(null);
        }
    }
}
