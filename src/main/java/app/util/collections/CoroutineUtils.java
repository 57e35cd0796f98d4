package app.util.collections;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Collection helpers the Kotlin compiler calls from the standard library (listOf, and the size
 * guess used when mapping an Iterable), for the Java code that was written against them.
 */
public final class CoroutineUtils {

    private CoroutineUtils() {
    }

    /**
     * The size of a Collection, or the given default for any other Iterable.
     */
    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }

    /**
     * A read-only list holding just the given element.
     */
    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }
}
