package app.common.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * Helpers the Kotlin compiler calls from the standard library (use {} on a Closeable, and the
 * initial capacity of hash-based collections), for the Java code that was written against them.
 */
public final class ExceptionUtils2 {

    private ExceptionUtils2() {
    }

    /**
     * Closes the resource after a block. When the block failed (cause not null), a failure to
     * close is added to cause as suppressed instead of replacing it; otherwise it is thrown.
     */
    public static void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeException) {
            cause.addSuppressed(closeException);
        }
    }

    /**
     * Capacity for a HashMap or HashSet that holds expectedSize entries without rehashing.
     */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75F + 1.0F);
        }
        return Integer.MAX_VALUE;
    }
}
