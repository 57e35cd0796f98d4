/*
 * Gets the failure from an untyped result object: a FailedResult gives its exception, and anything
 * else gives null.
 */
package app.core;

import java.io.Serializable;

public abstract class Result2<T> implements Serializable {
    public static final Throwable exceptionOrNull(Object obj) {
        if (obj instanceof FailedResult) {
            return ((FailedResult) obj).exception;
        }
        return null;
    }
}
