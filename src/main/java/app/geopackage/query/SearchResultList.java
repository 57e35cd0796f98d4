package app.geopackage.query;

import androidx.collection.LongSparseArray;

/**
 * Search hits of a feature value search: the value shown for each matching feature id.
 */
public final class SearchResultList extends LongSparseArray<String> {

    /**
     * Records a hit; a later hit for the same feature id replaces the earlier one.
     */
    public void add(long featureId, String value) {
        put(featureId, value);
    }
}
