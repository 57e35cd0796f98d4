/*
 * Returns the column list of an attributes table's schema, or a new empty list when the table
 * can't be opened; TableColumns runs it.
 */
package app.geopackage.query2;

import java.util.ArrayList;

import mil.nga.geopackage.attributes.AttributesDao;

import app.geopackage.query.usage.DaoUsage;

public final class ColumnListUsage implements DaoUsage {
    public ColumnListUsage() {
        super();
    }

    @Override
    public Object use(final Object o) {
        return ((AttributesDao)o).getTable().getColumns();
    }

    @Override
    public Object createDefault() {
        return new ArrayList();
    }
}
