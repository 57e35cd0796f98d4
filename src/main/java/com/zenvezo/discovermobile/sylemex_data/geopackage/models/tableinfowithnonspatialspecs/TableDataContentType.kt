/*
 * Maps stored table type codes to spatial or non-spatial; unknown codes fall back to SPATIAL.
 */
package com.zenvezo.discovermobile.sylemex_data.geopackage.models.tableinfowithnonspatialspecs

enum class TableDataContentType(val dbValue: String) {
    SPATIAL("1"),
    NON_SPATIAL("2");

    companion object {
        fun map(value: String): TableDataContentType {
            return values().find { it.dbValue == value } ?: SPATIAL
        }
    }
}
