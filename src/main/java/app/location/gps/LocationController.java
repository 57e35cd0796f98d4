/*
 * Starts, stops and reports location from one of two sources. The first is an external Bluetooth
 * receiver run by BrineTiaManager, chosen whenever it is enabled. The second is an on-device
 * LocalGpsListener thread, used only when location permission is granted. The factory fills the
 * two lazy dependencies and setActivity fills the activity; any method that reads one of them
 * while it is still null throws UninitializedPropertyAccessException. Receivers are registered for
 * local broadcast actions, and if a fix or DOP values are already known they also get one delivery
 * at once. The stop methods clear gpsStarted and release the threads, map-preference listeners and
 * the timeout listener that the start methods installed.
 */
package app.location.gps;

import android.content.pm.PackageManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.zenvezo.discovermobile.sensors.bluetooth.exceptions.BluetoothDeviceException;

import java.io.IOException;
import java.util.Objects;

import kotlin.UninitializedPropertyAccessException;

import app.bluetooth.BluetoothConnectionThread;
import app.bluetooth.fallback.SocketWrapper;
import app.brinetia.LocationStatusRelay;
import app.geopackage.query.SharedPreferencesSettings;
import app.location.external.BluetoothExceptionHandler;
import app.location.external.BrineTiaManager;
import app.location.model.GpsGsaValues;
import app.location.model.GpsLocation;
import app.location.nmea.LocalGpsListener;
import app.brinetia.NmeaUtils;
import app.settings.map.MapPreferences;
import app.sync.Callback;
import app.sync.SyncController;
import app.sync.ServiceContainer;
import unnamed.MultiTask;

public final class LocationController {
    /**
     * Activity that supplies the context for receivers, permission checks and service control; it
     * is only replaced through setActivity.
     */
    public androidx.appcompat.app.AppCompatActivity activity2;
    /**
     * On-device GPS thread. It is non-null only from startLocationThread until releaseResources,
     * and whether it is null decides which source the register methods read.
     */
    public LocalGpsListener locationThread;
    public LocationStatusRelay gpsListener;
    public Intent serviceIntent;
    /**
     * Set once a source starts, and also set after the external branch when no connection was
     * made. startLocationUpdates returns early while it is true, and stopBrineTia clears it.
     */
    public boolean gpsStarted;
    /**
     * Only read and cleared in this class; stopLocationService does nothing unless it is true.
     */
    public boolean serviceStarted;
    /**
     * Makes requestPermissionsIfNeeded alternate. It is set when a request is made and cleared on
     * the next call, so while permission stays missing, requests go out on every other call.
     */
    public boolean permissionRequested;
    /**
     * Each use calls get(), so the manager is only created on first use; the factory wraps it so
     * that every call returns the same instance.
     */
    public dagger.Lazy<BrineTiaManager> brineTiaService;
    public dagger.Lazy<ServiceContainer> useCaseFactory;
    /**
     * The three callbacks are created once per controller. locationCallback is registered with the
     * map preferences for the external source, updateCallback for the on-device thread, and
     * gpsCallback as the timeout listener. stopUpdates removes the first two, and releaseResources
     * clears the third.
     */
    public final Callback locationCallback = new MultiTask(1, this);
    public final Callback updateCallback = new MultiTask(3, this);
    public final Callback gpsCallback = new MultiTask(2, this);

    public final dagger.Lazy<ServiceContainer> getUseCaseFactory() {
        dagger.Lazy<ServiceContainer> useCaseFactory = this.useCaseFactory;
        if (useCaseFactory == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("useCaseFactory");
            throw null;
        }
        return useCaseFactory;
    }

    public final androidx.appcompat.app.AppCompatActivity getActivity() {
        androidx.appcompat.app.AppCompatActivity activity = this.activity2;
        if (activity == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        return activity;
    }

    /**
     * True only if both fine and coarse location are granted; the loop stops at the first missing
     * permission.
     */
    public final boolean hasLocationPermission() {
        androidx.appcompat.app.AppCompatActivity activity = this.activity2;
        if (activity == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        Context context = activity.getApplicationContext();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "activity.applicationContext");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        String[] permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
        boolean missing = false;

        for (int i = 0; i < 2; ++i) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                missing = true;
                break;
            }
        }

        return !missing;
    }

    /**
     * Replaces the stored activity whenever none is set or a different instance is passed, so a
     * recreated activity of the same class replaces the old reference.
     */
    public final void setActivity(androidx.appcompat.app.AppCompatActivity ac) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(ac, "ac");
        androidx.appcompat.app.AppCompatActivity current = this.activity2;
        if (current == null || current != ac) {
            this.activity2 = ac;
        }
    }

    /**
     * Display name of the external receiver, as reported by the manager.
     */
    public final String getGpsSource() {
        dagger.Lazy<BrineTiaManager> brineTiaService = this.brineTiaService;
        if (brineTiaService == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("brineTiaService");
            throw null;
        }
        return brineTiaService.get().getBrineTiaName();
    }

    /**
     * True only while the external receiver is active but not yet ready. For example, active and
     * not ready gives true, active and ready gives false, and inactive gives false whatever ready
     * is.
     */
    public final boolean isLocating() {
        dagger.Lazy<BrineTiaManager> brineTiaService = this.brineTiaService;
        if (brineTiaService == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("brineTiaService");
            throw null;
        }
        if (brineTiaService.get().active) {
            dagger.Lazy<BrineTiaManager> service = this.brineTiaService;
            if (service == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("brineTiaService");
                throw null;
            }
            if (!service.get().ready) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the manager's ready flag unchanged; it reflects only the external source, not the
     * on-device thread.
     */
    public final boolean isLocationStopped() {
        dagger.Lazy<BrineTiaManager> brineTiaService = this.brineTiaService;
        if (brineTiaService == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("brineTiaService");
            throw null;
        }
        return brineTiaService.get().ready;
    }

    /**
     * Whether the external receiver is enabled; startLocationUpdates uses this to choose between
     * the two sources.
     */
    public final boolean isGpsAvailable() {
        dagger.Lazy<BrineTiaManager> brineTiaService = this.brineTiaService;
        if (brineTiaService == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("brineTiaService");
            throw null;
        }
        return brineTiaService.get().isBrineTiaEnabled();
    }

    /**
     * Negation of shouldShowRequestPermissionRationale for fine location. It is therefore also
     * true when the permission was never requested or is already granted, not only after a
     * permanent denial.
     */
    public final boolean isPermissionDenied() {
        androidx.appcompat.app.AppCompatActivity activity = this.activity2;
        if (activity == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        boolean shouldShow = androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_FINE_LOCATION");
        return !shouldShow;
    }

    /**
     * Registers a global receiver on the activity itself; pair it with unregisterReceiver, not
     * unregisterLocalReceiver.
     */
    public final void registerReceiver(BroadcastReceiver broadcastReceiver, String action) {
        androidx.appcompat.app.AppCompatActivity activity = this.activity2;
        if (activity == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        activity.registerReceiver(broadcastReceiver, new IntentFilter(action));
    }

    /**
     * Registers with LocalBroadcastManager for the application context, so only broadcasts sent
     * within the app reach the receiver; pair it with unregisterLocalReceiver.
     */
    public final void registerLocalReceiver(BroadcastReceiver broadcastReceiver, String action) {
        androidx.appcompat.app.AppCompatActivity activity = this.activity2;
        if (activity == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity.getApplicationContext()).registerReceiver(broadcastReceiver, new IntentFilter(action));
    }

    public final void registerErrorReceiver(BroadcastReceiver broadcastReceiver) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(broadcastReceiver, "broadcastReceiver");
        this.registerLocalReceiver(broadcastReceiver, "error_action");
    }

    /**
     * Registers first and then delivers the current fix directly, by calling onReceive with the
     * same action and extra key that a broadcast uses. The receiver therefore gets a value without
     * waiting for the next update. The fix comes from the on-device thread when one exists;
     * otherwise it comes from the external manager.
     */
    public final void registerLocationReceiver(BroadcastReceiver broadcastReceiver) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(broadcastReceiver, "broadcastReceiver");
        this.registerLocalReceiver(broadcastReceiver, "location_listener_action");
        GpsLocation location;
        LocalGpsListener locationThread = this.locationThread;
        if (locationThread != null) {
            location = locationThread.gpsLocation;
        } else {
            dagger.Lazy<BrineTiaManager> brineTiaService = this.brineTiaService;
            if (brineTiaService == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("brineTiaService");
                throw null;
            }

            BrineTiaManager brineTia = brineTiaService.get();
            // A fix is built from the last GGA, GSV and RMC data only when the manager reports a
            // location. If hasLocation is true but lastGga is still null, this throws
            // NullPointerException.
            if (brineTia.hasLocation()) {
                GpsLocation lastGga = brineTia.lastGga;
                if (lastGga == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }

                location = new GpsLocation(lastGga, brineTia.lastGsv, brineTia.lastRmc);
            } else {
                location = null;
            }
        }

        // A null fix, for example before the first GGA arrives or after stopBrineTia clears it,
        // means the receiver gets no immediate call.
        if (location != null) {
            androidx.appcompat.app.AppCompatActivity activity = this.activity2;
            if (activity == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            Context context = activity.getApplicationContext();
            Intent intent = new Intent("location_listener_action");
            intent.putExtra("extra", location);
            broadcastReceiver.onReceive(context, intent);
        }

    }

    /**
     * Like registerLocationReceiver, but for DOP values: it registers for the GSA action, then
     * calls onReceive once if values are already known.
     */
    public final void registerLastFixReceiver(BroadcastReceiver broadcastReceiver) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(broadcastReceiver, "broadcastReceiver");
        this.registerLocalReceiver(broadcastReceiver, "gsa_listener_action");
        GpsGsaValues gsaValues;
        LocalGpsListener locationThread = this.locationThread;
        if (locationThread != null) {
            String[] gsaFields = locationThread.gsaFields;
            // Fewer than five fields means no usable GSA sentence has been seen yet. For example,
            // length 4 gives null and nothing is delivered, while length 5 or more is parsed.
            if (gsaFields.length > 4) {
                gsaValues = NmeaUtils.parseLocation(locationThread.context, gsaFields);
            } else {
                gsaValues = null;
            }
        } else {
            dagger.Lazy<BrineTiaManager> brineTiaService = this.brineTiaService;
            if (brineTiaService == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("brineTiaService");
                throw null;
            }

            // The external manager's cached DOP values, which are null until received and again
            // after stopBrineTia.
            gsaValues = brineTiaService.get().dopInfo;
        }

        if (gsaValues != null) {
            androidx.appcompat.app.AppCompatActivity activity = this.activity2;
            if (activity == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            Context context = activity.getApplicationContext();
            Intent intent = new Intent("gsa_listener_action");
            intent.putExtra("extra", gsaValues);
            broadcastReceiver.onReceive(context, intent);
        }

    }

    public final void unregisterReceiver(BroadcastReceiver broadcastReceiver) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(broadcastReceiver, "broadcastReceiver");

        // The platform throws IllegalArgumentException for a receiver that is not registered, and
        // it is ignored here so an unmatched unregister does not throw. A null activity still
        // throws, because that is a different exception type.
        try {
            androidx.appcompat.app.AppCompatActivity activity = this.activity2;
            if (activity == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }

            activity.unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException e) {
        }

    }

    public final void unregisterLocalReceiver(BroadcastReceiver broadcastReceiver) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(broadcastReceiver, "broadcastReceiver");

        // Every exception is swallowed, including the one thrown when no activity has been set, so
        // this never throws past the null-parameter check.
        try {
            androidx.appcompat.app.AppCompatActivity activity = this.activity2;
            if (activity == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }

            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity.getApplicationContext()).unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            if (!(e instanceof UninitializedPropertyAccessException)) {
                boolean illegalArgument = e instanceof IllegalArgumentException;
            }
        }

    }

    /**
     * Requests fine location and external-storage write together; the result goes to the
     * activity's onRequestPermissionsResult with the given request code.
     */
    public final void requestLocationPermissions(int requestCode) {
        androidx.appcompat.app.AppCompatActivity activity = this.activity2;
        if (activity == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        } else {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(activity, "activity");
            androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE"}, requestCode);
        }
    }

    /**
     * Returns true only when a request was actually sent. No request is made when the external
     * receiver is enabled, when both location permissions are held, or on the call right after a
     * request.
     */
    public final boolean requestPermissionsIfNeeded(int requestCode) {
        boolean requesting = !this.isGpsAvailable() && !this.hasLocationPermission() && !this.permissionRequested;
        if (requesting) {
            this.permissionRequested = true;
            this.requestLocationPermissions(requestCode);
        } else {
            this.permissionRequested = false;
        }

        return requesting;
    }

    /**
     * Does nothing while gpsStarted is true. It installs the timeout listener first, then either
     * configures and connects the external receiver or, when that receiver is disabled, starts the
     * on-device thread, but only if permission is held. With neither, nothing starts and
     * gpsStarted stays false.
     */
    public final void startLocationUpdates() {
        if (this.gpsStarted) {
            return;
        }
        dagger.Lazy<ServiceContainer> useCaseFactory = this.useCaseFactory;
        if (useCaseFactory == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("useCaseFactory");
            throw null;
        }

        MapPreferences mapPreferences = useCaseFactory.get().mapPreferences;
        mapPreferences.project.onTimeoutListener = this.gpsCallback;
        if (this.isGpsAvailable()) {
            dagger.Lazy<BrineTiaManager> brineTiaService = this.brineTiaService;
            if (brineTiaService == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("brineTiaService");
                throw null;
            }

            BrineTiaManager external = brineTiaService.get();
            androidx.appcompat.app.AppCompatActivity activity = this.activity2;
            if (activity == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }

            Context context = activity.getApplicationContext();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "activity.applicationContext");
            useCaseFactory = this.useCaseFactory;
            if (useCaseFactory == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("useCaseFactory");
                throw null;
            }

            SyncController repository = useCaseFactory.get().mapPreferences.project;
            repository.addPending(this.locationCallback);
            // The update interval is read from preferences and defaults to 2000 when unset; it is
            // passed on as the manager's minIntervalMs.
            int interval = ((SharedPreferencesSettings) repository).preferences.getInt("location_interval", 2000);
            useCaseFactory = this.useCaseFactory;
            if (useCaseFactory == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("useCaseFactory");
                throw null;
            }

            // Minimum distance comes from the map preferences with locationCallback passed in;
            // stopUpdates later removes that callback.
            float minDistance = useCaseFactory.get().mapPreferences.getLocationMinDistance(this.locationCallback);
            useCaseFactory = this.useCaseFactory;
            if (useCaseFactory == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("useCaseFactory");
                throw null;
            }

            repository = useCaseFactory.get().mapPreferences.project;
            repository.onDataListener = new MultiTask(0, this);
            // Accuracy scale defaults to 5.0 when the preference is unset.
            float accuracy = ((SharedPreferencesSettings) repository).preferences.getFloat("external_gps_accuracy", 5.0F);
            Objects.requireNonNull(external);
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
            // Connects only if the receiver is enabled and not already active. If it is already
            // active, none of the settings above are applied, yet gpsStarted is still set below.
            if (external.isBrineTiaEnabled() && !external.active) {
                external.context = context;
                external.minIntervalMs = interval;
                external.accuracyScale = accuracy;
                external.minDistance = minDistance;
                String gpsName = external.getBrineTiaName();

                try {
                    // BluetoothDeviceException may be thrown here without being declared
                    if (false) {
                        throw (BluetoothDeviceException) null;
                    }
                    // The manager is marked active before the thread exists, so isLocating reports
                    // true (active and not ready) while the connection is being made.
                    external.active = true;
                    BluetoothConnectionThread connectionThread = new BluetoothConnectionThread(gpsName, external.parser);
                    external.connectionThread = connectionThread;
                    // Uncaught exceptions in the connection thread are routed to the manager
                    // instead of reaching the default handler.
                    connectionThread.setUncaughtExceptionHandler(new BluetoothExceptionHandler(external));
                    Thread thread = external.connectionThread;
                    if (thread != null) {
                        thread.start();
                    }
                } catch (BluetoothDeviceException e) {
                    external.handleError(e);
                }
            }

            this.gpsStarted = true;
        } else if (this.hasLocationPermission()) {
            this.startLocationThread();
        }

    }

    /**
     * Builds the on-device thread at most once, using the stored interval and minimum distance,
     * then starts it unless it is already running. Calling it again while the thread is alive only
     * sets gpsStarted again.
     */
    public final void startLocationThread() {
        if (this.locationThread == null) {
            androidx.appcompat.app.AppCompatActivity activity = this.activity2;
            if (activity == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }

            Context context = activity.getApplicationContext();
            dagger.Lazy<ServiceContainer> useCaseFactory = this.useCaseFactory;
            if (useCaseFactory == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("useCaseFactory");
                throw null;
            }

            SyncController repository = useCaseFactory.get().mapPreferences.project;
            repository.addPending(this.updateCallback);
            int interval = ((SharedPreferencesSettings) repository).preferences.getInt("location_interval", 2000);
            dagger.Lazy<ServiceContainer> settings = this.useCaseFactory;
            if (settings == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("useCaseFactory");
                throw null;
            }

            float minDistance = settings.get().mapPreferences.getLocationMinDistance(this.updateCallback);
            // The interval defaults to 2000 here as well, the same preference key the external
            // branch reads.
            this.locationThread = new LocalGpsListener(context, interval, minDistance);
        }

        this.gpsStarted = true;
        Thread thread = this.locationThread;
        // Skips start on a live thread, because calling start on an already started Thread throws
        // IllegalThreadStateException.
        if (thread == null || !thread.isAlive()) {
            Thread current = this.locationThread;
            if (current != null) {
                current.start();
            }
        }

    }

    /**
     * Clears gpsStarted even when the on-device thread is the active source, because
     * releaseResources goes through here for both sources.
     */
    public final void stopBrineTia() {
        this.gpsStarted = false;
        dagger.Lazy<BrineTiaManager> brineTiaService = this.brineTiaService;
        if (brineTiaService == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("brineTiaService");
            throw null;
        }

        BrineTiaManager service = brineTiaService.get();
        service.active = false;
        service.ready = false;
        BluetoothConnectionThread thread = service.connectionThread;
        if (thread != null) {
            try {
                // IOException may be thrown here without being declared
                if (false) {
                    throw (IOException) null;
                }
                // The socket is closed before the thread is interrupted. Exceptions from either
                // step are ignored, so the cached values below are still cleared.
                SocketWrapper socket = thread.socket;
                if (socket != null) {
                    socket.close();
                }

                thread.interrupt();
            } catch (IOException | SecurityException e) {
            }
        }

        // Dropping the cached DOP and GGA values means the register methods stop delivering them
        // immediately, and isLocationStopped now returns false.
        service.dopInfo = null;
        service.lastGga = null;
    }

    /**
     * Stops the service started with serviceIntent, but only if the flag says it was started; the
     * flag is then cleared so a second call does nothing.
     */
    public final void stopLocationService() {
        if (this.serviceStarted) {
            androidx.appcompat.app.AppCompatActivity activity = this.activity2;
            if (activity == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }

            activity.getApplicationContext().stopService(this.serviceIntent);
            this.serviceStarted = false;
        }
    }

    /**
     * Releases both sources, then unregisters both minimum-distance callbacks from the map
     * preferences. The order does not matter for the callbacks, because releaseResources does not
     * touch them.
     */
    public final void stopUpdates() {
        this.releaseResources();
        dagger.Lazy<ServiceContainer> useCaseFactory = this.useCaseFactory;
        if (useCaseFactory == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("useCaseFactory");
            throw null;
        }
        Callback listener = this.locationCallback;
        useCaseFactory.get().mapPreferences.removeListener(listener);
        useCaseFactory = this.useCaseFactory;
        if (useCaseFactory == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("useCaseFactory");
            throw null;
        }
        listener = this.updateCallback;
        useCaseFactory.get().mapPreferences.removeListener(listener);
    }

    /**
     * Stops the external source, then shuts down the on-device thread. Its NMEA listener and
     * fallback provider are detached only if it holds a location manager, and its references are
     * cleared before the interrupt. locationThread is nulled so that the next startLocationThread
     * builds a fresh thread, since a finished Thread cannot be started again. Last, the timeout
     * listener set by startLocationUpdates is removed.
     */
    public final void releaseResources() {
        this.stopBrineTia();
        LocalGpsListener locationThread = this.locationThread;
        if (locationThread != null) {
            locationThread.running = false;
            if (locationThread.locationManager != null) {
                locationThread.unregisterNmeaListener();
                locationThread.locationManager.removeUpdates(locationThread.fallbackProvider);
                locationThread.fallbackProvider = null;
            }

            locationThread.context = null;
            locationThread.locationManager = null;
            locationThread.interrupt();
        }

        this.locationThread = null;
        dagger.Lazy<ServiceContainer> useCaseFactory = this.useCaseFactory;
        if (useCaseFactory == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("useCaseFactory");
            throw null;
        }

        useCaseFactory.get().mapPreferences.project.onTimeoutListener = null;
    }
}
