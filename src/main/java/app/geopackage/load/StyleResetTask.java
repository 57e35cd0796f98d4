/*
 * Clears the thematic styling of the stored point, line and polygon styles in the background, then
 * calls the controller's callback on the main thread. Each stored style is rebuilt with an empty
 * thematic model. Point and line styles are rebuilt from their own getters. Polygon styles also
 * take the controller's polygonSize and the default symbol, opacity and fill pattern. Only the
 * point, line and polygon keys are written, so this task does not write geofence or tile styles.
 */
package app.geopackage.load;

import android.os.AsyncTask;

import com.zenvezo.discovermobile.dal.models.style.Style;
import com.zenvezo.discovermobile.domain.models.style.LineDomainStyleModel;
import com.zenvezo.discovermobile.domain.models.style.OpacityDomainStyleModel;
import com.zenvezo.discovermobile.domain.models.style.PointDomainStyleModel;
import com.zenvezo.discovermobile.domain.models.style.PolygonDomainStyleModel;
import com.zenvezo.discovermobile.domain.models.style.SimplePolygonDomainStyleModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.geopackage.query.StyleLayerStore;
import map.layer.style.LayerStyle;

public class StyleResetTask extends AsyncTask<Void, Void, List<? extends LayerStyle>> {
    /**
     * Weak so a pending task does not keep the controller alive.
     */
    public WeakReference<MapStyleController> controllerRef;
    public String projectName;

    @Override
    public List<? extends LayerStyle> doInBackground(Void... params) {
        ArrayList<LayerStyle> layers = new ArrayList<>();
        // Read once into a local, so the controller stays reachable for the rest of this method.
        MapStyleController controller = this.controllerRef.get();
        if (controller == null) {
            // The controller is gone, so nothing is written and onPostExecute skips the callback.
            return layers;
        } else {
            // Holds the stored styles of every kind. The loop sorts them by class and leaves out
            // the kinds it does not rebuild.
            List<LayerStyle> storedLayerStyles = controller.presenter.layerRepository.getLayers();
            ArrayList<PointDomainStyleModel> pointStyles = new ArrayList<>();
            ArrayList<LineDomainStyleModel> lineStyles = new ArrayList<>();
            ArrayList<PolygonDomainStyleModel> polygonStyles = new ArrayList<>();

            // A style that matches more than one branch goes only to the first one, since polygon
            // is tested before line.
            for (LayerStyle layerStyle : storedLayerStyles) {
                if (layerStyle instanceof PointDomainStyleModel) {
                    PointDomainStyleModel model = (PointDomainStyleModel) layerStyle;
                    // Every value is copied from the stored model except the thematic model, which
                    // is replaced by an empty one.
                    PointDomainStyleModel resetModel = new PointDomainStyleModel(model.getLayerName()
                            , model.getDefaultColor(), model.getSelectedColor(), model.getCustomColor(), model.isCustomColorSelected(),
                            model.getSelectedSymbolDrawableResourceName(), model.getDefaultSizePixels(), model.getSelectedSizePixels(),
                            LayerStyle.emptyThematicModel(), model.useStructureSymbols());
                    pointStyles.add(resetModel);
                } else if (layerStyle instanceof PolygonDomainStyleModel) {
                    // polygonSize must be set on the controller before the task runs, because an
                    // unset int field reads as 0.
                    PolygonDomainStyleModel model = (PolygonDomainStyleModel) layerStyle;
                    // Colors are kept. The controller's polygonSize, the default symbol, opacity
                    // and fill pattern are swapped in, and the thematic model is emptied.
                    int polygonSize = controller.polygonSize;
                    polygonStyles.add(new PolygonDomainStyleModel(model.getLayerName(), model.getDefaultColor(), model.getSelectedColor(),
                            model.getCustomColor(), model.isCustomColorSelected(),
                            LineDomainStyleModel.getDefaultSymbolDrawableResourceName(), Integer.valueOf(polygonSize), polygonSize,
                            Integer.valueOf(OpacityDomainStyleModel.getDefaultOpacity()),
                            PolygonDomainStyleModel.getDefaultFillPatternDrawableName(), model.getDefaultColor(),
                            Integer.valueOf(model.getDefaultColor()), model.getDefaultColor(), false,
                            Integer.valueOf(PolygonDomainStyleModel.getDefaultFillOpacity()), model.getDefaultColor(),
                            Integer.valueOf(model.getDefaultColor()), model.getDefaultColor(), false,
                            Integer.valueOf(SimplePolygonDomainStyleModel.getDefaultBackgroundOpacity()),
                            LayerStyle.emptyThematicModel()));
                } else if (layerStyle instanceof LineDomainStyleModel && !(layerStyle instanceof SimplePolygonDomainStyleModel)) {
                    LineDomainStyleModel model = (LineDomainStyleModel) layerStyle;
                    // Rebuilt from the stored model's getters with an empty thematic model.
                    lineStyles.add(new LineDomainStyleModel(model.getLayerName(), model.getDefaultColor(),
                            model.getSelectedColor(), model.getCustomColor(), model.isCustomColorSelected(),
                            model.getSelectedSymbolDrawableResourceName(), model.getSelectedSizePixels(),
                            model.getDefaultSizePixels(), model.getSelectedOpacity(), LayerStyle.emptyThematicModel()));
                }
            }

            StyleLayerStore layerStore = controller.presenter.layerRepository.database;
            Objects.requireNonNull(layerStore);
            // A list is empty when no stored style of that kind exists, and it is still written.
            layerStore.putLayers(Style.POINT, pointStyles);
            layerStore = controller.presenter.layerRepository.database;
            Objects.requireNonNull(layerStore);
            layerStore.putLayers(Style.LINE, lineStyles);
            layerStore = controller.presenter.layerRepository.database;
            Objects.requireNonNull(layerStore);
            layerStore.putLayers(Style.POLYGON, polygonStyles);
            // Returns null rather than a list. onPostExecute only hands its argument to super.
            return null;
        }
    }

    @Override
    public void onPostExecute(List<? extends LayerStyle> result) {
        super.onPostExecute(result);
        // The controller's callback must be non-null, because it is invoked without a check.
        if (this.controllerRef.get() != null) {
            StyleCompleteCallback callback = this.controllerRef.get().callback;
            callback.onComplete(projectName);
        }
    }

    public StyleResetTask(MapStyleController controller, String projectName, StyleTaskBase base) {
        this.controllerRef = new WeakReference<>(controller);
        // projectName is used only to pass back through the callback.
        this.projectName = projectName;
    }
}
