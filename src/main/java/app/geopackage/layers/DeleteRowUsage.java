/*
 * Deletes one attributes row by its id and reports the outcome: the id when a row was removed, and
 * null when no row matched or the table couldn't be opened.
 */
package app.geopackage.layers;

import mil.nga.geopackage.attributes.AttributesDao;

import kotlin.jvm.internal.Intrinsics;
import app.geopackage.query.usage.DaoUsage;

public final class DeleteRowUsage implements DaoUsage {
    public final long rowId;

    public DeleteRowUsage(final long rowId) {
        this.rowId = rowId;
    }

    @Override
    public Object createDefault() {
        return null;
    }

    @Override
    public Object use(final Object o) {
        Intrinsics.checkParameterIsNotNull(o, "dao");
        return ((AttributesDao)o).deleteById(this.rowId) == 0 ? null : this.rowId;
    }
}
