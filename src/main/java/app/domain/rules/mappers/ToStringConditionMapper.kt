/*
 * Works like StringConditionMapper for ordinal 15. For ordinals 6 and 17, however, it converts any
 * value with toString before wrapping it in a LabelRuleValue, so non-string values are accepted
 * there and a null value stays null.
 */
package app.domain.rules.mappers

import app.rules.value.LabelRuleValue
import app.rules.value.RuleValue
import app.rules.value.TextRuleValue
import com.zenvezo.discovermobile.sylemex_domain.usecases.rules.conditions.Condition

class ToStringConditionMapper : ConditionRuleFactory {
    @Suppress("UNCHECKED_CAST")
    override fun create(condition: Condition<*>?): RuleValue<Any>? {
        // Matches on the ordinal of the condition's type
        return when (condition?.type?.ordinal) {
            15 -> TextRuleValue(condition!!.value as String?)
            6 -> LabelRuleValue(condition!!.value?.toString())
            17 -> LabelRuleValue(condition!!.value?.toString())
            else -> null
        } as RuleValue<Any>?
    }
}
