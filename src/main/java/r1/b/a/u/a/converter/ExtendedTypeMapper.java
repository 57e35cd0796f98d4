/*
 * Adds one case to BaseTypeMapper: ordinals 6 and 17 give a CheckedBinding from a Boolean value.
 * Everything else, including createModels, is inherited.
 */
package r1.b.a.u.a.converter;

import model.value.TypedValue2;
import app.constraints.CheckedBinding;
import app.constraints.ValueBinding;

public class ExtendedTypeMapper extends BaseTypeMapper {

    @Override
    public ValueBinding createModel(TypedValue2 value) {
        switch (value.type.ordinal()) {
            case 6:
            case 17:
                return new CheckedBinding((Boolean) value.value);
            default:
                return super.createModel(value);
        }
    }
}
