/*
 * A one-argument Kotlin function applied to a PolylineItemFeature, with its setting held in ref.
 * Number 0 sets the dash pattern from a List and number 1 sets the stroke width from an Integer. A
 * feature with no map polyline is left as it is, and a null width leaves case 1 with nothing to
 * do. Both cases return Unit, and any other number throws a NullPointerException.
 */
package unnamed;

import java.util.List;

import app.map.drawn.PolylineItemFeature;

public final class PolylineStyleSetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int number;
    public final Object ref;

    @Override
    public final Object invoke(Object obj) {
        int i = this.number;
        if (i == 0) {
            PolylineItemFeature polylineItemFeature = (PolylineItemFeature) obj;
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(polylineItemFeature, "polyline");
            // ref is used as an untyped List and passed to setPattern unchanged, null included.
            List list = (List) this.ref;
            if (!(polylineItemFeature.polyline == null)) {
                polylineItemFeature.polyline.setPattern(list);
            }
            return kotlin.Unit.INSTANCE;
        } else if (i == 1) {
            PolylineItemFeature polylineItemFeature2 = (PolylineItemFeature) obj;
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(polylineItemFeature2, "polyline");
            Integer num = (Integer) this.ref;
            if (!(num == null || polylineItemFeature2.polyline == null)) {
                // The int width is widened to float, for example 5 becomes 5.0f, as setWidth takes
                // a float.
                polylineItemFeature2.polyline.setWidth((float) num.intValue());
            }
            return kotlin.Unit.INSTANCE;
        } else {
            throw null;
        }
    }

    public PolylineStyleSetter(int i, Object obj) {
        // super(1) sets the lambda's arity to one, matching Function1.
        super(1);
        this.number = i;
        this.ref = obj;
    }
}
