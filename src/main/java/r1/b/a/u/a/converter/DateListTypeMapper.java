/*
 * Builds bindings for a date-list field. Date values become Calendars via
 * TransportUtils.toCalendar and feed single min-time, max-time or short-date-text bindings, while
 * ordinal 0 yields a two-entry list. Remaining ordinals use BaseTypeMapper.createModel, wrapped in
 * a one-element list.
 */
package r1.b.a.u.a.converter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import map.form.field.FieldType2;
import model.value.TypedValue2;
import app.constraints.EnabledBinding;
import app.constraints.MaxTimeRule;
import app.constraints.MinTimeRule;
import app.constraints.ShortDateTextBinding;
import app.constraints.ValueBinding;
import app.constraints.binding.CurrentDateTimeText;
import app.navigation.TransportUtils;

public class DateListTypeMapper extends BaseTypeMapper {

    @Override
    public List<ValueBinding<Object>> createModels(TypedValue2 value) {
        List res;

        switch (value.type.ordinal()) {
            case 7:
            case 11:
                res = Collections.singletonList(new MinTimeRule(TransportUtils.toCalendar((Date) value.value)));
                break;
            case 8:
            case 12:
                res = Collections.singletonList(new MaxTimeRule(TransportUtils.toCalendar((Date) value.value)));
                break;
            case 6:
            case 17:
                res = Collections.singletonList(new ShortDateTextBinding(TransportUtils.toCalendar((Date) value.value)));
                break;
            case 0:
                res = new ArrayList<>();
                // Only FieldType2 ordinal 6 gets a CurrentDateTimeText; any other ordinal puts
                // null first. EnabledBinding(false) is always second.
                res.add(((FieldType2) value.value).ordinal() != 6 ? null : new CurrentDateTimeText());
                res.add(new EnabledBinding(false));
                break;
            default:
                // For ordinals the base switch does not handle, this is a list holding only null.
                res = Collections.singletonList(createModel(value));
                break;
        }

        return res;
    }
}
