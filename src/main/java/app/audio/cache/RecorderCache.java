/*
 * Holds one process-wide map from integer keys to recording controllers, created when the class
 * loads and kept in insertion order.
 */
package app.audio.cache;

import java.util.LinkedHashMap;
import java.util.Map;

import app.audio.recorder.AudioRecordingController;

public abstract class RecorderCache {


    public static Map<Integer, AudioRecordingController> recorders;
    static {
        recorders = new LinkedHashMap<>();
    }

}
