package app.ui.common.events;

import app.rx.subject.MulticastSubject;
import io.reactivex.rxjava3.core.Observable;

/**
 * App-wide channel for events that screens post to whoever is listening, such as the style
 * check's event 1 (the styled layer holds more features than its style draws smoothly).
 */
public final class AppEventBus {
    private static final AppEventBus INSTANCE = new AppEventBus();

    private final MulticastSubject<Object> events = new MulticastSubject<>();

    private AppEventBus() {
    }

    public static AppEventBus getInstance() {
        return INSTANCE;
    }

    /** Delivers the event to the current listeners; nothing is kept for later ones. */
    public void post(Object event) {
        events.onNext(event);
    }

    /** The events posted from now on. */
    public Observable<Object> getEvents() {
        return events.asObservable();
    }
}
