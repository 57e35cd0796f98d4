/*
 * Delivers onSubscribe, onNext, onError and onComplete to the observer h so that only one thread
 * at a time calls into it. Each signal method first checks l without the lock, then takes the
 * monitor and either claims the emitter role through j or appends to the queue k. Only an onNext
 * that claimed the role drains k afterwards, so a queued signal is delivered by the emitter
 * already in progress. onSubscribe must run first, because dispose, isDisposed and a null onNext
 * use the upstream stored in i.
 */
package u1.a.a.f;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.util.NotificationLite;

/**
 * Lets only one caller at a time run the downstream's onComplete, onError and onNext. Callers that arrive while
 * another is emitting add their item to the queue k instead. j marks an active emitter and l a
 * finished or disposed state.
 */
public final class a<T> implements Observer<T>, Disposable {
    public final Observer<? super T> h;
    /**
     * Set while some caller is delivering to h. Only the onNext drain loop clears it, when it
     * finds no queue; after a terminal signal it stays set.
     */
    public boolean j;
    /**
     * Created lazily with capacity 4. The draining emitter takes it and sets the field back to
     * null.
     */
    public io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList<Object> k;
    /**
     * Volatile so that the unlocked checks at the top of each signal method see a terminal state
     * or a dispose made on another thread.
     */
    public volatile boolean l;
    public Disposable i;

    public a(Observer<? super T> downstream) {
        this.h = downstream;
    }

    @Override // io.reactivex.rxjava3.disposables.Disposable
    public void dispose() {
        // Setting l first makes later onNext and onComplete calls return at once, and sends later
        // errors to RxJavaPlugins.
        this.l = true;
        this.i.dispose();
    }

    @Override // io.reactivex.rxjava3.disposables.Disposable
    public boolean isDisposed() {
        return this.i.isDisposed();
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public void onComplete() {
        if (this.l) {
            return;
        }
        synchronized (this) {
            // Checked again because another thread may have terminated between the unlocked check
            // and entering the monitor.
            if (this.l) {
                return;
            }
            if (this.j) {
                io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList<Object> queue = this.k;
                if (queue == null) {
                    queue = new io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList<>(4);
                    this.k = queue;
                }
                // COMPLETE is queued without setting l, so the active emitter's drain delivers it
                // after the items queued before it.
                queue.add(NotificationLite.COMPLETE);
                return;
            }
            this.l = true;
            this.j = true;
        }
        this.h.onComplete();
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public void onSubscribe(Disposable upstream) {
        // Only when the check in DisposableHelper.validate accepts the upstream is it stored and this wrapper
        // passed on.
        if (io.reactivex.rxjava3.internal.disposables.DisposableHelper.validate(this.i, upstream)) {
            this.i = upstream;
            this.h.onSubscribe(this);
        }
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public void onError(Throwable error) {
        if (this.l) {
            // After termination the error cannot reach h, so it goes to the global RxJavaPlugins
            // handler.
            io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(error);
            return;
        }
        boolean alreadyDone = false;
        synchronized (this) {
            if (this.l) {
                alreadyDone = true;
            } else if (this.j) {
                // l is set before queuing, so signals arriving from now on are dropped instead of
                // being queued behind the error.
                this.l = true;
                io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList<Object> queue = this.k;
                if (queue == null) {
                    queue = new io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList<>(4);
                    this.k = queue;
                }
                // setFirst writes the error into the queue's first slot. The drain therefore
                // reaches it first, and accept stops there without delivering any queued value.
                queue.setFirst(NotificationLite.error(error));
                return;
            } else {
                this.l = true;
                this.j = true;
            }
        }
        if (alreadyDone) {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(error);
        } else {
            this.h.onError(error);
        }
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public void onNext(T value) {
        if (this.l) {
            return;
        }
        // A null value disposes upstream and reports a NullPointerException through onError, which
        // serializes it like any other signal.
        if (value == null) {
            this.i.dispose();
            onError(io.reactivex.rxjava3.internal.util.ExceptionHelper.createNullPointerException("onNext called with a null value."));
            return;
        }
        synchronized (this) {
            if (this.l) {
                return;
            }
            if (this.j) {
                io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList<Object> queue = this.k;
                if (queue == null) {
                    queue = new io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList<>(4);
                    this.k = queue;
                }
                // Example: thread A is inside h.onNext(v1) while B calls onNext(v2) and C calls
                // onComplete. B appends v2 here and C appends COMPLETE; A's loop then delivers v2
                // followed by onComplete.
                queue.add(value);
                return;
            }
            this.j = true;
        }
        this.h.onNext(value);
        // Repeats until a pass finds no queue, because more signals can arrive while a batch is
        // being delivered outside the lock.
        while (true) {
            io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList<Object> queue;
            synchronized (this) {
                queue = this.k;
                if (queue == null) {
                    // j is cleared under the same lock that adders take, so a concurrent caller
                    // either queued into k before this check or will find j false and emit by
                    // itself.
                    this.j = false;
                    return;
                }
                this.k = null;
            }
            Observer<? super T> downstream = this.h;
            // accept returns true once it has delivered a terminal notification. The loop then
            // ends with j still set.
            if (queue.accept(downstream)) {
                return;
            }
        }
    }
}
