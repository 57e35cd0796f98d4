package app.dataentry.ui;

import java.util.Map;

import app.events.Event;
import app.layer.item.MediaFile;
import app.photo.layer.BaseMediaUseCase;
import app.photo.store.PhotoRegistry;
import app.photo.store.StoredPhotoRequest;
import app.usecase.UseCaseHolder;
import w1.l.b.p;
import x1.a.b0;

/**
 * Coroutine that updates the media model when a photo is requested
 */

@w1.j.n.a.e(
        c = "com.zenvezo.discovermobile.sylemex_ui.fragments.dataentry.ItemDataEntryViewModel$requestPhoto$1",
        f = "ItemDataEntryViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RequestPhotoTask extends w1.j.n.a.h implements p {

    public b0 CoroutineScope;
    public final String mediaId;
    public final ItemDataEntryViewModel viewModel;

    // Holds only the view model and media id. f() copies both into a fresh task for each new
    // completion.
    public RequestPhotoTask(ItemDataEntryViewModel viewModel, String mediaId, w1.j.d completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.mediaId = mediaId;
    }

    // The scope is set on the new copy, never on this instance.
    @Override
    public final w1.j.d<w1.h> f(Object value, w1.j.d<?> completion) {
        w1.l.c.i.f(completion, "completion");
        RequestPhotoTask task = new RequestPhotoTask(this.viewModel, this.mediaId, completion);
        task.CoroutineScope = (b0)value;
        return (w1.j.d<w1.h>) (w1.j.d) task;
    }

    // Repeats the body of g() step for step, so a change to one must be made in the other.
    @Override
    public final Object d(Object value, Object continuation) {
        w1.j.d completion = (w1.j.d) continuation;
        w1.l.c.i.f(completion, "completion");
        ItemDataEntryViewModel viewModel = this.viewModel;
        String photoId = this.mediaId;
        completion.getContext();
        b0 scope = (b0) value;
        w1.h unit = w1.h.a;
        r1.f.a.b.c.p.e.y0(unit);
        UseCaseHolder useCases = viewModel.useCaseFactory;
        BaseMediaUseCase photoUseCase = useCases.photoUseCase;
        // A null photoUseCase never reaches getMedia, because this branch always ends in a throw.
        if (photoUseCase == null) {
            w1.l.c.i.k("photoUseCase");
            throw null;
        }

        MediaFile mediaModel = photoUseCase.getMedia(useCases.getCurrentItem().d(), photoId);
        PhotoRegistry registry = PhotoRegistry.INSTANCE;
        w1.l.c.i.f(mediaModel, "mediaModel");
        // A photo fills a field only when a stored request exists for its exact fullPath.
        // Otherwise defaultRules is left unchanged.
        if (!PhotoRegistry.storedPhotoRequests.isEmpty() && PhotoRegistry.storedPhotoRequests.containsKey(mediaModel.fullPath)) {
            Map<String, MediaFile> tempRules = PhotoRegistry.defaultRules;
            Object request = PhotoRegistry.storedPhotoRequests.get(mediaModel.fullPath);
            // containsKey was true, so null here means a null value was stored, and that case
            // throws.
            if (request == null) {
                w1.l.c.i.j();
                throw null;
            }

            // Keyed by fieldName, so a later photo for the same field replaces the earlier one.
            tempRules.put(((StoredPhotoRequest)request).fieldName, mediaModel);
            // Removing the entry makes each stored request apply at most once.
            PhotoRegistry.storedPhotoRequests.remove(mediaModel.fullPath);
        }

        // The refresh event is posted even when no stored request matched.
        viewModel.refreshTrigger.j(new Event(w1.h.a));
        return unit;
    }

    // Same steps as d(). result is passed to y0 before any lookup.
    @Override
    public final Object g(Object result) {
        ItemDataEntryViewModel viewModel = this.viewModel;
        String photoId = this.mediaId;
        r1.f.a.b.c.p.e.y0(result);
        UseCaseHolder useCases = viewModel.useCaseFactory;
        BaseMediaUseCase photoUseCase = useCases.photoUseCase;
        // A null photoUseCase always ends in a throw and skips the lookup.
        if (photoUseCase == null) {
            w1.l.c.i.k("photoUseCase");
            throw null;
        } else {

            MediaFile mediaModel = photoUseCase.getMedia(useCases.getCurrentItem().d(), photoId);
            PhotoRegistry registry = PhotoRegistry.INSTANCE;
            w1.l.c.i.f(mediaModel, "mediaModel");
            // Only a pending request for this fullPath moves the photo into defaultRules under its
            // field name.
            if (!PhotoRegistry.storedPhotoRequests.isEmpty() && PhotoRegistry.storedPhotoRequests.containsKey(mediaModel.fullPath)) {
                Map<String, MediaFile> tempRules = PhotoRegistry.defaultRules;
                Object request = PhotoRegistry.storedPhotoRequests.get(mediaModel.fullPath);
                if (request == null) {
                    w1.l.c.i.j();
                    throw null;
                }

                // put replaces any model already held for the same fieldName.
                tempRules.put(((StoredPhotoRequest)request).fieldName, mediaModel);
                // The request is dropped once used, so it cannot fill a field twice.
                PhotoRegistry.storedPhotoRequests.remove(mediaModel.fullPath);
            }

            viewModel.refreshTrigger.j(new Event(w1.h.a));
            return w1.h.a;
        }
    }
}
