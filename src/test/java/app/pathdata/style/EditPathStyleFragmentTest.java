/*
 * Robolectric test of the path editor on the tracks_dm layer. The test opens EditPathStyleFragment
 * through the layer's single edit button and selects the first stored track by tapping halfway
 * along its first segment. With the move tool it drags the marker of the second node 0.002° north
 * and saves. It then checks the stored geometry and the recomputed length column. tracks() reopens
 * the Demo_Project GeoPackage on each call, so the checks read what was written.
 */
package app.pathdata.style;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.SphericalUtil;
import com.leinardi.android.speeddial.SpeedDialView;
import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.landingpage.ProjectSteps;
import com.zenvezo.discovermobile.activities.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.map.DrawSteps;
import app.map.MapDrawController;
import app.map.drawn.PolylineItem;
import app.map.layer.LineLayer;
import app.polyline.editor.PolylineEditPresenter;
import mil.nga.geopackage.GeoPackageFactory;
import mil.nga.geopackage.features.user.FeatureDao;
import mil.nga.geopackage.features.user.FeatureRow;
import mil.nga.sf.LineString;

@RunWith(RobolectricTestRunner.class)
public class EditPathStyleFragmentTest {

    /** A node of the recorded track moved in the path editor is saved, and its length recomputed. */
    @Test
    public void movedNodeIsSavedAndTheLengthRecomputed() {
        MainActivity main = MainScreen.openDemoProject();
        DrawSteps.editLayer(main, "tracks_dm");
        // The path layer has a single edit button, which opens the path editor.
        SpeedDialView edit = main.findViewById(R.id.single_fab);
        edit.getMainFab().performClick();
        MainScreen.settle();
        EditPathStyleFragment panel = (EditPathStyleFragment) DrawSteps.panel(main);
        PolylineEditPresenter presenter = (PolylineEditPresenter) panel.getPresenter();

        MapDrawController controller = main.getDrawController();
        LineLayer layer = (LineLayer) controller.layersHandler.layers.get("tracks_dm_clipped");
        // keyAt(0) and valueAt(0) use the same index, so id and nodes belong to the same feature.
        long id = layer.objectsById.keyAt(0);
        List<LatLng> nodes = ((PolylineItem) layer.objectsById.valueAt(0).get(0)).getNodes();
        LatLng middle = new LatLng((nodes.get(0).latitude + nodes.get(1).latitude) / 2,
                (nodes.get(0).longitude + nodes.get(1).longitude) / 2);
        // The camera is centred on the tap point at zoom 17 before the tap, so the tap lands on
        // that segment.
        main.mMapFragment.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(middle, 17));
        main.mMapFragment.mapView.getMap().tap(middle);
        MainScreen.settle();
        // The tapped track shows a marker on each node; the move tool lets one be dragged.
        panel.requireView().findViewById(R.id.left_second_button).performClick();
        MainScreen.settle();
        // Marker index 1 is the second node, the same index that is replaced in expected below.
        Marker second = presenter.markers.get(1);
        // 0.002° of latitude is about 222 m north, with the longitude unchanged.
        LatLng moved = new LatLng(nodes.get(1).latitude + 0.002, nodes.get(1).longitude);
        main.mMapFragment.mapView.getMap().dragMarker(second.getId(), moved);
        MainScreen.settle();
        // Save.
        panel.requireView().findViewById(R.id.right_second_button).performClick();
        // The save is polled until stored point 1 has the new latitude; in this geometry library Y
        // is latitude and X is longitude.
        ProjectSteps.waitFor(() -> Math.abs(((LineString) tracks().queryForIdRow(id).getGeometry().getGeometry())
                .getPoints().get(1).getY() - moved.latitude) <= 1e-6);
        MainScreen.settle();

        // The expected path is the original nodes with only the second one replaced.
        List<LatLng> expected = new ArrayList<>(nodes);
        expected.set(1, moved);
        FeatureRow row = tracks().queryForIdRow(id);
        LineString line = (LineString) row.getGeometry().getGeometry();
        assertEquals(moved.latitude, line.getPoints().get(1).getY(), 1e-6);
        // The length is stored in the row's unit (km), rounded to two decimals.
        assertEquals(SphericalUtil.computeLength(expected) / 1000, ((Number) row.getValue("length")).doubleValue(), 0.005);
    }

    private static FeatureDao tracks() {
        return GeoPackageFactory.getManager(RuntimeEnvironment.getApplication()).open("Demo_Project")
                .getFeatureDao("tracks_dm_clipped");
    }
}
