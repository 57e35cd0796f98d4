/*
 * A rule value that holds a Boolean and returns it unchanged from getValue.
 */
package app.rules.value;

public final class BooleanRuleValue extends RuleValue<Boolean> {
    public BooleanRuleValue(Boolean t) {
        super(t);
    }

    @Override
    public Object getValue() {
        return value;
    }
}
