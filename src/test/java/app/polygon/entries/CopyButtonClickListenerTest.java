/*
 * Robolectric test of the copy button in a polygon's attribute form. The test shows the outcrops
 * layer and taps inside the first stored outline to open its form, then presses copy. It presses
 * OK in the layers selector fragment, found by its string-resource tag. Afterwards
 * geofence_clipped must hold one more row whose ring matches the original corners and whose buffer
 * column is 0. dao() reopens the Demo_Project GeoPackage on each call, so the checks read stored
 * rows.
 */
package app.polygon.entries;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.layers.layerlist.LayersSelectorFragment;
import app.map.DrawSteps;
import app.map.drawn.PolygonItem;
import app.map.layer.LayerMapFeature;

import com.google.android.gms.maps.model.LatLng;
import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.landingpage.ProjectSteps;
import com.zenvezo.discovermobile.activities.main.MainActivity;

import mil.nga.geopackage.GeoPackageFactory;
import mil.nga.geopackage.features.user.FeatureDao;
import mil.nga.geopackage.features.user.FeatureRow;
import mil.nga.sf.LineString;
import mil.nga.sf.Polygon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CopyButtonClickListenerTest {

    /**
     * A tap on a stored outcrop opens its form; its copy button, then OK in the layer
     * selector stores the outline as a new geofence_clipped row.
     */
    @Test
    public void aStoredPolygonCopiedToTheGeofenceLayerIsStoredThere() {
        MainActivity main = MainScreen.openDemoProject();
        View outcrops = DrawSteps.row(main, "outcrops");
        outcrops.findViewById(R.id.iv_layer_visibility).performClick();
        MainScreen.settle();
        outcrops.findViewById(R.id.layer_item_layout).performClick();
        MainScreen.settle();
        // The drawn layer is keyed by outcrops_clipped; the wildcard cast needs no specific
        // feature types.
        LayerMapFeature<?, ?, ?> layer = (LayerMapFeature<?, ?, ?>) main.getDrawController().layersHandler.layers.get("outcrops_clipped");
        List<LatLng> ring = ((PolygonItem) ((List<?>) layer.objectsById.valueAt(0)).get(0)).getPoints();
        // The mean of the first three corners lies inside their triangle; for example (0,0), (0,3)
        // and (3,0) give (1,1).
        LatLng inside = new LatLng((ring.get(0).latitude + ring.get(1).latitude + ring.get(2).latitude) / 3,
                (ring.get(0).longitude + ring.get(1).longitude + ring.get(2).longitude) / 3);
        DrawSteps.tapAt(main, inside);

        // The count is taken before copying; the wait below ends once it changes.
        long before = dao().count();
        Fragment form = DrawSteps.panel(main);
        DrawSteps.finishBar(form.requireView()).findViewById(R.id.copy_button).performClick();
        MainScreen.settle();
        LayersSelectorFragment selector = (LayersSelectorFragment)
                main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.layers_selector_tag));
        // OK is pressed with the selector's selection left as shown.
        selector.requireView().findViewById(R.id.btn_ok).performClick();
        ProjectSteps.waitFor(() -> dao().count() != before);
        MainScreen.settle();

        assertEquals(before + 1, dao().count());
        FeatureRow copy = dao().queryForIdRow(DrawSteps.lastId(dao()));
        LineString outline = ((Polygon) copy.getGeometry().getGeometry()).getExteriorRing();
        // Coordinates are compared to 1e-9, so the copy must keep the original values, not
        // recompute them.
        assertEquals(ring.get(1).latitude, outline.getPoint(1).getY(), 1e-9);
        assertEquals(ring.get(2).longitude, outline.getPoint(2).getX(), 1e-9);
        // The buffer column of the copied row must be exactly 0.0.
        assertEquals(0.0, ((Number) copy.getValue("buffer")).doubleValue(), 0);
    }

    private static FeatureDao dao() {
        return GeoPackageFactory.getManager(RuntimeEnvironment.getApplication()).open("Demo_Project").getFeatureDao("geofence_clipped");
    }
}
