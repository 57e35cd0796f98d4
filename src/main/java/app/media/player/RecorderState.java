/*
 * Process-wide static fields for the current recording; RecordingSession releases the recorder and
 * clears the timer fields, and RecordingProgressTask shares the throttle and count.
 */
package app.media.player;

import android.media.MediaRecorder;
import android.net.Uri;

import java.util.Timer;
import java.util.TimerTask;

public final class RecorderState {
    public static int updateIntervalSeconds = 3;
    public static int tickCount = 0;
    public static long lastUpdateMillis;

    public static Timer progressTimer;
    public static TimerTask progressTask;
    public static MediaRecorder recorder;
    public static Uri outputUri;

    public static final RecorderState INSTANCE = new RecorderState();
}
