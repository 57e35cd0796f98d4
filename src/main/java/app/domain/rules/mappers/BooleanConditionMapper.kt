/*
 * Turns a condition into a BooleanRuleValue holding its value as a nullable Boolean when the type
 * ordinal is 6 or 17, and into null for any other ordinal or a null condition.
 */
package app.domain.rules.mappers

import app.rules.value.BooleanRuleValue
import app.rules.value.RuleValue
import com.zenvezo.discovermobile.sylemex_domain.usecases.rules.conditions.Condition

class BooleanConditionMapper : ConditionRuleFactory {
    @Suppress("UNCHECKED_CAST")
    override fun create(condition: Condition<*>?): RuleValue<Any>? {
        // Matches on the ordinal of the condition's type
        return when (condition?.type?.ordinal) {
            6 -> BooleanRuleValue(condition!!.value as Boolean?)
            17 -> BooleanRuleValue(condition!!.value as Boolean?)
            else -> null
        } as RuleValue<Any>?
    }
}
