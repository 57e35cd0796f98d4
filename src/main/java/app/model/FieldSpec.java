/*
 * Describes one field by type and name, with an enabled flag and a default value; the two-argument
 * constructor sets enabled to false, and the three-argument one leaves defaultValue null.
 */
package app.model;

import app.parameters.FieldType2;

public class FieldSpec {

    public FieldType2 fieldType;
    public String name;
    public Boolean enabled;
    public Object defaultValue;

    public FieldSpec(FieldType2 fieldType, String name) {
        this.fieldType = fieldType;
        this.name = name;
        this.enabled = false;
        this.defaultValue = null;
    }

    public FieldSpec(FieldType2 fieldType, String name, Boolean enabled) {
        this.fieldType = fieldType;
        this.name = name;
        this.enabled = enabled;
    }
}
