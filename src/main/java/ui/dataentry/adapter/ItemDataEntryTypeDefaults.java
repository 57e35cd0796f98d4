/*
 * Empty holder class; the enum keeps one instance in its static defaults field.
 */
package ui.dataentry.adapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ItemDataEntryTypeDefaults {
    public ItemDataEntryTypeDefaults(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
