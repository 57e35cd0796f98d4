package app.dataentry.ui;

import java.util.Map;

import app.events.Event;
import app.layer.item.MediaFile;
import app.photo.layer.BaseMediaUseCase;
import app.photo.store.RequestRegistry;
import app.photo.store.StoredAudioRequest;
import app.usecase.UseCaseHolder;
import w1.l.b.p;
import x1.a.b0;

/**
 * Coroutine that updates the media model when a recording is requested
 */

@w1.j.n.a.e(
        c = "com.zenvezo.discovermobile.sylemex_ui.fragments.dataentry.ItemDataEntryViewModel$requestRecording$1",
        f = "ItemDataEntryViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RequestRecordingTask extends w1.j.n.a.h implements p {

    public b0 CoroutineScope;
    public final String mediaId;
    public final ItemDataEntryViewModel viewModel;

    // Keeps only the view model and media id. f() clones them into a new task for every
    // completion.
    public RequestRecordingTask(ItemDataEntryViewModel viewModel, String mediaId, w1.j.d completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.mediaId = mediaId;
    }

    // The new task gets the scope. This instance keeps its own field untouched.
    @Override
    public final w1.j.d<w1.h> f(Object value, w1.j.d<?> completion) {
        w1.l.c.i.f(completion, "completion");
        RequestRecordingTask task = new RequestRecordingTask(this.viewModel, this.mediaId, completion);
        task.CoroutineScope = (b0)value;
        return (w1.j.d<w1.h>) (w1.j.d) task;
    }

    // Mirrors g() line for line, so edits to one must be copied to the other.
    @Override
    public final Object d(Object value, Object continuation) {
        w1.j.d completion = (w1.j.d) continuation;
        w1.l.c.i.f(completion, "completion");
        ItemDataEntryViewModel requestModel = this.viewModel;
        String recordingId = this.mediaId;
        completion.getContext();
        b0 scope = (b0) value;
        w1.h unit = w1.h.a;
        r1.f.a.b.c.p.e.y0(unit);
        UseCaseHolder useCases = requestModel.useCaseFactory;
        BaseMediaUseCase audioUseCase = useCases.audioUseCase;
        // A null audioUseCase never reaches getMedia, because this branch always ends in a throw.
        if (audioUseCase == null) {
            w1.l.c.i.k("audioUseCase");
            throw null;
        }

        MediaFile mediaModel = audioUseCase.getMedia(useCases.getCurrentItem().d(), recordingId);
        RequestRegistry registry = RequestRegistry.INSTANCE;
        w1.l.c.i.f(mediaModel, "mediaModel");
        // A recording fills a field only when a stored audio request matches its exact fullPath.
        // Otherwise defaultRules is left alone.
        if (!RequestRegistry.storedAudioRequests.isEmpty() && RequestRegistry.storedAudioRequests.containsKey(mediaModel.fullPath)) {
            Map<String, MediaFile> tempRules = RequestRegistry.defaultRules;
            Object request = RequestRegistry.storedAudioRequests.get(mediaModel.fullPath);
            // containsKey held, so null here means a null value was stored, and that case throws.
            if (request == null) {
                w1.l.c.i.j();
                throw null;
            }

            // fieldName is the key, so a newer recording for the same field overwrites the older
            // one.
            tempRules.put(((StoredAudioRequest)request).fieldName, mediaModel);
            // Removing the entry ensures each stored audio request is applied at most once.
            RequestRegistry.storedAudioRequests.remove(mediaModel.fullPath);
        }

        // The refresh fires whether or not a stored request matched.
        requestModel.refreshTrigger.j(new Event(w1.h.a));
        return unit;
    }

    // Performs the same steps as d(). result goes to y0 before the lookup.
    @Override
    public final Object g(Object result) {

        ItemDataEntryViewModel requestModel = this.viewModel;
        String recordingId = this.mediaId;
        r1.f.a.b.c.p.e.y0(result);
        UseCaseHolder useCases = requestModel.useCaseFactory;
        BaseMediaUseCase audioUseCase = useCases.audioUseCase;

        // A null audioUseCase always throws, so getMedia is never called with it.
        if (audioUseCase == null) {
            w1.l.c.i.k("audioUseCase");
            throw null;
        } else {
            MediaFile mediaModel = audioUseCase.getMedia(useCases.getCurrentItem().d(), recordingId);
            RequestRegistry registry = RequestRegistry.INSTANCE;
            w1.l.c.i.f(mediaModel, "mediaModel");
            // Only a pending request for this fullPath moves the recording into defaultRules under
            // its field name.
            if (!RequestRegistry.storedAudioRequests.isEmpty() && RequestRegistry.storedAudioRequests.containsKey(mediaModel.fullPath)) {
                Map<String, MediaFile> tempRules = RequestRegistry.defaultRules;
                Object request = RequestRegistry.storedAudioRequests.get(mediaModel.fullPath);
                if (request == null) {
                    w1.l.c.i.j();
                    throw null;
                }

                // Any model already stored for this fieldName is replaced.
                tempRules.put(((StoredAudioRequest)request).fieldName, mediaModel);
                // The request is consumed, so a repeat call for the same path changes nothing.
                RequestRegistry.storedAudioRequests.remove(mediaModel.fullPath);
            }

            requestModel.refreshTrigger.j(new Event(w1.h.a));
            return w1.h.a;
        }
    }
}
