package u1.a.a.f;

import u1.a.a.b.c;
import u1.a.a.c.b;
import u1.a.a.e.h.d;
import u1.a.a.e.h.e;

/**
 * Lets only one caller at a time run the downstream's a, f and g. Callers that arrive while
 * another is emitting add their item to the queue k instead. j marks an active emitter and l a
 * finished or disposed state.
 */
public final class a<T> implements c<T>, b {
    public final c<? super T> h;
    public boolean j;
    public u1.a.a.e.h.a<Object> k;
    public volatile boolean l;
    public b i;

    public a(c<? super T> downstream) {
        this.h = downstream;
    }

    @Override // u1.a.a.c.b
    public void dispose() {
        // l is set first so that calls racing with disposal stop at their early check.
        this.l = true;
        this.i.dispose();
    }

    @Override // u1.a.a.c.b
    public boolean e() {
        return this.i.e();
    }

    @Override // u1.a.a.b.c
    public void a() {
        if (this.l) {
            return;
        }
        synchronized (this) {
            // l is checked again under the lock because another thread may have finished in
            // between.
            if (this.l) {
                return;
            }
            // Another thread is emitting, so it delivers the completion marker when it drains the
            // queue.
            if (this.j) {
                u1.a.a.e.h.a<Object> queue = this.k;
                if (queue == null) {
                    queue = new u1.a.a.e.h.a<>(4);
                    this.k = queue;
                }
                queue.a(e.COMPLETE);
                return;
            }
            this.l = true;
            this.j = true;
        }
        // This runs outside the lock so downstream code never runs while the lock is held.
        this.h.a();
    }

    @Override // u1.a.a.b.c
    public void c(b upstream) {
        // Only when the check in u1.a.a.e.a.a.c accepts the upstream is it stored and this wrapper
        // passed on.
        if (u1.a.a.e.a.a.c(this.i, upstream)) {
            this.i = upstream;
            this.h.c(this);
        }
    }

    @Override // u1.a.a.b.c
    public void f(Throwable error) {
        if (this.l) {
            r1.f.a.b.c.p.e.d0(error);
            return;
        }
        boolean alreadyDone = false;
        synchronized (this) {
            if (this.l) {
                alreadyDone = true;
            } else if (this.j) {
                // Later signals are dropped from here on, and the emitting thread reads the error
                // from the queue.
                this.l = true;
                u1.a.a.e.h.a<Object> queue = this.k;
                if (queue == null) {
                    queue = new u1.a.a.e.h.a<>(4);
                    this.k = queue;
                }
                queue.a[0] = new d(error);
                return;
            } else {
                this.l = true;
                this.j = true;
            }
        }
        if (alreadyDone) {
            r1.f.a.b.c.p.e.d0(error);
        } else {
            this.h.f(error);
        }
    }

    @Override // u1.a.a.b.c
    public void g(T value) {
        if (this.l) {
            return;
        }
        // A null item disposes the upstream and is reported as an error instead.
        if (value == null) {
            this.i.dispose();
            f(u1.a.a.e.h.c.a("onNext called with a null value."));
            return;
        }
        synchronized (this) {
            if (this.l) {
                return;
            }
            if (this.j) {
                u1.a.a.e.h.a<Object> queue = this.k;
                if (queue == null) {
                    queue = new u1.a.a.e.h.a<>(4);
                    this.k = queue;
                }
                queue.a(value);
                return;
            }
            this.j = true;
        }
        this.h.g(value);
        // Items queued while emitting are delivered in order. Each chunk holds four items, slot 4
        // links to the next chunk, and a null slot ends the chunk.
        while (true) {
            u1.a.a.e.h.a<Object> queue;
            synchronized (this) {
                queue = this.k;
                if (queue == null) {
                    // j is cleared under the same lock that other callers check, so no queued item
                    // is left without an emitter.
                    this.j = false;
                    return;
                }
                this.k = null;
            }
            c<? super T> downstream = this.h;
            for (Object[] chunk = queue.a; chunk != null; chunk = (Object[]) chunk[4]) {
                for (int index = 0; index < 4; index++) {
                    Object item = chunk[index];
                    if (item == null) {
                        break;
                    } else if (item == e.COMPLETE) {
                        downstream.a();
                        return;
                    } else if (item instanceof d) {
                        downstream.f(((d) item).h);
                        return;
                    } else {
                        downstream.g((T) item);
                    }
                }
            }
        }
    }
}
