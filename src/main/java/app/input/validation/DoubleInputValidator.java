/*
 * Adapts NumberTextWatcher to decimal input: text is parsed as a double, then checked against the
 * finite range.
 */
package app.input.validation;

import android.text.TextWatcher;
import android.widget.EditText;

public final class DoubleInputValidator extends NumberTextWatcher {
    @Override
    public boolean isOutOfRange(Number number) {
        double value = number.doubleValue();
        // Only infinities exceed these bounds; NaN fails both comparisons and counts as in range.
        return value > Double.MAX_VALUE || value < -Double.MAX_VALUE;
    }

    @Override
    public Number parseValue(String stringValue) {
        return (Number)Double.parseDouble(stringValue);
    }

    public DoubleInputValidator(TextWatcher textWatcher, EditText textInput) {
        super(textWatcher, textInput);
    }
}
