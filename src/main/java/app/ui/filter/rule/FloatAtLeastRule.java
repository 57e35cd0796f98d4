/*
 * Matches text that parses to a float no greater than the stored value. Example with 5: 3 and 5
 * match, while 7, abc and null do not.
 */
package app.ui.filter.rule;

public final class FloatAtLeastRule extends FilterRule<Float> {

    public FloatAtLeastRule(Float value) {
        super(value);
    }

    @Override
    public boolean matches(String text) {
        try {
            if (text != null) {
                return value.floatValue() >= Float.parseFloat(text);
            }
            return false;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public int getType() {
        return 3;
    }
}
