/*
 * Receives the name of a field picked from a list.
 */
package app.layers.fieldpicker;

public interface FieldSelectedListener {
    void onFieldSelected(String fieldName);
}
