/*
 * Shows the current date and time as text formatted by DateFormats.dateTimeFormat. Nothing is
 * cached: bind and getValue each read the clock again, so two calls a minute apart give different
 * text. unbind clears the view to an empty string.
 */
package app.constraints.binding;

import java.util.Calendar;

import map.form.field.DateFormats;
import app.ui.view.contract.BaseView;

public class CurrentDateTimeText extends BaseBinding<Calendar> {

    public CurrentDateTimeText() {
    }

    @Override
    public void bind(BaseView item) {
        Calendar date = Calendar.getInstance();
        String formatted = DateFormats.dateTimeFormat.format(date.getTime());
        item.setText(formatted);
    }

    @Override
    public Object getValue() {
        Calendar date = Calendar.getInstance();
        String formatted = DateFormats.dateTimeFormat.format(date.getTime());
        return formatted;
    }

    @Override
    public void unbind(BaseView item) {
        Calendar date = Calendar.getInstance();
        item.setText("");
    }

}
