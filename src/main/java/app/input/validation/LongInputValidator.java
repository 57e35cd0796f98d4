/*
 * Adapts NumberTextWatcher to whole-number input that is parsed as a long but bounded to the int
 * range.
 */
package app.input.validation;

import android.text.TextWatcher;
import android.widget.EditText;

public final class LongInputValidator extends NumberTextWatcher {
    @Override
    public boolean isOutOfRange(Number number) {
        long value = number.longValue();
        // For example, 2147483648 parses but is out of range, while 2147483647 is accepted.
        return value > Integer.MAX_VALUE || value < Integer.MIN_VALUE;
    }

    @Override
    public Number parseValue(String stringValue) {
        return (Number)Long.parseLong(stringValue);
    }

    public LongInputValidator(TextWatcher textWatcher, EditText textInput) {
        super(textWatcher, textInput);
    }
}
