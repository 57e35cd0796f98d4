/*
 * Evaluator for animating a polyline's point list, shared through INSTANCE. Only the first two
 * points count. The result keeps the start list's first point and moves the second along a great
 * circle, from the start's second point to the end's second point.
 */
package app.map;

import android.animation.TypeEvaluator;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class LatLngListEvaluator implements TypeEvaluator {
    public static final LatLngListEvaluator INSTANCE;

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        @SuppressWarnings("unchecked")
        List<LatLng> lastList = (List<LatLng>) startValue;
        @SuppressWarnings("unchecked")
        List<LatLng> nextList = (List<LatLng>) endValue;

        List<LatLng> interpolatedList = new ArrayList<>();

        // If either list is null or has fewer than two points the result is empty. For example,
        // start [A, B] and end [A2, C] at fraction 0.5 give [A, midpoint of B and C], and A2 is
        // ignored.
        if (lastList != null && lastList.size() >= 2 && nextList != null && nextList.size() >= 2) {
            LatLng lastPointA = lastList.get(0);
            LatLng lastPointB = lastList.get(1);

            LatLng nextPointB = nextList.get(1);

            LatLng interpolatedPoint = MarkerMoveAnimator.interpolateGreatCircle(fraction,  lastPointB , nextPointB );

            interpolatedList.add(lastPointA);
            interpolatedList.add(interpolatedPoint);
        }

        return interpolatedList;
    }



    static {
        INSTANCE = new LatLngListEvaluator();
    }
}
