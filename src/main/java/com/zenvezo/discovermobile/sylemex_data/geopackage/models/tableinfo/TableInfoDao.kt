/*
 * Reads every TableInfo row into a map from lower-cased table name to editable flag.
 */
package com.zenvezo.discovermobile.sylemex_data.geopackage.models.tableinfo

import mil.nga.geopackage.db.GeoPackageDao
import com.j256.ormlite.support.ConnectionSource

class TableInfoDao(
    connectionSource: ConnectionSource,
    dataClass: Class<TableInfo>) : GeoPackageDao<TableInfo, String>(
    connectionSource, dataClass) {

    /**
     * Gives a Map of <table name (LowerCased), isEditable>
     */
    fun getEditableStatusForTables(): Map<String, Boolean> {
        // Rows without a name are dropped; names differing only in case share one key, and the
        // later row wins.
        return queryBuilder()
            .query()
            .orEmpty()
            .map { it?.tableName?.lowercase() to it?.isEditable }
            .filter { it.first != null }
            .map { it.first!! to it.second!! }
            .toMap()
    }
}
