package com.zenvezo.discovermobile.sylemex_domain.usecases.rules.conditions

/**
 * A field rule condition: an attribute key and its parsed value, as the rule parsers build it.
 * It is the same class as [app.rule.value.RuleValue].
 */
typealias Condition<T> = app.rule.value.RuleValue<T>
