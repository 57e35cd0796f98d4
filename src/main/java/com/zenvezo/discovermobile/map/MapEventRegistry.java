package com.zenvezo.discovermobile.map;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * The map's camera and padding listeners. The map fragment reports each camera move and each
 * change of the map's padding here, and the registry passes it to the listeners.
 */
public final class MapEventRegistry {

    /** Told of each camera move. */
    public interface CameraListener {
        void onCameraChanged(CameraPosition position);
    }

    /** Told when the map's padding changes, e.g. when a panel covers the bottom of the map. */
    public interface PaddingListener {
        void onPaddingChanged(int left, int top, int right, int bottom);
    }

    /** The last camera a map came to rest at, so a recreated map can start from it. */
    public static CameraPosition lastCamera;

    private final List<CameraListener> cameraListeners = new ArrayList<>();
    private final List<PaddingListener> paddingListeners = new ArrayList<>();

    public void registerCameraListener(CameraListener listener) {
        if (!cameraListeners.contains(listener)) {
            cameraListeners.add(listener);
        }
    }

    public void registerPaddingListener(PaddingListener listener) {
        if (!paddingListeners.contains(listener)) {
            paddingListeners.add(listener);
        }
    }

    public void onCameraChanged(CameraPosition position) {
        for (CameraListener listener : new ArrayList<>(cameraListeners)) {
            listener.onCameraChanged(position);
        }
    }

    public void onPaddingChanged(int left, int top, int right, int bottom) {
        for (PaddingListener listener : new ArrayList<>(paddingListeners)) {
            listener.onPaddingChanged(left, top, right, bottom);
        }
    }

    /** Drops all listeners, when the map's view goes. */
    public void clear() {
        cameraListeners.clear();
        paddingListeners.clear();
    }
}
