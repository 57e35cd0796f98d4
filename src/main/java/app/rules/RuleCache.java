/*
 * Holds one process-wide, insertion-ordered map from a string key to lists of LayerItemRow; any
 * caller may read or change it.
 */
package app.rules;

import app.layer.item.LayerItemRow;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class RuleCache {

    public static final RuleCache INSTANCE = null;

    public static final Map<String, List<LayerItemRow>> ruleMap = new LinkedHashMap<>();
}
