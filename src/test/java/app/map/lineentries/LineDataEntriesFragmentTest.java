/*
 * Checks under Robolectric that editing a stored fault's attribute form updates its row in place.
 * The test shows and selects the faults layer in the layer list, takes the first drawn polyline of
 * the faults_clipped layer, and taps the midpoint of its first segment to open its form. It
 * compares the shown name with the stored one, then changes the name, saves through the finish
 * bar, and waits until the background write appears in the GeoPackage.
 */
package app.map.lineentries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.landingpage.ProjectSteps;
import com.zenvezo.discovermobile.activities.main.MainActivity;

import app.location.gps.MainPresenterImpl;
import app.map.MapDrawController;
import app.map.drawn.PolylineItem;
import app.map.layer.LineLayer;
import app.map.util.PointForm;
import mil.nga.geopackage.features.user.FeatureDao;
import mil.nga.geopackage.features.user.FeatureRow;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import app.map.DrawSteps;

@RunWith(RobolectricTestRunner.class)
public class LineDataEntriesFragmentTest {

    /**
     * The form of a tapped fault shows its values; a changed value, saved, updates its row and
     * stamps it as changed.
     */
    @Test
    public void anEditedLineIsUpdated() {
        MainActivity main = MainScreen.openDemoProject();
        View faults = DrawSteps.row(main, "faults");
        // Visibility is switched on before the row is selected, and settle runs after each click
        // so its work completes before the next step.
        faults.findViewById(R.id.iv_layer_visibility).performClick();
        MainScreen.settle();
        faults.findViewById(R.id.layer_item_layout).performClick();
        MainScreen.settle();
        MapDrawController controller = (MapDrawController) main.mMapFragment.drawController;
        LineLayer layer = (LineLayer) controller.layersHandler.layers.get("faults_clipped");
        // objectsById is keyed by feature id; valueAt(0) here and keyAt(0) below read the same
        // entry, so id is the id of this line.
        PolylineItem line = (PolylineItem) layer.objectsById.valueAt(0).get(0);
        List<LatLng> nodes = line.getNodes();
        // The midpoint of the first segment lies on the line itself; for example, nodes (0, 0) and
        // (2, 4) give (1, 2).
        LatLng middle = new LatLng((nodes.get(0).latitude + nodes.get(1).latitude) / 2,
                (nodes.get(0).longitude + nodes.get(1).longitude) / 2);
        DrawSteps.tapAt(main, middle);
        DrawSteps.formLoaded(main);

        // The form is read from the line controller's expander manager rather than from the panel
        // helper.
        LineDataEntriesFragment form = (LineDataEntriesFragment)
                ((MainPresenterImpl) main.mainPresenter).lineController.getExpanderManager().getFragment();
        TextView name = PointForm.field(form.requireView(), "name");
        long id = layer.objectsById.keyAt(0);
        FeatureDao dao = PointForm.project().getFeatureDao("faults_clipped");
        assertEquals(dao.queryForIdRow(id).getValue("name"), name.getText().toString());
        // The count is kept to prove that Save updates the existing row instead of inserting a new
        // one.
        long count = dao.count();
        name.setText("Fault 1 (reactivated)");
        DrawSteps.finishBar(form.requireView()).findViewById(R.id.right_button).performClick();
        // The DAO is reopened on each poll so that the name committed by the background save
        // becomes visible.
        ProjectSteps.waitFor(() -> "Fault 1 (reactivated)".equals(PointForm.project().getFeatureDao("faults_clipped").queryForIdRow(id).getValue("name")));
        MainScreen.settle();

        dao = PointForm.project().getFeatureDao("faults_clipped");
        assertEquals(count, dao.count());
        FeatureRow row = dao.queryForIdRow(id);
        assertEquals("Fault 1 (reactivated)", row.getValue("name"));
        // Saving an edit also sets the row's timestamp column.
        assertNotNull(row.getValue("dm_disc_mobile_timestamp"));
    }
}
