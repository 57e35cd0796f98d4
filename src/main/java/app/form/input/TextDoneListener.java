package app.form.input;

/**
 * Told the field's text when the user presses the editor done action.
 */
public interface TextDoneListener {
    void onTextDone(String value);
}
