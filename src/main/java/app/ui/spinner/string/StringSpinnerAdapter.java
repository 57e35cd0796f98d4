package app.ui.spinner.string;

import android.content.Context;

import java.util.List;
import java.util.Objects;

import app.ui.spinner.SelectableArrayAdapter;
import app.ui.spinner.ValueSelectListener;

/**
 * Adapter for string values, each of which is its own label.
 */
public class StringSpinnerAdapter extends SelectableArrayAdapter {
    /**
     * Raw types: items must be Strings, or toLabel and matchesText throw ClassCastException.
     */
    public StringSpinnerAdapter(Context context, List data, int width, ValueSelectListener listener) {
        super(context, data, width, listener);
    }

    /**
     * Tests if the given value equals the given filter string.
     * @param value The value to test against the given filter text.
     * @param constraint The filter string.
     * @return True if the filter equals the given value; otherwise,
     *         false.
     */
    @Override
    public boolean matchesText(Object value, String constraint) {
        // Exact, case-sensitive equality, not prefix matching; a null value matches a null
        // constraint.
        return Objects.equals((String) value, constraint);
    }

    /**
     * Simply returns the given value, since the value <i>is</i> the label.
     * @param value The item to be displayed.
     * @return The string shown for the item.
     */
    @Override
    public String toLabel(Object value) {
        // Returns null for a null item.
        return (String) value;
    }
}
