package app.map.layer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import r1.f.a.b.h.h.n;

import app.map.drawn.PolygonItem;

/**
 * Passes strokeWidth, as a float, to the item's drawn polygon. Items whose polygon is still null
 * are skipped.
 */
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

        float width = (float)this.strokeWidth;
        n polygon = filledPolygon.polygon;
        if (polygon != null) {
            polygon.l(width);
        }
        return Unit.INSTANCE;
    }
}
