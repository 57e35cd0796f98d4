/*
 * Routes polygon-layer work to the parent activity. getActivity exposes the parent, and saveLayer
 * commits the current polygon under a name. The two add methods open a PolygonDataEntriesFragment
 * through the shared expander manager, with a PolygonExpanderListener that fills it. addPolygon is
 * for a new polygon, with no feature id and saving enabled. addPolygonFeature opens an existing
 * feature with its id, the layer's title and its enabled flag, and sets the view as the fragment's
 * actions listener.
 */
package app.map.polygon;

import com.zenvezo.discovermobile.activities.main.MainActivity;

import app.lorvinia.controller.ExpanderManager;
import app.location.controller.LocationServiceController;
import app.location.gps.MainView;
import app.location.map.ActivityRef;
import app.map.NamedLayerId;
import app.map.drawn.PolygonWrapper;
import app.polygon.entries.PolygonDataEntriesFragment;
import app.ui.layercontrol.LayerOptions;
import kotlin.jvm.internal.Intrinsics;

public final class PolygonLayerController extends LocationServiceController {
    /**
     * Null while detached; saveLayer then does nothing and getActivity returns null.
     */
    public PolygonParent parent;

    @Override
    public ActivityRef getActivity() {
        return this.parent;
    }

    @Override
    public void saveLayer(String name) {

        Intrinsics.checkParameterIsNotNull(name, "name");
        PolygonParent polygonParent = this.parent;
        if (polygonParent != null) {
            MainActivity activity = (MainActivity) polygonParent;
            activity.commitPolygon(name);
        }
    }



    public final void addPolygon(PolygonDataEntriesFragment dataEntriesFragment, PolygonWrapper filledPolygon, String layerName) {
        this.getSharedFragmentController().openFragmentWithCallback(dataEntriesFragment, new PolygonExpanderListener(this, layerName, filledPolygon, (Long) null, true));
    }

    public final void addPolygonFeature(PolygonDataEntriesFragment polygonDataEntriesFragment, LayerOptions selectedLayer, PolygonWrapper filledPolygon, NamedLayerId mapItemFeature, MainView view) {
        Intrinsics.checkParameterIsNotNull(polygonDataEntriesFragment, "polygonDataEntriesFragment");
        Intrinsics.checkParameterIsNotNull(selectedLayer, "selectedLayer");
        Intrinsics.checkParameterIsNotNull(filledPolygon, "filledPolygon");
        Intrinsics.checkParameterIsNotNull(mapItemFeature, "mapItemFeature");

        // The actions listener is set before the fragment is opened.
        polygonDataEntriesFragment.actionsListener = view;
        ExpanderManager fragmentController = this.getSharedFragmentController();
        // The layer's title is used as the layer name.
        String layerName = selectedLayer.title;
        Intrinsics.checkExpressionValueIsNotNull(layerName, "selectedLayer.layerName");
        Long featureId = mapItemFeature.id;
        boolean enabled = selectedLayer.enabled;
        fragmentController.openFragmentWithCallback(polygonDataEntriesFragment, new PolygonExpanderListener(this, layerName, filledPolygon, featureId, enabled));
    }


}
