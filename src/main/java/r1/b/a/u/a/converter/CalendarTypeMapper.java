/*
 * Overrides createModels so some type ordinals produce two bindings at once, converting Date
 * values to Calendar through TransportUtils.toCalendar. Ordinals it does not list drop to the
 * inherited createModel and are wrapped in a one-element list.
 */
package r1.b.a.u.a.converter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import map.form.field.FieldType2;
import model.value.TypedValue2;
import app.constraints.DateTextBinding;
import app.constraints.EnabledBinding;
import app.constraints.MaxDateBinding;
import app.constraints.MaxTimeRule;
import app.constraints.MinDateRule;
import app.constraints.MinTimeRule;
import app.constraints.ValueBinding;
import app.constraints.binding.CalendarDateBinding;
import app.constraints.binding.CurrentTimeBinding;
import app.navigation.TransportUtils;

public class CalendarTypeMapper extends BaseTypeMapper {

    @Override
    public List<ValueBinding<Object>> createModels(TypedValue2 value) {
        List res;

        // Ordinals 7 and 11 give a minimum time and date pair, and 8 and 12 give a maximum pair;
        // each pair shares one Calendar instance.
        switch (value.type.ordinal()) {
            case 7:
            case 11:
                Calendar calendar = TransportUtils.toCalendar((Date) value.value);
                // Arrays.asList gives a fixed-size list, so callers cannot add to it.
                res = Arrays.asList(new ValueBinding[] {new MinTimeRule(calendar), new MinDateRule(calendar)});
                break;
            case 8:
            case 12:
                Calendar calendar2 = TransportUtils.toCalendar((Date) value.value);
                res = Arrays.asList(new ValueBinding[] {new MaxTimeRule(calendar2), new MaxDateBinding(calendar2)});
                break;
            // Here value.value is a FieldType2. Its ordinal 0 adds a CalendarDateBinding, 5 adds a
            // CurrentTimeBinding, and any other ordinal adds null. An EnabledBinding(false) always
            // follows, so the list has two entries.
            case 0:
                res = new ArrayList<>();
                int fieldType = ((FieldType2) value.value).ordinal();
                res.add(fieldType != 0 ? (fieldType != 5 ? null : new CurrentTimeBinding()) : new CalendarDateBinding());
                res.add(new EnabledBinding(false));
                break;
            case 6:
            case 17:
                // Ordinals 6 and 17 give a single DateTextBinding.
                res = Collections.singletonList(new DateTextBinding(TransportUtils.toCalendar((Date) value.value)));
                break;
            default:
                // createModel is not overridden in this class, so this runs BaseTypeMapper's
                // switch and may wrap null.
                res = Collections.singletonList(createModel(value));
                break;
        }

        return res;
    }
}
