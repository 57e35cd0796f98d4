/*
 * Draws a dashed route line and a solid shadow line from the user's location to the map centre,
 * and redraws them on each location update. The constructor reads day or night mode and four
 * colors once, and resetStyles builds fresh PolylineOptions from them. Each updateRoute adds lines
 * from those options through the view's addPolyline, removes the previous lines and refills the
 * options for the next call, so the options carry state from one call to the next.
 */
package app.map.route;

import com.zenvezo.discovermobile.map.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.Arrays;

import app.lorvinia.controller.ExpanderManager;
import app.map.GeofenceItem;
import app.location.format.MarkerIcons;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.PolylineOptions;

import kotlin.jvm.internal.Intrinsics;
import com.zenvezo.discovermobile.R;

public final class RouteOverlay {

    /**
     * Width of both lines; resetStyles also copies it into styleTemplate.
     */
    public final float strokeWidth = 6.0f;

    /**
     * Read only in the constructor, so a later day or night switch keeps the old colors.
     */
    public boolean dayMode;
    public int mode;
    public double radius;
    public ArrayList<Polyline> polylines;
    public LatLng lastLocation;

    public int routeColorA, routeColorB, routeColorC, routeColorD;

    /**
     * The primary pair is added and removed within one updateRoute; the secondary pair stays until
     * the next call.
     */
    public Polyline primaryPolyline;
    public Polyline secondaryPolyline;
    public Polyline primaryShadow;
    public Polyline secondaryShadow;

    public io.reactivex.rxjava3.disposables.Disposable subscription;
    public ArrayList<Circle> points;

    public PolylineOptions styleTemplate;
    public PolylineOptions primaryStyle;
    public PolylineOptions secondaryStyle;
    public final GeofenceItem mapView;
    public final ExpanderManager lorviNia;

    public RouteOverlay(ExpanderManager sharedLorviNiaFragmentController, GeofenceItem mapView,
                        double radius, int mode) {
        Intrinsics.checkParameterIsNotNull(sharedLorviNiaFragmentController, "sharedLorviNiaFragmentController");
        Intrinsics.checkParameterIsNotNull(mapView, "mapView");
        lorviNia = sharedLorviNiaFragmentController;
        this.mapView = mapView;
        this.mode = mode;
        this.radius = radius;
        // mapView must be a MapFragment; any other GeofenceItem fails this cast with
        // ClassCastException.
        final MapFragment mapView2 = (MapFragment) mapView;
        dayMode = mapView2.isDayMode();

        routeColorA = mapView2.resolveColor(R.color.tool_icon_inactive);
        routeColorB = mapView2.resolveColor(R.color.route_night);
        routeColorC = mapView2.resolveColor(R.color.route_shadow_day);
        routeColorD = mapView2.resolveColor(R.color.route_day);

        primaryStyle = new PolylineOptions();
        secondaryStyle = new PolylineOptions();

        points = new ArrayList<>();
        polylines = new ArrayList<>();

        styleTemplate = new PolylineOptions();

        resetStyles();
    }

    public final void updateRoute(LatLng latLng) {
        Intrinsics.checkParameterIsNotNull((Object) latLng, "lastLocation");
        // Nothing is drawn or stored while points is empty.
        if (this.points.isEmpty()) {
            return;
        }
        this.lastLocation = latLng;
        MapFragment mapFragment = (MapFragment)this.mapView;

        // These options still hold the points the previous call added at its end, or none on the
        // first call; the shadow comes from secondaryStyle, the dashed line from primaryStyle.
        PolylineOptions newStyle = this.secondaryStyle;
        this.primaryShadow = mapFragment.addPolyline(newStyle);
        MapFragment mapFragment2 = (MapFragment)this.mapView;
        PolylineOptions primaryStyle = this.primaryStyle;
        this.primaryPolyline = mapFragment2.addPolyline(primaryStyle);
        // Takes the previous call's secondary pair off the map.
        removeSecondary();
        resetStyles();

        MapFragment mapView3 = (MapFragment)this.mapView;
        LatLng mapCenterPoint = mapView3.getMapCenterPoint();
        Intrinsics.checkExpressionValueIsNotNull(mapCenterPoint, "mMapView.mapCenterPoint");
        addRoutePoints(mapCenterPoint, latLng);

        MapFragment mapFragment3 = (MapFragment)this.mapView;
        PolylineOptions secondaryStyle = this.secondaryStyle;
        // After the reset and addRoutePoints above, these options hold exactly latLng and then the
        // map centre.
        this.secondaryShadow = mapFragment3.addPolyline(secondaryStyle);
        MapFragment mapFragment4 = (MapFragment)this.mapView;
        PolylineOptions primaryStyle2 = this.primaryStyle;
        this.secondaryPolyline = mapFragment4.addPolyline(primaryStyle2);
        resetStyles();

        MapFragment mapView4 = (MapFragment)this.mapView;
        LatLng mapCenterPoint2 = mapView4.getMapCenterPoint();
        Intrinsics.checkExpressionValueIsNotNull(mapCenterPoint2, "mMapView.mapCenterPoint");
        // Fills fresh options for the next call. For example, on the first call the primary pair
        // is built from no points, and these two points become the second call's primary pair.
        addRoutePoints(mapCenterPoint2, latLng);

        Polyline polyline = this.primaryPolyline;
        if (polyline != null) {
            Polyline polyline2 = this.primaryShadow;
            // Both primary lines must be non-null for either to be removed; with primaryShadow
            // null the dashed line stays.
            if (polyline2 == null) return;

            polyline.remove();
            if (polyline2 != null) {
                polyline2.remove();
            }
        }
    }

    /**
     * Removes the secondary line and shadow only when both are set.
     */
    public final void removeSecondary() {
        if (this.secondaryPolyline != null) {
            Polyline polyline = this.secondaryShadow;
            if (polyline == null) {
                return;
            }

            Polyline polyline2 = this.secondaryPolyline;
            if (polyline2 != null) {
                polyline2.remove();
            }

            if (polyline != null) {
                polyline.remove();
            }
        }
    }

    public final void addRoutePoints(LatLng mapCenter, LatLng currentLocation) {
        PolylineOptions primaryStyle = this.primaryStyle;
        // Appends rather than replaces, so two calls without resetStyles give four points; the
        // location always comes before the centre.
        primaryStyle.getPoints().addAll(Arrays.asList(currentLocation, mapCenter));
        PolylineOptions secondaryStyle = this.secondaryStyle;
        secondaryStyle.getPoints().addAll(Arrays.asList(currentLocation, mapCenter));
    }

    public final void resetStyles() {
        this.primaryStyle = new PolylineOptions();
        this.secondaryStyle = new PolylineOptions();
        PolylineOptions styleTemplate = this.styleTemplate;
        int templateValue = this.mode;
        styleTemplate.zIndex(templateValue);
        // width is read back from the template, so it equals strokeWidth, 6.0.
        float width = styleTemplate.width(this.strokeWidth).getWidth();
        templateValue = this.routeColorA;
        styleTemplate.color(templateValue);
        boolean mode = this.dayMode;

        // Day mode gives a routeColorD dashed line and a routeColorC shadow. Night mode gives a
        // routeColorB dashed line and a routeColorA shadow; templateValue now holds routeColorA.
        int primColor = mode ? this.routeColorD : this.routeColorB;
        int secColor = mode ? this.routeColorC : templateValue;

        PolylineOptions btnTag = this.primaryStyle;
        btnTag.color(primColor);
        btnTag.pattern(null);
        btnTag.width(width);
        btnTag.zIndex(this.mode);
        // Only the primary options are dashed; the shadow stays solid.
        btnTag.pattern(Arrays.asList(MarkerIcons.largeIcon, MarkerIcons.smallIcon));
        btnTag = this.secondaryStyle;
        btnTag.color(secColor);
        btnTag.pattern(null);
        btnTag.width(this.strokeWidth);
        btnTag.zIndex(this.mode);
    }
}
