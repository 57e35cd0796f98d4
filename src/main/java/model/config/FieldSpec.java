/*
 * Pairs a LayerItemRow, built from a data type and text, with a list of key/value lookup entries.
 */
package model.config;

import app.layer.item.LayerItemRow;

import java.util.List;

import model.attribute.DataType2;

public class FieldSpec {

    public LayerItemRow attribute;
    public List<KeyValuePair> fields;

    public FieldSpec(DataType2 type, String text, List<KeyValuePair> lookup) {
        // The row's second argument is always null here.
        this.attribute = new LayerItemRow(text, null, type);
        this.fields = lookup;
    }
}
