/*
 * Counts the rows of an attributes table when run through AttributesDaoRunner; if the table can't
 * be opened the result is the default of 0.
 */
package app.geopackage.layers;

import mil.nga.geopackage.attributes.AttributesDao;

import kotlin.jvm.internal.Intrinsics;
import app.geopackage.query.usage.DaoUsage;

public final class CountRowsUsage implements DaoUsage {
    @Override
    public Object use(final Object o) {
        Intrinsics.checkParameterIsNotNull(o, "dao");
        return ((AttributesDao)o).count();
    }

    @Override
    public Object createDefault() {
        return 0;
    }
}
