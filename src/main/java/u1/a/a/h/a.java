package u1.a.a.h;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The AtomicBoolean value is true once this subscription is disposed.
 */
public final class a<T> extends AtomicBoolean implements u1.a.a.c.b {
    public final u1.a.a.b.c<? super T> h;
    public final b<T> i;

    public a(u1.a.a.b.c<? super T> downstream, b<T> subject) {
        this.h = downstream;
        this.i = subject;
    }

    @Override // u1.a.a.c.b
    public void dispose() {
        // compareAndSet makes sure removal from the subject runs at most once.
        if (compareAndSet(false, true)) {
            this.i.j(this);
        }
    }

    @Override // u1.a.a.c.b
    public boolean e() {
        return get();
    }
}
