/*
 * A subscriber's handle into subject b, whose AtomicBoolean value is the handle's disposed flag. b
 * reads that flag to skip disposed handles when it delivers signals.
 */
package u1.a.a.h;

import java.util.concurrent.atomic.AtomicBoolean;

public final class a<T> extends AtomicBoolean implements io.reactivex.rxjava3.disposables.Disposable {
    public final io.reactivex.rxjava3.core.Observer<? super T> h;
    public final b<T> i;

    public a(io.reactivex.rxjava3.core.Observer<? super T> downstream, b<T> subject) {
        this.h = downstream;
        this.i = subject;
    }

    @Override // io.reactivex.rxjava3.disposables.Disposable
    public void dispose() {
        // Only the call that flips false to true removes the handle through b.j, so repeated or
        // concurrent dispose calls remove it once.
        if (compareAndSet(false, true)) {
            this.i.j(this);
        }
    }

    @Override // io.reactivex.rxjava3.disposables.Disposable
    public boolean isDisposed() {
        return get();
    }
}
