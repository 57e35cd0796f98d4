/*
 * Maps ordinals for an object-valued field. Ordinal 0 returns whatever TransportUtils.applyStyles
 * gives, possibly null. Ordinal 15 wraps a String, and 6 and 17 print a Double as text. Others go
 * to BaseTypeMapper.
 */
package r1.b.a.u.a.converter;

import map.form.field.FieldType2;
import model.value.TypedValue2;
import app.constraints.TextBinding;
import app.constraints.ValueBinding;
import app.navigation.TransportUtils;

public class ObjectTypeMapper extends BaseTypeMapper {

    @Override
    public ValueBinding createModel(TypedValue2 value) {
        switch (value.type.ordinal()) {
            case 0:
                return TransportUtils.applyStyles((FieldType2) value.value);
            case 15:
                return new TextBinding((String) value.value);
            case 6:
            case 17:
                // Double.toString writes the value two as "2.0", not "2".
                return new TextBinding(((Double) value.value).toString());
            default:
                return super.createModel(value);
        }
    }
}
