/*
 * Looks up a table's editability in TableInfo, matching names case-insensitively and always
 * returning a newly built TableInfo.
 */
package com.zenvezo.discovermobile.dal.models.tableinfo;

import mil.nga.geopackage.db.GeoPackageDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class TableInfoDao extends GeoPackageDao<TableInfo, String> {

    public TableInfoDao(ConnectionSource connectionSource, Class<TableInfo> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public TableInfo getTableInfo(String tableName) throws SQLException {
        QueryBuilder<TableInfo, String> builder = queryBuilder();
        // Lowercases the argument and compares it with lower(TableName), so "Roads" finds a row
        // stored as "ROADS". The SelectArg keeps the name a bound parameter.
        SelectArg arg = new SelectArg(TableInfo.COLUMN_TABLE_NAME, tableName.toLowerCase());
        TableInfo tableInfo = builder.where()
                .raw("lower(" + TableInfo.COLUMN_TABLE_NAME + ") = ?", arg)
                .queryForFirst();
        // The result carries the caller's spelling of the name. A table with no row defaults to
        // editable.
        if (tableInfo != null) {
            return new TableInfo(tableName, tableInfo.isEditable());
        } else {
            return new TableInfo(tableName, true);
        }
    }

}
