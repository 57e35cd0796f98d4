package app.dropdown;

/**
 * Subclass of DecimalInputFilter that allow to set any values without maximum limitation.
 */
public final class NoMaxDecimalFilter extends DecimalInputFilter {


    /**
     * Creates object with specified maximum limit.
     */
    public NoMaxDecimalFilter(float max) {
        super(max);
    }

    /**
     * Returns true since there is no maximum limit.
     */
    @Override
    public boolean isAllowed(float max, float newValue) {
        // Accepts any value that parses as a float. The max given to the constructor is ignored.
        return true;
    }
}
