/*
 * Item-action callbacks for a layer's line display. On start the layer is saved through the
 * controller; on end the main activity's map is refreshed. Both then unregister the location
 * receivers and stop the location service.
 */
package app.location.controller;

import com.zenvezo.discovermobile.activities.main.MainActivity;

import app.location.map.ActivityRef;
import app.ui.item.ItemActionListener;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionCallback implements ItemActionListener {
    public final String layerName;
    public final LocationServiceController controller;

    @Override
    public void onItemStart() {
        // The layer is saved before the receivers are removed and the service stops.
        controller.saveLayer(layerName);
        controller.unregisterReceivers();
    }

    public SelectionCallback(LocationServiceController controller, String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.controller = controller;
        layerName = name;
    }

    @Override
    public void onItemEnd() {
        ActivityRef container = controller.getActivity();
        if (container != null) {
            ((MainActivity)container).refreshMap();
        }
        controller.unregisterReceivers();
    }

}
