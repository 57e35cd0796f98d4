/*
 * Entry types for data-entry fields, each with an integer code that serves as the adapter's view
 * type; codes run from -1 to 14, one below each constant's ordinal.
 */
package ui.dataentry.adapter;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public enum ItemDataEntryType {
    UNK(-1),
    CHECK_BOX(0),
    DATE_PICKER(1),
    DATE_TIME_PICKER(2),
    DOUBLE_INTERVAL(3),
    DOUBLE_TEXT_VIEW(4),
    INTEGER_INTERVAL(5),
    INTEGER_TEXT_VIEW(6),
    PICK_LIST(7),
    TEXT_VIEW(8),
    TIME_PICKER(9),
    PICTURE_PICKER(10),
    MEDIUM_INTEGER_TEXT_VIEW(11),
    AUDIO_PICKER(12),
    STRUCTURE_TOOL_HEADER(13),
    STRUCTURE_TOOL_FOOTER(14);

    public static final ItemDataEntryTypeDefaults defaults = new ItemDataEntryTypeDefaults(null);
    public final int code;
    public final Map<Integer, ItemDataEntryType> codeMap;

    /**
     * Each constant registers itself by code in ItemDataEntryTypeLookup.typesByCode as it is
     * constructed; a repeated code would replace the earlier constant there.
     */
    ItemDataEntryType(int code) {
        this.code = code;
        this.codeMap = new HashMap<>();
        this.codeMap.put(Integer.valueOf(code), this);
        Intrinsics.checkParameterIsNotNull(this, "itemDataEntryType");
        ItemDataEntryTypeLookup.typesByCode.put(Integer.valueOf(code), this);
    }
}
