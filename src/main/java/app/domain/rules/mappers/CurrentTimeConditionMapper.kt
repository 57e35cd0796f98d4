/*
 * Maps a condition onto a time rule value, which is cast unchecked to RuleValue<Any>?. Ordinal 0
 * yields a TimeRuleValue only when the value is Parameter.CURRENT_TIME. Ordinals 6 and 17 convert
 * the condition's Date with CalendarUtils.toCalendar and wrap it in a TimeFormatter. A null
 * condition, any other ordinal or any other parameter gives null.
 */
package app.domain.rules.mappers

import app.rules.builder.CalendarUtils
import app.rules.value.RuleValue
import app.rules.value.calendar.TimeRuleValue
import app.rules.value.format.TimeFormatter
import com.zenvezo.discovermobile.sylemex_domain.usecases.rules.conditions.Condition
import com.zenvezo.discovermobile.sylemex_domain.usecases.rules.ids.Parameter
import java.util.Date

class CurrentTimeConditionMapper : ConditionRuleFactory {
    @Suppress("UNCHECKED_CAST")
    override fun create(condition: Condition<*>?): RuleValue<Any>? {
        // Matches on the ordinal of the condition's type
        return when (condition?.type?.ordinal) {
            0 -> {
                val field = condition!!.value as Parameter?
                if (field == Parameter.CURRENT_TIME)
                    TimeRuleValue()
                else
                    null
            }
            6 -> TimeFormatter(CalendarUtils.toCalendar(condition!!.value as Date?))
            17 -> TimeFormatter(CalendarUtils.toCalendar(condition!!.value as Date?))
            else -> null
        } as RuleValue<Any>?
    }
}
