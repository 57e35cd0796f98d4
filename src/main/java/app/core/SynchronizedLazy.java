package app.core;

import java.io.Serializable;

import w1.l.c.i;

public final class SynchronizedLazy<T> implements LazyValue<T>, Serializable {
    public w1.l.b.a<? extends T> initializer;
    public volatile Object value;
    public final Object lock;

    public SynchronizedLazy(w1.l.b.a initializer, Object lock, int defaultsMask) {
        Object resolvedLock;
        if ((defaultsMask & 2) != 0) {
            resolvedLock = this;
        } else {
            resolvedLock = null;
        }
        i.e(initializer, "initializer");
        this.initializer = initializer;
        this.value = UninitializedValue.UNINITIALIZED;
        // resolvedLock is either this or null, so the lock is always this instance.
        this.lock = resolvedLock == null ? this : resolvedLock;
    }

    public T getValue() {
        Object result;
        Object current = this.value;
        UninitializedValue uninitializedValue = UninitializedValue.UNINITIALIZED;
        if (current != uninitializedValue) {
            return (T) current;
        }
        // Checked again under the lock so the initializer runs only once.
        synchronized (this.lock) {
            Object latest = this.value;
            if (latest == uninitializedValue) {
                w1.l.b.a<? extends T> pending = this.initializer;
                i.c(pending);
                // If invoke throws, value stays UNINITIALIZED and the initializer is kept, so the
                // next call tries again.
                result = pending.invoke();
                this.value = result;
                // Once value is set, the initializer is never read again, so dropping it releases
                // what it references.
                this.initializer = null;
            } else {
                result = latest;
            }
        }
        return (T) result;
    }

    public String toString() {
        // This never triggers initialization.
        return this.value != UninitializedValue.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
