/*
 * Normalises typed numeric text by dropping spaces and rewriting the result to the form Java
 * prints for the parsed number. Each method returns a ParseResult with the new text and a flag
 * that is true when the text was rewritten.
 */
package app.form.input;

import app.core.lang.check.Checks;
import app.core.text.StringMatcher;
import app.util.text.TextUtils2;

import java.util.List;

public final class NumberParser {

    public final ParseResult parseDecimal(String inputModelValue) {
        Checks.checkParameterIsNotNull(inputModelValue, "inputModelValue");
        boolean state = false;
        String inputModelText = StringMatcher.replace(inputModelValue, " ", "", false, 4);
        List value = StringMatcher.split(inputModelText, new String[]{"."}, false, 0, 6);
        boolean changed = true;
        // If the split returns "1","2","3", the loop rebuilds "1.23", keeping a dot only after the
        // first piece.
        if (value.size() > 2) {
            // keep only the first decimal point
            inputModelText = "";
            for (String value2 : (List<String>) value) {
                inputModelText = TextUtils2.concat2(inputModelText, value2);
                if (!state) {
                    inputModelText = TextUtils2.concat2(inputModelText, ".");
                    state = true;
                }
            }
            state = true;
        }
        // Inputs with no digits become "0.0", so parsing cannot fail on them.
        if (Checks.areEqual(inputModelText, ".") || Checks.areEqual(inputModelText, "-") || Checks.areEqual(inputModelText, "-.") || Checks.areEqual(inputModelText, "")) {
            inputModelText = "0.0";
            state = true;
        }
        try {
            double parseDouble = Double.parseDouble(inputModelText);
            // "01.50" parses to 1.5 and is rewritten as "1.5", and "5" becomes "5.0"; text already
            // in that form keeps only the earlier flag.
            if (!Checks.areEqual(String.valueOf(parseDouble), inputModelText)) {
                inputModelText = String.valueOf(parseDouble);
            } else {
                changed = state;
            }
        } catch (NumberFormatException e) {
            // Unparsable text is returned as it stands.
            changed = state;
        }
        return new ParseResult(this, changed, inputModelText);
    }

    public final ParseResult parseInteger(String value, String inputModelText) {
        String parseable = StringMatcher.replace(value, " ", "", false, 4);
        boolean changed = true;
        boolean state;
        // "-".hashCode() is 45, so this cheap test runs before equals; a lone minus keeps the
        // given text and always marks the result changed.
        if (parseable.hashCode() != 45 || !parseable.equals("-")) {
            inputModelText = parseable;
            state = false;
        } else {
            // a lone minus sign falls back to the given text
            state = true;
        }
        try {
            int parseInt = Integer.parseInt(inputModelText);
            // For example, "007" is rewritten as "7".
            if (!Checks.areEqual(String.valueOf(parseInt), inputModelText)) {
                inputModelText = String.valueOf(parseInt);
            } else {
                changed = state;
            }
        } catch (NumberFormatException e) {
            // A failed parse drops the last character, so "12a" becomes "12" and an out-of-range
            // number loses its last digit; empty text is left empty.
            if (inputModelText.length() > 0) {
                inputModelText = inputModelText.substring(0, inputModelText.length() - 1);
                Checks.checkNotNullExpressionValue(inputModelText, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            } else {
                changed = state;
            }
        }
        return new ParseResult(this, changed, inputModelText);
    }


}
