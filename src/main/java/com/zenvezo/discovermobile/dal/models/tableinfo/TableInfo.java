/*
 * Maps the TableInfo table, recording for each named table whether it may be edited. The usage
 * flag is stored as text and converted to and from a boolean.
 */
package com.zenvezo.discovermobile.dal.models.tableinfo;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "TableInfo", daoClass = TableInfoDao.class)
public class TableInfo {

    public static final String COLUMN_TABLE_NAME = "TableName";
    public static final String COLUMN_TABLE_USAGE = "TableUsage";

    @DatabaseField(columnName = COLUMN_TABLE_NAME, id = true, canBeNull = false)
    private String tableName;

    @DatabaseField(columnName = COLUMN_TABLE_USAGE, canBeNull = false)
    private String tableUsage;

    public TableInfo() {

    }

    public String getTableName() {
        return tableName;
    }

    //0 = Editable table
    //1 = Non-editable table
    public boolean isEditable() {
        // Parses the stored text as an integer. A non-numeric value throws NumberFormatException,
        // and any number other than 0, such as 2, counts as non-editable.
        Integer zero = 0;
        return Integer.valueOf(tableUsage).intValue() == zero.intValue();
    }

    public TableInfo(String name, boolean editable) {
        this.tableName = name;
        this.tableUsage = editable ? "0" : "1";
    }

}
