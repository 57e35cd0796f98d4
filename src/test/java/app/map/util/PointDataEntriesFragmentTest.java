package app.map.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.zenvezo.discovermobile.activities.main.MainActivity;

import mil.nga.geopackage.features.user.FeatureRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
