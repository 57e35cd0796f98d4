/*
 * Feeds raw NMEA sentences into a LocalGpsListener and collects what it sends as local broadcasts
 * under the gsa_listener_action action, each carrying a GpsGsaValues under the "extra" key. The
 * setup registers the collecting receiver before the listener is made. Each test drains the main
 * looper before asserting, because the receiver only runs when that looper is idled.
 */
package app.location.nmea;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.brinetia.NmeaUtils;
import app.location.model.FixType;
import app.location.model.GpsGsaValues;

/** The fix quality of the GPS's NMEA GSA sentences reaches the app as a local broadcast. */
@RunWith(RobolectricTestRunner.class)
public class LocalGpsListenerTest {

    private final List<GpsGsaValues> received = new ArrayList<>();
    private LocalGpsListener listener;

    @Before
    public void listen() {
        Context context = RuntimeEnvironment.getApplication();
        // This static flag lives for the whole process, so it is reset to make each test start as
        // if no combined GNGSA sentence had been seen.
        NmeaUtils.gnGsaReceived = false;
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add((GpsGsaValues) intent.getSerializableExtra("extra"));
            }
        }, new IntentFilter("gsa_listener_action"));
        listener = new LocalGpsListener(context, 1000, 0f);
    }

    @Test
    public void gsaSentenceIsBroadcastWithFixTypeAndDilutions() {
        // GSA fields in order: mode A, fix type 3, the satellite numbers, then PDOP 2.5, HDOP 1.3
        // and VDOP 2.1, which the assertions read back.
        listener.handleNmeaSentence("$GPGSA,A,3,04,05,,09,12,,,24,,,,,2.5,1.3,2.1*39");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        GpsGsaValues values = received.get(0);
        assertEquals(3, values.fixTypeCode);
        assertEquals(FixType.THREE_D, values.fixType);
        assertEquals(2.5, values.pdop, 0);
        assertEquals(1.3, values.hdop, 0);
        assertEquals(2.1, values.vdop, 0);
    }

    @Test
    public void gpsOnlySentencesAreIgnoredOnceCombinedOnesArrive() {
        // The combined sentence comes first, with fix type 2 and HDOP 2.2, so the GPGSA one after
        // it is dropped; the GGA sentence is not a GSA one and yields no broadcast.
        listener.handleNmeaSentence("$GNGSA,A,2,04,05,,09,12,,,24,,,,,3.1,2.2,2.4*2F");
        listener.handleNmeaSentence("$GPGSA,A,3,04,05,,09,12,,,24,,,,,2.5,1.3,2.1*39");
        listener.handleNmeaSentence("$GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,545.4,M,46.9,M,,*47");
        shadowOf(Looper.getMainLooper()).idle();

        // One broadcast only, and it carries the GNGSA values, not the GPGSA ones.
        assertEquals(1, received.size());
        assertEquals(FixType.TWO_D, received.get(0).fixType);
        assertEquals(2.2, received.get(0).hdop, 0);
    }
}
