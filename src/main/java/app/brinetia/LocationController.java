/*
 * Adapts an injected gps LocationController, held in locationHandler, to the PositionSource
 * interface and relays lost and reconnecting states to one PositionListener.
 * LocationControllerProvider must set locationHandler before any other call, because every method
 * that touches it otherwise throws UninitializedPropertyAccessException. setListener installs a
 * LocationStatusRelay on the handler and registers the three receivers, each built around this
 * controller; unregisterReceivers undoes that registration. GpsErrorReceiver calls stopAndNotify,
 * which stops updates and then reports onPositionLost.
 */
package app.brinetia;

import app.tools.position.PositionListener;
import app.tools.position.PositionSource;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

public final class LocationController implements PositionSource {
    public final BrineTiaStatusReceiver connectionErrorReceiver = new BrineTiaStatusReceiver(this);
    public final GpsLocationReceiver gpsListener = new GpsLocationReceiver(this);
    public app.location.gps.LocationController locationHandler;
    /**
     * Null until setListener runs; while it is null, reset and stopAndNotify notify no one.
     */
    public PositionListener listener;
    /**
     * Registered through registerErrorReceiver; any broadcast it gets ends in stopAndNotify on
     * this controller.
     */
    public final GpsErrorReceiver receiver = new GpsErrorReceiver(this);

    public LocationController() {
    }

    /**
     * Static so GpsErrorReceiver can call it with its stored controller. It stops updates first
     * and reports onPositionLost only if a listener is set; without a listener the stop still
     * happens.
     */
    public static final void stopAndNotify(LocationController controller) {
        app.location.gps.LocationController locationController = controller.locationHandler;
        if (locationController != null) {
            locationController.stopUpdates();
            PositionListener positionListener = controller.listener;
            if (positionListener != null) {
                positionListener.onPositionLost();
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("locationHandler");
        throw null;
    }

    /**
     * The listener is stored before the handler check, so it stays set even when the call then
     * throws for a missing handler. Each call installs a fresh LocationStatusRelay and registers
     * the receivers again.
     */
    public void setListener(PositionListener locationChangeListener) {
        Intrinsics.checkParameterIsNotNull(locationChangeListener, "locationChangeListener");
        this.listener = locationChangeListener;
        if (this.locationHandler != null) {
            app.location.gps.LocationController locationController = this.locationHandler;
            locationController.gpsListener = new LocationStatusRelay(this);
            registerReceivers();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("locationHandler");
        throw null;
    }

    /**
     * Each receiver goes through its own handler method; the connection-error receiver listens for
     * the external_gps_connection_error_action local broadcast.
     */
    public final void registerReceivers() {
        if (this.locationHandler != null) {
            app.location.gps.LocationController locationController = this.locationHandler;
            locationController.registerLocationReceiver(this.gpsListener);
            app.location.gps.LocationController locationController2 = this.locationHandler;
            locationController2.registerErrorReceiver(this.receiver);
            app.location.gps.LocationController locationController3 = this.locationHandler;
            locationController3.registerLocalReceiver(this.connectionErrorReceiver, "external_gps_connection_error_action");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("locationHandler");
        throw null;
    }

    /**
     * The handler gets the activity first because the permission request runs against it; the
     * return value is whatever requestPermissionsIfNeeded answers.
     */
    public boolean requestLocationPermission(AppCompatActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        if (this.locationHandler != null) {
            app.location.gps.LocationController locationController = this.locationHandler;
            locationController.setActivity(activity);
            app.location.gps.LocationController locationController2 = this.locationHandler;
            return locationController2.requestPermissionsIfNeeded(10);
        }
        Intrinsics.throwUninitializedPropertyAccessException("locationHandler");
        throw null;
    }

    /**
     * Called once the location source has restarted: the listener hears that the position is
     * connecting again. With no listener set nothing happens.
     */
    public void reset() {
        PositionListener positionListener = this.listener;
        if (positionListener != null) {
            positionListener.onPositionConnecting();
        }
    }

    /**
     * Delegates to the handler's startLocationUpdates and, without a handler, throws like the
     * other handler-backed methods.
     */
    public void pauseLocation() {
        if (this.locationHandler != null) {
            this.locationHandler.startLocationUpdates();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("locationHandler");
            throw null;
        }
    }

    /**
     * Removes the three receivers added by registerReceivers; the handler must still be set at
     * this point.
     */
    public void unregisterReceivers() {
        if (this.locationHandler != null) {
            this.locationHandler.unregisterLocalReceiver(this.gpsListener);
            this.locationHandler.unregisterLocalReceiver(this.receiver);
            this.locationHandler.unregisterLocalReceiver(this.connectionErrorReceiver);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("locationHandler");
        throw null;
    }
}
