/*
 * Filter rule on a Boolean. When true, it matches every text. When false, it matches only text
 * that still has characters after spaces and line breaks are removed.
 */
package app.ui.filter.rule;

import java.util.regex.Pattern;

public final class BooleanRule extends FilterRule<Boolean> {

    @Override
    public boolean matches(String text) {
        // Example with false: a b becomes ab and matches, while a text of only spaces and a
        // newline becomes empty and does not. Null never matches.
        if (!value) {
            // text made only of spaces and line breaks counts as empty
            return text != null
                    && Pattern.compile("\n").matcher(
                            Pattern.compile(" ").matcher(text).replaceAll(""))
                    .replaceAll("").length() != 0;
        }
        return true;
    }

    @Override
    public int getType() {
        // Type code 1; FloatAtMostRule uses 2 and FloatAtLeastRule uses 3.
        return 1;
    }

    public BooleanRule(Boolean value) {
        super(value);
    }
}
