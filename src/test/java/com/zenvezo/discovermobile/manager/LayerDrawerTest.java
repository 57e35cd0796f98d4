/*
 * Opens the demo project's map screen before each test and works the layer drawer through real
 * clicks. It then checks that three places agree: the LayerControlPresenter's layer objects, the
 * map's MapLayersHandler and layer order, and the drawer's rows and floating buttons. Rows are
 * found by their shown name, while the presenter and the map key the same layer by its table name,
 * so the "outcrops" row stands for "outcrops_clipped". Every click is followed by
 * MainScreen.settle() so its effects are in place before the asserts.
 */
package com.zenvezo.discovermobile.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.leinardi.android.speeddial.SpeedDialView;
import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.landingpage.ProjectSteps;
import com.zenvezo.discovermobile.activities.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.geopackage.mapping.schema.LayerStore;
import app.layer.ui.LayerControlPresenter;
import app.map.MapDrawController;
import app.map.MapLayersHandler;
import app.map.task.RefreshLayersTask;

/**
 * The layer drawer of the map screen (ManagerFragment) with the demo project's layers: the list,
 * the row's eye, pencil and tap, the up/down tools and the selected layer's floating buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class LayerDrawerTest {
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void openDemo() {
        main = MainScreen.openDemoProject();
        list = main.findViewById(R.id.layer_control);
    }

    /** The layers' on/off state is kept in one LayerStore per process; each test starts afresh. */
    @After
    public void forgetLayerState() {
        LayerStore.instance = null;
    }

    private List<String> rowNames() {
        List<String> names = new ArrayList<>();
        // Reads only the rows currently attached as children, in drawer order, so a layer scrolled
        // out of view is not listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_layer_name)).getText().toString());
        }
        return names;
    }

    private View row(String name) {
        // A name not among the rows gives indexOf -1, getChildAt then returns null, and the
        // caller's findViewById throws.
        return list.getChildAt(rowNames().indexOf(name));
    }

    private LayerControlPresenter presenter() {
        return (LayerControlPresenter) main.managerFragment.managerPresenter;
    }

    private void click(String layer, int viewId) {
        row(layer).findViewById(viewId).performClick();
        MainScreen.settle();
    }

    @Test
    public void drawerListsTheProjectLayers() {
        List<String> names = rowNames();
        // The demo project gives six rows, with tracks_dm first and geofence second; the rest are
        // checked only for presence.
        assertEquals(6, names.size());
        assertEquals("tracks_dm", names.get(0));
        assertEquals("geofence", names.get(1));
        assertTrue(names.contains("outcrops"));
        assertTrue(names.contains("geology_map"));
    }

    @Test
    public void eyeShowsAndHidesTheLayerOnTheMap() {
        MapDrawController map = (MapDrawController) main.mMapFragment.drawController;
        // The presenter's locked flag is read as the on-map state. One press must flip it and add
        // or drop the layer in the handler's map, and a second press must restore both.
        boolean shown = presenter().findLayer("outcrops_clipped").locked;
        click("outcrops", R.id.iv_layer_visibility);
        assertEquals(!shown, presenter().findLayer("outcrops_clipped").locked);
        assertEquals(!shown, map.layersHandler.layers.containsKey("outcrops_clipped"));
        click("outcrops", R.id.iv_layer_visibility);
        assertEquals(shown, presenter().findLayer("outcrops_clipped").locked);
        assertEquals(shown, map.layersHandler.layers.containsKey("outcrops_clipped"));
    }

    @Test
    public void eyeShowsWhetherTheLayerIsShownAfterTheListIsRedrawn() {
        click("outcrops", R.id.iv_layer_visibility);
        main.managerFragment.refreshLayers();
        MainScreen.settle();
        // From the demo's starting state one press shows outcrops. After the list is rebuilt, its
        // eye is drawn at full alpha while the untouched faults layer keeps 0.25.
        assertEquals(1.0f, row("outcrops").findViewById(R.id.iv_layer_visibility).getAlpha(), 0);
        assertEquals(0.25f, row("faults").findViewById(R.id.iv_layer_visibility).getAlpha(), 0);
    }

    @Test
    public void tappingARowSelectsTheLayer() {
        click("outcrops", R.id.layer_item_layout);
        assertEquals("outcrops_clipped", main.getSelectedLayerName());
        TextView toolbarLayer = main.findViewById(R.id.layer_name);
        assertEquals(View.VISIBLE, toolbarLayer.getVisibility());
        click("outcrops", R.id.layer_item_layout);
        // A second tap on the selected row clears the selection to an empty name.
        assertEquals("", main.getSelectedLayerName());
    }

    @Test
    public void pencilTogglesEditModeOfTheSelectedLayer() {
        click("outcrops", R.id.layer_item_layout);
        click("outcrops", R.id.edit_iv);
        // The pencil flips the layer's loading flag, which these tests read as edit mode.
        assertTrue(presenter().findLayer("outcrops_clipped").loading);
        click("outcrops", R.id.edit_iv);
        assertFalse(presenter().findLayer("outcrops_clipped").loading);
    }

    /** A redraw cancelled before it ends, as a second press of a tool cancels it, keeps the layers. */
    @Test
    public void aCancelledRedrawKeepsTheLayers() {
        // Makes sure outcrops is on the map before the redraw, whatever state the demo starts in.
        if (!presenter().findLayer("outcrops_clipped").locked) {
            click("outcrops", R.id.iv_layer_visibility);
        }
        MapLayersHandler handler = ((MapDrawController) main.mMapFragment.drawController).layersHandler;
        // Copies the keys, because keySet is a live view that would change along with the map.
        Set<String> shown = new HashSet<>(handler.layers.keySet());
        assertTrue(shown.contains("outcrops_clipped"));
        RefreshLayersTask redraw = new RefreshLayersTask(handler);
        // AsyncTask still runs a task cancelled before it starts and brings it to FINISHED, but
        // then calls onCancelled instead of onPostExecute; the shown layers must be left as they
        // were.
        redraw.cancel(false);
        redraw.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        ProjectSteps.waitFor(() -> redraw.getStatus() == AsyncTask.Status.FINISHED);
        assertEquals(shown, handler.layers.keySet());
    }

    @Test
    public void upToolDrawsTheSelectedLayerAboveItsNeighbour() {
        click("outcrops", R.id.layer_item_layout);
        int before = presenter().getLayerNames().indexOf("outcrops_clipped");
        // Needs outcrops not to be first in the order; at index 0, before - 1 is -1 and get
        // throws.
        String neighbour = presenter().getLayerNames().get(before - 1);
        main.findViewById(R.id.layer_up).performClick();
        MainScreen.settle();
        MapDrawController map = (MapDrawController) main.mMapFragment.drawController;
        assertEquals(before - 1, presenter().getLayerNames().indexOf("outcrops_clipped"));
        // After the move, the map's layerOrder list must equal the presenter's names, and the
        // drawer row at the new index must be outcrops.
        assertEquals(presenter().getLayerNames(), map.layerOrder);
        assertEquals("outcrops", rowNames().get(before - 1));
        // A larger getLayerOrder value is expected to mean the layer is drawn on top.
        assertTrue(map.getLayerOrder("outcrops_clipped") > map.getLayerOrder(neighbour));
    }

    @Test
    public void shownLayerInEditModeGetsItsSpeedDial() {
        click("outcrops", R.id.iv_layer_visibility);
        click("outcrops", R.id.layer_item_layout);
        SpeedDialView create = main.findViewById(R.id.fab_layout_create);
        // For a shown, selected layer the create dial stays hidden until edit mode is on. In edit
        // mode it shows four actions plus the edit button, and leaving edit mode hides it again.
        assertEquals(View.INVISIBLE, create.getVisibility());
        click("outcrops", R.id.edit_iv);
        assertTrue(presenter().findLayer("outcrops_clipped").loading);
        assertEquals(View.VISIBLE, create.getVisibility());
        assertEquals(4, create.getActionItems().size());
        assertEquals(View.VISIBLE, main.findViewById(R.id.fab_layout_edit).getVisibility());
        click("outcrops", R.id.edit_iv);
        assertEquals(View.INVISIBLE, create.getVisibility());
    }

    /** A table whose TableInfo usage is not 0 can't be edited: its pencil only shows the notice. */
    @Test
    public void pencilOfATableThatCantBeEditedShowsTheNotice() throws Exception {
        File file = ProjectSteps.projectFile("Locked_Outcrops.gpkg");
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Sets the table's TableUsage to "1" in the copied file before import, so the layer opens
        // as one that can't be edited.
        db.execSQL("UPDATE TableInfo SET TableUsage = ? WHERE TableName = ?", new Object[]{"1", "outcrops_clipped"});
        db.close();
        main = MainScreen.openImportedProject(file);
        list = main.findViewById(R.id.layer_control);
        click("outcrops", R.id.iv_layer_visibility);
        click("outcrops", R.id.layer_item_layout);
        click("outcrops", R.id.edit_iv);
        // The pencil must only raise the locked message as a toast, leaving both the loading flag
        // and the create dial off.
        assertEquals(main.getString(R.string.layer_locked_message), ShadowToast.getTextOfLatestToast());
        assertFalse(presenter().findLayer("outcrops_clipped").loading);
        assertEquals(View.INVISIBLE, main.findViewById(R.id.fab_layout_create).getVisibility());
    }
}
