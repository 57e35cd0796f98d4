/*
 * A rule value that holds text and returns it unchanged from getValue.
 */
package app.rules.value;

public final class TextRuleValue extends RuleValue<String> {
    public TextRuleValue(String t) {
        super(t);
    }

    @Override
    public Object getValue() {
        return value;
    }
}
