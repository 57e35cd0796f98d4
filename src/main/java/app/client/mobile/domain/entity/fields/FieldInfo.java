package app.client.mobile.domain.entity.fields;

import app.parameters.FieldType2;

/**
 * One column of a layer table: its name, its data type and whether it is kept from the user (the
 * primary key and the geometry column are).
 */
public class FieldInfo {
    public final String name;
    public final FieldType2 type;
    public final boolean hidden;

    public FieldInfo(String name, FieldType2 type, boolean hidden) {
        this.name = name;
        this.type = type;
        this.hidden = hidden;
    }
}
