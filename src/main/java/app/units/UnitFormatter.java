package app.units;

import app.sync.Callback;
import app.sync.SyncController;
import app.map.util.MapDomainUtils;

/**
 * Formats a distance as text in the unit chosen by the settings. The settings field must be set
 * first, as the factory does.
 */
public class UnitFormatter {
    public SyncController settings;

    public UnitFormatter() { }

    public String formatDistance(float distance, Callback callback ) {
        // The settings choose the unit through the callback. The symbol is appended directly, and
        // negative results show as N/A, e.g. "N/Akm".
        DistanceUnit unit = this.settings.submit(callback);
        float converted = MapDomainUtils.fromMeters(unit, distance);
        return
            (converted >= 0 ? MapDomainUtils.formatFloat(converted) : "N/A") +
            unit.unit;
    }
}
