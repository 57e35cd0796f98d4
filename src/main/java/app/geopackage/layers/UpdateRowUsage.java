package app.geopackage.layers;

import java.util.List;
import java.util.Objects;

import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.attributes.AttributesDao;
import mil.nga.geopackage.attributes.AttributesRow;

import kotlin.jvm.internal.Intrinsics;
import app.geopackage.query.usage.DaoUsage;

/**
 * Updates the row whose id is given as text and returns that id, or null.
 */
public final class UpdateRowUsage implements DaoUsage {
    public final RowValueWriter repository;
    public final String idText;
    public final List values;
    public final GeoPackage geoPackage;

    public UpdateRowUsage(final RowValueWriter repository, final String idText, final List values, final GeoPackage geoPackage) {
        this.repository = repository;
        this.idText = idText;
        this.values = values;
        this.geoPackage = geoPackage;
    }

    @Override
    public Object use(final Object o) {
        Intrinsics.checkParameterIsNotNull(o, "dao");
        AttributesRow attributesRow = null;
        final RowValueWriter repository = this.repository;
        final String idText = this.idText;
        final List values = this.values;
        Objects.requireNonNull(repository);
        final Long id = kotlin.text.StringsKt.toLongOrNull(idText);
        Long id2 = null;
        // Text that yields no id skips the update and returns null.
        if (id != null) {
            final long longValue = id;
            attributesRow = ((AttributesDao)o).queryForIdRow(longValue);
            if (attributesRow != null) {
                repository.applyValues((AttributesDao)o, values, attributesRow);
            }
        }
        // Last-change time is touched only when an update actually ran.
        if (attributesRow != null) {
            ((AttributesDao)o).update(attributesRow);
            this.repository.touchContents(this.geoPackage, (AttributesDao)o);
            id2 = attributesRow.getId();
        }
        return id2;
    }

    @Override
    public Object createDefault() {
        return null;
    }
}
