/*
 * InputFilter that rebuilds the text an edit would produce and lets a subclass decide, through
 * isAcceptable(limit, value), whether that number is allowed.
 */
package r1.b.a.u.a.dropdown;

import android.text.InputFilter;
import android.text.Spanned;

public abstract class FloatRangeFilter implements InputFilter {

    public float limit;

    public FloatRangeFilter(float limit) {
        super();
        this.limit = limit;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // The candidate is the text before the edit, plus the inserted text, plus the text
            // after, all with spaces removed. For example, dest "12" with "5" inserted at 1 gives
            // "152".
            String value = "" + dest.subSequence(0, dstart).toString().replaceAll(" ", "") + source.subSequence(start, end).toString().replaceAll(" ", "") + dest.subSequence(dend, dest.length()).toString().replaceAll(" ", "");
            if (value.isEmpty()) {
                // Returning null keeps the edit as typed.
                return null;
            }

            // A lone "-" or "." would fail to parse, so each is mapped to a parsable value and a
            // number can be started with it.
            if (value.equals("-")) {
                value = "-0";
            } else if (value.equals(".")) {
                value = "0";
            }

            float newVal = (Float.parseFloat(value));
            if (!isAcceptable(limit, newVal)) {
                // Returning the replaced span of dest cancels the edit and keeps the old text.
                return dest.subSequence(dstart, dend);
            }
        } catch (NumberFormatException nfe) {
            return dest.subSequence(dstart, dend);
        }

        return null;
    }

    public abstract boolean isAcceptable(float f1, float f2);
}
