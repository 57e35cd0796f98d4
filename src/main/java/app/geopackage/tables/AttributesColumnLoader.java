/*
 * Lists the user-visible columns of an attributes table as LayerItemRow entries for a DaoUsage
 * caller, each with the column name, no value, and the legacy data type mapped by MapDomainUtils.
 */
package app.geopackage.tables;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mil.nga.geopackage.GeoPackageException;
import mil.nga.geopackage.attributes.AttributesColumn;
import mil.nga.geopackage.attributes.AttributesDao;

import app.geopackage.query.GeoPackageStructureRepository;
import app.geopackage.query.usage.DaoUsage;
import app.layer.item.LayerItemRow;
import app.map.util.MapDomainUtils;
import model.attribute.DataType2;

public final class AttributesColumnLoader implements DaoUsage {
    public final EditableStatusRepository editableStatusRepository;

    public AttributesColumnLoader(EditableStatusRepository editableStatusRepository) {
        this.editableStatusRepository = editableStatusRepository;
    }

    @Override
    public Object createDefault() {
        // The default result is a new empty list, the same type use returns.
        return new ArrayList<>();
    }

    @Override
    public Object use(Object o) {
        AttributesDao dao = (AttributesDao) o;
        List<LayerItemRow> columnList = new ArrayList<>();
        try {
            for (AttributesColumn column : dao.getTable().getColumns()) {
                String[] strArr = GeoPackageStructureRepository.UNUSED_COLUMNS;
                // Columns named in UNUSED_COLUMNS, and any whose name starts with dm_disc_mobile,
                // are left out; the rest keep their table order.
                if (!Arrays.asList(strArr).contains(column.getName())) {
                    String name = column.getName();
                    if (!name.startsWith("dm_disc_mobile")) {
                        String name2 = column.getName();
                        DataType2 dataType = MapDomainUtils.toLegacyFieldDataType(column.getDataType());
                        columnList.add(new LayerItemRow(name2, null, dataType));
                    }
                }
            }
            return columnList;
        } catch (GeoPackageException ignored) {
        }
        return columnList;
    }
}
