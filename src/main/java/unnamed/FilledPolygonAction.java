/*
 * Applies an action to one PolygonItem passed as the function argument, chosen by action. Code 0
 * sets the stroke pattern of the geofence polygon with the item's id, and code 1 sets its stroke
 * width from an Integer argument. Code 2 passes the item to extendBoundsForFeature on a
 * PolygonFeatureLayer and then sets its z-index. target and argument are cast per case, every
 * handled case returns Unit, and other codes throw NullPointerException.
 */
package unnamed;

import app.map.drawn.DrawnItem;
import app.map.drawn.PolygonItem;
import app.map.layer.GeofenceLayer;
import app.map.layer.PolygonFeatureLayer;
import app.map.layer.TileOverlay2;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilledPolygonAction extends Lambda implements Function1 {
    /**
     * Selects the case in invoke and must be 0, 1 or 2.
     */
    public final int action;
    /**
     * A GeofenceLayer for codes 0 and 1, and a PolygonFeatureLayer for code 2.
     */
    public final Object target;
    /**
     * A stroke pattern List for code 0, an Integer width for code 1, and LatLngBounds for code 2.
     */
    public final Object argument;

    public FilledPolygonAction(int action, Object target, Object argument) {
        super(1);
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.action) {
            case 0: {
                PolygonItem polygonItem = (PolygonItem) value;

                Intrinsics.checkParameterIsNotNull(polygonItem, "filledPolygon");
                // The polygon is looked up by the item's id; if none matches, nothing changes.
                com.google.android.gms.maps.model.Polygon fenceStyle = GeofenceLayer.Companion.findFenceStyle((GeofenceLayer) target, polygonItem.id);
                if (fenceStyle != null) {
                    fenceStyle.setStrokePattern((List) argument);
                }
                break;
            }
            case 1: {
                DrawnItem drawnItem = (PolygonItem) value;
                Intrinsics.checkParameterIsNotNull(drawnItem, "filledPolygon");
                Integer level = (Integer) argument;
                // A null width leaves the stroke unchanged; otherwise the integer is widened to
                // float, so 3 becomes 3.0f.
                if (level != null) {
                    float levelValue = level.intValue();
                    com.google.android.gms.maps.model.Polygon fenceStyle = GeofenceLayer.Companion.findFenceStyle((GeofenceLayer) target, drawnItem.id);
                    if (fenceStyle != null) {
                        fenceStyle.setStrokeWidth(levelValue);
                    }
                    break;
                }
                break;
            }
            case 2: {
                PolygonItem polygonItem = (PolygonItem) value;
                Intrinsics.checkParameterIsNotNull(polygonItem, "filledPolygon");
                // A feature with a colour uses that colour's cached TileOverlay2; a feature
                // without one uses the layer's boundsHolder.
                Integer featureColor = ((PolygonFeatureLayer) target).featureIdToColor.get(polygonItem.id);

                if (featureColor != null) {
                    TileOverlay2 polygonFill = ((PolygonFeatureLayer) target).bitmapStyleCache.get(featureColor.intValue());
                    // On a cache miss, a style is built from the colour and the bounds argument.
                    if (polygonFill == null) {
                        polygonFill = ((PolygonFeatureLayer) target).createBitmapStyle(featureColor, (LatLngBounds) argument);
                    }

                    PolygonFeatureLayer.extendBoundsForFeature((PolygonFeatureLayer) target, polygonFill, polygonItem, (LatLngBounds) argument);
                } else {
                    PolygonFeatureLayer layer = (PolygonFeatureLayer) target;
                    PolygonFeatureLayer.extendBoundsForFeature(layer, layer.boundsHolder, polygonItem, (LatLngBounds) argument);
                }

                // The value read here sets the z-index; when it is null, the item keeps its
                // current z-index.
                Number zIndex = PolygonFeatureLayer.getFeatureColor((PolygonFeatureLayer) target, polygonItem.id);
                if (zIndex != null) {
                    polygonItem.setZIndex(zIndex.intValue());
                }
                break;
            }
            default:
                throw null;
        }

        return Unit.INSTANCE;
    }
}
