package com.zenvezo.discovermobile.sylemex_data.geopackage.models.tableinfo

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * Information about gpkg tables
 *
 * @property tableUsage integer flag to indicate usage. 1 signifies it is only for use in application - editing is not
 * allowed
 * @property tableName primary key - unique table_name
 */
@DatabaseTable(daoClass = TableInfoDao::class, tableName = "TableInfo")
open class TableInfo {
    companion object {
        const val COLUMN_TABLE_NAME = "TableName"
        const val COLUMN_TABLE_USAGE = "TableUsage"
    }

    /**
     * Primary key. The setter is private, so only the constructors and ORMLite set it.
     */
    @DatabaseField(id = true, canBeNull = false, columnName = COLUMN_TABLE_NAME)
    var tableName: String? = null
        private set

    /**
     * Stored as text: "0" is editable, "1" is app-only. Any other number reads as not editable,
     * and non-numeric text makes isEditable throw.
     */
    @DatabaseField(columnName = COLUMN_TABLE_USAGE, canBeNull = false)
    private var tableUsage: String = "0"

    /**
     * Default constructor requires by ORMLite to construct model.
     */
    constructor()

    constructor(tableName: String?, isEditable: Boolean) {
        this.tableName = tableName
        tableUsage = if (isEditable) "0" else "1"
    }

    val isEditable: Boolean
        get() = tableUsage.toInt() == 0
}
