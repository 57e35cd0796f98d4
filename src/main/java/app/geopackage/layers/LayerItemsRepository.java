/*
 * Reads layer rows from a GeoPackage project as LayerItem objects for paging, and counts a layer's
 * rows. queryLayerItems and countItems each open the project's GeoPackage, hand a DAO usage for
 * the named layer to AttributesDaoRunner, and close the package in a finally block. For item pages
 * the usage is PagedRowsQuery, which positions a cursor and calls back into readRows to turn each
 * row into a LayerItem of its visible columns.
 */
package app.geopackage.layers;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import app.geopackage.query2.TableColumns;
import app.geopackage.query.rows.AttributesRowReader;
import app.geopackage.query.usage.AttributesDaoRunner;
import app.layer.item.LayerItem;
import app.layer.item.LayerItemRow;
import app.map.util.MapDomainUtils;
import model.attribute.DataType2;
import kotlin.jvm.internal.Intrinsics;
import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.GeoPackageManager;
import mil.nga.geopackage.attributes.AttributesColumn;
import mil.nga.geopackage.attributes.AttributesCursor;
import mil.nga.geopackage.user.UserColumn;
import mil.nga.geopackage.user.UserCoreRow;

public final class LayerItemsRepository {
    public final GeoPackageManager geoPackageManager;

    public LayerItemsRepository(GeoPackageManager geoPackageManager) {
        this.geoPackageManager = geoPackageManager;
    }

    public final int countItems(String projectName, final String layerName) {
        GeoPackage geoPackage = null;

        try {
            geoPackage = geoPackageManager.open(projectName);
            return ((Number) AttributesDaoRunner.instance.withAttributesDao(geoPackage, layerName, new CountRowsUsage())).intValue();
        } finally {
            if (geoPackage != null) {
                geoPackage.close();
            }
        }
    }

    /**
     * Reads from the cursor's current position until count items are collected or the cursor ends;
     * each item carries its absolute position, counted from startingPosition, so 500 and 500 give
     * positions 500 to 999.
     */
    public final ArrayList<LayerItem> readRows(
            AttributesCursor attributesCursor,
            List<String> invisibleFields,
            int startingPosition,
            int count
    ) {
        ArrayList<LayerItem> items = new ArrayList<>();

        while (attributesCursor.moveToNext()) {
            UserCoreRow nextRow = (new AttributesRowReader(attributesCursor)).readRow();
            // A row that cannot be read is skipped without using up a position or counting toward
            // count.
            if (nextRow == null) {
                continue;
            }

            ArrayList<LayerItemRow> rows = new ArrayList<>();
            boolean isDiscovered = false;
            int columnIndex = 0;
            for (int columnCount = nextRow.columnCount(); columnIndex < columnCount; ++columnIndex) {
                String columnName = nextRow.getColumnName(columnIndex);
                // Lowercasing makes the dm_disc_mobile, reserved-name and invisible-field checks
                // ignore the column's case, though invisibleFields entries match only if stored in
                // lowercase.
                String lowerName = columnName.toLowerCase();
                // isDiscovered is true only when dm_disc_mobile_id is 0 (read as Long or Integer).
                if (Intrinsics.areEqual("dm_disc_mobile_id", lowerName)) {
                    isDiscovered = nextRow.getValue(columnIndex) instanceof Number && ((Number) nextRow.getValue(columnIndex)).longValue() == 0;
                }

                // The discovery column is read above but, since its name contains dm_disc_mobile,
                // it never becomes a displayed row.
                if (!StringsKt.contains(lowerName, "dm_disc_mobile", false) &&
                        !ArraysKt.contains(
                                TableColumns.reservedColumnNames,
                                lowerName
                        ) &&
                        !invisibleFields.contains(lowerName)
                ) {

                    Object value = nextRow.getValue(columnIndex);
                    // Null cells become empty strings so every LayerItemRow holds a value.
                    if (value == null) {
                        value = "";
                    }

                    UserColumn column = nextRow.getColumn(columnName);
                    // The column is cast to AttributesColumn to get its GeoPackage data type,
                    // which is then mapped to the legacy DataType2.
                    DataType2 dataType = MapDomainUtils.toLegacyFieldDataType(((AttributesColumn) column).getDataType());
                    LayerItemRow row = new LayerItemRow(columnName, value, dataType);
                    rows.add(row);
                }
            }

            UserColumn pkColumn = nextRow.getPkColumn();
            // The item id is the primary key value as text.
            String id = nextRow.getValue(
                    pkColumn.getIndex()
            ).toString();
            LayerItem item = new LayerItem(id, startingPosition, rows, isDiscovered);
            items.add(item);
            ++startingPosition;
            if (items.size() == count) {
                break;
            }
        }

        return items;
    }

    public final List<LayerItem> queryLayerItems(
            LayerFilter layerFilter,
            int startingPosition,
            int count
    ) {
        // A count of zero, which loadBefore produces when its key is already 0, returns an empty
        // list without opening the package.
        if (count <= 0) {
            return CollectionsKt.emptyList();
        }

        GeoPackage geoPackage = null;

        try {
            geoPackage = geoPackageManager.open(layerFilter.projectName);
            return (List<LayerItem>) AttributesDaoRunner.instance.withAttributesDao(
                    geoPackage,
                    layerFilter.layerName,
                    new PagedRowsQuery(
                            this,
                            layerFilter,
                            startingPosition,
                            count
                    )
            );
        } finally {
            if (geoPackage != null) {
                geoPackage.close();
            }
        }
    }
}
