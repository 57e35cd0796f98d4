/*
 * Observes Event-wrapped save results for the data entry fragment. Null content does nothing. On
 * success it shows a created or saved toast, removes the fragment through its parent fragment
 * manager and clears ActionModeLiveData. On failure it hides the save foreground view and shows a
 * create-failed or save-failed toast.
 */
package app.dataentry.ui;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.zenvezo.discovermobile.sylemex_ui.R;
import com.zenvezo.discovermobile.sylemex_ui.fragments.dataentry.ItemDataEntryFragment;

import app.events.ActionModeLiveData;
import app.events.Event;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

/**
 * Handle updated save status
 */

public final class SaveResultObserver<T> implements Observer {

    public final ItemDataEntryFragment fragment;

    public SaveResultObserver(ItemDataEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object it) {

        boolean isNew = false;
        // The cast assumes every emitted value is an Event holding a Boolean; other types throw
        // ClassCastException.
        Boolean status = (Boolean)((Event)it).getContentIfNotHandled();
        if (status != null) {

            ItemDataEntryFragment fragment = this.fragment;
            if (status == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }

            boolean saved = (boolean)status;
            // isNew is true only when entryId is null. It picks the created and create-failed
            // messages over the saved ones.
            if (fragment.entryId == null) {
                isNew = true;
            }

            if (saved) {
                // Example: entryId null and saved true gives item_created_message; a non-null
                // entryId gives item_saved_message.
                int messageId = isNew ? R.string.item_created_message : R.string.item_saved_message;
                Activity activity = fragment.getActivity();
                // The application context is taken from the activity, and null is passed when the
                // fragment has no activity.
                Toast.makeText(activity != null ? activity.getApplicationContext() : null, messageId, Toast.LENGTH_SHORT).show();
                FragmentManager fragmentManager = fragment.getParentFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(fragment);
                // commit() schedules the removal rather than running it at once, so the fragment
                // is still attached while the next line runs.
                transaction.commit();
                // Setting null on this shared LiveData resets action mode for every observer once
                // the entry is closed.
                ActionModeLiveData.INSTANCE.setValue(null);
            } else {
                int messageId = isNew ? R.string.create_failed_message : R.string.save_failed_message;
                View foregroundView = fragment.findCachedViewById(R.id.save_foreground_view);
                // Throws if the cached view lookup returns null.
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(foregroundView, "save_foreground_view");
                // Only the failure path hides save_foreground_view.
                foregroundView.setVisibility(View.GONE);
                Activity activity = fragment.getActivity();
                Toast.makeText(activity != null ? activity.getApplicationContext() : null, messageId, Toast.LENGTH_SHORT).show();
            }
        }

    }
}
