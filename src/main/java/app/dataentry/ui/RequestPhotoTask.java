/*
 * Coroutine body that looks up the media file for mediaId in the current project through the view
 * model's use cases. It moves any stored photo request keyed by that file's full path into
 * PhotoRegistry.defaultRules, then posts a refresh event to the view model. create() binds a copy
 * of the task to a scope, and invoke() and invokeSuspend() each run the steps to the end in a
 * single call, with no suspension point. The static maps of PhotoRegistry are the state it shares
 * with other code.
 */
package app.dataentry.ui;

import java.util.Map;

import app.events.Event;
import app.layer.item.MediaFile;
import app.photo.layer.BaseMediaUseCase;
import app.photo.store.PhotoRegistry;
import app.photo.store.StoredPhotoRequest;
import app.usecase.UseCaseHolder;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that updates the media model when a photo is requested
 */

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.zenvezo.discovermobile.sylemex_ui.fragments.dataentry.ItemDataEntryViewModel$requestPhoto$1",
        f = "ItemDataEntryViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RequestPhotoTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public CoroutineScope CoroutineScope;
    public final String mediaId;
    public final ItemDataEntryViewModel viewModel;

    // Holds only the view model and media id. create() copies both into a fresh task for each new
    // completion.
    public RequestPhotoTask(ItemDataEntryViewModel viewModel, String mediaId, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.mediaId = mediaId;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        // A null completion throws here, before any task is built.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(completion, "completion");
        RequestPhotoTask task = new RequestPhotoTask(this.viewModel, this.mediaId, completion);
        // Throws ClassCastException when value is not a CoroutineScope.
        task.CoroutineScope = (CoroutineScope)value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) task;
    }

    // Repeats the body of invokeSuspend() step for step, so a change to one must be made in the other.
    @Override
    public final Object invoke(Object value, Object continuation) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(completion, "completion");
        ItemDataEntryViewModel viewModel = this.viewModel;
        String photoId = this.mediaId;
        completion.getContext();
        CoroutineScope scope = (CoroutineScope) value;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Unit is never a failed result, so this check cannot throw.
        kotlin.ResultKt.throwOnFailure(unit);
        UseCaseHolder useCases = viewModel.useCaseFactory;
        BaseMediaUseCase photoUseCase = useCases.layerRowUseCase;
        // A null use case throws an uninitialized-property exception naming photoUseCase, so
        // nothing is looked up or posted.
        if (photoUseCase == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("photoUseCase");
            throw null;
        }

        // The lookup is scoped by the project name from the settings use case plus mediaId. A null
        // result fails the check below.
        MediaFile mediaModel = photoUseCase.getMedia(useCases.getSettingsUseCase().getProjectName(), photoId);
        PhotoRegistry registry = PhotoRegistry.INSTANCE;
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(mediaModel, "mediaModel");
        // The isEmpty test short-circuits, so an empty map skips the key lookup. Example:
        // storedPhotoRequests maps /p/a.jpg to a request whose fieldName is PHOTO1. This run adds
        // PHOTO1 -> mediaModel to defaultRules and drops the /p/a.jpg entry, so a second run for
        // the same file changes neither map.
        if (!PhotoRegistry.storedPhotoRequests.isEmpty() && PhotoRegistry.storedPhotoRequests.containsKey(mediaModel.getFullPath())) {
            Map<String, MediaFile> tempRules = PhotoRegistry.defaultRules;
            Object request = PhotoRegistry.storedPhotoRequests.get(mediaModel.getFullPath());
            // Reached only when the key is present but mapped to null, which throws
            // NullPointerException.
            if (request == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }

            tempRules.put(((StoredPhotoRequest)request).fieldName, mediaModel);
            // Because the remove follows the put, each stored request is applied once. A later
            // request with the same fieldName overwrites the earlier media.
            PhotoRegistry.storedPhotoRequests.remove(mediaModel.getFullPath());
        }

        // Posted on every run that gets this far, matched or not, as a new Event each time.
        viewModel.refreshTrigger.postValue(new Event(kotlin.Unit.INSTANCE));
        return unit;
    }

    // Same steps as invoke(). result is passed to throwOnFailure before any lookup.
    @Override
    public final Object invokeSuspend(Object result) {
        ItemDataEntryViewModel viewModel = this.viewModel;
        String photoId = this.mediaId;
        // Rethrows the failure carried in result, so a failed resume stops before any lookup.
        kotlin.ResultKt.throwOnFailure(result);
        UseCaseHolder useCases = viewModel.useCaseFactory;
        BaseMediaUseCase photoUseCase = useCases.layerRowUseCase;
        if (photoUseCase == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("photoUseCase");
            throw null;
        } else {

            MediaFile mediaModel = photoUseCase.getMedia(useCases.getSettingsUseCase().getProjectName(), photoId);
            PhotoRegistry registry = PhotoRegistry.INSTANCE;
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(mediaModel, "mediaModel");
            // Same consume-once transfer as in invoke(): put under fieldName, then remove the path
            // key.
            if (!PhotoRegistry.storedPhotoRequests.isEmpty() && PhotoRegistry.storedPhotoRequests.containsKey(mediaModel.getFullPath())) {
                Map<String, MediaFile> tempRules = PhotoRegistry.defaultRules;
                Object request = PhotoRegistry.storedPhotoRequests.get(mediaModel.getFullPath());
                if (request == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }

                tempRules.put(((StoredPhotoRequest)request).fieldName, mediaModel);
                PhotoRegistry.storedPhotoRequests.remove(mediaModel.getFullPath());
            }

            viewModel.refreshTrigger.postValue(new Event(kotlin.Unit.INSTANCE));
            return kotlin.Unit.INSTANCE;
        }
    }
}
