/*
 * Audio counterpart of PhotoRegistry with the same shape: one current AudioRequest slot, stored
 * audio requests keyed by string, a name list, a label, and two MediaFile maps.
 */
package app.photo.store;

import app.layer.item.MediaFile;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class RequestRegistry {

    public static final RequestRegistry INSTANCE = null;
    public static AudioRequest audioRequest;

    public static Map<String, StoredAudioRequest> storedAudioRequests = new LinkedHashMap<>();

    public static Map<String, MediaFile> rules = new LinkedHashMap<>();
    public static Map<String, MediaFile> defaultRules = new LinkedHashMap<>();

    public static List<String> names = new ArrayList<>();

    public static String label = "";

    public static final MediaFile findRule(String str) {
        Map map = rules;
        MediaFile mediaFile =  (MediaFile) map.get(str);

        // An entry in rules takes precedence; otherwise the lookup falls back to defaultRules and
        // returns null if that also lacks the key.
        if (mediaFile == null) {
            return defaultRules.get(str);
        }
        return mediaFile;

    }
}
