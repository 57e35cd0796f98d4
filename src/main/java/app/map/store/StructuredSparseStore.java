/*
 * Extends the integer store with a second Integer map, a String map and a tool method; getValue
 * reads only the second Integer map.
 */
package app.map.store;

import android.util.LongSparseArray;

import app.tools.fragment.StructureToolMethod;

public final class StructuredSparseStore extends SparseIntStore {
    public LongSparseArray<Integer> intValues = new LongSparseArray<>();
    public LongSparseArray<String> stringValues = new LongSparseArray<>();
    public StructureToolMethod toolMethod = StructureToolMethod.UNK;

    /**
     * drainageValues goes to the parent's values, roadLengthValues is stored as given, a null
     * ownerships becomes an empty array, and the tool method must be non-null.
     */
    public StructuredSparseStore(LongSparseArray<Integer> drainageValues, LongSparseArray<Integer> roadLengthValues, LongSparseArray<String> ownerships, StructureToolMethod structureToolMethod) {
        super(drainageValues);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(structureToolMethod, "structureToolMethod");
        this.intValues = roadLengthValues;
        this.stringValues = ownerships == null ? new LongSparseArray<>() : ownerships;
        this.toolMethod = structureToolMethod;
    }

    public final int getValue(long id) {
        try {
            // An absent id returns the default 0, and a stored null also maps to 0; e.g. id 7 with
            // no entry gives 0.
            Integer roadLength = this.intValues.get(id, 0);
            return roadLength == null ? 0 : roadLength;
        } catch (NumberFormatException exception) {
            return 0;
        }
    }
}
