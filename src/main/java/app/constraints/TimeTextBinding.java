/*
 * Formats the bound Calendar as display text with DateFormats.dateOnlyFormat.
 */
package app.constraints;

import map.form.field.DateFormats;

import java.util.Calendar;

public class TimeTextBinding extends CalendarTextBinding {

  public TimeTextBinding(Calendar calendar) {
    super(calendar);
  }

  @Override
  public Object getValue() {
    return DateFormats.dateOnlyFormat.format(value.getTime());
  }
}
