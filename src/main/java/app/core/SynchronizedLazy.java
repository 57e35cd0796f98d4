/*
 * Computes a value once, on first request, with double-checked locking. A volatile read returns
 * the cached value at once. Only while the value still holds the UNINITIALIZED sentinel does
 * getValue lock, check again and run the initializer. After that run, the initializer reference is
 * set to null. Callers may share one lock object across instances or let each instance lock on
 * itself.
 */
package app.core;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class SynchronizedLazy<T> implements LazyValue<T>, Serializable {
    public kotlin.jvm.functions.Function0<? extends T> initializer;
    public volatile Object value;
    public final Object lock;

    public SynchronizedLazy(kotlin.jvm.functions.Function0 initializer, Object lock, int defaultsMask) {
        Object resolvedLock;
        // Bit 2 of defaultsMask means no lock was supplied, so the instance itself is used.
        if ((defaultsMask & 2) != 0) {
            resolvedLock = this;
        } else {
            resolvedLock = lock;
        }
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        this.value = UninitializedValue.UNINITIALIZED;
        // resolvedLock is the supplied lock, or this instance when none is given.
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
                kotlin.jvm.functions.Function0<? extends T> pending = this.initializer;
                Intrinsics.checkNotNull(pending);
                result = pending.invoke();
                this.value = result;
                this.initializer = null;
            } else {
                result = latest;
            }
        }
        return (T) result;
    }

    public String toString() {
        // Reads the field before calling getValue, so printing never starts initialization.
        return this.value != UninitializedValue.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
