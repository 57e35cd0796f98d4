/*
 * Inserts a new attributes row built from a list of field values and returns its generated id. The
 * DAO creates the row, RowValueWriter.applyValues fills it, the row is inserted, and only then is
 * the table's contents entry stamped with the change time, so a failed insert skips that stamp.
 * When the table can't be opened the result is null.
 */
package app.geopackage.layers;

import java.sql.SQLException;
import java.util.List;
import java.util.Objects;

import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.GeoPackageException;
import mil.nga.geopackage.attributes.AttributesDao;
import mil.nga.geopackage.attributes.AttributesRow;

import kotlin.jvm.internal.Intrinsics;
import app.geopackage.query.usage.DaoUsage;

public final class InsertRowUsage implements DaoUsage {
    public final RowValueWriter repository;
    public final List values;
    public final GeoPackage geoPackage;

    public InsertRowUsage(final RowValueWriter repository, final List values, final Long n, final GeoPackage geoPackage) {
        this.repository = repository;
        this.values = values;
        this.geoPackage = geoPackage;
    }

    @Override
    public Object use(final Object o) {
        Intrinsics.checkParameterIsNotNull(o, "dao");
        final RowValueWriter repository = this.repository;
        final List values = this.values;
        Objects.requireNonNull(repository);
        AttributesRow attributesRow = ((AttributesDao)o).newRow();
        // The id column starts at 0 before the values are applied, so a list entry with that name
        // replaces it.
        attributesRow.setValue("dm_disc_mobile_id", 0);
        Intrinsics.checkExpressionValueIsNotNull(attributesRow, "row");
        repository.applyValues((AttributesDao)o, values, attributesRow);
        try {
            ((AttributesDao)o).insert(attributesRow);
        } catch (final Exception ex) {
            // Exceptions of any other kind pass through unwrapped.
            if (!(ex instanceof SQLException) && !(ex instanceof GeoPackageException)) {
                throw ex;
            }
            // a failed insert ends in a GeoPackage failure carrying the original cause
            throw new GeoPackageException("Failed to insert row", ex);
        }
        this.repository.touchContents(this.geoPackage, (AttributesDao)o);
        return Long.valueOf(attributesRow.getId());
    }


    @Override
    public Object createDefault() {
        return null;
    }
}
