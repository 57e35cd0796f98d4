package app.geopackage.query;

import android.content.SharedPreferences;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import app.style.parse.StyleHolder;
import map.layer.marker.Sortable;

/**
 * Reads a string map stored as JSON in the shared preferences under the
 * supplied key. If the stored value is missing or empty, an empty map is
 * returned.
 */
public final class SharedPrefsStringMapReader
    implements Sortable {

    public final SharedPreferences sharedPreferences;
    public final StyleHolder gsonConverter;

    /**
     * Reads a string map from the shared preferences under the supplied key.
     * If the stored value is missing or empty, an empty map is returned.
     *
     * @return The StringMap.
     */
    @SuppressWarnings("unchecked")
    public final Map<String, String> getStringMap(String key) {
        // Step one, read from shared preferences. Assume empty if not found.
        String storedMap = sharedPreferences.getString(key, "");

        // Step two -- if it is empty -- return an empty map immediately.
        if ("".equals(storedMap)) {
            // A new map is built on each call, so callers may change it.
            return new LinkedHashMap<>();
        }

        // Return the stored map converted from JSON.
        final Type stringMapType = new StringMapTypeToken().getType();
        if (stringMapType != null) {
            // Nothing is caught here, so a parse failure from the converter reaches the caller.
            return (Map<String, String>) gsonConverter.model.fromJson(storedMap, stringMapType);
        }

        return new LinkedHashMap<>();
    }

    /**
     * Initializes the reader with a shared prefs and gson handler.
     *
     * @param sharedPreferences The shared preferences store that preference records
     *                          should be pulled from.
     * @param gsonConverter     The json encoder decoder.
     */
    public SharedPrefsStringMapReader(final SharedPreferences sharedPreferences,
                                      final StyleHolder gsonConverter) {
        this.sharedPreferences = sharedPreferences;
        this.gsonConverter = gsonConverter;
    }
}
