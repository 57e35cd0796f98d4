/*
 * Maps ordinals for a text field. Ordinal 0 returns the TransportUtils.applyStyles result, 15
 * wraps a String, and 6 and 17 use toString() of any value. Others fall back to BaseTypeMapper;
 * ExtraTypeMapper builds on this chain.
 */
package r1.b.a.u.a.converter;

import map.form.field.FieldType2;
import model.value.TypedValue2;
import app.constraints.TextBinding;
import app.constraints.ValueBinding;
import app.navigation.TransportUtils;

public class StringTypeMapper extends BaseTypeMapper {

    @Override
    public ValueBinding createModel(TypedValue2 value) {
        switch (value.type.ordinal()) {
            case 0:
                return TransportUtils.applyStyles((FieldType2) value.value);
            case 15:
                return new TextBinding((String) value.value);
            case 6:
            case 17:
                // Accepts any value type, but throws NullPointerException when value.value is
                // null.
                return new TextBinding(value.value.toString());
            default:
                return super.createModel(value);
        }
    }
}
