/*
 * Gives one polyline of a LineLayer icon caps at both ends, each built with the item's color. The
 * color comes from themeColors by item id, with defaultColor as the fallback. With no color, no
 * listener or no context, nothing changes. The start cap is built from layerConfig.minZoom and the
 * end cap from layerConfig.maxZoom, both through BitmapUtils.createIconDescriptor.
 */
package app.map.layer;

import android.content.Context;
import android.util.LongSparseArray;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.Polyline;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.google.android.gms.maps.model.Cap;

import app.map.GeofenceItem;
import app.map.drawn.PolylineItemFeature;
import app.location.format.LayerConfig;
import app.location.format.BitmapUtils;

public final class PolylineCapAction extends Lambda implements Function1 {

    public final LineLayer layer;
    /**
     * Maps item ids to color ints; a per-item entry takes priority over defaultColor.
     */
    public final LongSparseArray themeColors;
    public final Integer defaultColor;
    public final LayerConfig layerConfig;

    public PolylineCapAction(LineLayer layer, LongSparseArray themeColors, Integer defaultColor, LayerConfig layerConfig) {
        super(1);
        this.layer = layer;
        this.themeColors = themeColors;
        this.defaultColor = defaultColor;
        this.layerConfig = layerConfig;
    }

    @Override
    public Object invoke(Object obj) {
        PolylineItemFeature polylineItem = (PolylineItemFeature) obj;
        Intrinsics.checkParameterIsNotNull(polylineItem, "polyline");

        Integer num = (Integer)this.themeColors.get(polylineItem.id);
        if (num == null) {
            num = this.defaultColor;
        }
        if (num != null) {
            int intValue = num.intValue();
            GeofenceItem geofenceItem = this.layer.mapListener;
            if (geofenceItem != null) {
                // The listener is cast to a Fragment to reach its Context. A fragment that is not
                // attached returns null, and both caps are then skipped.
                Context context = ((Fragment) geofenceItem).getContext();
                if (context != null) {
                    // Each cap is created before the polyline is checked, so each setter tests the
                    // polyline on its own; with no polyline, both caps are built but neither is
                    // applied.
                    Cap startCap = BitmapUtils.createIconDescriptor(context, this.layerConfig.minZoom, intValue);
                    Intrinsics.checkExpressionValueIsNotNull(startCap, "MapBitmapGenerator.toCap\u2026attern.leftIconResId, it)");
                    Intrinsics.checkParameterIsNotNull(startCap, "startCap");

                    Polyline startCapPolyline = polylineItem.polyline;
                    if (startCapPolyline != null) {
                        startCapPolyline.setStartCap(startCap);
                    }

                    // The end cap repeats the start-cap steps, with maxZoom passed in place of
                    // minZoom.
                    Cap endCap = BitmapUtils.createIconDescriptor(context, this.layerConfig.maxZoom, intValue);
                    Intrinsics.checkExpressionValueIsNotNull(endCap, "MapBitmapGenerator.toCap\u2026ttern.rightIconResId, it)");

                    Intrinsics.checkParameterIsNotNull(endCap, "endCap");
                    Polyline endCapPolyline = polylineItem.polyline;
                    if (endCapPolyline != null) {
                        endCapPolyline.setEndCap(endCap);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

}
