/*
 * Runnable that clears every shape and marker from the fragment's Google map, then fires the
 * holder's pending update listener.
 */
package app.map;

import android.os.RemoteException;

import com.zenvezo.discovermobile.map.MapFragment;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class MapFragmentRunnable implements Runnable {
    public final MapFragment mapFragment;
    public final ListenerHolder layerHolder;

    @Override
    public final void run() {
        com.google.android.gms.maps.GoogleMap map = this.mapFragment.googleMap;

        map.clear();
        if(this.layerHolder != null) {
            UpdateListener listener = this.layerHolder.listener;
            if(listener != null) {
                listener.onUpdate();
                // The listener is cleared after onUpdate, so a later run only clears the map; a
                // null holder or listener skips this step.
                this.layerHolder.listener = null;
            }
        }
    }

    public MapFragmentRunnable(MapFragment mapFragment, ListenerHolder layerHolder) {
        this.mapFragment = mapFragment;
        this.layerHolder = layerHolder;
    }
}
