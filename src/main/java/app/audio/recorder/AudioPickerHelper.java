/*
 * Holds a listener fixed at construction, plus an input model and index that callers assign later;
 * until then inputModel is null and index is 0.
 */
package app.audio.recorder;

import app.form.input.InputModel;

public final class AudioPickerHelper {

    public InputModel inputModel;
    public int index;

    public final AudioPickerHelperListener listener;

    public AudioPickerHelper(AudioPickerHelperListener audioPickerHelperListener) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(audioPickerHelperListener, "audioPickerHelperListener");
        this.listener = audioPickerHelperListener;
    }
}
