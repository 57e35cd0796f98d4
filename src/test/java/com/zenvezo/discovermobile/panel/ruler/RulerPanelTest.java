package com.zenvezo.discovermobile.panel.ruler;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ruler measures between the map centres the user adds. */
@RunWith(RobolectricTestRunner.class)
public class RulerPanelTest {

    @Test
    public void addedCentresGiveTheLength() {
        MainActivity main = MainScreen.openDemoProject();
        main.findViewById(R.id.ruler_toggle).performClick();
        MainScreen.settle();

        centreMapOn(main, new LatLng(51.0, -1.0));
        main.findViewById(R.id.add_point_button).performClick();
        centreMapOn(main, new LatLng(51.01, -1.0));
        main.findViewById(R.id.add_point_button).performClick();
        // A second tap on the same centre adds no point and leaves the last segment as it was.
        main.findViewById(R.id.add_point_button).performClick();
        MainScreen.settle();

        String total = ((TextView) main.findViewById(R.id.total_length)).getText().toString();
        String last = ((TextView) main.findViewById(R.id.last_segment_length)).getText().toString();
        // 0.01 degrees of latitude: about 1.11 km
        assertEquals("1.11km", total);
        assertEquals("1.11km", last);
    }

    /** Panning after a point is added: the live segment from it to the new centre, and its bearing. */
    @Test
    public void liveSegmentFollowsTheMapCentre() {
        MainActivity main = MainScreen.openDemoProject();
        main.findViewById(R.id.ruler_toggle).performClick();
        MainScreen.settle();

        centreMapOn(main, new LatLng(51.0, -1.0));
        main.findViewById(R.id.add_point_button).performClick();
        // 411.7 m at 199.2 degrees from the point
        centreMapOn(main, new LatLng(50.9965034, -1.0019347));

        assertEquals("0.41km", ((TextView) main.findViewById(R.id.current_segment)).getText().toString());
        assertEquals("199\u00B0", ((TextView) main.findViewById(R.id.current_bearing)).getText().toString());
    }

    private static void centreMapOn(MainActivity main, LatLng centre) {
        main.mMapFragment.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(centre, 15f));
        MainScreen.settle();
    }
}
