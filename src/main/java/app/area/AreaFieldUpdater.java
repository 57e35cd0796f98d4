/*
 * Supplies field values when a line feature is rewritten: the length field receives the
 * precomputed length, and every other field keeps its default value. The area use case acts as the
 * editor for the update.
 */
package app.area;

import java.util.Objects;

import app.model.FieldSpec;
import app.layer.task.EditUseCase;
import app.layer.task.FieldUpdater;
import app.edit.line.EditLine;

public final class AreaFieldUpdater extends FieldUpdater<EditLine> {
    public final double length;

    public final String lengthFieldName;

    public final AreaUseCase useCase;

    public AreaFieldUpdater(AreaUseCase useCase, String layerName, String lengthFieldName, double length) {
        super(layerName);

        this.useCase = useCase;
        this.lengthFieldName = lengthFieldName;
        this.length = length;
    }

    @Override
    public EditUseCase<EditLine> getEditor() {
        return this.useCase;
    }

    @Override
    public Object getFieldValue(final FieldSpec field) {
        // Field names are matched exactly, so if lengthFieldName is "length", only a field named
        // "length" receives the new number.
        final Object value;
        if (Objects.equals(this.lengthFieldName, field.name)) {
            value = length;
        } else {
            value = field.defaultValue;
        }

        return value;
    }
}
