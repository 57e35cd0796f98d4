/*
 * Single sentinel object marking a lazy value whose initializer has not yet run.
 */
package app.core;

public final class UninitializedValue {
    public static final UninitializedValue UNINITIALIZED = new UninitializedValue();
}
