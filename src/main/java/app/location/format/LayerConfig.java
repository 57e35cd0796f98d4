/*
 * A mutable holder pairing map line pattern items with an optional minimum and maximum zoom. Both
 * zoom fields stay null unless the three-argument constructor sets them.
 */
package app.location.format;

import java.util.List;

import com.google.android.gms.maps.model.PatternItem;

public class LayerConfig {
    public List<PatternItem> layers;

    public Integer minZoom;

    public Integer maxZoom;


    public LayerConfig(List<PatternItem> layers) {
        this.layers = layers;
    }

    public LayerConfig(List<PatternItem> layers, Integer minZoom, Integer maxZoom) {
        this.layers = layers;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
    }

    public LayerConfig() {}
}
