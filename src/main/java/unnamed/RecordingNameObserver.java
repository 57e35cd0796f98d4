/*
 * Observes name events for the item data-entry screen and starts background work in its ViewModel.
 * Case 0 passes a photo name to RequestPhotoTask, and case 1 passes a recording name to
 * RequestRecordingTask. Each case launches a coroutine in the ViewModel's scope on the IO
 * dispatcher, so the work runs off the main thread and is cancelled along with that scope.
 */
package unnamed;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import app.dataentry.ui.ItemDataEntryViewModel;
import app.dataentry.ui.RequestPhotoTask;
import app.dataentry.ui.RequestRecordingTask;
import app.events.Event;

import com.zenvezo.discovermobile.sylemex_ui.fragments.dataentry.ItemDataEntryFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class RecordingNameObserver implements Observer {
    public final int caseId;
    public final Object owner;

    public RecordingNameObserver(int caseId, Object owner) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.caseId) {
            case 0:
                String str2 = (String) ((Event) obj).getContentIfNotHandled();
                // Null content means there is no new name, so no task is launched.
                if (str2 != null) {
                    ItemDataEntryViewModel itemDataEntryViewModel = ((ItemDataEntryFragment) this.owner).itemDataEntryViewModel;
                    if (itemDataEntryViewModel != null) {
                        Intrinsics.checkParameterIsNotNull(str2, "photoName");
                        // The job returned by launch is not kept, so only the ViewModel scope can
                        // cancel it.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(itemDataEntryViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RequestPhotoTask(itemDataEntryViewModel, str2, null));
                        return;
                    }
                    // The ViewModel must be set on the fragment before events arrive; otherwise
                    // this throws as an uninitialized itemDataEntryViewModel property.
                    Intrinsics.throwUninitializedPropertyAccessException("itemDataEntryViewModel");
                    throw null;
                }
                return;
            case 1:
                String str3 = (String) ((Event) obj).getContentIfNotHandled();
                if (str3 != null) {
                    ItemDataEntryViewModel itemDataEntryViewModel2 = ((ItemDataEntryFragment) this.owner).itemDataEntryViewModel;
                    if (itemDataEntryViewModel2 != null) {
                        Intrinsics.checkParameterIsNotNull(str3, "recordingName");
                        // The flow matches the photo case and differs only in the task launched
                        // and the name it carries.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(itemDataEntryViewModel2), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RequestRecordingTask(itemDataEntryViewModel2, str3, null));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("itemDataEntryViewModel");
                    throw null;
                }
                return;
            default:
                throw null;
        }
    }
}
