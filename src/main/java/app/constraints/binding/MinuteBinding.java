/*
 * Uses the dip field of StructureValues as the integer that extractHour returns.
 */
package app.constraints.binding;

import app.tools.StructureValues;

public class MinuteBinding extends TextValueBinding {
    public MinuteBinding() {
    }

    @Override
    public int extractHour(StructureValues location) {
        return location.dip;
    }
}
