/*
 * Reports whether tableName is marked editable in the TableInfo table of a GeoPackage. A null
 * package or a null DAO gives false. Only SQLException is caught. If getTableInfo returns null,
 * isEditable throws a NullPointerException that escapes the method.
 */
package app.geopackage.query;

import com.zenvezo.discovermobile.dal.models.tableinfo.TableInfo;
import com.zenvezo.discovermobile.dal.models.tableinfo.TableInfoDao;

import java.sql.SQLException;

import mil.nga.geopackage.GeoPackage;

public final class TableEditableCheck<T> implements GeoPackageFunction {
    public final String tableName;

    public Object apply(GeoPackage geoPackage) {
        TableInfoDao tableInfoDao;
        if (geoPackage != null) {
            tableInfoDao = (TableInfoDao) geoPackage.createDao(TableInfo.class);
        } else {
            tableInfoDao = null;
        }

        boolean result;
        if (tableInfoDao == null) {
            result = false;
        } else {
            // tables count as editable when their info cannot be read
            result = true;
            try {
                TableInfo tableInfo = tableInfoDao.getTableInfo(this.tableName);
                // Replaces the default true only when the lookup succeeds.
                result = tableInfo.isEditable();
            } catch (SQLException e) {
            }
        }
        return result;
    }

    public TableEditableCheck(String tableName) {
        super();
        this.tableName = tableName;
    }
}
