/*
 * Process-wide mutable state for photo fields: one current PhotoRequest slot, stored requests
 * keyed by string, a name list, a label, and two MediaFile maps that findRule checks in turn.
 */
package app.photo.store;

import app.layer.item.MediaFile;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class PhotoRegistry {

    public static final PhotoRegistry INSTANCE = null;
    public static PhotoRequest photoRequest;


    public static Map<String, StoredPhotoRequest> storedPhotoRequests = new LinkedHashMap<>();

    public static Map<String, MediaFile> rules = new LinkedHashMap<>();
    public static Map<String, MediaFile> defaultRules = new LinkedHashMap<>();

    public static List<String> names = new ArrayList<>();

    public static String label = "";

    public static final MediaFile findRule(String str) {
        MediaFile mfile = rules.get(str);
        // An entry in rules shadows defaultRules for the same key; null comes back only when
        // neither holds a non-null entry.
        if (mfile == null) {
            return defaultRules.get(str);
        }
        return mfile;
    }
}
