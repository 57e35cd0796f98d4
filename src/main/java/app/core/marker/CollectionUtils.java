package app.core.marker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Collection helpers the Kotlin compiler calls from the standard library (ArraysKt.contains,
 * CollectionsKt.toMutableList), for the Java code that was written against them.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * True when the array holds an element equal to the given one (null matches null).
     */
    public static <T> boolean contains(T[] array, T element) {
        for (T item : array) {
            if (item == null ? element == null : item.equals(element)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A new mutable list with the collection's elements in iteration order.
     */
    public static <T> List<T> toMutableList(Collection<? extends T> collection) {
        return new ArrayList<>(collection);
    }
}
