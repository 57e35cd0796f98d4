/*
 * Loads audio bytes into a MediaPlayer and runs a progress timer, reporting both to an
 * AudioRecorderListener. loadAudio prepares a fresh player from an in-memory ByteArrayDataSource
 * and passes its duration to the listener. The timer methods schedule ProgressTimerTask, which
 * increments progress at most once per second and reports each new value to the same listener.
 * Click handlers read the public player, recorder and seekPosition fields directly and call the
 * timer methods.
 */
package app.audio.recorder;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;

import app.models.NamedBytes;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public final class AudioRecordingController {

    public Timer timer;
    public TimerTask timerTask;

    public MediaRecorder recorder;

    public MediaPlayer player;

    public AudioRecorderListener listener;

    public RecorderState state;

    public boolean hasError;
    public Integer seekPosition;

    public int progress;

    public String outputFilePath;

    public Uri audioUri;
    public long lastUpdateTime;
    public Context context;

    public final void loadAudio(NamedBytes audioModel) {

        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(audioModel, "audioModel");

        // A local player is used so this.player is replaced only after prepare succeeds; a failed
        // load leaves any earlier player assigned.
        MediaPlayer tempPlayer = new MediaPlayer();
        tempPlayer.reset();

        try {
            byte[] buffer = audioModel.data;
            // The whole array is served from memory, so no file is needed; prepare blocks until
            // the player can report a duration.
            tempPlayer.setDataSource(new ByteArrayDataSource(buffer));
            tempPlayer.prepare();
        } catch (IOException e) {
            // hasError marks a failed load; the player is then not assigned and no duration is
            // reported.
            this.hasError = true;
            tempPlayer.release();
            return;
        }


        this.player = tempPlayer;
        // The duration is in milliseconds, as MediaPlayer reports it.
        this.listener.setPlayerDuration(this.player.getDuration());
    }

    /**
     * Schedules a new task at once and then every 1000 ms; progress keeps its current value,
     * unlike restartProgressTimer.
     */
    public final void startProgressTimer() {

        if (this.timer == null)
            this.timer = new Timer();

        this.timerTask = (TimerTask) (new ProgressTimerTask(this));

        Timer tempTimer = timer;
        if (tempTimer != null) {
            tempTimer.schedule(timerTask, 0L, 1000L);
        }
    }

    public final void restartProgressTimer() {
        if (this.timer == null) {
            this.timer = new Timer();
        }


        this.timerTask = (TimerTask) (new ProgressTimerTask(this));
        // Resetting to 0 before scheduling means the next counted tick reports 1.
        this.progress = 0;

        Timer tempTimer = this.timer;

        if (tempTimer != null) {
            tempTimer.schedule(this.timerTask, 0L, 1000L);
        }
    }

    /**
     * A cancelled Timer cannot take new tasks, so the field is cleared and the next start call
     * builds a new Timer; cancel also stops the scheduled task.
     */
    public final void stopProgressTimer() {
        Timer currentTimer = this.timer;
        if (currentTimer != null) {
            currentTimer.cancel();
        }

        this.timer = null;
    }

    public AudioRecordingController(AudioRecorderListener audioRecorderListener, Context context) {

        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(audioRecorderListener, "audioRecorderListener");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        this.listener = audioRecorderListener;
        this.context = context;
        // A new controller starts in NO_ACTION with no player, recorder or timer.
        this.state = RecorderState.NO_ACTION;

    }
}
