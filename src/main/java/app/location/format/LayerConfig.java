package app.location.format;

import java.util.List;

import r1.f.a.b.h.h.m;

public class LayerConfig {
    public List<m> layers;

    /**
     * minZoom and maxZoom are boxed and stay null unless the three-argument constructor sets them.
     */
    public Integer minZoom;

    public Integer maxZoom;


    public LayerConfig(List<m> layers) {
        this.layers = layers;
    }

    public LayerConfig(List<m> layers, Integer minZoom, Integer maxZoom) {
        this.layers = null;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
    }

    public LayerConfig() {}
}
