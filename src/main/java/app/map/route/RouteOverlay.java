package app.map.route;

import com.zenvezo.discovermobile.map.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.Arrays;

import app.lorvinia.controller.ExpanderManager;
import app.map.GeofenceItem;
import app.location.format.MarkerIcons;
import r1.f.a.b.h.h.d;
import r1.f.a.b.h.h.p;

import w1.l.c.i;

/**
 * Draws the route as two polyline pairs, each a shadow from secondaryStyle under a line from
 * primaryStyle. Every pair is built from the style objects that resetStyles last created.
 */
public final class RouteOverlay {

    public final float strokeWidth = 6.0f;

    public boolean dayMode;
    public int mode;
    public double radius;
    public ArrayList<Polyline> polylines;
    public LatLng lastLocation;

    public int routeColorA, routeColorB, routeColorC, routeColorD;

    public Polyline primaryPolyline;
    public Polyline secondaryPolyline;
    public Polyline primaryShadow;
    public Polyline secondaryShadow;

    public u1.a.a.c.b subscription;
    public ArrayList<d> points;

    public p styleTemplate;
    public p primaryStyle;
    public p secondaryStyle;
    public final GeofenceItem mapView;
    public final ExpanderManager lorviNia;

    public RouteOverlay(ExpanderManager sharedLorviNiaFragmentController, GeofenceItem mapView,
                        double radius, int mode) {
        i.f(sharedLorviNiaFragmentController, "sharedLorviNiaFragmentController");
        i.f(mapView, "mapView");
        lorviNia = sharedLorviNiaFragmentController;
        this.mapView = mapView;
        this.mode = mode;
        this.radius = radius;
        // Any mapView that is not a MapFragment fails here with ClassCastException.
        final MapFragment mapView2 = (MapFragment) mapView;
        dayMode = mapView2.isDayMode();

        routeColorA = mapView2.resolveColor(2131099904);
        routeColorB = mapView2.resolveColor(2131099874);
        routeColorC = mapView2.resolveColor(2131099905);
        routeColorD = mapView2.resolveColor(2131099875);

        primaryStyle = new p();
        secondaryStyle = new p();

        points = new ArrayList<>();
        polylines = new ArrayList<>();

        styleTemplate = new p();

        // This must run after the colours and mode above are set, because it reads them. It also
        // replaces the two styles created just above.
        resetStyles();
    }

    public final void updateRoute(LatLng latLng) {
        i.f((Object) latLng, "lastLocation");
        // With no points nothing is drawn and lastLocation keeps its old value.
        if (this.points.isEmpty()) {
            return;
        }
        this.lastLocation = latLng;
        MapFragment mapFragment = (MapFragment)this.mapView;

        // addPolyline uses the styles as they stand at each call. resetStyles then swaps in new
        // style objects, so points added afterwards go only to the next pair.
        p newStyle = this.secondaryStyle;
        this.primaryShadow = mapFragment.addPolyline(newStyle);
        MapFragment mapFragment2 = (MapFragment)this.mapView;
        p primaryStyle = this.primaryStyle;
        this.primaryPolyline = mapFragment2.addPolyline(primaryStyle);
        removeSecondary();
        resetStyles();

        MapFragment mapView3 = (MapFragment)this.mapView;
        LatLng mapCenterPoint = mapView3.getMapCenterPoint();
        i.b(mapCenterPoint, "mMapView.mapCenterPoint");
        addRoutePoints(mapCenterPoint, latLng);

        MapFragment mapFragment3 = (MapFragment)this.mapView;
        p secondaryStyle = this.secondaryStyle;
        this.secondaryShadow = mapFragment3.addPolyline(secondaryStyle);
        MapFragment mapFragment4 = (MapFragment)this.mapView;
        p primaryStyle2 = this.primaryStyle;
        this.secondaryPolyline = mapFragment4.addPolyline(primaryStyle2);
        resetStyles();

        MapFragment mapView4 = (MapFragment)this.mapView;
        LatLng mapCenterPoint2 = mapView4.getMapCenterPoint();
        i.b(mapCenterPoint2, "mMapView.mapCenterPoint");
        addRoutePoints(mapCenterPoint2, latLng);

        // The first pair is removed only when both the line and its shadow are set. If the shadow
        // is null the method returns here.
        Polyline polyline = this.primaryPolyline;
        if (polyline != null) {
            Polyline polyline2 = this.primaryShadow;
            if (polyline2 == null) return;

            polyline.remove();
            if (polyline2 != null) {
                polyline2.remove();
            }
        }
    }

    /**
     * The second pair is removed only when both secondaryPolyline and secondaryShadow are set.
     * Otherwise neither is touched.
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

    /**
     * Both styles get the same two points in the same order, currentLocation then mapCenter. Each
     * call therefore adds one segment from the location to the centre.
     */
    public final void addRoutePoints(LatLng mapCenter, LatLng currentLocation) {
        p primaryStyle = this.primaryStyle;
        primaryStyle.h.addAll(Arrays.asList(currentLocation, mapCenter));
        p secondaryStyle = this.secondaryStyle;
        secondaryStyle.h.addAll(Arrays.asList(currentLocation, mapCenter));
    }

    /**
     * The template always takes colour A. In day mode the primary takes D and the secondary takes
     * C; otherwise they take B and A. Only the primary gets the icon list, and the secondary's r
     * stays null.
     */
    public final void resetStyles() {
        this.primaryStyle = new p();
        this.secondaryStyle = new p();
        p styleTemplate = this.styleTemplate;
        int templateValue = this.mode;
        styleTemplate.k = templateValue;
        float width = styleTemplate.i = this.strokeWidth;
        templateValue = this.routeColorA;
        styleTemplate.j = templateValue;
        boolean mode = this.dayMode;

        int primColor = mode ? this.routeColorD : this.routeColorB;
        int secColor = mode ? this.routeColorC : templateValue;

        p btnTag = this.primaryStyle;
        btnTag.j = primColor;
        btnTag.r = null;
        btnTag.i = width;
        btnTag.k = this.mode;
        btnTag.r = Arrays.asList(MarkerIcons.largeIcon, MarkerIcons.smallIcon);
        btnTag = this.secondaryStyle;
        btnTag.j = secColor;
        btnTag.r = null;
        btnTag.i = this.strokeWidth;
        btnTag.k = this.mode;
    }
}
