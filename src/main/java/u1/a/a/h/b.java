package u1.a.a.h;

import java.util.concurrent.atomic.AtomicReference;

import r1.f.a.b.c.p.e;

/**
 * Forwards each signal to every subscriber in j, which is replaced copy-on-write. h and i are
 * distinct empty arrays told apart only by identity: h means terminated and i means no
 * subscribers.
 */
public final class b<T> extends c<T> {
    public static final a[] h = new a[0];
    public static final a[] i = new a[0];
    public Throwable k;
    public final AtomicReference<a<T>[]> j = new AtomicReference<>(i);

    @Override // u1.a.a.b.c
    public void a() {
        if (this.j.get() == h) {
            return;
        }
        // getAndSet(h) lets only one caller take the list. A concurrent caller gets h, which is
        // empty.
        for (a<T> subscription : this.j.getAndSet(h)) {
            if (!subscription.get()) {
                subscription.h.a();
            }
        }
    }

    @Override // u1.a.a.b.c
    public void c(u1.a.a.c.b disposable) {
        // Once terminated, any new upstream disposable is disposed at once.
        if (this.j.get() == h) {
            disposable.dispose();
        }
    }

    @Override // u1.a.a.b.c
    public void f(Throwable error) {
        int ignored = u1.a.a.e.h.c.a_3;
        if (error == null) {
            throw u1.a.a.e.h.c.a("onError called with a null Throwable.");
        }
        if (this.j.get() == h) {
            e.d0(error);
            return;
        }
        // k is written before j becomes h, so a late subscriber that sees h also finds the error.
        this.k = error;
        for (a<T> subscription : this.j.getAndSet(h)) {
            if (subscription.get()) {
                e.d0(error);
            } else {
                subscription.h.f(error);
            }
        }
    }

    @Override // u1.a.a.b.c
    public void g(T value) {
        int ignored = u1.a.a.e.h.c.a_3;
        if (value == null) {
            throw u1.a.a.e.h.c.a("onNext called with a null value.");
        }
        // This loops over a snapshot: subscribers added meanwhile miss this value, and disposed
        // ones are skipped.
        for (a<T> subscription : this.j.get()) {
            if (!subscription.get()) {
                subscription.h.g(value);
            }
        }
    }

    @Override // u1.a.a.b.b
    public void h(u1.a.a.b.c<? super T> observer) {
        a<T> subscription = new a<>(observer, this);
        // The observer gets its disposable before being added, so it may dispose inside c.
        observer.c(subscription);
        boolean added = false;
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
            // If it was disposed before the add landed, its own j call found nothing to remove, so
            // it is removed here.
            if (subscription.get()) {
                j(subscription);
                return;
            }
            return;
        }
        // If already terminated, the stored error is replayed, or completion is sent when k is
        // null.
        Throwable error = this.k;
        if (error != null) {
            observer.f(error);
        } else {
            observer.a();
        }
    }

    /**
     * Removes one subscriber by identity, retrying compareAndSet until it succeeds. Does nothing
     * when the list is terminated, empty or lacks the subscriber.
     */
    public void j(a<T> subscription) {
        a<T>[] current;
        a<T>[] updated;
        do {
            current = this.j.get();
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
            if (index < 0) {
                return;
            }
            if (length == 1) {
                // The shared i is reused so identity checks against i still hold.
                updated = i;
            } else {
                // Example: for length 3 and index 1, slot 0 is kept and slot 2 moves to slot 1,
                // giving length 2.
                updated = new a[length - 1];
                System.arraycopy(current, 0, updated, 0, index);
                System.arraycopy(current, index + 1, updated, index, length - index - 1);
            }
        } while (!this.j.compareAndSet(current, updated));
    }
}
