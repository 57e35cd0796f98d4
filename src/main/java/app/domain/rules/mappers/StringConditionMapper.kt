/*
 * Maps a condition holding a string: ordinal 15 gives a TextRuleValue, and ordinals 6 and 17 give
 * a LabelRuleValue. The value is cast to String?, so it must be a string or null. A null condition
 * or any other ordinal gives null.
 */
package app.domain.rules.mappers

import app.rules.value.LabelRuleValue
import app.rules.value.RuleValue
import app.rules.value.TextRuleValue
import com.zenvezo.discovermobile.sylemex_domain.usecases.rules.conditions.Condition

class StringConditionMapper : ConditionRuleFactory {
    @Suppress("UNCHECKED_CAST")
    override fun create(condition: Condition<*>?): RuleValue<Any>? {
        // Matches on the ordinal of the condition's type
        return when (condition?.type?.ordinal) {
            15 -> TextRuleValue(condition!!.value as String?)
            6 -> LabelRuleValue(condition!!.value as String?)
            17 -> LabelRuleValue(condition!!.value as String?)
            else -> null
        } as RuleValue<Any>?
    }
}
