/*
 * Static helpers for attributes table schemas: queryColumns lists a table's columns through
 * ColumnListUsage and returns an empty list for a table that can't be opened.
 */
package app.geopackage.query2;

import java.util.List;

import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.attributes.AttributesColumn;

import app.geopackage.query.usage.AttributesDaoRunner;

public abstract class TableColumns {
    public static List<AttributesColumn> queryColumns(final GeoPackage geoPackage, final String s) {
        return (List<AttributesColumn>)AttributesDaoRunner.instance.withAttributesDao(geoPackage, s, new ColumnListUsage());
    }

    /**
     * Five fixed names; the first two are the columns that InsertRowUsage and applyValues set
     * themselves.
     */
    public static final String[] reservedColumnNames = {
        "dm_disc_mobile_id",
        "dm_disc_mobile_timestamp",
        "dm_disc_mobile_orig_timestamp",
        "obj",
        "id"
    };
}
