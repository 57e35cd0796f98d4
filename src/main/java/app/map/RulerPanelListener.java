/*
 * RulerPanel callback that keeps a reference to the MapFragment; it declares no methods of its
 * own.
 */
package app.map;

import com.zenvezo.discovermobile.map.MapFragment;
import com.zenvezo.discovermobile.panel.ruler.RulerPanel;

public class RulerPanelListener implements RulerPanel.Callback {
    public final MapFragment mapFragment;

    public RulerPanelListener(MapFragment mapFragment) {

        this.mapFragment = mapFragment;
    }
}
