/*
 * Adapts the generic edit flow to polygons. featureStore serves as record store, layer use case
 * and feature source, while mapStore supplies field data. applyItem and applyFields unpack an
 * EditPolygon into its id and nodes before working on the stored row.
 */
package app.geo.editpolygon;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import app.geopackage.query.FeatureRowSource;
import app.geopackage.query.ColumnNameProvider;
import app.geopackage.query.FeatureRowConverter2;
import app.geopackage.query.ShapeRowLookup;
import app.geopackage.query.ShapeIdLookup;
import app.layer.task.EditUseCase;
import app.layer.task.EditableItem;
import app.models.LabeledFeatures;
import app.util.text.TextUtils2;
import map.layer.marker.Editable2;
import map.layer.marker.Renderable;
import map.layer.marker.Selectable;
import map.layer.model.shape.PolygonFeature;

public class PolygonEditUseCase extends EditUseCase {

    /** Store of map feature rows */
    public Renderable featureStore;
    /**
     * Must also be a ColumnNameProvider at runtime, because applyItem casts it to reach its
     * opener.
     */
    public Editable2 mapStore;

    /**
     * Deletes the stored row of a removed polygon. Picture files and then audio files tied to
     * the current field values are deleted first, each after its own field load.
     */
    @Override
    public void applyItem(EditableItem item, String layerName) {
        EditPolygon polygon = (EditPolygon) item;
        deletePictureFiles(loadFields(polygon.polygonId, layerName));
        deleteAudioFiles(loadFields(polygon.polygonId, layerName));
        // The id is boxed to a Long here for the ShapeIdLookup built below.
        Long id = polygon.polygonId;
        List<LatLng> nodes = polygon.nodes;

        Renderable store = getFeatureStore();
        // A fresh key from newKey() is passed with the layer name to invokeWithArg on mapStore's
        // opener, and the result is cast to the feature's field list.
        String fieldsKey = newKey();
        List fields = (List) TextUtils2.invokeWithArg(layerName, ((ColumnNameProvider) mapStore).opener, fieldsKey);
        PolygonFeature feature = new PolygonFeature(nodes, layerName, fields);
        String updateKey = newKey();
        FeatureRowConverter2 writer = (FeatureRowConverter2) store;
        // featureStore must be a FeatureTableWriter. The removed polygon's row is deleted through
        // its executor under a fresh key.
        writer.geoPackageOpener.openAndApply(updateKey, new ShapeIdLookup(writer, feature, id));
    }

    @Override
    public LabeledFeatures loadFeature(long id, String layerName) {
        // The featureStore must be a FeatureRowSource at runtime or this cast throws; each load
        // uses a new key from newKey().
        return ((FeatureRowSource) getFeatureStore()).getFeatureResult(id, layerName, newKey());
    }

    /**
     * getRecordStore, getLayerUseCase and getFeatureStore all return the same featureStore object.
     */
    @Override
    public Selectable getRecordStore() {
        return featureStore;
    }

    @Override
    public Editable2 getFieldSource() {
        return mapStore;
    }

    @Override
    public LabeledFeatures buildRequest(List paramValues, String shapeName, List idFields) {
        // Wraps the values in a PolygonFeature in the order given, using the same constructor that
        // applyItem calls with nodes, layer name and fields.
        return new PolygonFeature(paramValues, shapeName, idFields);
    }

    @Override
    public Renderable getLayerUseCase() {
        return featureStore;
    }

    public Renderable getFeatureStore() {
        return featureStore;
    }

    @Override
    public void applyFields(EditableItem item, String layerName, List params) {
        EditPolygon polygon = (EditPolygon) item;
        // Unpacks the polygon and delegates to the inherited update with its id and node list.
        update(polygon.polygonId, polygon.nodes, layerName, params);
    }
}
