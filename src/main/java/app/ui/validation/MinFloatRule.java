/*
 * Accepts a string only if it parses to a float no less than the limit: with limit 5, "5" passes,
 * while "4.9", null and "x" fail.
 */
package app.ui.validation;

public class MinFloatRule extends Rule<Float, String> {
	public MinFloatRule(Float value) {
		super(value);
	}

	@Override
	public boolean validate(String s) {
		try {
			return s != null && value <= Float.parseFloat(s);
		} catch (NumberFormatException e) {
			return false;
		}
	}

	@Override
	public int getType() {
		return 2;
	}
}
