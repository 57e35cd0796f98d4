/*
 * Turns one TypedValue2 into view bindings by switching on the ordinal of its type field.
 * Subclasses override createModel to add cases and fall back here. createModels wraps that single
 * result in a list unless a subclass overrides it.
 */
package r1.b.a.u.a.converter;

import java.util.Collections;
import java.util.List;

import model.value.TypedValue2;
import app.constraints.EnabledBinding;
import app.constraints.MaxLengthBinding;
import app.constraints.TouchListenerBinding;
import app.constraints.ValueBinding;
import app.constraints.VisibilityBinding;

public abstract class BaseTypeMapper {

    /**
     * Ordinals not listed yield null rather than throwing. The casts assume value.value holds a
     * Boolean for ordinals 4, 3 and 5 and a Long for 16; any other type throws ClassCastException.
     */
    public ValueBinding createModel(TypedValue2 value) {
        // cases are ordinals of the value's type
        switch (value.type.ordinal()) {
            case 4:
                return new EnabledBinding((Boolean) value.value);
            case 3:
                return new VisibilityBinding((Boolean) value.value);
            case 16:
                // intValue keeps only the low 32 bits of the Long.
                return new MaxLengthBinding(((Long) value.value).intValue());
            case 5:
                return new TouchListenerBinding((Boolean) value.value);
            default:
                return null;
        }
    }

    /**
     * The list is immutable and has exactly one element, which is null when createModel returns
     * null.
     */
    public List<ValueBinding<Object>> createModels(TypedValue2 value) {
        return Collections.singletonList(createModel(value));
    }
}
