package map.layer.thematic;

import java.io.Serializable;

/**
 * Base object for thematic values and ranges
 */
public abstract class ThematicBase implements Serializable {

    public Integer colorIndex;

    public final String formatNumber(double number) {
        // 4.0 gives "4", -2.0 gives "-2", and 4.5 gives "4.5".
        return number % 1 == 0 ? String.valueOf((long)number) : String.valueOf(number);
    }
}
