package app.dropdown;

/**
 * Subclass of DecimalInputFilter that allow to set any values without any limitations.
 */
public final class NoLimitDecimalFilter extends DecimalInputFilter {

    /**
     * Creates object with specified maximum limit.
     */
    public NoLimitDecimalFilter(float max) {
        super(max);
    }

    /**
     * Returns true since there is no limitations.
     */
    @Override
    public boolean isAllowed(float max, float newValue) {
        // Accepts every value that parses. The max given to the constructor is not checked.
        return true;
    }
}
