package app.editstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;

import app.map.DrawSteps;
import app.map.drawn.MarkerItem;
import app.map.layer.MapLayer;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.standin.StandInMap;
import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.landingpage.ProjectSteps;
import com.zenvezo.discovermobile.activities.main.MainActivity;

import mil.nga.geopackage.GeoPackageFactory;
import mil.nga.geopackage.features.user.FeatureDao;

import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Moving points of the selected point layer in the point editor, then saving or cancelling. */
@RunWith(RobolectricTestRunner.class)
public class EditPointStyleFragmentTest {

    /**
     * One destination serves both the drag and the simulated GPS fix, so every save test expects
     * the same stored position.
     */
    private static final LatLng TARGET = new LatLng(-37.0, 144.2);

    @Test
    public void aDraggedPointIsStoredAtItsNewPlaceOnSave() {
        MainActivity main = MainScreen.openDemoProject();
        MarkerItem point = dragFirstPoint(main);
        // The second right button is Save.
        DrawSteps.press(main, R.id.right_second_button);

        ProjectSteps.waitFor(() -> stored(point.id).equals(TARGET));
        assertEquals(TARGET, stored(point.id));
    }

    @Test
    public void cancelPutsADraggedPointBackAndKeepsItsRow() {
        MainActivity main = MainScreen.openDemoProject();
        MarkerItem point = dragFirstPoint(main);
        // Read from the table after the drag, so it is the position Cancel must restore.
        LatLng before = stored(point.id);
        DrawSteps.press(main, R.id.right_first_button);

        // Both the marker on the map and the stored row must be back at the old position.
        assertEquals(before, point.marker.getPosition());
        assertEquals(before, stored(point.id));
    }

    /**
     * The delete tool (second button) on one point and the move-to-GPS tool (third button) on
     * another, then Save: the first row is gone and the second stands at the GPS fix.
     */
    @Test
    public void aDeletedPointAndAPointMovedToTheGpsFixAreStoredOnSave() {
        // Location permissions let the location toggle show my position from the GPS.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        MainActivity main = MainScreen.openDemoProject();
        DrawSteps.openEditor(main, "structures");
        MapLayer<?, ?, ?> layer = main.getDrawController().layersHandler.layers.get("structures_clipped");
        MarkerItem deleted = (MarkerItem) layer.items.get(0);
        // Two different points, so the delete and the move act on separate rows.
        MarkerItem moved = (MarkerItem) layer.items.get(1);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(TARGET.latitude);
        fix.setLongitude(TARGET.longitude);
        fix.setTime(System.currentTimeMillis());
        // my position shown on the map, from the GPS
        LocationManager gps = main.getSystemService(LocationManager.class);
        // Simulated both before and after the toggle, so a fix is present whether the app reads
        // the last known location or waits for an update.
        shadowOf(gps).simulateLocation(fix);
        main.findViewById(R.id.location_toggle).performClick();
        shadowOf(gps).simulateLocation(fix);
        MainScreen.settle();

        DrawSteps.press(main, R.id.left_second_button);
        DrawSteps.tapAt(main, deleted.marker.getPosition());
        DrawSteps.press(main, R.id.left_third_button);
        DrawSteps.tapAt(main, moved.marker.getPosition());
        // A single Save must apply both edits.
        DrawSteps.press(main, R.id.right_second_button);

        ProjectSteps.waitFor(() -> stored(moved.id).equals(TARGET));
        assertEquals(TARGET, stored(moved.id));
        // No row for the deleted id means the delete was written.
        assertNull(dao().queryForIdRow(deleted.id));
        // Switches the location display back off before the test ends.
        main.findViewById(R.id.location_toggle).performClick();
    }

    /**
     * A point deleted in the editor is shown again when the map screen pauses and resumes; Save
     * then keeps its row.
     */
    @Test
    public void aDeletionPutBackByAPauseIsNotAppliedOnSave() {
        MainActivity main = MainScreen.openDemoProject();
        DrawSteps.openEditor(main, "structures");
        MapLayer<?, ?, ?> layer = main.getDrawController().layersHandler.layers.get("structures_clipped");
        MarkerItem point = (MarkerItem) layer.items.get(0);
        DrawSteps.press(main, R.id.left_second_button);
        DrawSteps.tapAt(main, point.marker.getPosition());
        // The screen pauses and resumes through the static controller held by MainScreen.
        MainScreen.controller.pause().resume();
        MainScreen.settle();
        assertTrue(point.marker.isVisible());

        // The test waits on finished background tasks here, because the expected outcome is an
        // unchanged row, which gives nothing to poll for.
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long done = tasks.getCompletedTaskCount();
        DrawSteps.press(main, R.id.right_second_button);
        // the save's move and delete tasks
        ProjectSteps.waitFor(() -> tasks.getCompletedTaskCount() >= done + 2 && tasks.getActiveCount() == 0);
        assertNotNull(dao().queryForIdRow(point.id));
    }

    /** Shows "structures", opens its point editor, turns on moving and drags its first point. */
    private static MarkerItem dragFirstPoint(MainActivity main) {
        DrawSteps.openEditor(main, "structures");
        // The first left button turns on moving.
        DrawSteps.press(main, R.id.left_first_button);

        MapLayer<?, ?, ?> layer = main.getDrawController().layersHandler.layers.get("structures_clipped");
        MarkerItem point = (MarkerItem) layer.items.get(0);
        // Centres and zooms on the point so that its screen position lies inside the map view.
        main.mMapFragment.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point.marker.getPosition(), 17));
        MainScreen.settle();
        StandInMap map = main.mMapFragment.mapView.getMap();
        Point at = main.mMapFragment.googleMap.getProjection().toScreenLocation(point.marker.getPosition());
        // a finger held on the marker, then moved and lifted
        assertEquals(point.marker.getId(), map.longPress(at.x, at.y));
        MainScreen.settle();
        // Moving and then ending the drag stands for the finger being moved and lifted.
        map.dragMarkerTo(point.marker.getId(), TARGET);
        map.endMarkerDrag(point.marker.getId());
        MainScreen.settle();
        return point;
    }

    /**
     * Opens the demo project again on each call, so every read comes from the stored table.
     */
    private static FeatureDao dao() {
        return GeoPackageFactory.getManager(RuntimeEnvironment.getApplication()).open("Demo_Project")
                .getFeatureDao("structures_clipped");
    }

    private static LatLng stored(long id) {
        // The geometry stores x as longitude and y as latitude, so they swap for LatLng: Point(x
        // 144.2, y -37.0) becomes LatLng(-37.0, 144.2).
        mil.nga.sf.Point point = (mil.nga.sf.Point) dao().queryForIdRow(id).getGeometry().getGeometry();
        return new LatLng(point.getY(), point.getX());
    }
}
