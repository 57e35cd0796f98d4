/*
 * Robolectric tests for the attribute form of line features in the tracks_dm layer. Each test
 * opens the demo project, makes the layer visible and taps a point halfway along a track so the
 * form opens. It then reads or edits text boxes found through field and saves with the finish
 * bar's right button. record feeds GPS fixes to the tracking tool to make a new track whose form
 * is left open. tracks() reopens the Demo_Project GeoPackage on each call, so every assertion
 * reads the stored row rather than in-memory state. Saving is asynchronous, so writes are awaited
 * with ProjectSteps.waitFor before the row is checked.
 */
package app.pathdata.entries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.textfield.TextInputLayout;
import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.landingpage.ProjectSteps;
import com.zenvezo.discovermobile.activities.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.map.DrawSteps;
import app.map.MapDrawController;
import app.map.RouteDrawerTest;
import app.map.drawn.PolylineItem;
import app.map.layer.LineLayer;
import mil.nga.geopackage.GeoPackageFactory;
import mil.nga.geopackage.features.user.FeatureDao;
import mil.nga.geopackage.features.user.FeatureRow;

@RunWith(RobolectricTestRunner.class)
public class PathDataEntriesFragmentTest {

    /** A tap on the recorded track opens its attributes; a changed name is saved to its row. */
    @Test
    public void tapOnTheTrackOpensItsAttributesAndSavesThem() {
        // Both clicks on the tracks_dm row come before the tap, each followed by settle so the
        // layer is drawn when the map is tapped.
        MainActivity main = MainScreen.openDemoProject();
        View tracks = DrawSteps.row(main, "tracks_dm");
        tracks.findViewById(R.id.iv_layer_visibility).performClick();
        MainScreen.settle();
        tracks.findViewById(R.id.layer_item_layout).performClick();
        MainScreen.settle();

        MapDrawController controller = (MapDrawController) main.mMapFragment.drawController;
        // The drawn layer is keyed by the table name tracks_dm_clipped, not by the row label
        // tracks_dm.
        LineLayer layer = (LineLayer) controller.layersHandler.layers.get("tracks_dm_clipped");
        // The first feature's first drawn polyline gives the nodes whose first segment is tapped.
        List<LatLng> nodes = ((PolylineItem) layer.objectsById.valueAt(0).get(0)).getNodes();
        // The coordinate mean of the first two nodes lies on that segment, away from both nodes;
        // for example (-37.065, 144.22) and (-37.064, 144.221) give (-37.0645, 144.2205).
        LatLng middle = new LatLng((nodes.get(0).latitude + nodes.get(1).latitude) / 2,
                (nodes.get(0).longitude + nodes.get(1).longitude) / 2);
        DrawSteps.tapAt(main, middle);
        DrawSteps.formLoaded(main);

        assertTrue(DrawSteps.panel(main) instanceof PathDataEntriesFragment);
        View form = DrawSteps.panel(main).requireView();
        TextView name = field(form, "name");
        // The length box shows the track's length, in the unit of its row (km).
        assertEquals("1.504", field(form, "length").getText().toString());
        name.setText("Traverse 2");
        DrawSteps.finishBar(form).findViewById(R.id.right_button).performClick();
        // The test polls until row id 1 holds the new name, then settles before reading it again.
        ProjectSteps.waitFor(() -> "Traverse 2".equals(tracks().queryForIdRow(1).getValue("name")));
        MainScreen.settle();

        FeatureRow stored = tracks().queryForIdRow(1);
        assertEquals("Traverse 2", stored.getValue("name"));
    }

    /** A track just recorded with the tracking tool and saved opens its attributes when tapped. */
    @Test
    public void tapOnAJustRecordedTrackOpensItsAttributes() throws Exception {
        MainActivity main = record(FIRST, SECOND);
        View tracks = DrawSteps.row(main, "tracks_dm");
        // The finish bar's right button of the form left open by record stores the new track
        // before the layer row is clicked and the map is tapped.
        DrawSteps.finishBar(DrawSteps.panel(main).requireView()).findViewById(R.id.right_button).performClick();
        MainScreen.settle();
        tracks.findViewById(R.id.layer_item_layout).performClick();
        MainScreen.settle();

        // For FIRST and SECOND this is (-37.0645, 144.2205), halfway along the only segment.
        LatLng middle = new LatLng((FIRST.latitude + SECOND.latitude) / 2, (FIRST.longitude + SECOND.longitude) / 2);
        DrawSteps.tapAt(main, middle);
        DrawSteps.formLoaded(main);

        assertTrue(DrawSteps.panel(main) instanceof PathDataEntriesFragment);
        View form = DrawSteps.panel(main).requireView();
        // The row chosen by DrawSteps.lastId is the one whose id must appear in the form's id box.
        FeatureRow saved = tracks().queryForIdRow(DrawSteps.lastId(tracks()));
        assertEquals(String.valueOf(saved.getId()), field(form, "id").getText().toString());
    }

    /**
     * The form of a track just recorded starts without the values of the track stored last (a
     * field repeats them only under a RepeatValue rule); its length comes from the new track.
     */
    @Test
    public void aNewTracksFormDoesNotStartFromTheLastTrack() throws Exception {
        MainActivity main = record(FIRST, SECOND);
        View form = DrawSteps.panel(main).requireView();
        assertEquals("", field(form, "name").getText().toString());
        // FIRST to SECOND is 0.001° north (about 111 m) and 0.001° east (about 89 m at 37° S),
        // about 142 m in all, shown in km as 0.14.
        assertEquals("0.14", field(form, "length").getText().toString());
    }

    private static final LatLng FIRST = new LatLng(-37.065, 144.22);
    private static final LatLng SECOND = new LatLng(-37.064, 144.221);

    /** Records a track with the tracking tool through the given GPS fixes and stops; its form opens. */
    private static MainActivity record(LatLng... fixes) throws Exception {
        // Calls RouteDrawerTest's resetProcessState before the demo project is opened and tracking
        // starts.
        new RouteDrawerTest().resetProcessState();
        // Both location permissions are granted on the application before the tracking tool is
        // pressed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        MainActivity main = MainScreen.openDemoProject();
        DrawSteps.row(main, "tracks_dm").findViewById(R.id.iv_layer_visibility).performClick();
        MainScreen.settle();
        // The tracking tool click runs inside MainScreen.answerDialog, like the location toggle
        // that later stops recording.
        MainScreen.answerDialog(() -> main.findViewById(R.id.tracking_tool).performClick());
        // Fixes are fed in the given order, which becomes the order of the track's nodes.
        for (LatLng fix : fixes) {
            RouteDrawerTest.fix(main, fix);
        }
        MainScreen.answerDialog(() -> main.findViewById(R.id.location_toggle).performClick());
        return main;
    }

    private static FeatureDao tracks() {
        return GeoPackageFactory.getManager(RuntimeEnvironment.getApplication()).open("Demo_Project")
                .getFeatureDao("tracks_dm_clipped");
    }

    /** The form's text box whose hint is the given column name. */
    private static TextView field(View view, String column) {
        // The hint is passed through String.valueOf, so a null hint becomes "null"; the column
        // must match the hint text exactly.
        if (view instanceof TextInputLayout && column.contentEquals(String.valueOf(((TextInputLayout) view).getHint()))) {
            return ((TextInputLayout) view).getEditText();
        }
        // The search is depth-first in child order, and the first matching layout wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = field(((ViewGroup) view).getChildAt(i), column);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when no layout in this subtree has that hint.
        return null;
    }
}
