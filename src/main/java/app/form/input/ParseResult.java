/*
 * Carries parsed text and the parser's flag, stored in valid; the parser argument is not kept.
 */
package app.form.input;

import app.core.lang.check.Checks;

public final class ParseResult {
    public String text;
    public boolean valid;

    public ParseResult(NumberParser parser, boolean isEmpty, String inputModelText) {
        Checks.checkParameterIsNotNull(inputModelText, "inputModelText");

        this.valid = isEmpty;
        this.text = inputModelText;
    }

}
