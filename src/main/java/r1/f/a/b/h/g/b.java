/*
 * Handles the map-loaded transaction: with the fragment attached, it marks the map loaded, moves
 * the camera to the pending target and unregisters the callback, so the move happens once.
 */
package r1.f.a.b.h.g;

import android.os.IInterface;
import android.os.Parcel;

import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.map.MapFragment;

import app.map.MapFragmentMarkerListener;

public abstract class b extends com.google.android.gms.internal.maps.zzb implements IInterface {
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        MapFragment mapFragment = ((MapFragmentMarkerListener) ((zzk) this).zzs).mapFragment;
        // A detached fragment changes nothing, and the callback stays registered for a later load
        // event.
        if ((MainActivity) mapFragment.getActivity() != null) {
            mapFragment.isMapLoaded = true;
            mapFragment.moveCameraTo(mapFragment.pendingCameraTarget, true);
            mapFragment.googleMap.setOnMapLoadedCallback(null);
        }
        reply.writeNoException();
        return true;
    }

    public b() {
        super("com.google.android.gms.maps.internal.IOnMapLoadedCallback");
    }
}
