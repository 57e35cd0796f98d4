/*
 * How a structure tool measures: RHR, DIP_DIRECTION or UNK, where ToolController starts at UNK.
 */
package app.tools.fragment;

import java.io.Serializable;

public enum StructureToolMethod implements Serializable {
    RHR,
    DIP_DIRECTION,
    UNK;

    public static final DirectionCompanion companion = new DirectionCompanion(null);

    StructureToolMethod() {
    }
}
