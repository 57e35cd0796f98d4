/*
 * Process-wide static fields shared by playback code; PlaybackProgressTask reads and writes
 * lastUpdateMillis and tickCount here, so all its instances share one throttle and one count.
 */
package app.media.player;

import android.media.MediaPlayer;

import java.util.Timer;
import java.util.TimerTask;

public final class PlaybackState {
    public static int updateIntervalSeconds = 3;
    public static Integer sessionId;
    public static long lastUpdateMillis;
    public static Timer progressTimer;
    public static TimerTask progressTask;
    public static MediaPlayer player;

    public static int tickCount = 0;

    public static final PlaybackState INSTANCE = new PlaybackState();
}
