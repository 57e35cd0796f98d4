/*
 * Exercises the polygon editor of the outcrops layer under Robolectric: moving a corner, inserting
 * a corner on an edge, and removing a polygon, each checked against the outcrops_clipped table
 * after Save. Each test opens the demo project, opens the editor panel with DrawSteps.openEditor,
 * and takes the layer's first PolygonItem and its ring. The mode buttons left_second, left_first
 * and left_third choose move, insert and remove, and right_second_button saves. Edits are written
 * by a background task, so each test polls the stored geometry or the row count with
 * ProjectSteps.waitFor before asserting.
 */
package app.map.polygon2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.map.DrawSteps;
import app.map.drawn.PolygonItem;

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
import mil.nga.sf.Polygon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EditPolygonStyleFragmentTest {

    /** A tap picks a polygon of the edited layer; a corner dragged in move mode is stored on Save. */
    @Test
    public void aMovedCornerIsStored() {
        MainActivity main = MainScreen.openDemoProject();
        EditPolygonStyleFragment panel = (EditPolygonStyleFragment) DrawSteps.openEditor(main, "outcrops");

        // The ring is read before any edit, so it keeps the original corners to compare the stored
        // ring against.
        PolygonItem polygon = (PolygonItem) main.getDrawController().layersHandler.layers.get("outcrops_clipped").items.get(0);
        List<LatLng> ring = polygon.getPoints();
        LatLng inside = inside(ring);
        // A tap inside the polygon picks it for editing.
        DrawSteps.tapAt(main, inside);

        StandInMap map = main.mMapFragment.mapView.getMap();
        // Move mode must be chosen before the drag; settle lets the corner markers appear.
        panel.requireView().findViewById(R.id.left_second_button).performClick();
        MainScreen.settle();
        // The marker at index 1 is taken as the handle of ring corner 1, which stored point 1 must
        // then match.
        Marker second = ((PolygonLayer) panel.getMapPresenter()).markers.get(1);
        // For example, a corner at (-31.900, 115.800) moves to (-31.901, 115.798).
        LatLng moved = new LatLng(ring.get(1).latitude - 0.001, ring.get(1).longitude - 0.002);
        map.dragMarker(second.getId(), moved);
        MainScreen.settle();
        panel.requireView().findViewById(R.id.right_second_button).performClick();
        MainScreen.settle();

        // The edit is written by a background task.
        ProjectSteps.waitFor(() -> Math.abs(stored(polygon.id).getPoint(1).getY() - moved.latitude) <= 1e-6);
        LineString stored = stored(polygon.id);
        // Moving a corner keeps the same number of points in the ring.
        assertEquals(ring.size(), stored.numPoints());
        assertEquals(moved.latitude, stored.getPoint(1).getY(), 1e-6);
        assertEquals(moved.longitude, stored.getPoint(1).getX(), 1e-6);
        // The neighbouring corner 2 must be left where it was.
        assertEquals(ring.get(2).latitude, stored.getPoint(2).getY(), 1e-6);
    }

    /** In insert mode a tap on a picked polygon's edge adds a corner there, stored on Save. */
    @Test
    public void anInsertedCornerIsStored() {
        MainActivity main = MainScreen.openDemoProject();
        EditPolygonStyleFragment panel = (EditPolygonStyleFragment) DrawSteps.openEditor(main, "outcrops");

        PolygonItem polygon = (PolygonItem) main.getDrawController().layersHandler.layers.get("outcrops_clipped").items.get(0);
        List<LatLng> ring = polygon.getPoints();
        LatLng inside = inside(ring);
        // This is the midpoint of the edge from corner 0 to corner 1; for example, (0, 0) and (2,
        // 2) give (1, 1).
        LatLng edge = new LatLng((ring.get(0).latitude + ring.get(1).latitude) / 2,
                (ring.get(0).longitude + ring.get(1).longitude) / 2);
        DrawSteps.tapAt(main, inside);
        // Insert mode is chosen only after the polygon has been picked by the inside tap.
        panel.requireView().findViewById(R.id.left_first_button).performClick();
        MainScreen.settle();
        DrawSteps.tapAt(main, edge);
        panel.requireView().findViewById(R.id.right_second_button).performClick();
        MainScreen.settle();

        // The test polls until the stored point count differs from the original ring size.
        ProjectSteps.waitFor(() -> stored(polygon.id).numPoints() != ring.size());
        LineString stored = stored(polygon.id);
        // The new corner takes index 1, and the old corner 1 shifts to index 2.
        assertEquals(ring.size() + 1, stored.numPoints());
        assertEquals(edge.latitude, stored.getPoint(1).getY(), 1e-6);
        assertEquals(edge.longitude, stored.getPoint(1).getX(), 1e-6);
        assertEquals(ring.get(1).latitude, stored.getPoint(2).getY(), 1e-6);
    }

    /** In remove mode a tap on a polygon recorded on this device, confirmed, then Save deletes its row. */
    @Test
    public void aPolygonRemovedInRemoveModeIsDeleted() {
        MainActivity main = MainScreen.openDemoProject();
        EditPolygonStyleFragment panel = (EditPolygonStyleFragment) DrawSteps.openEditor(main, "outcrops");

        PolygonItem polygon = (PolygonItem) main.getDrawController().layersHandler.layers.get("outcrops_clipped").items.get(0);
        // Only polygons not yet synced (mobile id 0) may be removed: the polygon is one recorded here.
        outcrops().getDatabaseConnection().getDb().execSQL("UPDATE outcrops_clipped SET dm_disc_mobile_id = ? WHERE id = ?",
                new Object[]{0, polygon.id});
        // The count is read after the mobile-id update, so that only the deletion changes it.
        long before = outcrops().count();
        List<LatLng> ring = polygon.getPoints();
        LatLng inside = inside(ring);
        // The camera is centred on the tap point at zoom 17 before the tap in remove mode.
        main.mMapFragment.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(inside, 17));

        panel.requireView().findViewById(R.id.left_third_button).performClick();
        MainScreen.settle();
        // answerDialog runs the tap and answers the confirmation dialog the tap raises.
        MainScreen.answerDialog(() -> main.mMapFragment.mapView.getMap().tap(inside));
        panel.requireView().findViewById(R.id.right_second_button).performClick();
        MainScreen.settle();

        ProjectSteps.waitFor(() -> outcrops().count() != before);
        assertEquals(before - 1, outcrops().count());
        // A deleted id yields no row from queryForIdRow.
        assertNull(outcrops().queryForIdRow(polygon.id));
    }

    /**
     * The GeoPackage is reopened on each call, so every poll sees rows committed since the last
     * one.
     */
    private static FeatureDao outcrops() {
        return GeoPackageFactory.getManager(RuntimeEnvironment.getApplication()).open("Demo_Project").getFeatureDao("outcrops_clipped");
    }

    /**
     * Only the exterior ring is returned; its points are indexed like the ring that was read
     * before the edit.
     */
    private static LineString stored(long featureId) {
        return ((Polygon) GeoPackageFactory.getManager(RuntimeEnvironment.getApplication()).open("Demo_Project")
                .getFeatureDao("outcrops_clipped").queryForIdRow(featureId).getGeometry().getGeometry()).getExteriorRing();
    }

    /** The centroid of the first three corners, which lies inside a convex part of the ring. */
    private static LatLng inside(List<LatLng> ring) {
        // For example, corners (0, 0), (3, 0) and (0, 3) give (1, 1).
        return new LatLng((ring.get(0).latitude + ring.get(1).latitude + ring.get(2).latitude) / 3,
                (ring.get(0).longitude + ring.get(1).longitude + ring.get(2).longitude) / 3);
    }
}
