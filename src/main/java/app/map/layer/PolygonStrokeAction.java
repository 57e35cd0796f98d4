/*
 * Sets one fixed stroke width on a PolygonItem's Maps polygon. Items whose polygon has not been
 * created yet are skipped, and this action does not revisit them.
 */
package app.map.layer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.google.android.gms.maps.model.Polygon;

import app.map.drawn.PolygonItem;

public final class PolygonStrokeAction extends Lambda implements Function1 {

    public final int strokeWidth;

    public PolygonStrokeAction(int strokeWidth) {
        super(1);
        this.strokeWidth = strokeWidth;
    }

    @Override
    public Object invoke(Object obj) {
        PolygonItem filledPolygon = (PolygonItem) obj;
        Intrinsics.checkParameterIsNotNull(filledPolygon, "filledPolygon");

        // Maps stroke widths are floats in screen pixels, so a strokeWidth of 3 becomes 3.0f.
        float width = (float)this.strokeWidth;
        Polygon polygon = filledPolygon.polygon;
        if (polygon != null) {
            polygon.setStrokeWidth(width);
        }
        return Unit.INSTANCE;
    }
}
