/*
 * Queries the largest value of one column and returns it as a single-element list, or an empty
 * list when there is none. COALESCE turns the MAX of an empty or all-null column into -1, which
 * use then replaces with an empty list; a stored maximum of -1 is treated the same way.
 */
package app.geopackage.query2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mil.nga.geopackage.attributes.AttributesDao;

import app.geopackage.query.usage.DaoUsage;

public final class MaxColumnValueUsage implements DaoUsage {
    public final String columnName;
    public final String tableName;

    public MaxColumnValueUsage(final String columnName, final String tableName) {
        this.columnName = columnName;
        this.tableName = tableName;
    }

    @Override
    public List<Object> createDefault() {
        return new ArrayList<Object>();
    }

    @Override
    public Object use(final Object o) {
        List o2 = ((AttributesDao)o).querySingleColumnTypedResults(String.format("SELECT COALESCE(MAX (%s), -1) FROM %s", this.columnName, this.tableName), null);
        // -1 marks an empty table
        if (o2.get(0) instanceof Long && (long)o2.get(0) == -1L) {
            o2 = Collections.emptyList();
        }
        return o2;
    }
}
