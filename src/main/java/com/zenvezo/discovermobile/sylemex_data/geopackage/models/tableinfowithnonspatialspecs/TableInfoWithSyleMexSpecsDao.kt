/*
 * Queries the extended TableInfo rows two ways: lower-cased name to editable flag, and the
 * lower-cased names of non-spatial tables.
 */
package com.zenvezo.discovermobile.sylemex_data.geopackage.models.tableinfowithnonspatialspecs

import mil.nga.geopackage.db.GeoPackageDao
import com.j256.ormlite.support.ConnectionSource

class TableInfoWithSyleMexSpecsDao(connectionSource: ConnectionSource,
                  dataClass: Class<TableInfoWithSyleMexSpecs>) : GeoPackageDao<TableInfoWithSyleMexSpecs, String>(
    connectionSource, dataClass) {

    /**
     * Gives a Map of <table name (LowerCased), isEditable>
     */
    fun getEditableStatusForTables(): Map<String, Boolean> {
        return queryBuilder()
            .query()
            .orEmpty()
            .map { it?.tableName?.lowercase() to it?.isEditable }
            .filter { it.first != null }
            .map { it.first!! to it.second!! }
            .toMap()
    }

    /**
     * Keeps only named rows whose code reads as NON_SPATIAL; unknown codes fall back to SPATIAL
     * and are left out, and names keep query order.
     */
    fun getSyleMexTables(): List<String> {
        return queryBuilder().query()
            .orEmpty()
            .mapNotNull { it?.tableName?.lowercase() to it?.getTableDataContentType() }
            .filter { it.first != null && it.second == TableDataContentType.NON_SPATIAL }
            .map { it.first!! }
    }
}
