/*
 * Polygon edit use case with two extra injected fields; getFeatureStore returns the useCase field,
 * not the inherited featureStore.
 */
package app.layer.edit;

import app.geopackage.query.ContextFeatureShapeFactory;
import app.sync.SyncController;
import app.geo.editpolygon.PolygonEditUseCase;
import map.layer.marker.Renderable;

public class EditItem extends PolygonEditUseCase {

    public SyncController layerInfo2;
    public ContextFeatureShapeFactory useCase;

    @Override
    public Renderable getFeatureStore() {
        return useCase;
    }
}
