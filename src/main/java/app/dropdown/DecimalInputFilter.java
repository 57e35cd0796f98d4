package app.dropdown;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.Objects;

/**
 * Base input filter that allows to set only correct float values inside editText field.
 *
 * @param max maximum allowed value.
 */
public abstract class DecimalInputFilter implements InputFilter {

    public final float max;

    public DecimalInputFilter(float max) {
        this.max = max;
    }

    /**
     * Filter that allows only text that parses as a float accepted by isAllowed.
     * @param source a CharSequence representing the new entered text as part of current spanned text.
     * @param start start index of source.
     * @param end end index of source.
     * @param dest the current text, whose range from destStart to destEnd is replaced with source.
     * @param destStart start index of dest.
     * @param destEnd end index of dest.
     *
     * @return null to accept the change, or the replaced subsequence of dest to reject it.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int destStart, int destEnd) {
        try {
            StringBuilder builder = new StringBuilder();
            // Builds the text as it would read after the edit, with spaces dropped from all three
            // parts. Typing "5" at the end of "1 2" gives "125".
            String newText = builder.append(dest.subSequence(0, destStart).toString().replace(" ", ""))
                    .append(source.subSequence(start, end).toString().replace(" ", ""))
                    .append(dest.subSequence(destEnd, dest.length()).toString().replace(" ", ""))
                    .toString();

            // An emptied field is always accepted.
            if (newText.isEmpty()) {
                return null;
            }

            // A lone "-" or "." fails parseFloat. Mapping them to "-0" and "0" lets the user keep
            // typing a number.
            if (Objects.equals(newText, "-")) {
                newText = "-0";
            } else if (Objects.equals(newText, ".")) {
                newText = "0";
            }

            // parseFloat also accepts a trailing type suffix, which is not part of a typed number.
            char last = newText.charAt(newText.length() - 1);
            if (last == 'f' || last == 'F' || last == 'd' || last == 'D') {
                return dest.subSequence(destStart, destEnd);
            }

            float newValue = Float.parseFloat(newText);
            if (!isAllowed(max, newValue)) {
                // Returning the replaced part of dest leaves the field unchanged.
                return dest.subSequence(destStart, destEnd);
            } else {
                return null;
            }

        } catch (NumberFormatException ex) {
            // Text that does not parse, such as letters or a second dot, is rejected the same way.
            return dest.subSequence(destStart, destEnd);
        }
    }

    /**
     * Returns whether newValue is accepted, given the max passed to the constructor.
     */
    public abstract boolean isAllowed(float max, float newValue);

}
