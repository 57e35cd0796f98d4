/*
 * Exercises the polyline editor end to end on the demo project. Each test opens the editor for the
 * faults layer and takes the first drawn line of the faults_clipped layer with its feature id. It
 * then drives taps, mode buttons, a marker drag and the Save button, and reads the row back from
 * the GeoPackage to check what was written. The helpers stored and faults open the project through
 * the manager on every call, so each poll in ProjectSteps.waitFor reads the database again.
 * firstEdgeMiddle gives the point used to pick the line and, in insert mode, the position of the
 * new node.
 */
package app.polyline.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.map.DrawSteps;
import app.map.drawn.PolylineItem;
import app.map.layer.LineLayer;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.standin.StandInMap;
import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.landingpage.ProjectSteps;
import com.zenvezo.discovermobile.activities.main.MainActivity;

import java.util.List;

import mil.nga.geopackage.GeoPackageFactory;
import mil.nga.geopackage.features.user.FeatureDao;
import mil.nga.sf.LineString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PolylineEditFragmentTest {

    /** A tap picks a line of the edited layer, a node dragged in move mode is stored on Save. */
    @Test
    public void aMovedNodeIsStored() {
        MainActivity main = MainScreen.openDemoProject();
        PolylineEditFragment panel = (PolylineEditFragment) DrawSteps.openEditor(main, "faults");

        LineLayer layer = (LineLayer) main.getDrawController().layersHandler.layers.get("faults_clipped");
        // keyAt(0) and valueAt(0) read the same slot of objectsById, so featureId belongs to the
        // line whose nodes are taken next; that feature's first drawn item is cast to
        // PolylineItem.
        long featureId = layer.objectsById.keyAt(0);
        List<LatLng> nodes = ((PolylineItem) layer.objectsById.valueAt(0).get(0)).getNodes();
        // The tap at the middle of the first edge picks the line before any mode button is
        // pressed.
        LatLng middle = firstEdgeMiddle(nodes);
        DrawSteps.tapAt(main, middle);

        StandInMap map = main.mMapFragment.mapView.getMap();
        panel.requireView().findViewById(R.id.left_second_button).performClick();
        MainScreen.settle();
        // The marker at index 1 is the one dragged, and index 1 is the point read back from the
        // stored geometry below.
        Marker second = ((PolylineEditPresenter) panel.getPresenter()).markers.get(1);
        // Moves the second node 0.001 degrees south and 0.004 degrees west, e.g. from (45.0, 7.0)
        // to (44.999, 6.996), far beyond the 1e-6 tolerance the assertions use.
        LatLng moved = new LatLng(nodes.get(1).latitude - 0.001, nodes.get(1).longitude - 0.004);
        map.dragMarker(second.getId(), moved);
        MainScreen.settle();
        panel.requireView().findViewById(R.id.right_second_button).performClick();
        MainScreen.settle();

        // The edit is written by a background task.
        ProjectSteps.waitFor(() -> Math.abs(stored(featureId).getPoint(1).getY() - moved.latitude) <= 1e-6);
        LineString line = stored(featureId);
        // GeoPackage points hold longitude as X and latitude as Y; the node count must be
        // unchanged, and point 2 keeping its old longitude shows that only node 1 moved.
        assertEquals(nodes.size(), line.numPoints());
        assertEquals(moved.latitude, line.getPoint(1).getY(), 1e-6);
        assertEquals(moved.longitude, line.getPoint(1).getX(), 1e-6);
        assertEquals(nodes.get(2).longitude, line.getPoint(2).getX(), 1e-6);
    }

    /** In insert mode a tap on a picked line's edge adds a node there, stored on Save. */
    @Test
    public void anInsertedNodeIsStored() {
        MainActivity main = MainScreen.openDemoProject();
        PolylineEditFragment panel = (PolylineEditFragment) DrawSteps.openEditor(main, "faults");

        LineLayer layer = (LineLayer) main.getDrawController().layersHandler.layers.get("faults_clipped");
        long featureId = layer.objectsById.keyAt(0);
        List<LatLng> nodes = ((PolylineItem) layer.objectsById.valueAt(0).get(0)).getNodes();
        LatLng middle = firstEdgeMiddle(nodes);
        DrawSteps.tapAt(main, middle);
        // After the line is picked, left_first_button changes the mode, and the second tap at the
        // same middle point falls on the first edge, so the new node goes between nodes 0 and 1.
        panel.requireView().findViewById(R.id.left_first_button).performClick();
        MainScreen.settle();
        DrawSteps.tapAt(main, middle);
        panel.requireView().findViewById(R.id.right_second_button).performClick();
        MainScreen.settle();

        // The wait ends on any change in point count, so a wrong count fails at the assertEquals
        // below with both numbers shown.
        ProjectSteps.waitFor(() -> stored(featureId).numPoints() != nodes.size());
        LineString line = stored(featureId);
        // Nodes A, B, C become A, M, B, C, where M is the tapped middle: one more point, M at
        // index 1 and the old node 1 moved to index 2.
        assertEquals(nodes.size() + 1, line.numPoints());
        assertEquals(middle.latitude, line.getPoint(1).getY(), 1e-6);
        assertEquals(middle.longitude, line.getPoint(1).getX(), 1e-6);
        assertEquals(nodes.get(1).longitude, line.getPoint(2).getX(), 1e-6);
    }

    /** In remove mode a tap on a line recorded on this device, confirmed, then Save deletes its row. */
    @Test
    public void aLineRemovedInRemoveModeIsDeleted() {
        MainActivity main = MainScreen.openDemoProject();
        PolylineEditFragment panel = (PolylineEditFragment) DrawSteps.openEditor(main, "faults");

        LineLayer layer = (LineLayer) main.getDrawController().layersHandler.layers.get("faults_clipped");
        long featureId = layer.objectsById.keyAt(0);
        // Only lines not yet synced (mobile id 0) may be removed: the line is one recorded here.
        faults().getDatabaseConnection().getDb().execSQL("UPDATE faults_clipped SET dm_disc_mobile_id = ? WHERE id = ?",
                new Object[]{0, featureId});
        // The count is read after the update and before the removal, so exactly one row must
        // disappear.
        long before = faults().count();
        List<LatLng> nodes = ((PolylineItem) layer.objectsById.valueAt(0).get(0)).getNodes();
        LatLng middle = firstEdgeMiddle(nodes);
        // The camera is centred on the edge middle at zoom 17 before the tap in remove mode is
        // made at that same point.
        main.mMapFragment.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(middle, 17));

        panel.requireView().findViewById(R.id.left_third_button).performClick();
        MainScreen.settle();
        // The map tap at the edge middle brings a confirmation dialog, and answerDialog presses
        // its positive button.
        MainScreen.answerDialog(() -> main.mMapFragment.mapView.getMap().tap(middle));
        panel.requireView().findViewById(R.id.right_second_button).performClick();
        MainScreen.settle();

        ProjectSteps.waitFor(() -> faults().count() != before);
        assertEquals(before - 1, faults().count());
        // queryForIdRow gives null once the row with this id is gone.
        assertNull(faults().queryForIdRow(featureId));
    }

    /**
     * Opens the demo project's GeoPackage and gives the faults_clipped DAO; it serves both the row
     * count and the raw SQL update of the mobile id.
     */
    private static FeatureDao faults() {
        return GeoPackageFactory.getManager(RuntimeEnvironment.getApplication()).open("Demo_Project").getFeatureDao("faults_clipped");
    }

    /**
     * Reads the stored geometry of the feature's row and casts it to LineString, so the row must
     * exist and hold a line.
     */
    private static LineString stored(long featureId) {
        return (LineString) GeoPackageFactory.getManager(RuntimeEnvironment.getApplication()).open("Demo_Project")
                .getFeatureDao("faults_clipped").queryForIdRow(featureId).getGeometry().getGeometry();
    }

    /** The middle of a line's first edge, where a tap picks the line. */
    private static LatLng firstEdgeMiddle(List<LatLng> nodes) {
        // Latitudes and longitudes of nodes 0 and 1 are averaged separately, e.g. (10, 20) and
        // (12, 24) give (11, 22); the list needs at least two nodes.
        return new LatLng((nodes.get(0).latitude + nodes.get(1).latitude) / 2,
                (nodes.get(0).longitude + nodes.get(1).longitude) / 2);
    }
}
