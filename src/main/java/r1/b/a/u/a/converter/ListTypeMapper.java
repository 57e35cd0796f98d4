/*
 * Builds bindings for a list-style field through createModels. Date values become Calendars for
 * time-text, minimum-date and maximum-date bindings, and ordinal 0 gives a two-entry list. The
 * rest fall back to BaseTypeMapper.createModel in a one-element list.
 */
package r1.b.a.u.a.converter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import map.form.field.FieldType2;
import model.value.TypedValue2;
import app.constraints.EnabledBinding;
import app.constraints.MaxDateBinding;
import app.constraints.MinDateRule;
import app.constraints.TimeTextBinding;
import app.constraints.ValueBinding;
import app.constraints.binding.CurrentDateBinding;
import app.navigation.TransportUtils;

public class ListTypeMapper extends BaseTypeMapper {

    @Override
    public List<ValueBinding<Object>> createModels(TypedValue2 value) {
        List res;

        switch (value.type.ordinal()) {
            case 0:
                res = new ArrayList<>();
                // FieldType2 ordinal 7 gives a CurrentDateBinding and any other ordinal a null
                // first entry. EnabledBinding(false) is always second.
                res.add(((FieldType2) value.value).ordinal() != 7 ? null : new CurrentDateBinding());
                res.add(new EnabledBinding(false));
                break;
            case 6:
            case 17:
                res = Collections.singletonList(new TimeTextBinding(TransportUtils.toCalendar((Date) value.value)));
                break;
            // Unlike CalendarTypeMapper, ordinals 9 and 10 here produce only a date bound, with no
            // time bound.
            case 9:
                res = Collections.singletonList(new MinDateRule(TransportUtils.toCalendar((Date) value.value)));
                break;
            case 10:
                res = Collections.singletonList(new MaxDateBinding(TransportUtils.toCalendar((Date) value.value)));
                break;
            default:
                res = Collections.singletonList(createModel(value));
                break;
        }

        return res;
    }
}
