/*
 * Wraps a Date in a fresh Calendar from Calendar.getInstance, set to that instant.
 */
package app.rules.builder;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public abstract class CalendarUtils {
    public static final Calendar toCalendar(Date calendar) {
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "calendar");
        // Each call returns a new Calendar. A null date makes setTime throw.
        instance.setTime(calendar);
        return instance;
    }
}
