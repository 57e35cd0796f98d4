/*
 * Animates map markers and polylines over 2000 ms: it moves a marker along a great circle, morphs
 * two polylines toward a new node list, and turns a marker to face its bearing. Move and polyline
 * calls first cancel a still-running animator of their kind. Rotation hands off to
 * MarkerRotationAnimator, and while the rotating flag is set, new rotate calls are ignored.
 */
package app.map;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Property;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.util.List;

public class MarkerMoveAnimator {
    public ObjectAnimator markerAnimator;

    public Animator firstPolylineAnimator;

    public Animator secondPolylineAnimator;

    public boolean rotating = false;


    /**
     * Slerp between a and b: d is the haversine central angle in radians, and A and B weight the
     * two unit vectors. Fraction 0.5 between (0,0) and (0,90) gives A = B ≈ 0.707 and returns
     * (0,45).
     */
    public static LatLng interpolateGreatCircle(float fraction, LatLng a, LatLng b) {
        double startLatRad = Math.toRadians(a.latitude);
        double startLonRad = Math.toRadians(a.longitude);
        double endLatRad = Math.toRadians(b.latitude);
        double endLonRad = Math.toRadians(b.longitude);

        // Spherical interpolation
        double d = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin((startLatRad - endLatRad) / 2),
                2) + Math.cos(startLatRad) * Math.cos(endLatRad) * Math.pow(Math.sin((startLonRad - endLonRad) / 2), 2)));
        double sinD = Math.sin(d);
        // Points too close together to interpolate between
        if (sinD < 1e-06) {
            return b;
        }
        double A = Math.sin((1 - fraction) * d) / sinD;
        double B = Math.sin(fraction * d) / sinD;
        double x = A * Math.cos(startLatRad) * Math.cos(startLonRad) + B * Math.cos(endLatRad) * Math.cos(endLonRad);
        double y = A * Math.cos(startLatRad) * Math.sin(startLonRad) + B * Math.cos(endLatRad) * Math.sin(endLonRad);
        double z = A * Math.sin(startLatRad) + B * Math.sin(endLatRad);
        double endLatRadResult = Math.atan2(z, Math.sqrt(x * x + y * y));
        double endLonRadResult = Math.atan2(y, x);

        return new LatLng(Math.toDegrees(endLatRadResult), Math.toDegrees(endLonRadResult));
    }

    /**
     * Animates from the marker's current position, read through Property's getPosition, to
     * lastLatLng with the great-circle evaluator.
     */
    public void animateMarker(Marker marker, LatLng lastLatLng, Animator.AnimatorListener animatorListener) {

        TypeEvaluator<LatLng> evaluator = (fraction, a, b) -> interpolateGreatCircle(fraction,a,b);
        Property<Marker, LatLng> property = Property.of(Marker.class, LatLng.class, "position");




        // Only a running animator is cancelled; a finished one is just replaced.
        if (markerAnimator != null && markerAnimator.isRunning()) {
            markerAnimator.cancel();
            markerAnimator = null;
        }
        this.markerAnimator = ObjectAnimator.ofObject( marker, property, evaluator,  lastLatLng);
        this.markerAnimator.setDuration(2000);
        this.markerAnimator.addListener(animatorListener);
        this.markerAnimator.start();
    }

    /**
     * Returns the set unstarted, so the caller must start it; each polyline animates from its
     * current points toward nodes.
     */
    public final AnimatorSet animatePolylines(Polyline backgroundPolyline, Polyline routePolyline, List<LatLng> nodes ) {

        Property<Polyline, List> property = Property.of(Polyline.class, List.class, "points");
        TypeEvaluator<List> evaluator = LatLngListEvaluator.INSTANCE;

        if (firstPolylineAnimator != null && firstPolylineAnimator.isRunning()) {
            firstPolylineAnimator.cancel();
            firstPolylineAnimator = null;
        }
        firstPolylineAnimator =  ObjectAnimator.ofObject( backgroundPolyline, property, evaluator, nodes );

        if (secondPolylineAnimator != null && secondPolylineAnimator.isRunning()) {
            secondPolylineAnimator.cancel();
            secondPolylineAnimator = null;
        }
        secondPolylineAnimator =   ObjectAnimator.ofObject( routePolyline, property, evaluator, nodes );

        AnimatorSet set = new AnimatorSet();
        set.setDuration(2000);
        set.playTogether( firstPolylineAnimator, secondPolylineAnimator);

        return set;

    }

    public void rotateMarker(final Marker marker, final LatLng startPosition, final LatLng tartPosition) {

        // Approximate degrees-to-radians factor.
        final double oxi = 3.14159 / 180;


        double lat1 = startPosition.latitude * oxi;
        double lng1 = startPosition.longitude * oxi;
        double lat2 = tartPosition.latitude * oxi;
        double lng2 = tartPosition.longitude * oxi;

        double dLon = (lng2 - lng1);

        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon);

        // Initial great-circle bearing in radians, from -pi to pi.
        double brng = (Math.atan2(y, x));

        double r = Math.toDegrees(brng);

        // Shifts the bearing into 0 to 360 degrees, so -90 becomes 270 and 45 stays 45.
        brng = ((r + 360) % 360);

        if (!rotating) {
            rotating = true;
            final Handler handler = new Handler();
            long start = SystemClock.uptimeMillis();
            float startRotation = marker.getRotation();
            final Interpolator interpolator = new LinearInterpolator();
            // The bearing fills the runnable's startRotation and the current rotation fills its
            // endRotation. Its blend runs from endRotation to startRotation, so the marker turns
            // from where it is to the bearing.
            handler.post(new MarkerRotationAnimator(this, start, interpolator, brng, startRotation, marker, handler));

        }

    }
}
