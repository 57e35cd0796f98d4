/*
 * Supplies the angle field of StructureValues as this binding's integer through extractHour.
 */
package app.constraints.binding;

import app.tools.StructureValues;

public class HourBinding extends TextValueBinding {
    public HourBinding() {
    }

    @Override
    public int extractHour(StructureValues location) {
        return location.angle;
    }
}
