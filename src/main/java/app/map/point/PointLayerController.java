/*
 * Adds GPS points to a layer. registerReceivers runs the base registration, then creates a
 * GsaPointReceiver and registers it for last-fix broadcasts. A fix arriving at onGpsLocation adds
 * a marker through the parent activity, opens a PointDataEntriesFragment filled by a
 * MarkerExpanderListener, and unregisters the receivers. addPointWithGsa does the same with
 * satellite GSA values attached to the form, and does not unregister. Every addition needs
 * pointParent to be set.
 */
package app.map.point;

import android.content.BroadcastReceiver;

import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.google.android.gms.maps.model.Marker;

import app.location.controller.LocationController;
import app.location.model.GpsGsaValues;
import app.location.model.GpsLocation;
import app.map.util.PointDataEntriesFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PointLayerController extends LocationController {
    /**
     * Null while no parent is attached; additions here then do nothing, and MarkerShapeListener's
     * constructor would throw.
     */
    public PointParent pointParent;
    public BroadcastReceiver broadcastReceiver;


    @Override
    public void onGpsLocation(String selectedLayer, GpsLocation gpsLocation) {
        Intrinsics.checkParameterIsNotNull(selectedLayer, "selectedLayerName");
        Intrinsics.checkParameterIsNotNull(gpsLocation, "gpsLocation");
        PointParent currentParent = this.pointParent;
        if (currentParent != null) {
            PointParent fragmentParent = this.pointParent;
            if (fragmentParent == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            MainActivity pointFragmentParent = (MainActivity) fragmentParent;
            // The parent activity creates the marker for the layer at the fix's location.
            Marker pointShape = pointFragmentParent.addGpsMarker(selectedLayer, gpsLocation);
            Intrinsics.checkExpressionValueIsNotNull(pointShape, "pointFragmentParent!!.ad\u2026edLayerName, gpsLocation)");

            // For a fresh GPS point, the layer id is null and the save buttons are enabled.
            this.getSharedFragmentController().openFragmentWithCallback(new PointDataEntriesFragment(), new MarkerExpanderListener(this, pointShape, gpsLocation, selectedLayer, (Long) null, true));
            // Unregistering after the first fix keeps later fixes from adding more points until
            // registerReceivers is called again.
            this.unregisterReceivers();
        }
    }

    @Override
    public void registerReceivers(String selectedLayer) {
        Intrinsics.checkParameterIsNotNull(selectedLayer, "selectedLayerName");
        super.registerReceivers(selectedLayer);
        // A new receiver is built on each registration and replaces the one held in the field.
        this.broadcastReceiver = new GsaPointReceiver(this);
        app.location.gps.LocationController receiverHost = this.getLocationHandler();
        BroadcastReceiver receiver = this.broadcastReceiver;
        if (receiver == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            receiverHost.registerLastFixReceiver(receiver);
        }
    }



    public void addPointWithGsa(String selectedLayer, GpsLocation gpsLocation, GpsGsaValues gsaValues) {
        Intrinsics.checkParameterIsNotNull(selectedLayer, "selectedLayerName");
        Intrinsics.checkParameterIsNotNull(gpsLocation, "gpsLocation");
        Intrinsics.checkParameterIsNotNull(gsaValues, "gsaValues");
        PointParent fragmentParent = this.pointParent;
        if (fragmentParent != null) {

            MainActivity pointFragmentParent = (MainActivity) fragmentParent;
            Marker pointShape = pointFragmentParent.addGpsMarker(selectedLayer, gpsLocation);
            Intrinsics.checkExpressionValueIsNotNull(pointShape, "pointFragmentParent!!.ad\u2026edLayerName, gpsLocation)");

            PointDataEntriesFragment dataEntriesFragment = new PointDataEntriesFragment();
            // The GSA values are set on the fragment before it is opened, so the form has them
            // from its first slide.
            dataEntriesFragment.setGsaValues(gsaValues);
            this.getSharedFragmentController().openFragmentWithCallback(dataEntriesFragment, new MarkerExpanderListener(this, pointShape, gpsLocation, selectedLayer, (Long) null, true));
        }
    }


}
