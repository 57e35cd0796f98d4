/*
 * Empty callback interface that AudioPickerHelper requires at construction.
 */
package app.audio.recorder;

public interface AudioPickerHelperListener {
}
