package app.geopackage.query;

import java.util.Map;

/**
 * Type token for a string to string map.
 */
public final class StringMapTypeToken
    extends r1.f.c.f0.a<Map<String, String>> {
}
