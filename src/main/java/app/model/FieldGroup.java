/*
 * Pairs a field's specification with its list of name/value parameter entries; the short
 * constructor starts with an empty, growable list.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import app.parameters.FieldType2;

public class FieldGroup {

    public FieldSpec type;
    public List<ParamValue> items;

    public FieldGroup(FieldType2 fieldType, String name, List<ParamValue> items) {
        this.type = new FieldSpec(fieldType, name);
        this.items = items;
    }

    public FieldGroup(FieldSpec type) {
        this.type = type;
        this.items = new ArrayList<>();
    }
}
