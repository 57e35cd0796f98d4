/*
 * Timer task that adds one to the controller's progress and reports the new value to its listener,
 * at most once per second of wall-clock time.
 */
package app.audio.recorder;

import java.util.TimerTask;

public final class ProgressTimerTask extends TimerTask {

    public final AudioRecordingController recorder;

    public ProgressTimerTask(AudioRecordingController recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        AudioRecordingController controller = this.recorder;
        long currentTimeMillis = System.currentTimeMillis();
        boolean elapsed = false;
        // Example: with lastUpdateTime 5000, a tick at 5800 is skipped, while a tick at 6000
        // counts and stores 6000. A new controller's lastUpdateTime of 0 makes its first tick
        // count.
        if (currentTimeMillis - controller.lastUpdateTime < 1000L) {
            // last tick was less than a second ago
        } else {
            controller.lastUpdateTime = currentTimeMillis;
            elapsed = true;
        }

        if (elapsed) {
            controller = this.recorder;
            int newProgress = ++controller.progress;
            controller.listener.setProgress(newProgress);
        }

    }
}
