package app.audio.recorder;

/**
 * Listener type for AudioPickerLayout: starts a recording (once the permissions are granted) and
 * returns the field to its tap-to-record title.
 */
public interface AudioPickerLayoutListener {
    void startRecording();

    void showRecordingTitle();
}
