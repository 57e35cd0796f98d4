/*
 * Adapts NumberTextWatcher to whole-number input limited to the signed 24-bit range.
 */
package app.input.validation;

import android.text.TextWatcher;
import android.widget.EditText;

public final class Int24InputValidator extends NumberTextWatcher {
    @Override
    public boolean isOutOfRange(Number number) {
        long value = number.longValue();
        // The bounds are -2^23 and 2^23-1; text beyond the long range makes Long.parseLong throw
        // instead.
        return value > 8388607L || value < -8388608L;
    }

    @Override
    public Number parseValue(String stringValue) {
        return (Number)Long.parseLong(stringValue);
    }

    public Int24InputValidator(TextWatcher textWatcher, EditText textInput) {
        super(textWatcher, textInput);
    }
}
