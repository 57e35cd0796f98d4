/*
 * Lists the layer table's columns to show, in table order, after removing names containing
 * dm_disc_mobile, reserved column names and the filter's invisible fields.
 */
package app.geopackage.layers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import app.geopackage.query2.TableColumns;
import app.geopackage.query.usage.DaoUsage;
import mil.nga.geopackage.attributes.AttributesDao;

public final class VisibleColumnNames implements DaoUsage {

    public final LayerFilter layerFilter;

    public VisibleColumnNames(LayerFilter layerFilter) {
        this.layerFilter = layerFilter;
    }

    @Override
    public Object use(Object obj) {
        AttributesDao dao = (AttributesDao) obj;
        String[] columns = dao.getTable().getColumnNames();
        Collection destination = new ArrayList();
        for (String it : columns) {
            // Unlike readRows, names are matched as stored, not lowercased, so this substring
            // check is case-sensitive.
            if (!StringsKt.contains(it, "dm_disc_mobile", false)) {
                destination.add(it);
            }
        }
        List<String> columnsSorted = CollectionsKt.toMutableList(destination);
        String[] strArr = TableColumns.reservedColumnNames;
        if (strArr.length != 0) {
            // The reserved names go into a HashSet sized for their count, so removeAll checks each
            // column in constant time.
            HashSet set = new HashSet(MapsKt.mapCapacity(strArr.length));
            for (String column : strArr) {
                set.add(column);
            }
            columnsSorted.removeAll(set);
        }
        LayerFilter layerFilter = this.layerFilter;
        // With a null filter or a null invisibleFields list, only the first two removals apply.
        if (layerFilter != null) {
            List<String> invisibleFields = layerFilter.invisibleFields;
            if (invisibleFields != null) {
                columnsSorted.removeAll(invisibleFields);
            }
        }
        return columnsSorted;
    }

    @Override
    public Object createDefault() {
        return new ArrayList();
    }
}
