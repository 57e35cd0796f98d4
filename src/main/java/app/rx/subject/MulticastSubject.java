package app.rx.subject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Passes each value it is given to everyone subscribed at that moment; values given before a
 * subscription are not replayed.
 *
 * @param <T> the type of the values
 */
public final class MulticastSubject<T> {
    private final Subject<T> subject = PublishSubject.<T>create().toSerialized();

    /** Passes the value on to the current subscribers. */
    public void onNext(T value) {
        subject.onNext(value);
    }

    /** Same as {@link #onNext}. */
    public void emit(T value) {
        onNext(value);
    }

    /** The values given from now on. */
    public Observable<T> asObservable() {
        return subject.hide();
    }
}
