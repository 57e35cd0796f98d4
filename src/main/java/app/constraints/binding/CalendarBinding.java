package app.constraints.binding;

import java.util.Calendar;

import app.location.model.GpsLocation;

/**
 * Name: CalendarBinding
 *
 * Converts the time of a location to a Calendar.
 */
public abstract class CalendarBinding extends DelegatingValueBinding {
    @Override
    public Object extractValue(GpsLocation location) {
        // Only the instant from location.time is copied. Zone and locale are the device defaults.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(location.time);
        return calendar;
    }
}
