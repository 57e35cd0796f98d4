/*
 * Sets a polyline's color from a per-item theme color map and falls back to a default. Example:
 * with themeColors holding {5: red} and a blue default, item 5 turns red and item 6 turns blue;
 * with a null default, item 6 keeps its current color.
 */
package app.map.layer;

import android.util.LongSparseArray;

import com.google.android.gms.maps.model.Polyline;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.map.drawn.PolylineItemFeature;

public final class PolylineColorAction extends Lambda implements Function1 {
    public final LongSparseArray themeColors;
    public final Integer defaultColor;

    public PolylineColorAction(LongSparseArray themeColors, Integer defaultColor) {
        super(1);
        this.themeColors = themeColors;
        this.defaultColor = defaultColor;
    }

    @Override
    public Object invoke(Object obj) {
        PolylineItemFeature polylineItemFeature = (PolylineItemFeature)obj;
        Intrinsics.checkParameterIsNotNull(polylineItemFeature, "polyline");

        Integer  num = ((Integer)this.themeColors.get(polylineItemFeature.id));

        if (num == null) {
            num = this.defaultColor;
        }
        if (num != null) {
            int intValue = num.intValue();
            Polyline polyline = polylineItemFeature.polyline;
            // A polyline item whose Maps polyline has not been created yet is left unchanged.
            if (polyline != null) {
                polyline.setColor(intValue);
            }
        }
        return Unit.INSTANCE;
    }

}
