/*
 * Holds Integer values keyed by long ids and substitutes an empty array when given null.
 */
package app.map.store;

import android.util.LongSparseArray;

public class SparseIntStore {
    public LongSparseArray<Integer> values = new LongSparseArray<>();

    public SparseIntStore(LongSparseArray<Integer> values) {
        this.values = values == null ? new LongSparseArray<>() : values;
    }
}
