/*
 * Multicasts each signal to the current subscribers, held as an array of handles in the
 * AtomicReference j. subscribeActual adds a handle by copy-on-write compare-and-set, and j(a),
 * called from a handle's dispose, removes one the same way. onComplete and onError swap in the
 * sentinel h to mark the subject terminated. Subscribers arriving afterwards get the stored error
 * k or a completion at once. onNext delivers to one snapshot of the array.
 */
package u1.a.a.h;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class b<T> extends c<T> {
    /**
     * Terminated marker. It is compared by identity, so although it is empty like i, it means
     * something different.
     */
    public static final a[] h = new a[0];
    /**
     * Shared empty array for the state with no subscribers; the subject starts in it.
     */
    public static final a[] i = new a[0];
    /**
     * Written before the array is swapped to h, so a late subscriber that finds h reads the error
     * here.
     */
    public Throwable k;
    public final AtomicReference<a<T>[]> j = new AtomicReference<>(i);

    @Override // io.reactivex.rxjava3.core.Observer
    public void onComplete() {
        if (this.j.get() == h) {
            return;
        }
        // getAndSet hands back the subscribers present at that moment and installs h, which makes
        // later subscribeActual calls replay completion.
        for (a<T> subscription : this.j.getAndSet(h)) {
            if (!subscription.get()) {
                subscription.h.onComplete();
            }
        }
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
        // Once terminated, a new upstream is disposed at once; otherwise it is not stored.
        if (this.j.get() == h) {
            disposable.dispose();
        }
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public void onError(Throwable error) {
        Throwable ignored = io.reactivex.rxjava3.internal.util.ExceptionHelper.TERMINATED;
        if (error == null) {
            throw io.reactivex.rxjava3.internal.util.ExceptionHelper.createNullPointerException("onError called with a null Throwable.");
        }
        if (this.j.get() == h) {
            RxJavaPlugins.onError(error);
            return;
        }
        this.k = error;
        for (a<T> subscription : this.j.getAndSet(h)) {
            // A handle disposed before the error arrives does not take it, so the error goes to
            // RxJavaPlugins.
            if (subscription.get()) {
                RxJavaPlugins.onError(error);
            } else {
                subscription.h.onError(error);
            }
        }
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public void onNext(T value) {
        Throwable ignored = io.reactivex.rxjava3.internal.util.ExceptionHelper.TERMINATED;
        if (value == null) {
            throw io.reactivex.rxjava3.internal.util.ExceptionHelper.createNullPointerException("onNext called with a null value.");
        }
        // Subscribers added while this loop runs are not in the snapshot and miss this value.
        for (a<T> subscription : this.j.get()) {
            if (!subscription.get()) {
                subscription.h.onNext(value);
            }
        }
    }

    @Override // io.reactivex.rxjava3.core.Observable
    public void subscribeActual(io.reactivex.rxjava3.core.Observer<? super T> observer) {
        a<T> subscription = new a<>(observer, this);
        // The observer gets its disposable before being added, so it may dispose inside onSubscribe.
        observer.onSubscribe(subscription);
        boolean added = false;
        // Copy-on-write add: builds an array one longer with the new handle at the end, and
        // retries when another thread changed j in the meantime.
        while (true) {
            a<T>[] current = this.j.get();
            if (current == h) {
                break;
            }
            int length = current.length;
            a<T>[] updated = new a[length + 1];
            System.arraycopy(current, 0, updated, 0, length);
            updated[length] = subscription;
            if (this.j.compareAndSet(current, updated)) {
                added = true;
                break;
            }
        }
        if (added) {
            // A dispose that ran before the handle was in the array found nothing to remove, so
            // removal is done again here.
            if (subscription.get()) {
                j(subscription);
                return;
            }
            return;
        }
        // Reaching this point means the array was h, so the terminal signal is replayed from k.
        Throwable error = this.k;
        if (error != null) {
            observer.onError(error);
        } else {
            observer.onComplete();
        }
    }

    public void j(a<T> subscription) {
        a<T>[] current;
        a<T>[] updated;
        // Retries the whole search and copy whenever the compare-and-set loses to another change.
        do {
            current = this.j.get();
            // There is nothing to remove from the terminated or empty array.
            if (current == h || current == i) {
                return;
            }
            int length = current.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    index = -1;
                    break;
                } else if (current[index] == subscription) {
                    break;
                } else {
                    index++;
                }
            }
            // A handle that is not found, such as one removed already, leaves the array untouched.
            if (index < 0) {
                return;
            }
            // Removing the only handle installs the shared empty array i. Example: removing index
            // 1 of length 3 copies slot 0 and then slot 2 into a new array of length 2.
            if (length == 1) {
                updated = i;
            } else {
                updated = new a[length - 1];
                System.arraycopy(current, 0, updated, 0, index);
                System.arraycopy(current, index + 1, updated, index, length - index - 1);
            }
        } while (!this.j.compareAndSet(current, updated));
    }
}
