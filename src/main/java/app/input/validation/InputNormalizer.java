/*
 * Cleans a typed decimal string: spaces go, extra dots go, empty or sign-only text becomes 0.0,
 * and parseable text is rewritten as Double.toString would print it.
 */
package app.input.validation;

import java.util.List;

import app.util.text.TextUtils2;
import kotlin.text.StringsKt;

public final class InputNormalizer {
    public final ValidationResult normalize(String inputModelValue) {
        boolean corrected = false;
        String value = StringsKt.replace(inputModelValue, " ", "", false);
        List parts = StringsKt.split(value, new String[]{"."}, false, 0);
        boolean changed = true;
        // Two or more dots give over two parts, and a dot is appended only after the first part,
        // so '1.2.3' is rebuilt from '1', '.', '2', '3'.
        if (parts.size() > 2) {
            // Keep only the first decimal point.
            boolean dotAdded = false;
            value = "";
            for (String part : (List<String>) parts) {
                value = TextUtils2.concat2(value, part);
                if (!dotAdded) {
                    value = TextUtils2.concat2(value, ".");
                    dotAdded = true;
                }
            }

            corrected = true;
        }

        if (value.equals(".") || value.equals("-") || value.equals("-.") || value.equals("")) {
            value = "0.0";
            corrected = true;
        }

        try {
            double parsed = Double.parseDouble(value);
            // Non-canonical text is replaced and changed stays true, so '5' becomes '5.0'.
            if (!String.valueOf(parsed).equals(value)) {
                value = String.valueOf(parsed);
            } else {
                changed = corrected;
            }
        } catch (NumberFormatException e) {
            // Unparseable text is returned as is and is flagged only if it was corrected above.
            changed = corrected;
        }

        // The second argument, stored as isValid, is the changed flag.
        return new ValidationResult(this, changed, value);
    }
}
