/*
 * Starts with no thematic styling: both type enums are NONE, the title is empty and the list of
 * values and ranges is empty but mutable.
 */
package map.layer.thematic;

import java.util.ArrayList;

/**
 * Thematic settings of a layer
 */
public final class ThematicConfig {
    public ThematicType type;
    public ThematicDataType dataType;
    public String title;
    public ArrayList<ThematicBase> values;

    public ThematicConfig() {
        type = ThematicType.NONE;
        dataType = ThematicDataType.NONE;
        title = "";
        values = new ArrayList<>();
    }
}
