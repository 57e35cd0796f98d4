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
import mil.nga.geopackage.features.user.FeatureRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PointDataEntriesFragmentTest {

    /**
     * D1: values typed into a new point's form are the ones its stored row gets; the row is marked
     * as made on the device (dm_disc_mobile_id 0) and stamped, though the form starts from the
     * values of the point saved last.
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
     * D1 on a stored point: its form shows each field under its own name with its own value (the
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
     * D4: a BOOLEAN column whose stored value is the text "true" opens in the form as a checked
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
