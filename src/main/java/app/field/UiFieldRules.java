/*
 * Holds the rules built for one form field: the widget type, the format rules applied to values,
 * an optional default-value rule and the validation filters. UiRuleRegistry.buildRules creates one
 * per field name, and equals, hashCode and toString all cover the same four fields, so instances
 * behave as value objects.
 */
package app.field;

import app.rules.value.RuleValue;
import app.ui.field.filter.ValueBinding;
import app.ui.filter.rule.FilterRule;
import app.util.text.TextUtils2;
import kotlin.jvm.internal.Intrinsics;
import ui.dataentry.adapter.ItemDataEntryType;

import java.util.List;
import java.util.Objects;

public final class UiFieldRules {

    public final List<FilterRule<Object>> validationRules;
    /**
     * The only nullable and reassignable field; buildRules leaves it null when no pre-condition
     * yields a default. Reassigning it changes hashCode, so don't do that while the instance sits
     * in a hash-based collection.
     */
    public RuleValue<Object> defaultValueRule;
    public final ItemDataEntryType entryType;
    public final List<ValueBinding<Object>> formatRules;

    public UiFieldRules(ItemDataEntryType itemDataEntryType,
                        List<ValueBinding<Object>> formatRules,
                        RuleValue<Object> defaultValueRule,
                        List<? extends FilterRule<Object>> validationRules) {

        Intrinsics.checkParameterIsNotNull(itemDataEntryType, "itemDataEntryType");
        Intrinsics.checkParameterIsNotNull(formatRules, "formatRules");
        Intrinsics.checkParameterIsNotNull(validationRules, "validationRules");

        this.entryType = itemDataEntryType;
        this.formatRules = formatRules;
        this.defaultValueRule = defaultValueRule;
        // The caller's list is stored as given and cast to the narrower element type, so later
        // changes to that list show up here and in equals.
        this.validationRules = (List)validationRules;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {

            if (other instanceof UiFieldRules) {
                UiFieldRules rules = (UiFieldRules) other;
                // Intrinsics.areEqual is a null-safe equals, which matters for defaultValueRule,
                // the one field the constructor lets be null.
                if (Intrinsics.areEqual(this.entryType, rules.entryType) && Intrinsics.areEqual(this.formatRules, rules.formatRules) && Intrinsics.areEqual(this.defaultValueRule, rules.defaultValueRule) && Intrinsics.areEqual(this.validationRules, rules.validationRules)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ItemDataEntryType localEntryType = this.entryType;

        List<ValueBinding<Object>> localFormatRule = this.formatRules;

        RuleValue<Object> localDefaultValue = this.defaultValueRule;

        List<FilterRule<Object>> localValidationRules = this.validationRules;

        // Folds the four hashes with multiplier 31 in field order; Objects.hashCode gives 0 for a
        // null defaultValueRule.
        return (
                ((Objects.hashCode(localEntryType)
                            * 31 +
                            Objects.hashCode(localFormatRule))
                            * 31 +
                            Objects.hashCode(localDefaultValue))
                            * 31 +
                            Objects.hashCode(localValidationRules)
                );


    }


    @Override
    public String toString() {
        return TextUtils2.newBuilderFrom("UiFieldRules(")
                    .append("itemDataEntryType=")
                    .append(this.entryType)
                    .append(", formatRules=")
                    .append(this.formatRules)
                    .append(", defaultValueRule=")
                    .append(this.defaultValueRule)
                    .append(", validationRules=")
                    .append(this.validationRules)
                    .append(")")
                    .toString();
    }
}
