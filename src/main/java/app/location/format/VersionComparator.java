package app.location.format;

import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Compares two version strings naturally, i.e. 1.5 > 1.49.1
 * Supports alphanumeric strings.
 */
public class VersionComparator implements Comparator {
    // Only decimals
    public static final Pattern decimalPattern = Pattern.compile("^\\d+\\.\\d+");
    // Only integers
    public static final Pattern integerPattern = Pattern.compile("^\\d+");

    @Override
    public int compare(Object obj1, Object obj2) {
        // Arguments that are not Strings throw ClassCastException.
        String first = (String) obj1;
        String second = (String) obj2;
        int result;

        // Try comparing as decimals first, i.e. 1.5 > 1.49.1
        Matcher matcher = decimalPattern.matcher(first);
        // When only the first string is a decimal, the pair is compared the other way round and
        // the sign turned, so compare("10.5", "9") and compare("9", "10.5") agree.
        if (matcher.find()) {
            Double d1 = Double.parseDouble(matcher.group());
            matcher = decimalPattern.matcher(second);
            if (matcher.find()) {
                Double d2 = Double.parseDouble(matcher.group());
                result = d1.compareTo(d2);
                // Equal numeric prefixes fall back to the whole strings, so "1.5a" and "1.5B"
                // still get an order.
                if (result == 0) result = first.compareToIgnoreCase(second);
            } else {
                result = -compare(second, first);
            }
            return result;
        }

        // Try comparing as integers
        matcher = integerPattern.matcher(first);
        if (matcher.find()) {
            // More than 19 digits overflows long, and parseLong throws NumberFormatException.
            Long l1 = Long.parseLong(matcher.group());
            matcher = integerPattern.matcher(second);
            if (matcher.find()) {
                Long l2 = Long.parseLong(matcher.group());
                result = l1.compareTo(l2);
                if (result == 0) result = first.compareToIgnoreCase(second);
            } else {
                result = first.compareTo(second);
            }
            return result;
        }

        // Compare as ignore case strings
        result = first.compareToIgnoreCase(second);
        return result;
    }
}
