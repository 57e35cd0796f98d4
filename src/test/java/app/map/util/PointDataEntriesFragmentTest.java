package app.map.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.widget.itemcustomviews.DoubleIntervalEditTextInputLayout;

import app.dataentry.base.DataEntryPresenter;
import app.map.DrawSteps;
import mil.nga.geopackage.features.user.FeatureCursor;
import mil.nga.geopackage.features.user.FeatureDao;
import mil.nga.geopackage.features.user.FeatureRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PointDataEntriesFragmentTest {

    /**
     * Values typed into a new point's form are the ones its stored row gets; the row is marked
     * as made on the device (dm_disc_mobile_id 0) and stamped.
     */
    @Test
    public void typedValuesAreStoredWithThePoint() {
        MainActivity main = PointForm.open();
        View form = PointForm.view(main);
        long before = PointForm.structures().count();

        PointForm.field(form, "site_id").setText("ST101");
        PointForm.field(form, "dip").setText("35");
        PointForm.field(form, "comments").setText("Tilted block");
        PointForm.save(main);

        assertEquals(before + 1, PointForm.structures().count());
        FeatureRow row = PointForm.lastRow();
        assertEquals("ST101", row.getValue("site_id"));
        assertEquals(35.0, ((Number) row.getValue("dip")).doubleValue(), 1e-9);
        assertEquals("Tilted block", row.getValue("comments"));
        assertEquals(0L, ((Number) row.getValue("dm_disc_mobile_id")).longValue());
        assertNotNull(row.getValue("dm_disc_mobile_timestamp"));
    }

    /**
     * On a stored point, its form shows each field under its own name with its own value (the
     * form's fields, rules and values load in the background, and the form is built once all
     * have come); an out-of-range dip is refused with its message; Update stores the change and
     * closes the form, and a tap on another point then opens that point's form.
     */
    @Test
    public void aStoredPointsFormShowsItsOwnValuesAndUpdateStoresTheChange() {
        MainActivity main = MainScreen.openDemoProject();
        PointForm.project().getConnection().execSQL("UPDATE structures_clipped SET site_id = 'BG-002', dip = 78 WHERE id = 2");
        PointForm.showStructures(main);
        PointForm.tap(main, 2);
        View form = PointForm.view(main);

        Map<String, String> shown = new HashMap<>();
        labelsAndValues(form, shown);
        assertTrue(shown.remove("observed").contains("2024"));
        assertEquals(Map.of("id", "2", "site_id", "BG-002", "structure", "Cleavage", "lithology", "Slate",
                "dip", "78.0", "dip_direction", "268.0", "comments", "Axial plane"), shown);
        assertEquals("photo", ((TextView) form.findViewById(R.id.photos_label)).getText().toString());
        // A load task that asks after the form is built finds nothing left to build.
        assertFalse(((DataEntryPresenter<?>) ((PointDataEntriesFragment) DrawSteps.panel(main)).getPresenter()).isComplete());

        PointForm.field(form, "dip").setText("95");
        PointForm.save(main);
        assertEquals("dip must be between 0.0 and 90.0",
                String.valueOf(PointForm.find(form, DoubleIntervalEditTextInputLayout.class).getError()));
        assertEquals(78.0, ((Number) PointForm.structures().queryForIdRow(2).getValue("dip")).doubleValue(), 1e-9);

        PointForm.field(form, "dip").setText("31");
        PointForm.field(form, "comments").setText("Refolded");
        PointForm.save(main);
        FeatureRow row = PointForm.structures().queryForIdRow(2);
        assertEquals(31.0, ((Number) row.getValue("dip")).doubleValue(), 1e-9);
        assertEquals("Refolded", row.getValue("comments"));
        assertEquals("BG-002", row.getValue("site_id"));
        assertNull(DrawSteps.panel(main));

        PointForm.tap(main, 3);
        assertEquals("ST003", PointForm.field(PointForm.view(main), "site_id").getText().toString());
    }

    /**
     * A BOOLEAN column whose stored value is the text "true" opens in the form as a checked
     * box.
     */
    @Test
    public void aBooleanStoredAsTextShowsAsACheckedBox() {
        MainActivity main = MainScreen.openDemoProject();
        PointForm.project().getConnection().execSQL("ALTER TABLE structures_clipped ADD COLUMN outcrop_seen BOOLEAN");
        PointForm.project().getConnection().execSQL("UPDATE structures_clipped SET outcrop_seen = 'true' WHERE id = 2");
        PointForm.showStructures(main);
        PointForm.tap(main, 2);

        assertTrue(((CheckBox) PointForm.view(main).findViewById(R.id.check_box)).isChecked());
    }

    /**
     * In a layer with no rows yet (an imported project whose structures layer is empty): a new
     * point's form shows the table's columns; an out-of-range dip is refused, then that point and a
     * second one are stored with the values typed (a structure's dip starts at 0).
     */
    @Test
    public void theFirstPointsOfAnEmptyLayerGetTheirFormAndAreStored() throws Exception {
        MainActivity main = PointForm.imported("Empty_Layer", "DELETE FROM structures_clipped");
        PointForm.addAtCentre(main);
        PointForm.field(PointForm.view(main), "site_id").setText("EL-1");
        PointForm.field(PointForm.view(main), "dip").setText("95");
        PointForm.save(main);
        assertEquals(0, PointForm.structures("Empty_Layer").count());
        PointForm.field(PointForm.view(main), "dip").setText("12");
        PointForm.save(main);
        PointForm.addAtCentre(main);
        PointForm.field(PointForm.view(main), "site_id").setText("EL-2");
        PointForm.save(main);

        List<String> stored = new ArrayList<>();
        try (FeatureCursor rows = PointForm.structures("Empty_Layer").queryForAll()) {
            while (rows.moveToNext()) {
                stored.add(rows.getValue("site_id") + " " + rows.getValue("dip"));
            }
        }
        assertEquals(List.of("EL-1 12.0", "EL-2 0.0"), stored);
    }

    /**
     * A BOOLEAN column that the project's rules give the default value true opens checked in a
     * new point's form, and the point is stored with it.
     */
    @Test
    public void aBooleanWithADefaultValueRuleStartsChecked() throws Exception {
        MainActivity main = PointForm.imported("Boolean_Default", "ALTER TABLE structures_clipped ADD COLUMN outcrop_seen BOOLEAN",
                "INSERT INTO ValidationRules (TableName, FieldName, RuleName, RuleValue) VALUES (?, ?, ?, ?)",
                new Object[]{"structures_clipped", "outcrop_seen", "DefaultValue", "true"});
        PointForm.addAtCentre(main);
        assertTrue(((CheckBox) PointForm.view(main).findViewById(R.id.check_box)).isChecked());
        PointForm.save(main);

        FeatureDao structures = PointForm.structures("Boolean_Default");
        assertEquals(Boolean.TRUE, structures.queryForIdRow(DrawSteps.lastId(structures)).getValue("outcrop_seen"));
    }

    /** Each text box of the form under its label. */
    private static void labelsAndValues(View view, Map<String, String> found) {
        if (view instanceof TextInputLayout && ((TextInputLayout) view).getEditText() != null) {
            found.put(String.valueOf(((TextInputLayout) view).getHint()), ((TextInputLayout) view).getEditText().getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                labelsAndValues(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
