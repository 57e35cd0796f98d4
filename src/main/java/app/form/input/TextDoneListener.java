package app.form.input;

/**
 * Marker type. onEditorDone casts any instance to SearchInputHandler, so other implementations
 * throw ClassCastException.
 */
public interface TextDoneListener {
}
