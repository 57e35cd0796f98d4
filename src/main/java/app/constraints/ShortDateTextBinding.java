/*
 * Formats the bound Calendar as display text with DateFormats.dateTimeFormat.
 */
package app.constraints;

import map.form.field.DateFormats;

import java.util.Calendar;

public class ShortDateTextBinding extends CalendarTextBinding {

  public ShortDateTextBinding(Calendar calendar) {
    super(calendar);
  }

  @Override
  public Object getValue() {
    return DateFormats.dateTimeFormat.format(value.getTime());
  }
}
