/*
 * Applies one style change to a drawn polygon, chosen by mode, and is passed around as a
 * one-argument Kotlin function. The receiver gives the style data and must match the mode: a
 * GeofenceLayer for modes 0 to 2, a PolygonFeatureLayer for 3, a PolygonLayer for 4 and a List of
 * stroke pattern items for 5. Each mode returns Unit and leaves the polygon as it was when the
 * style value or the map polygon is missing. Any other mode throws.
 */
package unnamed;

import java.util.List;

import app.map.overlay.ColorLayer;
import app.map.overlay.CompositeLayer;
import app.map.overlay.OutlineLayer;
import app.map.drawn.DrawnItem;
import app.map.drawn.PolygonItem;
import app.map.layer.GeofenceLayer;
import app.map.layer.PolygonFeatureLayer;
import app.map.layer.PolygonLayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PolygonLayerFunction extends Lambda implements Function1 {
    public final int mode;
    public final Object receiver;

    public PolygonLayerFunction(int i, Object obj) {
        // Arity 1 matches the single polygon item that invoke takes.
        super(1);
        this.mode = i;
        this.receiver = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        if (i != 0) {
            // Stays null unless mode 1 finds a line style, and a null value skips the stroke
            // change.
            Number number = null;
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i != 5) {
                                throw null;
                            }
                            PolygonItem polygonItem = (PolygonItem) obj;
                            Intrinsics.checkParameterIsNotNull(polygonItem, "filledPolygon");
                            List list = (List) this.receiver;
                            com.google.android.gms.maps.model.Polygon polygon = polygonItem.polygon;
                            // Items that have no map polygon are skipped.
                            if (polygon != null) {
                                polygon.setStrokePattern(list);
                            }
                            return Unit.INSTANCE;
                        }
                        PolygonItem polygonItem2 = (PolygonItem) obj;
                        Intrinsics.checkParameterIsNotNull(polygonItem2, "drawnFilledPolygon");
                        long b = polygonItem2.id;
                        // Mode 4 asks the layer for a color index for this item id and sets it as
                        // the stroke color.
                        int colorIndex = ((PolygonLayer) this.receiver).getColorIndex(b);
                        com.google.android.gms.maps.model.Polygon polygon2 = polygonItem2.polygon;
                        if (polygon2 != null) {
                            polygon2.setStrokeColor(colorIndex);
                        }
                        return Unit.INSTANCE;
                    }
                    PolygonItem polygonItem3 = (PolygonItem) obj;
                    Intrinsics.checkParameterIsNotNull(polygonItem3, "filledPolygon");
                    // Mode 3 sets the value returned for the item id as its z-index, and a null
                    // result leaves the z-index unchanged.
                    Number color = PolygonFeatureLayer.getFeatureColor((PolygonFeatureLayer) this.receiver, polygonItem3.id);
                    if (color != null) {
                        polygonItem3.setZIndex(color.intValue());
                    }
                    return Unit.INSTANCE;
                }
                PolygonItem polygonItem4 = (PolygonItem) obj;
                Intrinsics.checkParameterIsNotNull(polygonItem4, "filledPolygon");
                ColorLayer compositeLayer = (OutlineLayer) ((GeofenceLayer) this.receiver).styleModel;
                if (compositeLayer != null) {
                    // Mode 2 takes the z-index from the layer's style model when one is set.
                    polygonItem4.setZIndex(compositeLayer.getCombinedAlpha());
                }
                return Unit.INSTANCE;
            }
            DrawnItem drawnItem = (PolygonItem) obj;
            Intrinsics.checkParameterIsNotNull(drawnItem, "filledPolygon");
            ColorLayer colorLayer = ((GeofenceLayer) this.receiver).getLineStyle();
            if (colorLayer != null) {
                number = colorLayer.getAlpha();
            }
            if (number != null) {
                int intValue = number.intValue();
                // Mode 1 finds the map polygon through findFenceStyle by item id, not from the
                // item's own polygon field.
                com.google.android.gms.maps.model.Polygon polygon3 = GeofenceLayer.Companion.findFenceStyle((GeofenceLayer) this.receiver, drawnItem.id);
                if (polygon3 != null) {
                    polygon3.setStrokeColor(intValue);
                }
            }
            return Unit.INSTANCE;
        }
        DrawnItem drawnItem2 = (PolygonItem) obj;
        Intrinsics.checkParameterIsNotNull(drawnItem2, "filledPolygon");
        ColorLayer compositeLayer2 = ((GeofenceLayer) this.receiver).getLineStyle();
        if (compositeLayer2 != null) {
            // Mode 0 uses the same lookup by id and sets the fill from the line style.
            com.google.android.gms.maps.model.Polygon polygon4 = GeofenceLayer.Companion.findFenceStyle((GeofenceLayer) this.receiver, drawnItem2.id);
            if (polygon4 != null) {
                polygon4.setFillColor(compositeLayer2.getCombinedAlpha());
            }
        }
        return Unit.INSTANCE;
    }
}
