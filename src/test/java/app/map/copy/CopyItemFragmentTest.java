package app.map.copy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import app.map.DrawSteps;
import app.map.drawn.MarkerItem;
import app.map.drawn.PolygonItem;
import app.map.drawn.PolylineItem;
import app.map.layer.LayerMapFeature;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.standin.StandInMap;
import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.landingpage.ProjectSteps;
import com.zenvezo.discovermobile.activities.main.MainActivity;

import mil.nga.geopackage.GeoPackageFactory;
import mil.nga.geopackage.features.user.FeatureDao;
import mil.nga.sf.Geometry;
import mil.nga.sf.LineString;
import mil.nga.sf.MultiPolygon;
import mil.nga.sf.Point;
import mil.nga.sf.Polygon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CopyItemFragmentTest {

    /**
     * With "faults" selected, the create button's copy item, a tap on a track line, paste,
     * then Save in the line form stores a copy of the track in faults_clipped.
     */
    @Test
    public void aTrackCopiedIntoTheSelectedLineLayerIsStoredThere() {
        MainActivity main = MainScreen.openDemoProject();
        DrawSteps.editLayer(main, "faults");
        DrawSteps.row(main, "tracks_dm").findViewById(R.id.iv_layer_visibility).performClick();
        MainScreen.settle();
        long before = dao().count();
        DrawSteps.create(main, R.id.fab_copy_item);
        assertTrue(DrawSteps.panel(main) instanceof CopyItemFragment);

        LayerMapFeature<?, ?, ?> tracks = (LayerMapFeature<?, ?, ?>) main.getDrawController().layersHandler.layers.get("tracks_dm_clipped");
        List<LatLng> nodes = ((PolylineItem) ((List<?>) tracks.objectsById.valueAt(0)).get(0)).getNodes();
        LatLng middle = new LatLng((nodes.get(0).latitude + nodes.get(1).latitude) / 2,
                (nodes.get(0).longitude + nodes.get(1).longitude) / 2);
        DrawSteps.tapAt(main, middle);
        pasteAndSave(main);

        ProjectSteps.waitFor(() -> dao().count() != before);
        assertEquals(before + 1, dao().count());
        LineString copy = (LineString) dao().queryForIdRow(DrawSteps.lastId(dao())).getGeometry().getGeometry();
        assertEquals(nodes.size(), copy.numPoints());
        assertEquals(nodes.get(0).latitude, copy.getPoint(0).getY(), 1e-9);
        assertEquals(nodes.get(nodes.size() - 1).longitude, copy.getPoint(copy.numPoints() - 1).getX(), 1e-9);
    }

    /**
     * With "outcrops" selected, a tap inside the geofence polygon away from the outcrops,
     * paste, then Save in the polygon form stores a copy of the geofence in outcrops_clipped.
     */
    @Test
    public void aGeofencePolygonCopiedIntoThePolygonLayerIsStoredThere() {
        MainActivity main = MainScreen.openDemoProject();
        DrawSteps.editLayer(main, "outcrops");
        DrawSteps.row(main, "geofence").findViewById(R.id.iv_layer_visibility).performClick();
        MainScreen.settle();
        FeatureDao outcrops = GeoPackageFactory.getManager(RuntimeEnvironment.getApplication()).open("Demo_Project")
                .getFeatureDao("outcrops_clipped");
        long before = outcrops.count();
        DrawSteps.create(main, R.id.fab_copy_item);

        PolygonItem fence = (PolygonItem) main.getDrawController().layersHandler.layers.get("geofence_clipped").items.get(0);
        List<LatLng> ring = fence.getPoints();
        // just inside the fence's first corner
        LatLng inside = new LatLng(ring.get(0).latitude * 0.99999 + ring.get(2).latitude * 0.00001,
                ring.get(0).longitude * 0.99999 + ring.get(2).longitude * 0.00001);
        DrawSteps.tapAt(main, inside);
        pasteAndSave(main);

        ProjectSteps.waitFor(() -> outcrops.count() != before);
        assertEquals(before + 1, outcrops.count());
        Geometry copy = outcrops.queryForIdRow(DrawSteps.lastId(outcrops)).getGeometry().getGeometry();
        Polygon polygon = copy instanceof MultiPolygon ? ((MultiPolygon) copy).getPolygon(0) : (Polygon) copy;
        assertEquals(ring.get(2).latitude, polygon.getExteriorRing().getPoint(2).getY(), 1e-9);
        assertEquals(ring.get(2).longitude, polygon.getExteriorRing().getPoint(2).getX(), 1e-9);
    }

    /**
     * For a point, on an imported project with a second point layer: with "samples" selected,
     * a tap on a point of "structures", paste, then Save in the point form stores a copy of it.
     */
    @Test
    public void aPointCopiedIntoAnotherPointLayerIsStoredThere() throws Exception {
        MainActivity main = copyAStructureIntoSamples();
        LatLng at = copiedStructure(main);
        FeatureDao samples = samples();
        long before = samples.count();
        pasteAndSave(main);

        ProjectSteps.waitFor(() -> samples.count() != before);
        assertEquals(before + 1, samples.count());
        Point copy = (Point) samples.queryForIdRow(DrawSteps.lastId(samples)).getGeometry().getGeometry();
        assertEquals(at.latitude, copy.getY(), 1e-9);
        assertEquals(at.longitude, copy.getX(), 1e-9);
    }

    /** The same paste, then Cancel in the point form: no row is stored and the map is as it was. */
    @Test
    public void aCancelledPointCopyLeavesTheMapAsItWas() throws Exception {
        MainActivity main = copyAStructureIntoSamples();
        FeatureDao samples = samples();
        long before = samples.count();
        int shown = markersShown(main);
        paste(main);
        assertEquals(shown + 1, markersShown(main));

        DrawSteps.finishBar(DrawSteps.panel(main).requireView()).findViewById(R.id.left_button).performClick();
        MainScreen.settle();
        assertEquals(shown, markersShown(main));
        assertEquals(before, samples.count());
    }

    /**
     * An imported copy of the demo project with a second point layer, "samples", holding the
     * structures' points: samples in edit mode, structures shown, then the create button's copy
     * item and a tap on a structure.
     */
    private static MainActivity copyAStructureIntoSamples() throws Exception {
        File file = ProjectSteps.projectFile("Two_Point_Layers.gpkg");
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        String[] table = {"structures_clipped"};
        try (Cursor create = db.rawQuery("SELECT sql FROM sqlite_master WHERE name = ?", table)) {
            create.moveToFirst();
            db.execSQL(create.getString(0).replace("structures_clipped", "samples_clipped"));
        }
        db.execSQL("INSERT INTO samples_clipped SELECT * FROM structures_clipped");
        db.execSQL("INSERT INTO gpkg_contents SELECT ?, data_type, ?, description, last_change,"
                + " min_x, min_y, max_x, max_y, srs_id FROM gpkg_contents WHERE table_name = ?",
                new Object[]{"samples_clipped", "Samples", table[0]});
        db.execSQL("INSERT INTO gpkg_geometry_columns SELECT ?, column_name, geometry_type_name, srs_id, z, m"
                + " FROM gpkg_geometry_columns WHERE table_name = ?", new Object[]{"samples_clipped", table[0]});
        db.execSQL("INSERT INTO TableInfo (TableName, TableUsage, TableType) VALUES (?, ?, ?)",
                new Object[]{"samples_clipped", "0", "1"});
        db.close();
        MainActivity main = MainScreen.openImportedProject(file);
        DrawSteps.editLayer(main, "samples");
        DrawSteps.row(main, "structures").findViewById(R.id.iv_layer_visibility).performClick();
        MainScreen.settle();
        DrawSteps.create(main, R.id.fab_copy_item);
        DrawSteps.tapAt(main, copiedStructure(main));
        return main;
    }

    /** Where the structure that copyAStructureIntoSamples taps stands. */
    private static LatLng copiedStructure(MainActivity main) {
        return ((MarkerItem) main.getDrawController().layersHandler.layers.get("structures_clipped").items.get(0)).marker.getPosition();
    }

    /** The markers the map shows. */
    private static int markersShown(MainActivity main) throws Exception {
        Field markers = StandInMap.class.getDeclaredField("markers");
        markers.setAccessible(true);
        return ((List<?>) markers.get(main.mMapFragment.mapView.getMap())).size();
    }

    private static FeatureDao samples() {
        return GeoPackageFactory.getManager(RuntimeEnvironment.getApplication()).open("Two_Point_Layers").getFeatureDao("samples_clipped");
    }

    /** Finish, which pastes, then Save in the form it opens. */
    private static void pasteAndSave(MainActivity main) {
        paste(main);
        DrawSteps.finishBar(DrawSteps.panel(main).requireView()).findViewById(R.id.right_button).performClick();
        MainScreen.settle();
    }

    /**
     * Finish, which pastes and opens the form. The map screens of this class's earlier tests are
     * gone, so the paste must go to this one. Here the panel's slide-out ends even once a newer
     * panel has replaced it, and its end closes whichever panel is open: the save task is held
     * until the slide-out is over.
     */
    private static void paste(MainActivity main) {
        List<Runnable> held = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        View buttons = DrawSteps.panel(main).requireView();
        assertEquals(main.getString(R.string.cancel), ((TextView) buttons.findViewById(R.id.left_button)).getText().toString());
        assertEquals(main.getString(R.string.finish), ((TextView) buttons.findViewById(R.id.right_button)).getText().toString());
        try {
            DrawSteps.press(main, R.id.right_button);
        } finally {
            ShadowPausedAsyncTask.overrideExecutor(null);
        }
        for (Runnable task : held) {
            task.run();
        }
        MainScreen.settle();
    }

    private static FeatureDao dao() {
        return GeoPackageFactory.getManager(RuntimeEnvironment.getApplication()).open("Demo_Project").getFeatureDao("faults_clipped");
    }
}
