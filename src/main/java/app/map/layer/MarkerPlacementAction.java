/*
 * Chooses an icon and a rotation for one MarkerItem of a PointFeatureLayer, then links its map
 * marker to the layer. The icon comes from iconCache by item id, and fallbackIcon is used when
 * there is none. The rotation is a per-id string in the structure store, plus a per-code rotation
 * when the store's tool method is RHR. Finally the marker id is registered with the MapFragment,
 * or, if the Maps marker does not exist yet, a MapOverlayTask is posted to the UI thread.
 */
package app.map.layer;

import android.util.LongSparseArray;

import com.zenvezo.discovermobile.map.MapFragment;
import com.google.android.gms.maps.model.Marker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.MapOverlayTask;

import app.map.GeofenceItem;
import app.map.NamedLayerId;
import app.map.drawn.MarkerItem;
import app.map.store.StructuredSparseStore;
import app.tools.fragment.StructureToolMethod;
import app.codes.CodeRegistry;
import app.ui.icons.IconSpec;

public final class MarkerPlacementAction extends Lambda implements Function1 {

    public final com.google.android.gms.maps.model.BitmapDescriptor fallbackIcon;
    public final GeofenceItem mapListener;
    public final PointFeatureLayer layer;
    /**
     * Icons keyed by item id. A missing entry falls back to fallbackIcon, and with neither icon
     * the marker's icon is left as it is.
     */
    public final LongSparseArray iconCache;
    /**
     * When this is null, every marker gets rotation 0.
     */
    public final StructuredSparseStore structureToolMap;

    public MarkerPlacementAction(com.google.android.gms.maps.model.BitmapDescriptor fallbackIcon, GeofenceItem mapListener, PointFeatureLayer layer, LongSparseArray iconCache, StructuredSparseStore structureToolMap) {
        super(1);
        this.fallbackIcon = fallbackIcon;
        this.mapListener = mapListener;
        this.layer = layer;
        this.iconCache = iconCache;
        this.structureToolMap = structureToolMap;
    }

    @Override
    public Object invoke(Object obj) {
        MarkerItem drawnMarker = (MarkerItem) obj;
        Intrinsics.checkParameterIsNotNull(drawnMarker, "drawnMarker");

        // Set icon rotation based on structure code
        long id = drawnMarker.id;

        com.google.android.gms.maps.model.BitmapDescriptor icon = (com.google.android.gms.maps.model.BitmapDescriptor) iconCache.get(id);
        int rotation = 0;

        StructuredSparseStore structuredSparseStore = structureToolMap;
        if (structuredSparseStore != null) {
            int structureCode = structuredSparseStore.getValue(id);
            // Rotation is computed only for codes where CodeRegistry.mapCode returns non-null; all
            // other codes keep rotation 0.
            if (CodeRegistry.mapCode(structureCode) != null) {
                try {
                    StructureToolMethod structureToolMethod = structuredSparseStore.toolMethod;

                    // A null tool method makes this check throw an exception that is not a
                    // NumberFormatException, so it propagates past the catch below.
                    Intrinsics.checkParameterIsNotNull(structureToolMethod, "structureToolMethod");

                    int structureTypeRotation = 0;

                    if (structureToolMethod == StructureToolMethod.RHR) {
                        IconSpec handler = CodeRegistry.handlersByCode.get(structureCode);
                        structureTypeRotation = handler != null ? handler.getRotation() : 0;
                    }
                    // The stored string is parsed as a double and truncated toward zero, with "0"
                    // used when no value is stored. Example: a stored "45.9" with an RHR handler
                    // rotation of 90 gives 45 + 90 = 135.
                    String value = structuredSparseStore.stringValues.get(id, String.valueOf(0));
                    rotation = (int) Double.parseDouble(value != null ? value.toString() : String.valueOf(0));
                    rotation += structureTypeRotation;

                } catch (NumberFormatException e) {
                    // An unparseable rotation leaves the marker unrotated
                }

            }
        }
        if (icon != null) {
            drawnMarker.setIconWithRotation(icon, rotation);
        } else if (fallbackIcon != null) {
            drawnMarker.setIconWithRotation(fallbackIcon, rotation);
        }

        NamedLayerId namedLayerId = new NamedLayerId(id, layer.layerName);
        Marker marker = drawnMarker.marker;
        // The Maps marker is not created yet. If the item has a marker feature, creation is posted
        // to the UI thread, but only while the fragment is attached.
        if (marker == null) {
            if (drawnMarker.markerFeature != null) {
                GeofenceItem geofenceItem = mapListener;
                MapOverlayTask overlayTask = new MapOverlayTask(0, this, drawnMarker, namedLayerId);
                MapFragment fragment = (MapFragment) geofenceItem;
                if (fragment.isAttached()) {
                    fragment.getActivity().runOnUiThread(overlayTask);
                }
            }
        } else {
            GeofenceItem geofenceItem2 = mapListener;
            String id2 = marker.getId();

            // Records the Maps marker id string against the item id and layer name in the
            // fragment's markerLayerIds.
            NamedLayerId namedLayerId2 = new NamedLayerId(id, layer.layerName);

            MapFragment mapFragmentInst = (MapFragment)geofenceItem2;

            mapFragmentInst.markerLayerIds.put(id2, namedLayerId2);
        }

        return Unit.INSTANCE;
    }

}
