/*
 * Point-specific edit use case that reads, rebuilds and deletes point rows in the feature store.
 * loadFeature and applyItem reach the store through casts to query types, each store call taking a
 * fresh key from newKey. buildRequest and applyFields adapt between list-based inputs and the
 * single position a PointFeature holds. store and the inherited layerRepo must be set, as
 * PointUseCaseFactory does, before any method runs.
 */
package app.edit.point;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collections;
import java.util.List;

import app.layer.task.EditUseCase;
import app.geopackage.query.ColumnNameProvider;
import app.geopackage.query.FeatureRowConverter2;
import app.geopackage.query.FeatureRowSource;
import app.geopackage.query.ShapeRowLookup;
import app.geopackage.query.ShapeIdLookup;
import app.models.LabeledFeatures;
import app.util.text.TextUtils2;
import map.layer.marker.Editable2;
import map.layer.marker.Renderable;
import map.layer.marker.Selectable;
import map.layer.model.shape.PointFeature;

public class PointUseCase extends EditUseCase<EditPoint> {
    /**
     * Each instance gets its own PublishSubject, which emits only to observers subscribed at the
     * time of each emission and keeps no past positions.
     */
    public io.reactivex.rxjava3.subjects.PublishSubject<LatLng> points = io.reactivex.rxjava3.subjects.PublishSubject.create();
    public Renderable store;

    @Override
    public Selectable getRecordStore() {
        return this.store;
    }

    @Override
    public LabeledFeatures loadFeature(long id, String layerName) {
        Renderable store = this.store;
        Long itemId = id;
        String key = this.newKey();
        // store must also be a FeatureRowSource or this cast throws ClassCastException; the id is
        // boxed to Long for the call.
        return ((FeatureRowSource)store).getFeatureResult(itemId, layerName, key);
    }

    @Override
    public LabeledFeatures buildRequest(List locations, String layerName, List fields) {
        // Only the first location is used: for [A, B] the feature holds A, and for an empty list
        // it holds null.
        return (LabeledFeatures)(new PointFeature(locations.size() > 0 ? (LatLng)locations.get(0) : null, layerName, fields));
    }

    @Override
    public Renderable getLayerUseCase() {
        return this.store;
    }

    @Override
    public Editable2 getFieldSource() {
        return this.layerRepo;
    }

    @Override
    public void applyFields(EditPoint item, String layerName, List fields) {
        // The single position is wrapped in a one-element list so it fits the shared update path
        // that lines also use.
        this.update(item.id, Collections.singletonList(item.latLng), layerName, fields);
    }

    @Override
    public void applyItem(EditPoint item, String layerName) {
        // remove media attached to the current field values before deleting the point
        this.deletePictureFiles(this.loadFields(item.id, layerName));
        this.deleteAudioFiles(this.loadFields(item.id, layerName));
        Long itemId = item.id;
        LatLng position = item.latLng;
        Renderable store = this.store;
        Editable2 layerRepo = this.layerRepo;
        String fieldsKey = this.newKey();
        // Column names for the layer come from the layer repository's opener, called with the
        // layer name and a separate fresh key.
        List fields = (List)TextUtils2.invokeWithArg(layerName, ((ColumnNameProvider)layerRepo).opener, fieldsKey);
        PointFeature feature = new PointFeature(position, layerName, fields);
        String replaceKey = this.newKey();
        // store must also be a FeatureRowConverter2 or this cast throws; its opener runs the
        // ShapeIdLookup built from the rebuilt feature and the item id.
        FeatureRowConverter2 converter = (FeatureRowConverter2)store;
        // Deletes the stored row for itemId: this is the deleted points' path (PointLayerSwitcher).
        // The returned id is not used.
        Long replacedId = (Long)converter.geoPackageOpener.openAndApply(replaceKey, new ShapeIdLookup(converter, feature, itemId));
    }

    public PointUseCase() {
    }
}
