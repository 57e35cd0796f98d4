/*
 * A rule value that holds label text and returns it unchanged from getValue.
 */
package app.rules.value;

public final class LabelRuleValue extends RuleValue<String> {
    public LabelRuleValue(String t) {
        super(t);
    }

    @Override
    public Object getValue() {
        return value;
    }
}
