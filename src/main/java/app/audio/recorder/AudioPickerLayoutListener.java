package app.audio.recorder;

/**
 * Listener type for AudioPickerLayout; it declares no methods.
 */
public interface AudioPickerLayoutListener {
}
