/*
 * Maps one row of the Picklists table: a pick list's unique name and its XML text, both required
 * columns, read back through getters only.
 */
package com.zenvezo.discovermobile.sylemex_data.geopackage.models.picklist;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "Picklists", daoClass = PickListDao.class)
public class PickList {
    public static final String COLUMN_NAME = "Name";
    public static final String COLUMN_XML_FILE = "XMLFile";

    @DatabaseField(columnName = COLUMN_NAME, id = true, canBeNull = false)
    private String name;

    /**
     * Required column with no setter: only the two-argument constructor or the ORM fills it.
     */
    @DatabaseField(columnName = COLUMN_XML_FILE, canBeNull = false)
    private String xmlFile;

    public PickList() {
    }

    public PickList(String name, String xmlFile) {
        this.name = name;
        this.xmlFile = xmlFile;
    }

    public String getName() {
        return name;
    }

    public String getXmlFile() {
        return xmlFile;
    }
}
