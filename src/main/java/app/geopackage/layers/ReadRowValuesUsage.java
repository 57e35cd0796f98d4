/*
 * Reads one attributes row by id and flattens it into a list of LayerItemRow entries, one per
 * column, each holding the column name and raw value and all marked as TEXT. The cursor from
 * queryForId is read through AttributesRowReader and closed on both the normal and the failing
 * path. A missing row or an unopened table yields an empty list, never null.
 */
package app.geopackage.layers;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import mil.nga.geopackage.GeoPackageException;
import mil.nga.geopackage.attributes.AttributesCursor;
import mil.nga.geopackage.attributes.AttributesDao;
import mil.nga.geopackage.attributes.AttributesRow;
import mil.nga.geopackage.user.ColumnValue;

import kotlin.jvm.internal.Intrinsics;
import app.geopackage.query.rows.AttributesRowReader;
import app.geopackage.query.rows.RowReaderDefaultMarker;
import app.geopackage.query.usage.DaoUsage;
import app.layer.item.LayerItemRow;
import model.attribute.DataType2;

public final class ReadRowValuesUsage implements DaoUsage {
    public final RowValueWriter repository;
    public final long id;

    public ReadRowValuesUsage(final RowValueWriter repository, final long id) {
        this.repository = repository;
        this.id = id;
    }

    @Override
    public Object use(final Object o) {
        Intrinsics.checkParameterIsNotNull(o, "dao");
        final RowValueWriter repository = this.repository;
        final long id = this.id;
        Objects.requireNonNull(repository);
        final Closeable closeable = (Closeable) ((AttributesDao)o).queryForId(id);
        AttributesRow row;
        try {
            final AttributesCursor attributesCursor = (AttributesCursor) closeable;
            row = null;
            // Each pass overwrites row, so if the cursor holds more than one row the last one read
            // is kept; a read that throws GeoPackageException leaves the previous value in place.
            while (attributesCursor.moveToNext()) {
                try {
                    final RowReaderDefaultMarker companion = AttributesRowReader.companion;
                    Intrinsics.checkExpressionValueIsNotNull(attributesCursor, "featureCursor");
                    row = new AttributesRowReader(attributesCursor).readRow();
                } catch (final GeoPackageException ex) {}
            }
        } catch (final Throwable ex2) {
            // closeFinally closes the cursor and attaches any failure from closing to ex2 as a
            // suppressed exception, so ex2 stays the one thrown.
            kotlin.io.CloseableKt.closeFinally(closeable, ex2);
            throw ex2;
        }
        kotlin.io.CloseableKt.closeFinally(closeable, null);
        final ArrayList list;
        if (row != null) {
            Objects.requireNonNull(this.repository);
            final Set asMap = row.getAsMap();
            list = new ArrayList();
            for (final Map.Entry entry : (Set<Map.Entry>) asMap) {
                final String key = (String) entry.getKey();
                final ColumnValue obj = (ColumnValue) entry.getValue();
                Intrinsics.checkExpressionValueIsNotNull(key, "key");
                Intrinsics.checkExpressionValueIsNotNull(obj, "value");
                // The type is TEXT whatever the column's declared data type, and the value is the
                // ColumnValue's raw object.
                list.add(new LayerItemRow(key, obj.getValue(), DataType2.TEXT));
            }
        }
        else {
            list = new ArrayList();
        }
        return list;
    }

    @Override
    public Object createDefault() {
        return new ArrayList();
    }
}
