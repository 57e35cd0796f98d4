/*
 * Looks up a layer's text mode in a per-project string map held by the repository. Absence of a
 * value is reported as an empty string, never null.
 */
package app.textmode;

import java.util.Map;

import app.geopackage.query.SharedPrefsStringMapReader;
import map.layer.marker.Sortable;

public final class TextModeProvider {

    public final Sortable repository;

    public TextModeProvider(final Sortable repository) {
        this.repository = repository;
    }

    public final String getTextMode(String projectName, String layerTag) {
        // Text modes are stored per project as a map from layer name to mode
        SharedPrefsStringMapReader reader = (SharedPrefsStringMapReader) repository;
        Map<String, String> textModeMap = reader.getStringMap(projectName + "_text_mode");
        if (textModeMap != null && textModeMap.get(layerTag) != null) {
            return textModeMap.get(layerTag);
        }

        // Reached when the project has no map or the layer has no entry.
        return "";
    }
}
