package app.map.util;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.textfield.TextInputLayout;
import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.landingpage.ProjectSteps;
import com.zenvezo.discovermobile.activities.main.MainActivity;

import app.map.DrawSteps;
import app.map.MapDrawController;
import app.map.drawn.MarkerItem;
import app.map.layer.LayerMapFeature;
import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.GeoPackageFactory;
import mil.nga.geopackage.features.user.FeatureCursor;
import mil.nga.geopackage.features.user.FeatureDao;
import mil.nga.geopackage.features.user.FeatureRow;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

/**
 * For tests of the attribute form of a point: the demo's structures layer, "create at centre",
 * Add, and the new point's form open in the expander slot; or a stored point tapped on the map.
 */
public final class PointForm {

    public static final LatLng CENTRE = new LatLng(-31.95, 115.86);

    private PointForm() {
    }

    /**
     * The map screen with the form of a point added at the centre of the structures layer, once the
     * demo project's designer has added a TEXT column with a Parameter rule (Photo, Audio) for each
     * given column and parameter pair.
     */
    public static MainActivity open(String... columnsAndParameters) {
        MainActivity main = designed(columnsAndParameters);
        DrawSteps.editLayer(main, "structures");
        addAtCentre(main);
        return main;
    }

    /** With the structures layer in edit mode: "create at centre", Add, and the new point's form. */
    public static void addAtCentre(MainActivity main) {
        main.mapFragment.map.moveCamera(CameraUpdateFactory.newLatLng(CENTRE));
        DrawSteps.create(main, R.id.fab_create_center);
        DrawSteps.press(main, R.id.right_button);
        DrawSteps.formLoaded(main);
    }

    /**
     * The map screen of a copy of the demo project, changed by the given SQL statements and
     * imported through the landing page under the given name, with its structures layer in edit
     * mode.
     */
    public static MainActivity imported(String name, Object... statementsAndValues) throws Exception {
        File file = ProjectSteps.projectFile(name + ".gpkg");
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Each statement is followed by the array of its values where it takes any.
        for (int i = 0; i < statementsAndValues.length; i++) {
            boolean valued = i + 1 < statementsAndValues.length && statementsAndValues[i + 1] instanceof Object[];
            db.execSQL((String) statementsAndValues[i], valued ? (Object[]) statementsAndValues[++i] : new Object[0]);
        }
        db.close();
        MainActivity main = MainScreen.openImportedProject(file);
        DrawSteps.editLayer(main, "structures");
        return main;
    }

    /**
     * The map screen with the form of the stored point of the given id open, as a user opens it:
     * the structures layer shown and selected in the layer list, and the point tapped on the map.
     */
    public static MainActivity openStored(long id, String... columnsAndParameters) {
        MainActivity main = designed(columnsAndParameters);
        showStructures(main);
        tap(main, id);
        return main;
    }

    /** Shows the structures layer and selects it in the layer list, so its points answer taps. */
    public static void showStructures(MainActivity main) {
        View row = DrawSteps.row(main, "structures");
        row.findViewById(R.id.iv_layer_visibility).performClick();
        MainScreen.settle();
        row.findViewById(R.id.layer_item_layout).performClick();
        MainScreen.settle();
    }

    /** A tap on the drawn marker of the structures point of the given id. */
    public static void tap(MainActivity main, long id) {
        LayerMapFeature<?, ?, ?> layer = (LayerMapFeature<?, ?, ?>)
                ((MapDrawController) main.mMapFragment.drawController).layersHandler.layers.get("structures_clipped");
        LatLng at = ((MarkerItem) ((List<?>) layer.objectsById.get(id)).get(0)).marker.getPosition();
        DrawSteps.tapAt(main, at);
        DrawSteps.formLoaded(main);
    }

    private static MainActivity designed(String... columnsAndParameters) {
        MainActivity main = MainScreen.openDemoProject();
        for (int i = 0; i < columnsAndParameters.length; i += 2) {
            project().getConnection().execSQL("ALTER TABLE structures_clipped ADD COLUMN " + columnsAndParameters[i] + " TEXT");
            project().getConnection().getDb().getDb().execSQL("INSERT INTO ValidationRules (TableName, FieldName, RuleName, RuleValue)"
                    + " VALUES (?, ?, ?, ?)", new Object[]{"structures_clipped", columnsAndParameters[i], "Parameter", columnsAndParameters[i + 1]});
        }
        return main;
    }

    /** The open form's view. */
    public static View view(MainActivity main) {
        return ((PointDataEntriesFragment) DrawSteps.panel(main)).requireView();
    }

    /** The form's text box whose hint is the given column name. */
    public static TextView field(View view, String column) {
        if (view instanceof TextInputLayout && column.contentEquals(String.valueOf(((TextInputLayout) view).getHint()))) {
            return ((TextInputLayout) view).getEditText();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = field(((ViewGroup) view).getChildAt(i), column);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of the given class in the form. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The form's save button, then the saving in the background: until the form has closed, or
     * its save bar is enabled again because the values were refused.
     */
    public static void save(MainActivity main) {
        View save = DrawSteps.finishBar(view(main)).findViewById(R.id.right_button);
        save.performClick();
        ProjectSteps.waitFor(() -> DrawSteps.panel(main) == null || save.isEnabled());
        MainScreen.settle();
    }

    /** The demo project's GeoPackage. */
    public static GeoPackage project() {
        return GeoPackageFactory.getManager(RuntimeEnvironment.getApplication()).open("Demo_Project");
    }

    /** The structures table of the demo project. */
    public static FeatureDao structures() {
        return structures("Demo_Project");
    }

    /** The structures table of the given project. */
    public static FeatureDao structures(String project) {
        return GeoPackageFactory.getManager(RuntimeEnvironment.getApplication()).open(project).getFeatureDao("structures_clipped");
    }

    /** The row stored last in the structures table. */
    public static FeatureRow lastRow() {
        FeatureDao dao = structures();
        long last = 0;
        try (FeatureCursor cursor = dao.queryForAll()) {
            while (cursor.moveToNext()) {
                last = Math.max(last, cursor.getId());
            }
        }
        return dao.queryForIdRow(last);
    }
}
