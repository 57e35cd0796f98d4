/*
 * Extends StringTypeMapper with numeric cases: ordinal 13 gives an IntervalRule and 14 a
 * FloatBinding, both built from value.asFloat(). Other ordinals fall through StringTypeMapper and
 * then BaseTypeMapper.
 */
package r1.b.a.u.a.converter;

import model.value.TypedValue2;
import app.constraints.FloatBinding;
import app.constraints.IntervalRule;
import app.constraints.ValueBinding;

public class ExtraTypeMapper extends StringTypeMapper {

    @Override
    public ValueBinding createModel(TypedValue2 value) {
        switch (value.type.ordinal()) {
            case 13:
                return new IntervalRule(value.asFloat());
            case 14:
                return new FloatBinding(value.asFloat());
            default:
                return super.createModel(value);
        }
    }
}
