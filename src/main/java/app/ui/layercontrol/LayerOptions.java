package app.ui.layercontrol;

import app.models.GeometryType2;
import map.layer.thematic.ThematicConfig;

/**
 * State of a single item in the layer control list.
 */
public class LayerOptions {
    public int layerType;
    public boolean enabled;
    public boolean selected;
    public boolean loading;
    public boolean hidden;
    public String title;
    public boolean locked;
    public boolean checked;
    public GeometryType2 layerInfo;
    public boolean visible;
    public ThematicConfig style;
    public boolean failed;
    public boolean expanded;
    public boolean selectable;
    /** Whether the layer's text labels are shown on the map; kept exclusive with checked. */
    public boolean activateTextLabels;


    /**
     * hidden, checked, expanded and selectable stay false here; loading, failed and selected are
     * set to false explicitly.
     */
    public LayerOptions(int layerType, boolean enabled, boolean visible, String title, GeometryType2 layerInfo, ThematicConfig style, boolean locked) {
        this.layerType = layerType;
        this.visible = visible;
        this.title = title;
        this.layerInfo = layerInfo;
        this.enabled = enabled;
        this.style = style;
        this.locked = locked;
        this.loading = false;
        this.failed = false;
        this.selected = false;
    }
}
