/*
 * Callback for playback duration, progress ticks, recording progress and finished audio bytes.
 */
package app.audio.recorder;

import app.models.NamedBytes;

public interface AudioRecorderListener {
    void setPlayerDuration(int duration);

    void setProgress(int progress);

    void setRecordingProgress(int progress);

    void setInputModelValue(NamedBytes namedBytes);
}
