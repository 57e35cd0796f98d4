package app.client.core.tracking;

/**
 * Process-wide state of GPS track recording on the map. Starting a track sets it to 1, the value
 * the tracking tool and the layer control test for "a track is being recorded"; it is 0 until a
 * track is started.
 */
public abstract class RecordingController {
    public static int trackState;
}
