/*
 * String helpers for numeric field values: detecting a decimal, adding an increment to a number
 * kept as text, and taking the last character. isInteger falls back to isDouble, which in turn
 * relies on isDecimal.
 */
package util.format;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class NumericStrings {

    public static final boolean isDecimal(String $this$isDecimal) {
        // Only looks for a '.' or ',' anywhere in the text, so "a.b" also counts as decimal.
        return StringsKt.contains($this$isDecimal, ".", false) || StringsKt.contains($this$isDecimal, ",", false);
    }

    public static final String addAsDouble(String $this$addAsDouble, String increment) {
        // Non-numeric text throws NumberFormatException. "1.5" plus "2" gives "3.5", and "2" plus
        // "3" gives "5.0".
        double current = Double.valueOf($this$addAsDouble);
        Double plus = Double.valueOf(increment);
        Intrinsics.checkExpressionValueIsNotNull(plus, "java.lang.Double.valueOf(increment)");
        return String.valueOf(plus.doubleValue() + current);
    }

    public static final String addAsString(String $this$addAsString, String increment) {
        try {
            // The first operand is widened to long before the add, so "2147483647" plus "1" gives
            // "2147483648" rather than overflowing.
            return String.valueOf((long) Integer.parseInt($this$addAsString) + Integer.parseInt(increment));
        } catch (NumberFormatException e) {
            // Handles a first value beyond int range: "3000000000" plus "5" gives "3000000005".
            // Decimal text still throws, and the increment must always fit an int.
            return String.valueOf(Long.parseLong($this$addAsString) + Integer.parseInt(increment));
        }
    }

    public static final String lastCharacter(String $this$lastCharacter) {
        // Empty text gives "" instead of failing in substring.
        return $this$lastCharacter.length() > 0 ? $this$lastCharacter.substring($this$lastCharacter.length() - 1) : "";
    }

    public static final boolean isDouble(String $this$isDouble) {
        try {
            // Text must both parse and contain a separator: "3.0" is true and "3" is false. "1,5"
            // is false because Double.valueOf rejects the comma.
            Double.valueOf($this$isDouble);
            return isDecimal($this$isDouble);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // True for whole numbers and also for decimals written with '.' or ','
    public static final boolean isInteger(String $this$isInteger) {
        boolean parsed = false;

        try {
            Integer.valueOf($this$isInteger);
            parsed = true;
        } catch (NumberFormatException e) {
        }

        // "12" is true through the int parse and "12.5" through isDouble. "1,5" is false because
        // neither parse accepts it. "99999999999" is false because it is out of int range and has
        // no separator.
        return parsed || isDouble($this$isInteger);
    }
}
