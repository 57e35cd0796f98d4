/*
 * Immutable settings for one map layer: position, visibility, editability, enabled state, geometry
 * kind and thematic configuration, all fixed at construction.
 */
package app.models;

import map.layer.thematic.ThematicConfig;

public final class LayerConfig {

    public final int position;
    public final boolean visible;
    public final boolean editable;
    public final String layerName;
    public final GeometryType2 type;
    public final boolean enabled;
    /**
     * The reference is final, but ThematicConfig has public mutable fields, so its contents can
     * still change.
     */
    public final ThematicConfig thematic;

    public LayerConfig(
            int position, boolean visible, boolean editable, String layerName,
            GeometryType2 type, boolean enabled, ThematicConfig thematic) {

        this.position = position;
        this.visible = visible;
        this.editable = editable;
        this.layerName = layerName;
        this.type = type;
        this.enabled = enabled;
        this.thematic = thematic;
    }
}
