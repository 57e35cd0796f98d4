/*
 * Matches text that parses to a float no less than the stored value. Example with 5: 7 and 5
 * match, while 3, abc and null do not.
 */
package app.ui.filter.rule;

public final class FloatAtMostRule extends FilterRule<Float> {

    @Override
    public int getType() {
        return 2;
    }

    public FloatAtMostRule(Float value) {
        super(value);
    }

    @Override
    public boolean matches(String text) {
        try {
            if (text != null) {
                return value.floatValue() <= Float.parseFloat(text);
            }
            return false;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
