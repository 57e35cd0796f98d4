/*
 * Holds the state of an external Bluetooth GPS receiver: the connection thread and context, the
 * filters and scale that NmeaParser applies, and the latest GSA, GGA, GSV and RMC results that the
 * parser writes back here. handleError turns a BluetoothDeviceException into an error broadcast
 * plus a FAILED connection state. The settings readers go through the lazily resolved
 * ServiceContainer that BrineTiaManagerProvider sets. The context must be set before parsing or
 * error handling, since both broadcast with it.
 */
package app.location.external;

import android.content.Context;
import android.content.Intent;

import com.zenvezo.discovermobile.sensors.bluetooth.exceptions.BluetoothDeviceException;

import kotlin.NoWhenBranchMatchedException;

import app.bluetooth.BluetoothConnectionThread;
import app.bluetooth.status.ConnectionError;
import app.geopackage.query.SharedPreferencesSettings;
import app.location.model.GpsGsaValues;
import app.location.model.GpsGsvValues;
import app.location.model.GpsLocation;
import app.location.model.GpsRmcValues;
import app.map.util.MapDomainUtils;
import app.sync.ServiceContainer;
import app.settings.map.MapPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class BrineTiaManager {
    public BluetoothConnectionThread connectionThread;
    public Context context;
    /**
     * The minimum number of milliseconds between accepted GGA sentences, measured against
     * lastParseTime.
     */
    public int minIntervalMs;
    /**
     * A new GGA fix that distanceToGps finds closer than this to lastGga is dropped.
     */
    public float minDistance;
    /**
     * Multiplies the GSA HDOP to give the broadcast accuracy; it is 0 until set, which makes that
     * accuracy 0.
     */
    public float accuracyScale;
    /**
     * The wall-clock time of the last GGA that passed the interval check, even if its fields then
     * failed to parse.
     */
    public long lastParseTime;
    public GpsGsaValues dopInfo;
    /**
     * The last accepted GGA fix; it is null until the first one arrives, and hasLocation tests
     * exactly that.
     */
    public GpsLocation lastGga;
    /**
     * The latest GSV and RMC values are merged into each broadcast location; each stays null until
     * such a sentence arrives.
     */
    public GpsGsvValues lastGsv;
    public GpsRmcValues lastRmc;
    public boolean active;
    public boolean ready;
    public dagger.Lazy<ServiceContainer> useCaseFactory;
    /**
     * Built with this manager, so parsing writes straight into the fields above.
     */
    public final NmeaParser parser = new NmeaParser(this);

    public final void handleError(BluetoothDeviceException bluetoothDeviceException) {
        ConnectionError bluetoothDeviceError = bluetoothDeviceException.getBluetoothDeviceError();
        BluetoothError error;
        // Relies on ConnectionError declaring its constants in the same order as these cases. An
        // ordinal above 6 throws NoWhenBranchMatchedException before anything is broadcast.
        switch (bluetoothDeviceError.ordinal()) {
            case 0:
                error = BluetoothError.NO_DEVICE_SELECTED;
                break;
            case 1:
                error = BluetoothError.DEVICE_NOT_PAIRED;
                break;
            case 2:
                error = BluetoothError.NO_UUID;
                break;
            case 3:
                error = BluetoothError.CONNECTION_ERROR;
                break;
            case 4:
                error = BluetoothError.MESSAGE_READ_ERROR;
                break;
            case 5:
                error = BluetoothError.NO_MESSAGE;
                break;
            case 6:
                error = BluetoothError.BLUETOOTH_DISABLED;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        Context context = this.context;
        Intent intent = new Intent("external_gps_error_action");
        // The enum goes out as a Serializable extra under error_msg, so a receiver can look up its
        // messageRes.
        intent.putExtra("error_msg", error);
        MapDomainUtils.sendLocalBroadcast(context, intent);
        // A second broadcast then reports the connection state FAILED.
        MapDomainUtils.sendGpsConnectionError(this.context, ConnectionState.FAILED);
    }

    public final boolean hasLocation() {
        return this.lastGga != null;
    }

    /**
     * useCaseFactory must be set, which BrineTiaManagerProvider does. The settings repository
     * must be a SharedPreferencesSettings or the cast throws.
     */
    public final boolean isBrineTiaEnabled() {
        dagger.Lazy<ServiceContainer> lazy = this.useCaseFactory;
        if (lazy == null) {
            Intrinsics.throwUninitializedPropertyAccessException("useCaseFactory");
            throw null;
        }
        MapPreferences settingsUseCase = lazy.get().mapPreferences;
        Intrinsics.checkExpressionValueIsNotNull(settingsUseCase, "useCaseFactory.get().settingsUseCase()");
        // Reads the external_gps flag, which is false when never stored; the first get on the lazy
        // resolves the container and later calls reuse it.
        return ((SharedPreferencesSettings) settingsUseCase.project).preferences.getBoolean("external_gps", false);
    }

    /**
     * Has the same preconditions as isBrineTiaEnabled and reads external_gps_name, falling back to
     * the given default when nothing is stored.
     */
    public final String getBrineTiaName() {
        dagger.Lazy<ServiceContainer> lazy = this.useCaseFactory;
        if (lazy == null) {
            Intrinsics.throwUninitializedPropertyAccessException("useCaseFactory");
            throw null;
        }
        MapPreferences settingsUseCase = lazy.get().mapPreferences;
        Intrinsics.checkExpressionValueIsNotNull(settingsUseCase, "useCaseFactory.get().settingsUseCase()");
        return ((SharedPreferencesSettings) settingsUseCase.project).preferences.getString("external_gps_name", "");
    }
}
