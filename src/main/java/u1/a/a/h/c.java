package u1.a.a.h;

/**
 * Abstract base that is both an Observable and an Observer.
 */
public abstract class c<T> extends io.reactivex.rxjava3.core.Observable<T> implements io.reactivex.rxjava3.core.Observer<T> {
}
