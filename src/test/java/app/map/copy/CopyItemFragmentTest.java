package app.map.copy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.map.DrawSteps;
import app.map.SharedState;
import app.map.drawn.PolylineItem;
import app.map.layer.LayerMapFeature;
import app.map.lineentries.LineDataEntriesFragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;

import mil.nga.geopackage.GeoPackageFactory;
import mil.nga.geopackage.features.user.FeatureDao;
import mil.nga.sf.LineString;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CopyItemFragmentTest {

    /** The paste button keeps the first activity it meets in this process-wide slot. */
    @Before
    public void forgetEarlierActivities() {
        SharedState.services = null;
    }

    /**
     * E15: with "faults" selected, the create button's copy item, a tap on a track line, paste,
     * then Save in the line form stores a copy of the track in faults_clipped.
     */
    @Test
    public void aTrackCopiedIntoTheSelectedLineLayerIsStoredThere() {
        MainActivity main = MainScreen.openDemoProject();
        DrawSteps.editLayer(main, "faults");
        DrawSteps.row(main, "faults").findViewById(R.id.iv_layer_visibility).performClick();
        MainScreen.settle();
        DrawSteps.row(main, "tracks_dm").findViewById(R.id.iv_layer_visibility).performClick();
        MainScreen.settle();
        long before = dao().count();
        DrawSteps.create(main, R.id.fab_copy_item);
        assertTrue(DrawSteps.panel(main) instanceof CopyItemFragment);

        LayerMapFeature<?, ?, ?> tracks = (LayerMapFeature<?, ?, ?>) main.getDrawController().layersHandler.layers.get("tracks_dm_clipped");
        List<LatLng> nodes = ((PolylineItem) ((List<?>) tracks.objectsById.valueAt(0)).get(0)).getNodes();
        LatLng middle = new LatLng((nodes.get(0).latitude + nodes.get(1).latitude) / 2,
                (nodes.get(0).longitude + nodes.get(1).longitude) / 2);
        main.mMapFragment.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(middle, 17));
        MainScreen.settle();
        main.mMapFragment.mapView.getMap().tap(middle);
        MainScreen.settle();
        // Paste. Here the panel's slide-out ends even once a newer panel has replaced it, and its
        // end closes whichever panel is open: the save task is held until the slide-out is over.
        List<Runnable> held = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        try {
            DrawSteps.press(main, R.id.right_button);
        } finally {
            ShadowPausedAsyncTask.overrideExecutor(null);
        }
        for (Runnable task : held) {
            task.run();
        }
        MainScreen.settle();

        LineDataEntriesFragment form = (LineDataEntriesFragment) DrawSteps.panel(main);
        form.requireView().findViewById(R.id.save_item).findViewById(R.id.right_button).performClick();
        for (int i = 0; i < 20 && dao().count() == before; i++) {
            MainScreen.settle();
        }
        assertEquals(before + 1, dao().count());
        LineString copy = (LineString) dao().queryForIdRow(DrawSteps.lastId(dao())).getGeometry().getGeometry();
        assertEquals(nodes.size(), copy.numPoints());
        assertEquals(nodes.get(0).latitude, copy.getPoint(0).getY(), 1e-9);
        assertEquals(nodes.get(nodes.size() - 1).longitude, copy.getPoint(copy.numPoints() - 1).getX(), 1e-9);
    }

    private static FeatureDao dao() {
        return GeoPackageFactory.getManager(RuntimeEnvironment.getApplication()).open("Demo_Project").getFeatureDao("faults_clipped");
    }
}
