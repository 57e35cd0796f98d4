/*
 * Callback that restyles the shapes of one layer. It resets the named layer in MapLayersHandler,
 * looks the layer up and converts it to a render style. Only for an OutlineLayer does it restyle
 * every Measure in the given list through the GeofenceLayer, using the project's distance unit.
 * Other layer kinds stop after the reset.
 */
package app.map;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.map.layer.GeofenceLayer;
import app.map.overlay.BaseLayer;
import app.map.overlay.OutlineLayer;
import app.map.util.MapDomainUtils;
import map.layer.model.shape.Measure;
import app.settings.map.MapPreferences;
import app.sync.Callback;
import app.units.DistanceUnit;

public final class PolygonLoadTask implements Callback {
    public final MapLayersHandler presenter;
    public final String layerName;
    public final List layers;
    public final GeofenceLayer polygonController;

    @Override
    public final void invoke() {
        this.presenter.resetLayer(this.layerName);
        BaseLayer layer = MapDomainUtils.toRenderStyle(this.presenter.mapRegistry.layerRepository.findLayer(this.layerName));
        if(layer instanceof OutlineLayer) {
            MapPreferences preferences = this.presenter.mapRegistry.mapPreferences;
            Callback listener = this.presenter.layerListener;
            // The unit comes from the project preferences, submitted with the handler's layer
            // listener.
            DistanceUnit unit = preferences.project.submit(listener);
            OutlineLayer outline = (OutlineLayer)layer;
            // Reuse the drawn list if there is one, otherwise start a new one
            if (this.polygonController.tileTasks != null) {
                // Existing tile tasks are cancelled before the list is reused; a null list is
                // replaced with an empty one, so tileTasks is non-null from here on.
                this.polygonController.cancelTileTasks();
            } else {
                this.polygonController.tileTasks = new ArrayList<>();
            }
            Iterator iterator = this.layers.iterator();

            while(iterator.hasNext()) {
                // Every element of layers must be a Measure, or this throws
                // ClassCastException.
                Measure shape = (Measure)iterator.next();
                this.polygonController.applyGeofenceStyle(shape, unit, outline);
            }

        }
    }

    public PolygonLoadTask(MapLayersHandler presenter, String layerName, List layers, GeofenceLayer polygonController) {

        this.presenter = presenter;
        this.layerName = layerName;
        this.layers = layers;
        this.polygonController = polygonController;
    }
}
