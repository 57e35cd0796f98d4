/*
 * Extends the TableInfo row model with a type column on the same TableInfo table, so each row
 * holds name, editability and content type.
 */
package com.zenvezo.discovermobile.sylemex_data.geopackage.models.tableinfowithnonspatialspecs

import com.zenvezo.discovermobile.sylemex_data.geopackage.models.tableinfo.TableInfo
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * Information about gpkg tables
 *
 * @property tableType "1" for spatial and "2" for non-spatial tables, see [TableDataContentType]
 */
@DatabaseTable(daoClass = TableInfoWithSyleMexSpecsDao::class, tableName = "TableInfo")
class TableInfoWithSyleMexSpecs : TableInfo {
    companion object {
        const val COLUMN_TABLE_TYPE = "TableType"
    }

    @DatabaseField(columnName = COLUMN_TABLE_TYPE, canBeNull = false)
    private var tableType: String = "1"

    /**
     * Default constructor requires by ORMLite to construct model.
     */
    constructor(): super()

    /**
     * The boolean picks an enum entry and only its dbValue is stored, e.g. isSpatial false stores
     * "2".
     */
    constructor(tableName: String?, isEditable: Boolean, isSpatial: Boolean) : super(tableName, isEditable) {
        this.tableType = when(isSpatial) {
            true -> TableDataContentType.SPATIAL
            false -> TableDataContentType.NON_SPATIAL
        }.dbValue
    }

    /**
     * Any stored value other than the two known codes reads back as SPATIAL.
     */
    fun getTableDataContentType(): TableDataContentType = TableDataContentType.map(this.tableType)
}
