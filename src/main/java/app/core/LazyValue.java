/*
 * Type for values computed on first access, implemented by SynchronizedLazy.
 */
package app.core;

public interface LazyValue<T> {
}
