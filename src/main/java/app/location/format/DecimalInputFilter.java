package app.location.format;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Filter for editText that restricts input to a number with a max number of decimal places
 */
public final class DecimalInputFilter implements InputFilter {
    public Pattern pattern;


    public DecimalInputFilter(int decimals) {
        // Accepts digits with an optional point and up to decimals fraction digits, or a lone
        // point, or nothing. With 2, "12.34" passes and "12.345" fails.
        Pattern compile = Pattern.compile("[0-9]+((\\.[0-9]{0," + decimals + "})?)|(\\.)?");
        this.pattern = compile;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int displayStart, int displayEnd) {
        String tmp = dest.subSequence(0, displayStart).toString()
                + source.subSequence(start, end).toString()
                + dest.subSequence(displayEnd, dest.length()).toString();
        Matcher matcher = pattern.matcher(tmp);
        // The candidate is dest with its replaced range swapped for source. Returning the replaced
        // range of dest rejects the edit, leaving the text unchanged, and null keeps it.
        return !matcher.matches() ? dest.subSequence(displayStart, displayEnd) : null;
    }
}
