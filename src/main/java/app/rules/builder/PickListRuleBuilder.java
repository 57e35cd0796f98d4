/*
 * Turns a pick-list condition into an autocomplete binding whose entries are the labels from the
 * condition's list. Any other type falls through to the base mappings.
 */
package app.rules.builder;

import java.util.ArrayList;
import java.util.List;

import app.dropdown.DropdownModel;
import app.ui.field.filter.AutocompleteAdapterBinding;
import app.ui.field.filter.ValueBinding;
import model.attribute.AttributeKey;
import app.rule.value.RuleValue;
import model.config.LabelHolder;
import kotlin.jvm.internal.Intrinsics;

public final class PickListRuleBuilder extends RuleBuilder {
    @Override
    public ValueBinding<?> buildRule(RuleValue<?> condition) {
        Intrinsics.checkParameterIsNotNull(condition, "condition");
        if (condition.type != AttributeKey.PICK_LIST) {
            return super.buildRule(condition);
        }
        // The value must be a List of LabelHolder. An empty list gives an adapter with no entries.
        Iterable<LabelHolder> iterable = (List) condition.value;
        ArrayList<DropdownModel> arrayList = new ArrayList<>();
        for (LabelHolder labelHolder : iterable) {
            // Comparing two empty strings is always equal, so each entry is the holder's label as
            // is, with null as the second argument.
            arrayList.add(new DropdownModel(!Intrinsics.areEqual("", "") ? labelHolder.label + " []" : labelHolder.label,
                    null));
        }
        List list = (List) arrayList;
        return new AutocompleteAdapterBinding(list);
    }
}
