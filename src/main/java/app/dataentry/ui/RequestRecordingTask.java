/*
 * Coroutine body that resolves the recording for mediaId in the current project through the view
 * model's audio use case. It moves any stored audio request keyed by the file's full path into
 * RequestRegistry.defaultRules, then signals the view model to refresh. create() makes a
 * scope-bound copy of the task, and invoke() and invokeSuspend() both carry out the steps in one
 * pass with no suspension point. RequestRegistry's static maps hold the state this task shares
 * with other code.
 */
package app.dataentry.ui;

import java.util.Map;

import app.events.Event;
import app.layer.item.MediaFile;
import app.photo.layer.BaseMediaUseCase;
import app.photo.store.RequestRegistry;
import app.photo.store.StoredAudioRequest;
import app.usecase.UseCaseHolder;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that updates the media model when a recording is requested
 */

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.zenvezo.discovermobile.sylemex_ui.fragments.dataentry.ItemDataEntryViewModel$requestRecording$1",
        f = "ItemDataEntryViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RequestRecordingTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public CoroutineScope CoroutineScope;
    public final String mediaId;
    public final ItemDataEntryViewModel viewModel;

    // Keeps only the view model and media id. create() clones them into a new task for every
    // completion.
    public RequestRecordingTask(ItemDataEntryViewModel viewModel, String mediaId, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.mediaId = mediaId;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        // Throws when completion is null, before a new task exists.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(completion, "completion");
        RequestRecordingTask task = new RequestRecordingTask(this.viewModel, this.mediaId, completion);
        // A value that is not a CoroutineScope raises ClassCastException here.
        task.CoroutineScope = (CoroutineScope)value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) task;
    }

    // Mirrors invokeSuspend() line for line, so edits to one must be copied to the other.
    @Override
    public final Object invoke(Object value, Object continuation) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(completion, "completion");
        ItemDataEntryViewModel requestModel = this.viewModel;
        String recordingId = this.mediaId;
        completion.getContext();
        CoroutineScope scope = (CoroutineScope) value;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Unit can never be a failed result, so nothing is thrown.
        kotlin.ResultKt.throwOnFailure(unit);
        UseCaseHolder useCases = requestModel.useCaseFactory;
        BaseMediaUseCase audioUseCase = useCases.audioUseCase;
        // An unset audio use case throws an uninitialized-property exception naming audioUseCase,
        // and the registry and refreshTrigger stay untouched.
        if (audioUseCase == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("audioUseCase");
            throw null;
        }

        // The lookup keys on the settings project name plus recordingId. A null media model is
        // rejected by the next check.
        MediaFile mediaModel = audioUseCase.getMedia(useCases.getSettingsUseCase().getProjectName(), recordingId);
        RequestRegistry registry = RequestRegistry.INSTANCE;
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(mediaModel, "mediaModel");
        // An empty map short-circuits before containsKey. Example: storedAudioRequests holds
        // /p/r.m4a -> request with fieldName AUDIO1. Afterwards defaultRules maps AUDIO1 to
        // mediaModel and /p/r.m4a is gone, so repeating the call for that file leaves both maps
        // unchanged.
        if (!RequestRegistry.storedAudioRequests.isEmpty() && RequestRegistry.storedAudioRequests.containsKey(mediaModel.getFullPath())) {
            Map<String, MediaFile> tempRules = RequestRegistry.defaultRules;
            Object request = RequestRegistry.storedAudioRequests.get(mediaModel.getFullPath());
            // Only a present key with a null value gets here, and it throws NullPointerException.
            if (request == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }

            tempRules.put(((StoredAudioRequest)request).fieldName, mediaModel);
            // The key is removed after the put, so every stored request is applied once. A
            // repeated fieldName replaces the earlier media.
            RequestRegistry.storedAudioRequests.remove(mediaModel.getFullPath());
        }

        // Runs whether or not a stored request matched, posting a new Event each time.
        requestModel.refreshTrigger.postValue(new Event(kotlin.Unit.INSTANCE));
        return unit;
    }

    // Performs the same steps as invoke(). result goes to throwOnFailure before the lookup.
    @Override
    public final Object invokeSuspend(Object result) {

        ItemDataEntryViewModel requestModel = this.viewModel;
        String recordingId = this.mediaId;
        // A failed result is rethrown here, so no use case is read after a failed resume.
        kotlin.ResultKt.throwOnFailure(result);
        UseCaseHolder useCases = requestModel.useCaseFactory;
        BaseMediaUseCase audioUseCase = useCases.audioUseCase;

        if (audioUseCase == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("audioUseCase");
            throw null;
        } else {
            MediaFile mediaModel = audioUseCase.getMedia(useCases.getSettingsUseCase().getProjectName(), recordingId);
            RequestRegistry registry = RequestRegistry.INSTANCE;
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(mediaModel, "mediaModel");
            // The same put-then-remove transfer as in invoke().
            if (!RequestRegistry.storedAudioRequests.isEmpty() && RequestRegistry.storedAudioRequests.containsKey(mediaModel.getFullPath())) {
                Map<String, MediaFile> tempRules = RequestRegistry.defaultRules;
                Object request = RequestRegistry.storedAudioRequests.get(mediaModel.getFullPath());
                if (request == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }

                tempRules.put(((StoredAudioRequest)request).fieldName, mediaModel);
                RequestRegistry.storedAudioRequests.remove(mediaModel.getFullPath());
            }

            requestModel.refreshTrigger.postValue(new Event(kotlin.Unit.INSTANCE));
            return kotlin.Unit.INSTANCE;
        }
    }
}
