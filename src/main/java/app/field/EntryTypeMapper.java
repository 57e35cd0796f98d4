/*
 * Translates a DataType2 value into the ItemDataEntryType used to pick a data-entry widget by
 * switching on the enum's ordinal position. UiRuleRegistry.buildRules calls it for each field
 * whose type is not ordinal 0, and it keeps no state.
 */
package app.field;

import kotlin.jvm.internal.Intrinsics;
import model.attribute.DataType2;
import ui.dataentry.adapter.ItemDataEntryType;

public abstract class EntryTypeMapper {
    public static final ItemDataEntryType toEntryType(DataType2 dataTypeRule) {
        Intrinsics.checkParameterIsNotNull(dataTypeRule, "dataTypeRule");

        ItemDataEntryType toEntryTypeAssign;
        // Matching on ordinal() rather than on constants ties each case to the declaration order
        // of DataType2, so inserting or reordering constants there silently shifts every mapping
        // below.
        switch (dataTypeRule.ordinal()) {
            case 1:

                toEntryTypeAssign = ItemDataEntryType.DATE_PICKER;
                break;
            case 2:

                toEntryTypeAssign = ItemDataEntryType.DATE_TIME_PICKER;
                break;
            case 3:

                toEntryTypeAssign = ItemDataEntryType.TIME_PICKER;
                break;
            case 4:

                toEntryTypeAssign = ItemDataEntryType.DOUBLE_TEXT_VIEW;
                break;
            case 5:

                toEntryTypeAssign = ItemDataEntryType.INTEGER_INTERVAL;
                break;
            case 6:

                toEntryTypeAssign = ItemDataEntryType.DOUBLE_INTERVAL;
                break;
            // Three ordinals share one widget; for example, ordinal 8 falls through to
            // INTEGER_TEXT_VIEW just as 7 and 9 do.
            case 7:
            case 8:
            case 9:

                toEntryTypeAssign = ItemDataEntryType.INTEGER_TEXT_VIEW;
                break;
            case 10:

                toEntryTypeAssign = ItemDataEntryType.MEDIUM_INTEGER_TEXT_VIEW;
                break;
            case 11:

                toEntryTypeAssign = ItemDataEntryType.CHECK_BOX;
                break;
            case 12:

                toEntryTypeAssign = ItemDataEntryType.PICTURE_PICKER;
                break;
            case 13:

                toEntryTypeAssign = ItemDataEntryType.AUDIO_PICKER;
                break;
            case 14:

                toEntryTypeAssign = ItemDataEntryType.STRUCTURE_TOOL_HEADER;
                break;
            case 15:

                toEntryTypeAssign = ItemDataEntryType.STRUCTURE_TOOL_FOOTER;
                break;
            // Ordinal 0 and any ordinal above 15 land here and come back as UNK rather than
            // failing.
            default:

                toEntryTypeAssign = ItemDataEntryType.UNK;
                break;
        }
        return toEntryTypeAssign;
    }
}
