/*
 * Refreshes one item's attributes: loads its current fields, maps them onto the layer's column
 * definitions and hands the result to the editor's applyFields. resolveFields is the core step,
 * copying values by name into a fresh set of layer fields.
 */
package app.layer.task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.geopackage.query.ColumnNameProvider;
import app.model.FieldSpec;
import app.parameters.FieldType2;
import map.layer.marker.Editable2;

public abstract class FieldUpdater<T extends EditableItem> {

    public String layerName;

    public abstract EditUseCase<T> getEditor();

    public FieldUpdater(String selectedLayerName) {
        layerName = selectedLayerName;
    }

    /**
     * Only the first item is used; layerName is passed as the row type. An item with no loaded
     * fields is left alone.
     */
    public final void applyUpdate(T... arrayOfItems) {
        T item = arrayOfItems[0];
        List<FieldSpec> rawFields = getEditor().loadFields(item.getId(), layerName);
        if (rawFields.size() == 0) {
            return;
        }
        EditUseCase<T> editor = getEditor();
        String selectedLayerName = layerName;
        editor.applyFields(item, selectedLayerName, resolveFields(rawFields));
    }

    /**
     * Indexes the layer's column specs by name, drops input fields named in
     * ColumnNameProvider.columnNames, and copies each remaining value into the same-named column.
     * Returns every layer column, matched or not, in HashMap order; input fields with no column
     * are dropped.
     */
    public final List<FieldSpec> resolveFields(List<? extends FieldSpec> fields) {
        EditUseCase<T> editor = getEditor();
        String selectedLayerName = layerName;
        Editable2 featureRowConverter = editor.getFieldSource();
        // getFieldSource must be a ColumnNameProvider, or this cast fails.
        List layerFields = (List) app.util.text.TextUtils2.invokeWithArg(selectedLayerName, ((ColumnNameProvider) featureRowConverter).opener, editor.newKey());
        HashMap<String, FieldSpec> fieldsByName = new HashMap<>();
        for (FieldSpec layerField : (List<FieldSpec>) layerFields) {
            String name = layerField.name;
            // With duplicate column names, the later spec wins.
            fieldsByName.put(name, layerField);
        }
        // layerRepo must be a non-null ColumnNameProvider, or this fails before any value is
        // copied.
        Objects.requireNonNull((ColumnNameProvider) getEditor().layerRepo);
        ArrayList<FieldSpec> editableFields = new ArrayList<>();
        for (FieldSpec field : fields) {
            List reservedColumns = ColumnNameProvider.columnNames;
            if (!reservedColumns.contains(field.name)) {
                editableFields.add(field);
            }
        }
        for (FieldSpec field : editableFields) {
            FieldSpec target = fieldsByName.get(field.name);
            if (target != null) {
                target.defaultValue = getFieldValue(field);
            }
            FieldSpec photoCandidate = fieldsByName.get(field.name);
            // Only a column named exactly "photo" becomes PICTURE; the match is case-sensitive.
            if (Objects.equals(photoCandidate != null ? photoCandidate.name : null, "photo")) {
                FieldSpec photoField = fieldsByName.get(field.name);
                if (photoField != null) {
                    photoField.fieldType = FieldType2.PICTURE;
                }
            }
            FieldSpec audioCandidate = fieldsByName.get(field.name);
            // Likewise, only a column named exactly "audio" becomes AUDIO.
            if (Objects.equals(audioCandidate != null ? audioCandidate.name : null, "audio")) {
                FieldSpec audioField = fieldsByName.get(field.name);
                if (audioField != null) {
                    audioField.fieldType = FieldType2.AUDIO;
                }
            }
        }
        return new ArrayList<>(fieldsByName.values());
    }

    /**
     * Hook for converting a loaded value before it is copied; by default it passes the value
     * through unchanged.
     */
    public Object getFieldValue(FieldSpec field) {
        return field.defaultValue;
    }

}
