/*
 * Uses the angle field of StructureValues as the integer that extractHour returns.
 */
package app.constraints.binding;

import app.tools.StructureValues;

public class HourValueBinding extends TextValueBinding {
    public HourValueBinding() {
    }

    @Override
    public int extractHour(StructureValues location) {
        return location.angle;
    }
}
