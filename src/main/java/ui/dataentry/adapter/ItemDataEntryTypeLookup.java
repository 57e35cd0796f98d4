/*
 * Shared code-to-type map, filled by ItemDataEntryType's constructors and read by the adapter to
 * turn view types back into constants.
 */
package ui.dataentry.adapter;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ItemDataEntryTypeLookup {
    public static final ItemDataEntryTypeLookup placeholder = null;
    public static final Map<Integer, ItemDataEntryType> typesByCode = new LinkedHashMap<>();
}
