package app.geopackage.query;

import java.util.Map;

/**
 * Type token for a string to string map.
 */
public final class StringMapTypeToken
    extends com.google.gson.reflect.TypeToken<Map<String, String>> {
}
