/*
 * Line-specific edit use case that reads, rebuilds and deletes polyline rows in the feature store.
 * loadFeature and applyItem both reach the store through casts to query types, each store call
 * taking a fresh key from newKey. applyFields sends an edited line's nodes and fields to the
 * inherited update path, while applyItem first removes media files referenced by the line's
 * current fields and then acts on its stored row. store and the inherited layerRepo must be set,
 * as LineUseCaseFactory does, before any method runs.
 */
package app.edit.line;

import com.google.android.gms.maps.model.LatLng;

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
import map.layer.model.shape.PolylineFeature;

public class LineUseCase extends EditUseCase<EditLine> {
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
        // The location list is passed whole, so the feature keeps every vertex in order.
        return (LabeledFeatures)(new PolylineFeature(locations, layerName, fields));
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
    public void applyFields(EditLine item, String layerName, List fields) {
        // The node list goes to update unchanged, whereas the point use case wraps its single
        // position in a list.
        this.update(item.id, item.nodes, layerName, fields);
    }

    @Override
    public void applyItem(EditLine item, String layerName) {
        // remove media attached to the current field values before deleting the line
        this.deletePictureFiles(this.loadFields(item.id, layerName));
        this.deleteAudioFiles(this.loadFields(item.id, layerName));
        Long itemId = item.id;
        List<LatLng> nodes = item.nodes;
        Renderable store = this.store;
        Editable2 layerRepo = this.layerRepo;
        String fieldsKey = this.newKey();
        // Column names for the layer come from the layer repository's opener, called with the
        // layer name and a separate fresh key.
        List fields = (List)TextUtils2.invokeWithArg(layerName, ((ColumnNameProvider)layerRepo).opener, fieldsKey);
        PolylineFeature feature = new PolylineFeature(nodes, layerName, fields);
        String replaceKey = this.newKey();
        // store must also be a FeatureRowConverter2 or this cast throws; its opener runs the
        // ShapeIdLookup built from the rebuilt feature and the item id.
        FeatureRowConverter2 converter = (FeatureRowConverter2)store;
        // Deletes the stored row for itemId: this is the removed lines' path (see saveEditedLines
        // for edited ones). The returned id is not used.
        Long replacedId = (Long)converter.geoPackageOpener.openAndApply(replaceKey, new ShapeIdLookup(converter, feature, itemId));
    }

    public LineUseCase() {
    }
}
