// Stand-in for the Google Maps renderer (Play services), which can't run here: the map itself.
// The SDK's GoogleMap wraps it as it wraps the renderer's map delegate.
package com.google.android.gms.maps.standin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzn;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.ILocationSourceDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.internal.zzab;
import com.google.android.gms.maps.internal.zzad;
import com.google.android.gms.maps.internal.zzaf;
import com.google.android.gms.maps.internal.zzaj;
import com.google.android.gms.maps.internal.zzal;
import com.google.android.gms.maps.internal.zzan;
import com.google.android.gms.maps.internal.zzap;
import com.google.android.gms.maps.internal.zzar;
import com.google.android.gms.maps.internal.zzat;
import com.google.android.gms.maps.internal.zzav;
import com.google.android.gms.maps.internal.zzax;
import com.google.android.gms.maps.internal.zzaz;
import com.google.android.gms.maps.internal.zzbb;
import com.google.android.gms.maps.internal.zzbd;
import com.google.android.gms.maps.internal.zzbf;
import com.google.android.gms.maps.internal.zzbs;
import com.google.android.gms.maps.internal.zzc;
import com.google.android.gms.maps.internal.zzh;
import com.google.android.gms.maps.internal.zzl;
import com.google.android.gms.maps.internal.zzp;
import com.google.android.gms.maps.internal.zzr;
import com.google.android.gms.maps.internal.zzv;
import com.google.android.gms.maps.internal.zzx;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A map kept in memory: its shapes with their properties, its camera and settings, and the
 * listeners the app registers. Screen points and LatLngs convert through a Web Mercator
 * projection of the camera ({@link StandInProjection}). Taps, long presses, drags and pans come
 * from {@link StandInMapView} or from the public methods below, and reach the listeners as the
 * renderer's events would: a tap on a marker or a clickable shape goes to that shape's listener,
 * anywhere else to the map-click listener.
 */
public final class StandInMap extends StandInObject implements IGoogleMapDelegate {
    static final int REASON_GESTURE = 1;
    static final int REASON_API_ANIMATION = 2;
    static final int REASON_DEVELOPER_ANIMATION = 3;
    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    final Context context;
    final float density;
    final Handler handler = new Handler(Looper.getMainLooper());
    StandInMapView view;
    int width;
    int height;
    final int[] padding = new int[4];

    CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0f, 0f);
    float minZoomPreference = MIN_ZOOM;
    float maxZoomPreference = MAX_ZOOM;
    LatLngBounds targetBounds;

    int mapType = 1;
    boolean trafficEnabled;
    boolean indoorEnabled = true;
    boolean buildingsEnabled = true;
    boolean myLocationEnabled;
    boolean watermarkEnabled = true;
    ILocationSourceDelegate locationSource;
    MapStyleOptions mapStyle;
    final StandInUiSettings uiSettings = new StandInUiSettings();

    final List<StandInMarker> markers = new ArrayList<>();
    final List<StandInShape> shapes = new ArrayList<>();
    private int nextMarker;
    private int nextPolyline;
    private int nextPolygon;
    private int nextCircle;
    private int nextGroundOverlay;
    private int nextTileOverlay;

    zzl cameraChangeListener;
    com.google.android.gms.maps.internal.zzt cameraMoveStartedListener;
    zzr cameraMoveListener;
    zzp cameraMoveCanceledListener;
    com.google.android.gms.maps.internal.zzn cameraIdleListener;
    zzaj mapClickListener;
    zzan mapLongClickListener;
    zzar markerClickListener;
    zzat markerDragListener;
    zzab infoWindowClickListener;
    zzaf infoWindowLongClickListener;
    zzad infoWindowCloseListener;
    zzh infoWindowAdapter;
    zzax myLocationChangeListener;
    zzav myLocationButtonClickListener;
    zzaz myLocationClickListener;
    zzal mapLoadedCallback;
    zzx groundOverlayClickListener;
    zzv circleClickListener;
    zzbd polygonClickListener;
    zzbf polylineClickListener;
    zzbb poiClickListener;
    com.google.android.gms.maps.internal.zzz indoorStateChangeListener;

    public StandInMap(Context context) {
        super("com.google.android.gms.maps.internal.IGoogleMapDelegate");
        StandInMaps.initialize();
        this.context = context;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    // ---- size, drawing and callbacks on the main thread -------------------------------------

    /** The map's size in pixels, from its view's layout. A waiting loaded callback runs then. */
    void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        if (width > 0 && height > 0 && mapLoadedCallback != null) {
            handler.post(this::fireMapLoaded);
        }
        changed();
    }

    /** Asks the view to draw again after a change. */
    void changed() {
        if (view != null) {
            view.invalidate();
        }
    }

    private void fireMapLoaded() {
        zzal callback = mapLoadedCallback;
        if (callback == null || width == 0 || height == 0) {
            return;
        }
        // The callback is called once.
        mapLoadedCallback = null;
        try {
            callback.onMapLoaded();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    StandInProjection projection() {
        return projection(camera);
    }

    StandInProjection projection(CameraPosition position) {
        return new StandInProjection(position, width, height, padding, density);
    }

    float clampZoom(float zoom) {
        return Math.max(Math.max(MIN_ZOOM, minZoomPreference), Math.min(Math.min(MAX_ZOOM, maxZoomPreference), zoom));
    }

    /** Moves the camera, clamped to the zoom limits and target bounds, and tells the listeners. */
    private void moveTo(CameraPosition next, int reason) {
        LatLng target = next.target;
        double latitude = Math.max(-85.05112878, Math.min(85.05112878, target.latitude));
        if (targetBounds != null && !targetBounds.contains(target)) {
            latitude = Math.max(targetBounds.southwest.latitude, Math.min(targetBounds.northeast.latitude, latitude));
            double longitude = Math.max(targetBounds.southwest.longitude,
                    Math.min(targetBounds.northeast.longitude, target.longitude));
            target = new LatLng(latitude, longitude);
        } else {
            target = new LatLng(latitude, target.longitude);
        }
        try {
            // In this stub all four listeners run inside this call, one after the other, with a
            // single onCameraMove even for animations and gestures; Google Maps calls onCameraMove
            // repeatedly while the camera is moving.
            if (cameraMoveStartedListener != null) {
                cameraMoveStartedListener.onCameraMoveStarted(reason);
            }
            camera = new CameraPosition(target, clampZoom(next.zoom), next.tilt, next.bearing);
            changed();
            if (cameraMoveListener != null) {
                cameraMoveListener.onCameraMove();
            }
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(camera);
            }
            if (cameraIdleListener != null) {
                cameraIdleListener.onCameraIdle();
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private void apply(IObjectWrapper update, int reason) {
        StandInCameraUpdates.CameraChange change = (StandInCameraUpdates.CameraChange) ObjectWrapper.unwrap(update);
        moveTo(change.apply(this), reason);
    }

    // ---- events: what a user does on the map -----------------------------------------------

    /** A tap at a LatLng: the same as a tap at its screen point. */
    public void tap(LatLng latLng) {
        PointF point = projection().toScreen(latLng);
        tap(point.x, point.y);
    }

    /**
     * A tap at a screen point. A visible marker under it gets the click first, then the topmost
     * clickable shape under it; otherwise the map-click listener gets the point.
     */
    public void tap(float x, float y) {
        try {
            StandInProjection projection = projection();
            StandInMarker marker = markerAt(projection, x, y);
            if (marker != null) {
                boolean consumed = markerClickListener != null && markerClickListener.zza(marker);
                if (!consumed) {
                    // The renderer's default: show the info window and centre the marker.
                    showInfoWindow(marker);
                    // In this stub the camera jumps to the marker at once, while Google Maps
                    // animates the camera to it.
                    moveTo(new CameraPosition(marker.position, camera.zoom, camera.tilt, camera.bearing),
                            REASON_API_ANIMATION);
                }
                return;
            }
            StandInShape shape = shapeAt(projection, x, y);
            if (shape instanceof StandInPolygon && polygonClickListener != null) {
                polygonClickListener.zza((StandInPolygon) shape);
                return;
            }
            if (shape instanceof StandInPolyline && polylineClickListener != null) {
                polylineClickListener.zza((StandInPolyline) shape);
                return;
            }
            if (shape instanceof StandInCircle && circleClickListener != null) {
                circleClickListener.zza((StandInCircle) shape);
                return;
            }
            if (shape instanceof StandInGroundOverlay && groundOverlayClickListener != null) {
                groundOverlayClickListener.zza((StandInGroundOverlay) shape);
                return;
            }
            closeInfoWindows();
            if (mapClickListener != null) {
                mapClickListener.onMapClick(projection.fromScreen(x, y));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * A long press at a screen point: on a draggable marker it starts a drag and returns the
     * marker's id, elsewhere it goes to the map-long-click listener and returns null.
     */
    public String longPress(float x, float y) {
        try {
            StandInMarker marker = markerAt(projection(), x, y);
            if (marker != null && marker.draggable) {
                if (markerDragListener != null) {
                    markerDragListener.zzb(marker);
                }
                return marker.id;
            }
            if (mapLongClickListener != null) {
                mapLongClickListener.onMapLongClick(projection().fromScreen(x, y));
            }
            return null;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /** Moves a marker whose drag has started, as the finger moves. */
    public void dragMarkerTo(String markerId, LatLng position) {
        StandInMarker marker = findMarker(markerId);
        if (marker == null) {
            return;
        }
        marker.setPosition(position);
        try {
            if (markerDragListener != null) {
                markerDragListener.zzd(marker);
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /** Ends a marker's drag where it is. */
    public void endMarkerDrag(String markerId) {
        StandInMarker marker = findMarker(markerId);
        try {
            if (marker != null && markerDragListener != null) {
                markerDragListener.zzc(marker);
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /** A whole drag of a draggable marker to a new position: start, move and end. */
    public void dragMarker(String markerId, LatLng position) {
        StandInMarker marker = findMarker(markerId);
        if (marker == null || !marker.draggable) {
            return;
        }
        PointF point = projection().toScreen(marker.position);
        longPress(point.x, point.y);
        dragMarkerTo(markerId, position);
        endMarkerDrag(markerId);
    }

    /** A pan gesture: the map moves with the finger by dx, dy pixels. */
    public void panBy(float dx, float dy) {
        if (!uiSettings.scrollGestures) {
            return;
        }
        StandInProjection projection = projection();
        PointF centre = projection.centre();
        LatLng target = projection.fromScreen(centre.x - dx, centre.y - dy);
        moveTo(new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing), REASON_GESTURE);
    }

    /** A pinch or double tap: zooms by the amount around the focus point. */
    public void zoomBy(float amount, float focusX, float focusY) {
        if (!uiSettings.zoomGestures) {
            return;
        }
        StandInCameraUpdates updates = new StandInCameraUpdates();
        apply(updates.zoomByWithFocus(amount, Math.round(focusX), Math.round(focusY)), REASON_GESTURE);
    }

    private StandInMarker findMarker(String id) {
        for (StandInMarker marker : markers) {
            if (marker.id.equals(id)) {
                return marker;
            }
        }
        return null;
    }

    void showInfoWindow(StandInMarker marker) {
        for (StandInMarker other : markers) {
            other.infoWindowShown = false;
        }
        marker.infoWindowShown = true;
        changed();
    }

    private void closeInfoWindows() throws RemoteException {
        for (StandInMarker marker : markers) {
            if (marker.infoWindowShown) {
                marker.infoWindowShown = false;
                if (infoWindowCloseListener != null) {
                    infoWindowCloseListener.zzg(marker);
                }
            }
        }
    }

    // ---- hit tests in screen pixels ----------------------------------------------------------

    /** Size of a marker's image in pixels: its bitmap's, or the default pin's. */
    float[] markerSize(StandInMarker marker) {
        Bitmap bitmap = marker.icon == null ? null : marker.icon.toBitmap(context);
        if (bitmap != null) {
            return new float[]{bitmap.getWidth(), bitmap.getHeight()};
        }
        return new float[]{22 * density, 36 * density};
    }

    private StandInMarker markerAt(StandInProjection projection, float x, float y) {
        List<StandInMarker> ordered = new ArrayList<>(markers);
        Collections.sort(ordered, (a, b) -> Float.compare(b.zIndex, a.zIndex));
        for (StandInMarker marker : ordered) {
            if (!marker.visible || marker.position == null) {
                continue;
            }
            PointF p = projection.toScreen(marker.position);
            float[] size = markerSize(marker);
            float left = p.x - marker.anchorU * size[0];
            float top = p.y - marker.anchorV * size[1];
            if (x >= left && x <= left + size[0] && y >= top && y <= top + size[1]) {
                return marker;
            }
        }
        return null;
    }

    private StandInShape shapeAt(StandInProjection projection, float x, float y) {
        List<StandInShape> ordered = new ArrayList<>(shapes);
        Collections.sort(ordered, (a, b) -> Float.compare(b.zIndex, a.zIndex));
        for (StandInShape shape : ordered) {
            if (shape.visible && shape.clickable && hits(projection, shape, x, y)) {
                return shape;
            }
        }
        return null;
    }

    private boolean hits(StandInProjection projection, StandInShape shape, float x, float y) {
        if (shape instanceof StandInPolyline) {
            StandInPolyline line = (StandInPolyline) shape;
            float tolerance = Math.max(line.width / 2, 12 * density);
            List<PointF> points = screen(projection, line.points);
            for (int i = 0; i + 1 < points.size(); i++) {
                if (distanceToSegment(x, y, points.get(i), points.get(i + 1)) <= tolerance) {
                    return true;
                }
            }
            return false;
        }
        if (shape instanceof StandInPolygon) {
            StandInPolygon polygon = (StandInPolygon) shape;
            if (!inside(screen(projection, polygon.points), x, y)) {
                return false;
            }
            for (List<LatLng> hole : polygon.holes) {
                if (inside(screen(projection, hole), x, y)) {
                    return false;
                }
            }
            return true;
        }
        if (shape instanceof StandInCircle) {
            StandInCircle circle = (StandInCircle) shape;
            PointF centre = projection.toScreen(circle.center);
            double radius = circle.radius / projection.metersPerPixel();
            return Math.hypot(x - centre.x, y - centre.y) <= radius;
        }
        if (shape instanceof StandInGroundOverlay) {
            return ((StandInGroundOverlay) shape).bounds.contains(projection.fromScreen(x, y));
        }
        return false;
    }

    static List<PointF> screen(StandInProjection projection, List<LatLng> latLngs) {
        List<PointF> points = new ArrayList<>();
        for (LatLng latLng : latLngs) {
            points.add(projection.toScreen(latLng));
        }
        return points;
    }

    private static double distanceToSegment(float x, float y, PointF a, PointF b) {
        double dx = b.x - a.x;
        double dy = b.y - a.y;
        double length = dx * dx + dy * dy;
        double t = length == 0 ? 0 : Math.max(0, Math.min(1, ((x - a.x) * dx + (y - a.y) * dy) / length));
        return Math.hypot(x - (a.x + t * dx), y - (a.y + t * dy));
    }

    /** Even-odd ray test of a point against a ring. */
    private static boolean inside(List<PointF> ring, float x, float y) {
        boolean inside = false;
        for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
            PointF a = ring.get(i);
            PointF b = ring.get(j);
            if ((a.y > y) != (b.y > y) && x < (b.x - a.x) * (y - a.y) / (b.y - a.y) + a.x) {
                inside = !inside;
            }
        }
        return inside;
    }

    /** Draws the map plainly: a background by map type, the shapes by z-index, then the markers. */
    void draw(Canvas canvas) {
        StandInDrawing.draw(this, canvas);
    }

    void removeShape(StandInShape shape) {
        markers.remove(shape);
        shapes.remove(shape);
        changed();
    }

    // ---- IGoogleMapDelegate ------------------------------------------------------------------

    @Override
    public CameraPosition getCameraPosition() {
        return camera;
    }

    @Override
    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    @Override
    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    @Override
    public void moveCamera(IObjectWrapper update) {
        apply(update, REASON_DEVELOPER_ANIMATION);
    }

    /** The stand-in does not animate: the camera moves at once. */
    @Override
    public void animateCamera(IObjectWrapper update) {
        apply(update, REASON_DEVELOPER_ANIMATION);
    }

    @Override
    public void animateCameraWithCallback(IObjectWrapper update, zzc callback) throws RemoteException {
        apply(update, REASON_DEVELOPER_ANIMATION);
        if (callback != null) {
            callback.onFinish();
        }
    }

    @Override
    public void animateCameraWithDurationAndCallback(IObjectWrapper update, int durationMs, zzc callback)
            throws RemoteException {
        // durationMs is ignored in this stub, so the move takes no time; Google Maps animates over
        // that many milliseconds.
        animateCameraWithCallback(update, callback);
    }

    /** No animation ever runs, so there is none to stop. */
    @Override
    public void stopAnimation() {
    }

    @Override
    public com.google.android.gms.internal.maps.zzz addPolyline(PolylineOptions options) {
        StandInPolyline polyline = new StandInPolyline(this, "pl" + nextPolyline++, options);
        shapes.add(polyline);
        changed();
        return polyline;
    }

    @Override
    public com.google.android.gms.internal.maps.zzw addPolygon(PolygonOptions options) {
        StandInPolygon polygon = new StandInPolygon(this, "pg" + nextPolygon++, options);
        shapes.add(polygon);
        changed();
        return polygon;
    }

    @Override
    public com.google.android.gms.internal.maps.zzt addMarker(MarkerOptions options) {
        StandInMarker marker = new StandInMarker(this, "m" + nextMarker++, options);
        markers.add(marker);
        changed();
        return marker;
    }

    @Override
    public com.google.android.gms.internal.maps.zzk addGroundOverlay(GroundOverlayOptions options) {
        StandInGroundOverlay overlay = new StandInGroundOverlay(this, "go" + nextGroundOverlay++, options);
        shapes.add(overlay);
        changed();
        return overlay;
    }

    @Override
    public com.google.android.gms.internal.maps.zzac addTileOverlay(TileOverlayOptions options) {
        StandInTileOverlay overlay = new StandInTileOverlay(this, "to" + nextTileOverlay++, options);
        shapes.add(overlay);
        changed();
        return overlay;
    }

    @Override
    public com.google.android.gms.internal.maps.zzh addCircle(CircleOptions options) {
        StandInCircle circle = new StandInCircle(this, "ci" + nextCircle++, options);
        shapes.add(circle);
        changed();
        return circle;
    }

    @Override
    public void clear() {
        markers.clear();
        shapes.clear();
        changed();
    }

    @Override
    public int getMapType() {
        return mapType;
    }

    @Override
    public void setMapType(int type) {
        mapType = type;
        changed();
    }

    @Override public boolean isTrafficEnabled() { return trafficEnabled; }
    /**
     * Traffic, buildings and the watermark are only stored in this stub and change nothing that is
     * drawn.
     */
    @Override public void setTrafficEnabled(boolean enabled) { trafficEnabled = enabled; }
    @Override public boolean isIndoorEnabled() { return indoorEnabled; }

    @Override
    public boolean setIndoorEnabled(boolean enabled) {
        indoorEnabled = enabled;
        return true;
    }

    @Override public boolean isMyLocationEnabled() { return myLocationEnabled; }
    /**
     * In this stub there is no location-permission check and no location dot is drawn; Google Maps
     * throws a SecurityException when enabling this without location permission.
     */
    @Override public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    /** The stand-in has no location of its own. */
    @Override
    public Location getMyLocation() {
        return null;
    }

    /**
     * The source is only stored in this stub: it is never activated and gives the map no location,
     * whereas Google Maps activates it when the my-location layer is on.
     */
    @Override public void setLocationSource(ILocationSourceDelegate source) { locationSource = source; }

    @Override
    public IUiSettingsDelegate getUiSettings() {
        return uiSettings;
    }

    @Override
    public IProjectionDelegate getProjection() {
        return projection();
    }

    @Override public void setOnCameraChangeListener(zzl listener) { cameraChangeListener = listener; }
    @Override public void setOnMapClickListener(zzaj listener) { mapClickListener = listener; }
    @Override public void setOnMapLongClickListener(zzan listener) { mapLongClickListener = listener; }
    @Override public void setOnMarkerClickListener(zzar listener) { markerClickListener = listener; }
    @Override public void setOnMarkerDragListener(zzat listener) { markerDragListener = listener; }
    /**
     * In this stub the info window listeners are stored but never called, because taps are never
     * routed to info windows.
     */
    @Override public void setOnInfoWindowClickListener(zzab listener) { infoWindowClickListener = listener; }
    @Override public void setInfoWindowAdapter(zzh adapter) { infoWindowAdapter = adapter; }
    /**
     * In this stub the my-location listeners are stored but never called, since this stub has no
     * location.
     */
    @Override public void setOnMyLocationChangeListener(zzax listener) { myLocationChangeListener = listener; }
    @Override public void setOnMyLocationButtonClickListener(zzav listener) { myLocationButtonClickListener = listener; }

    /** Draws the map into a bitmap of its size and hands it over. */
    @Override
    public void snapshot(zzbs callback, IObjectWrapper bitmap) throws RemoteException {
        Bitmap given = bitmap == null ? null : (Bitmap) ObjectWrapper.unwrap(bitmap);
        Bitmap out = given != null ? given
                : Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        draw(new Canvas(out));
        callback.onSnapshotReady(out);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
        changed();
    }

    @Override public boolean isBuildingsEnabled() { return buildingsEnabled; }
    @Override public void setBuildingsEnabled(boolean enabled) { buildingsEnabled = enabled; }

    /** Runs the callback once the map has a size (now, if it has one). */
    @Override
    public void setOnMapLoadedCallback(zzal callback) {
        mapLoadedCallback = callback;
        // In this stub the callback fires as soon as the map has a non-zero size, because there
        // are no tiles to wait for; Google Maps waits until the map has finished rendering.
        if (callback != null && width > 0 && height > 0) {
            handler.post(this::fireMapLoaded);
        }
    }

    /** No indoor building is ever in focus. */
    @Override
    public zzn getFocusedBuilding() {
        return null;
    }

    @Override
    public void setOnIndoorStateChangeListener(com.google.android.gms.maps.internal.zzz listener) {
        // Stored only in this stub: with no indoor buildings the listener is never called.
        indoorStateChangeListener = listener;
    }

    @Override public void setWatermarkEnabled(boolean enabled) { watermarkEnabled = enabled; }

    /** Calls the ready callback on the main thread, as the renderer does once the map exists. */
    @Override
    public void getMapAsync(zzap callback) {
        handler.post(() -> {
            try {
                callback.zza(this);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        });
    }

    // The stand-in keeps no state across the host's lifecycle.
    @Override public void onCreate(Bundle savedInstanceState) { }
    @Override public void onResume() { }
    @Override public void onPause() { }
    @Override public void onDestroy() { }
    @Override public void onLowMemory() { }
    @Override public boolean useViewLifecycleWhenInFragment() { return false; }
    @Override public void onSaveInstanceState(Bundle outState) { }

    @Override
    public void setContentDescription(String description) {
        if (view != null) {
            view.setContentDescription(description);
        }
    }

    @Override
    public void snapshotForTest(zzbs callback) throws RemoteException {
        snapshot(callback, null);
    }

    /**
     * Stored only in this stub: with no base map there are no points of interest to tap, so this
     * listener is never called.
     */
    @Override public void setOnPoiClickListener(zzbb listener) { poiClickListener = listener; }
    @Override public void onEnterAmbient(Bundle bundle) { }
    @Override public void onExitAmbient() { }
    @Override public void setOnGroundOverlayClickListener(zzx listener) { groundOverlayClickListener = listener; }
    @Override public void setOnInfoWindowLongClickListener(zzaf listener) { infoWindowLongClickListener = listener; }
    @Override public void setOnPolygonClickListener(zzbd listener) { polygonClickListener = listener; }
    @Override public void setOnInfoWindowCloseListener(zzad listener) { infoWindowCloseListener = listener; }
    @Override public void setOnPolylineClickListener(zzbf listener) { polylineClickListener = listener; }
    @Override public void setOnCircleClickListener(zzv listener) { circleClickListener = listener; }

    @Override
    public void setMinZoomPreference(float zoom) {
        minZoomPreference = zoom;
        if (maxZoomPreference < zoom) {
            maxZoomPreference = zoom;
        }
    }

    @Override
    public void setMaxZoomPreference(float zoom) {
        maxZoomPreference = zoom;
        if (minZoomPreference > zoom) {
            minZoomPreference = zoom;
        }
    }

    @Override
    public void resetMinMaxZoomPreference() {
        minZoomPreference = MIN_ZOOM;
        maxZoomPreference = MAX_ZOOM;
    }

    @Override public void setLatLngBoundsForCameraTarget(LatLngBounds bounds) { targetBounds = bounds; }
    @Override public void setOnCameraMoveStartedListener(com.google.android.gms.maps.internal.zzt listener) { cameraMoveStartedListener = listener; }
    @Override public void setOnCameraMoveListener(zzr listener) { cameraMoveListener = listener; }
    /**
     * Stored only in this stub: every move completes at once and is never interrupted, so this
     * listener is never called.
     */
    @Override public void setOnCameraMoveCanceledListener(zzp listener) { cameraMoveCanceledListener = listener; }
    @Override public void setOnCameraIdleListener(com.google.android.gms.maps.internal.zzn listener) { cameraIdleListener = listener; }

    @Override
    public boolean setMapStyle(MapStyleOptions style) {
        // In this stub the style is always accepted and is never used when drawing; Google Maps
        // returns false when the style JSON can't be parsed or names unknown features.
        mapStyle = style;
        return true;
    }

    @Override public void onStart() { }
    @Override public void onStop() { }
    @Override public void setOnMyLocationClickListener(zzaz listener) { myLocationClickListener = listener; }
}
