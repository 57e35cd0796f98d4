package app.ui.validation;

public class RequiredRule extends Rule<Boolean, String> {
	public RequiredRule(Boolean value) {
		super(value);
	}

	@Override
	public boolean validate(String s) {
		// A true value accepts anything; otherwise text needs characters besides spaces and
		// newlines.
		return value || s != null && !s.replaceAll(" ", "").replaceAll("\n", "").isEmpty();
	}

	@Override
	public int getType() {
		return 1;
	}
}
