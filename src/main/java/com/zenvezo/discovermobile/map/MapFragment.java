package com.zenvezo.discovermobile.map;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.standin.StandInMapView;
import com.zenvezo.discovermobile.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.location.gps.LocationController;
import app.location.gps.MapFragmentListener;
import app.map.BlinkStep;
import app.map.DigitiseCallback;
import app.map.DigitiseSessionTag;
import app.map.DrawPresenter;
import app.map.GeofenceItem;
import app.map.GeofenceListener;
import app.map.GpsMarkerController;
import app.map.LayerListener;
import app.map.MapActionListener;
import app.map.MapClickHandler;
import app.map.MapFeature;
import app.map.MapController;
import app.map.MapDisplay;
import app.map.MapDrawController;
import app.map.MapScreen;
import app.map.MarkerEventListener;
import app.map.NamedLayerId;
import app.map.NodeEditor;
import app.map.SessionTag;
import app.map.ShapeSelection;
import app.map.copy.CopyItemTarget;
import app.map.drawn.DrawnItem;
import app.map.drawn.FeatureHolder;
import app.map.drawn.PolygonWrapper;
import app.map.overlay.BaseLayer;
import app.map.overlay.RenderableLayer;
import app.map.route.RouteOverlay;
import app.map.state.MapState;
import app.rx.subject.MulticastSubject;
import r1.f.a.b.h.g.zzak;
import r1.f.a.b.h.g.zzy;

/**
 * The map screen's map. It hosts the map view, hands the map to its ready code once the map
 * exists ({@link zzak}, which runs the set-up in r1.f.a.b.h.g.c and registers the click, drag and
 * shape-click listener binders whose code stands in r1.f.a.b.h.g), and gives the draw controller
 * and the drawing tools what they add to and read from the map: shapes, camera, colours and the
 * feature each drawn shape belongs to.
 */
public class MapFragment extends dagger.android.support.DaggerFragment implements
        OnMapReadyCallback,
        GoogleMap.OnMapClickListener,
        GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMarkerDragListener,
        GoogleMap.OnPolygonClickListener,
        GoogleMap.OnPolylineClickListener,
        GoogleMap.OnCameraMoveListener,
        GoogleMap.OnCameraIdleListener,
        MapScreen,
        MapDisplay,
        GeofenceItem {

    /** True once any map fragment's map has been set up; shared by all instances. */
    public static boolean isMapReady;
    /** Set when a reload was asked for while one was running; the controller clears it. */
    public static boolean reloadPending;
    /** Taps on a shape this soon after the previous one are dropped. */
    private static final long DEBOUNCE_MS = 500;

    /** The draw controller, injected by MapFragmentInjector as {@link #mapDrawController}. */
    public MapController drawController;
    /**
     * The same draw controller under the names other callers read it by; all are set together
     * in {@link #setDrawController}.
     */
    public MapController presenter;
    public MapController mapController;
    public MapController mapPresenter;
    public MapController mDrawController;
    public GeofenceListener geofenceListener;
    /** Where MapFragmentInjector puts the draw controller. */
    public MapDrawController mapDrawController;
    /** Provides GPS positions; injected by MapFragmentInjector. */
    public LocationController locationHandler;

    public GoogleMap googleMap;
    /** The same map, under the name the draw controller reads it by. */
    public GoogleMap map;
    public View rootView;
    public View mapContainer;
    public View controlsView;
    public StandInMapView mapView;
    public ScaleBar scaleBar;
    public MapState mapState;
    /** Camera and padding listeners of this map. */
    public final MapEventRegistry eventRegistry = new MapEventRegistry();
    /** Keeps the scale bar in step with the camera. */
    public final MapEventRegistry.CameraListener cameraListener = position -> updateScaleBar();
    /** Keeps the scale bar clear of the panels that cover the map's edges. */
    public final MapEventRegistry.PaddingListener paddingListener = (left, top, right, bottom) -> {
        if (scaleBar != null) {
            scaleBar.setTranslationY(-bottom);
        }
    };
    /** Emits each map click after the click code has run. */
    public final MulticastSubject<Boolean> mapClickEvents = new MulticastSubject<>();

    public float defaultZoom = 4.0f;
    public boolean isMapLoaded;
    /** Where the camera goes once the map has loaded. */
    public LatLng pendingCameraTarget;
    public boolean needsRedraw;
    public boolean navigationActive;
    private long lastShapeClick;

    /** Layer names whose points, lines or polygons are drawn; set by the main screen. */
    public List<String> activeLayers = new ArrayList<>();
    /** The layer the drawing tools work on. */
    public String selectedLayerName = "";
    public String activeLayerId;
    /** Tag that marks node markers of the shape being edited. */
    public Object markerTag = "node";
    /** The layers the map highlights; set from a clicked feature. */
    public List<NamedLayerId> layers = new ArrayList<>();

    public NodeEditor nodeEditor;
    public DigitiseCallback digitiseCallback;
    public LayerListener layerListener;
    public MarkerEventListener mapClickListener;
    public MapClickHandler mapClickHandler;
    public CopyItemTarget copyTarget;
    public MapActionListener geofenceSelector;
    /** The point-style editor's sync presenter while it edits points. */
    public BlinkStep blinkStepListener;
    public SessionTag sessionTagListener;
    public DigitiseSessionTag digitiseSessionTagListener;
    public ShapeSelection selectedShape;
    public final List<MapFragmentListener> mapListeners = new ArrayList<>();

    /** Feature of each drawn marker, by marker id. */
    public final Map<String, NamedLayerId> markerLayerIds = new HashMap<>();
    public final Map<String, NamedLayerId> markerLayers = markerLayerIds;
    public final Map<String, NamedLayerId> markerShapes = markerLayerIds;
    public final Map<String, NamedLayerId> markersById = markerLayerIds;
    /** Feature of each drawn polyline, by polyline id. */
    public final Map<String, NamedLayerId> polylineFeatures = new HashMap<>();
    public final Map<String, NamedLayerId> polylineLayerIds = polylineFeatures;
    public final Map<String, NamedLayerId> polylineLayers = polylineFeatures;
    /** Feature of each drawn polygon, by polygon id. */
    public final Map<String, NamedLayerId> mapItemFeatures = new HashMap<>();
    public final Map<String, NamedLayerId> polygonFeatures = mapItemFeatures;
    public final Map<String, NamedLayerId> polygonLayerIds = mapItemFeatures;
    public final Map<String, NamedLayerId> polygonLayers = mapItemFeatures;
    public final Map<String, NamedLayerId> polygonNames = mapItemFeatures;
    /** Pattern overlay of each drawn polygon, by polygon id. */
    public final Map<String, GroundOverlay> polygonData = new HashMap<>();
    public final Map<String, GroundOverlay> polygonControllers = polygonData;
    public final Map<String, GroundOverlay> polygonPoints = polygonData;
    public final Map<String, GroundOverlay> overlaysById = polygonData;

    /** Bounds, in degrees, of all shapes the layers loaded; layer tasks widen it under the lock. */
    public mil.nga.geopackage.BoundingBox shapeBounds;
    public final java.util.concurrent.locks.Lock shapeBoundsLock = new java.util.concurrent.locks.ReentrantLock();
    /** Set when the camera should go to the shapes' bounds once the next layer has loaded. */
    public boolean boundsRefreshPending;
    /** Set when the layers should be reloaded once the next layer has loaded. */
    public boolean refreshPending;

    /** Markers placed while averaging GPS fixes or picking a point; removed together. */
    private final List<Marker> temporaryMarkers = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (mapDrawController != null) {
            setDrawController(mapDrawController);
        }
    }

    /** Sets the draw controller under all the names it is read by. */
    public void setDrawController(MapController controller) {
        drawController = controller;
        presenter = controller;
        mapController = controller;
        mapPresenter = controller;
        mDrawController = controller;
        mapDrawController = (MapDrawController) controller;
        geofenceListener = (GeofenceListener) controller;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_map_view, container, false);
        mapView = rootView.findViewById(R.id.map_view);
        mapContainer = rootView.findViewById(R.id.map_container);
        controlsView = rootView.findViewById(R.id.map_controls);
        mapView.getMapAsync(new zzak(this));
        return rootView;
    }

    /** The map exists: the set-up runs in the ready binder's code (r1.f.a.b.h.g.c). */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.map = googleMap;
    }

    @Override
    public void onDestroyView() {
        if (drawController != null && googleMap != null) {
            ((MapDrawController) drawController).detach();
        }
        eventRegistry.clear();
        googleMap = null;
        map = null;
        mapView = null;
        scaleBar = null;
        super.onDestroyView();
    }

    // ---- set-up, called from the ready code ----------------------------------------------------

    /** Applies the map settings: zoom controls, gestures and the "my location" layer. */
    public void setupSettings() {
        map = googleMap;
        com.google.android.gms.maps.UiSettings settings = googleMap.getUiSettings();
        settings.setZoomControlsEnabled(((MapDrawController) drawController).isZoomControlsEnabled());
        settings.setMapToolbarEnabled(false);
        settings.setCompassEnabled(true);
        settings.setTiltGesturesEnabled(false);
    }

    /** Attaches the draw controller, which loads the project's layers onto the map. */
    public void setupUi() {
        ((MapDrawController) drawController).attach(this);
    }

    /** The camera's first position: the last one shown, or zoom {@code zoom} on the target. */
    public void setInitialZoom(int padding, float zoom) {
        CameraPosition last = MapEventRegistry.lastCamera;
        if (last != null) {
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(last));
        } else if (pendingCameraTarget != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(pendingCameraTarget, zoom));
        } else {
            googleMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
        }
        googleMap.setPadding(padding, padding, padding, padding);
    }

    public MapState createMapState() {
        return MapState.EMPTY;
    }

    public View getZoomOutButton() {
        return rootView == null ? null : rootView.findViewById(R.id.zoom_out_button);
    }

    public void updateScaleBar() {
        if (scaleBar != null) {
            scaleBar.update(getMetersPerPixel());
        }
        // The screen's scale bar, which the scale_bar setting shows and the panels move, follows
        // the same camera.
        View screenBar = getActivity() == null ? null : getActivity().findViewById(R.id.scale_bar);
        if (screenBar instanceof ScaleBar) {
            ((ScaleBar) screenBar).update(getMetersPerPixel());
        }
    }

    // ---- camera ----------------------------------------------------------------------------------

    @Override
    public void onCameraMove() {
        eventRegistry.onCameraChanged(googleMap.getCameraPosition());
        // The map centre, for the ruler's live segment and the info panel's map-centre row.
        mapDrawController.services.pointUseCase.points.onNext(googleMap.getCameraPosition().target);
    }

    @Override
    public void onCameraIdle() {
        CameraPosition position = googleMap.getCameraPosition();
        MapEventRegistry.lastCamera = position;
        eventRegistry.onCameraChanged(position);
    }

    /** Sets the map's padding, e.g. while a panel covers part of it. */
    public void setMapPadding(int left, int top, int right, int bottom) {
        if (googleMap != null) {
            googleMap.setPadding(left, top, right, bottom);
        }
        eventRegistry.onPaddingChanged(left, top, right, bottom);
    }

    /**
     * Moves the camera to the target; while the map has not loaded yet the target is kept and
     * used once it has.
     */
    public void moveCameraTo(LatLng target, boolean animate) {
        if (target == null) {
            return;
        }
        if (googleMap == null || !isMapLoaded) {
            pendingCameraTarget = target;
            return;
        }
        if (animate) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(target));
        } else {
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(target));
        }
        pendingCameraTarget = null;
    }

    public void centerOn(LatLng target) {
        if (googleMap == null) {
            pendingCameraTarget = target;
            return;
        }
        googleMap.animateCamera(CameraUpdateFactory.newLatLng(target));
    }

    public void panTo(LatLng target) {
        centerOn(target);
    }

    /** The camera's target, the point at the centre of the map. */
    public LatLng getCenterLatLng() {
        return googleMap.getCameraPosition().target;
    }

    public LatLng getMapCenter() {
        return getCenterLatLng();
    }

    public LatLng getMapCenterPoint() {
        return getCenterLatLng();
    }

    public LatLng mapCenter() {
        return getCenterLatLng();
    }

    /** Ground distance one screen pixel covers at the map's centre. */
    public double getMetersPerPixel() {
        if (googleMap == null || mapView == null || mapView.getWidth() == 0) {
            return 0;
        }
        com.google.android.gms.maps.Projection projection = googleMap.getProjection();
        int y = mapView.getHeight() / 2;
        LatLng left = projection.fromScreenLocation(new android.graphics.Point(0, y));
        LatLng right = projection.fromScreenLocation(new android.graphics.Point(mapView.getWidth(), y));
        return com.google.maps.android.SphericalUtil.computeDistanceBetween(left, right) / mapView.getWidth();
    }

    /** Zooms to the features of the layer. */
    public void selectLayer(String layerName) {
        List<DrawnItem> items = ((MapDrawController) drawController).layersHandler.getFeatures(layerName);
        if (items.isEmpty() || googleMap == null) {
            return;
        }
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (DrawnItem item : items) {
            LatLngBounds itemBounds = item.getBounds();
            bounds.include(itemBounds.southwest).include(itemBounds.northeast);
        }
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 30));
    }

    // ---- adding shapes ---------------------------------------------------------------------------

    public Marker addMarker(MarkerOptions options) {
        return googleMap.addMarker(options);
    }

    /** Adds a marker whose icon is the drawable, sized to the dimension. */
    public Marker addMarker(MarkerOptions options, int drawableRes, int sizeRes) {
        int size = getResources().getDimensionPixelSize(sizeRes);
        options.icon(BitmapDescriptorFactory.fromBitmap(
                app.location.format.BitmapUtils.loadResizedBitmap(requireContext(), drawableRes, size, size)));
        options.anchor(0.5f, 0.5f);
        return googleMap.addMarker(options);
    }

    /** Adds a draggable node marker of the shape being edited. */
    public Marker createMarker(MarkerOptions options) {
        options.draggable(true);
        options.anchor(0.5f, 0.5f);
        int size = getResources().getDimensionPixelSize(R.dimen.node_marker_size);
        options.icon(BitmapDescriptorFactory.fromBitmap(
                app.location.format.BitmapUtils.loadResizedBitmap(requireContext(), R.drawable.node_marker, size, size)));
        return googleMap.addMarker(options);
    }

    /** Adds a point feature's marker with the layer style's symbol. */
    public Marker addStyledMarker(MarkerOptions options, RenderableLayer style) {
        if (style != null) {
            options.icon(style.render(requireContext()));
        }
        return googleMap.addMarker(options);
    }

    /** The symbol point features of the layer are drawn with. */
    public BitmapDescriptor getMarkerIcon(String layerName) {
        BaseLayer style = ((MapDrawController) drawController).layerStyles == null ? null
                : ((MapDrawController) drawController).layerStyles.get(layerName);
        if (style instanceof RenderableLayer) {
            return ((RenderableLayer) style).render(requireContext());
        }
        return BitmapDescriptorFactory.defaultMarker();
    }

    public Polyline addPolyline(PolylineOptions options) {
        return googleMap.addPolyline(options);
    }

    /** Draws a recorded path: a clickable polyline at the z-index. */
    public Polyline drawPath(PolylineOptions options, int zIndex) {
        options.zIndex(zIndex);
        options.clickable(true);
        return googleMap.addPolyline(options);
    }

    public Polygon addPolygon(PolygonOptions options) {
        return googleMap.addPolygon(options);
    }

    /** Adds a polygon feature with its pattern overlay, when it has one. */
    public PolygonWrapper addPolygon(FeatureHolder holder) {
        Polygon polygon = googleMap.addPolygon(holder.feature);
        GroundOverlay overlay = holder.featureUnloaded == null ? null
                : googleMap.addGroundOverlay(holder.featureUnloaded);
        return new PolygonWrapper(polygon, overlay);
    }

    /** Records the feature a drawn polygon belongs to, and its overlay, by the polygon's id. */
    public void addPolygonShape(PolygonWrapper polygon, NamedLayerId feature) {
        mapItemFeatures.put(polygon.getFeatureId(), feature);
        polygonData.put(polygon.getFeatureId(), polygon.polygonController);
    }

    public void addPolygonLayer(PolygonWrapper polygon, NamedLayerId feature) {
        addPolygonShape(polygon, feature);
    }

    /** Records the feature a clicked point shape belongs to, by the id of the marker it wraps. */
    public void addMapShape(NamedLayerId feature, mil.nga.geopackage.map.geom.GoogleMapShape shape) {
        if (shape.getShape() instanceof Marker) {
            markerLayerIds.put(((Marker) shape.getShape()).getId(), feature);
        }
    }

    /** Adds a node dot: a circle in the colours with the stroke width in dp. */
    public Circle addNodeCircle(CircleOptions options, int strokeColor, int fillColor, int strokeWidthDp) {
        options.strokeColor(strokeColor);
        options.fillColor(fillColor);
        options.strokeWidth(strokeWidthDp * getResources().getDisplayMetrics().density);
        return googleMap.addCircle(options);
    }

    /** A line end drawn with the cap drawable in the colour; a butt end without one. */
    public Cap createCap(Integer drawableRes, int color) {
        if (drawableRes == null) {
            return new com.google.android.gms.maps.model.ButtCap();
        }
        return app.location.format.BitmapUtils.createIconDescriptor(requireContext(), drawableRes, color);
    }

    public Cap resolveStyleColor(Integer drawableRes, int color) {
        return createCap(drawableRes, color);
    }

    public int getColorFromRes(int colorRes) {
        return ContextCompat.getColor(requireContext(), colorRes);
    }

    public int resolveColor(int colorRes) {
        return getColorFromRes(colorRes);
    }

    public boolean isDayMode() {
        int mode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode != Configuration.UI_MODE_NIGHT_YES;
    }

    /** True while the fragment is in its activity, so layer tasks may post to the UI. */
    public boolean canUpdateUi() {
        return isAdded() && getActivity() != null && !isRemoving();
    }

    public androidx.fragment.app.FragmentActivity hostActivity() {
        return requireActivity();
    }

    /** Moves the camera to show all shapes the layers loaded. */
    public void refreshShapeBounds() {
        mil.nga.geopackage.BoundingBox bounds = shapeBounds;
        if (bounds == null || googleMap == null || mapView == null || mapView.getWidth() == 0) {
            return;
        }
        LatLngBounds latLngBounds = new LatLngBounds(new LatLng(bounds.getMinLatitude(), bounds.getMinLongitude()),
                new LatLng(bounds.getMaxLatitude(), bounds.getMaxLongitude()));
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 30));
    }

    /** The z-index the layer's shapes are drawn at. */
    public int getLayerIndex(String layerName) {
        return ((MapDrawController) drawController).getLayerOrder(layerName);
    }

    public boolean isAttached() {
        return isAdded() && getActivity() != null;
    }

    /** True when a shape was tapped too soon after the previous tap; each call counts as a tap. */
    public boolean isDebounced() {
        long now = SystemClock.elapsedRealtime();
        boolean debounced = now - lastShapeClick < DEBOUNCE_MS;
        lastShapeClick = now;
        return debounced;
    }

    // ---- features of drawn shapes ----------------------------------------------------------------

    public NamedLayerId getNamedLayerId(String markerId) {
        return markerLayerIds.get(markerId);
    }

    /** The feature of a drawn marker, by marker id, or null. */
    public MapFeature findFeature(String markerId) {
        NamedLayerId feature = markerLayerIds.get(markerId);
        return feature == null ? null : new MapFeature(feature.id, feature.name);
    }

    public String getSelectedLayerName() {
        return selectedLayerName;
    }

    public String getSelectedLayerId() {
        return selectedLayerName;
    }

    /** The layer copied items are pasted into: the selected layer. */
    public String getCopyLayerName() {
        return selectedLayerName;
    }

    /** A polygon can be edited when it is a feature of the selected layer. */
    public boolean isPolygonEditable(Polygon polygon) {
        NamedLayerId feature = mapItemFeatures.get(polygon.getId());
        return feature != null && feature.name.equals(selectedLayerName);
    }

    public boolean isPolylineEditable(Polyline polyline) {
        NamedLayerId feature = polylineFeatures.get(polyline.getId());
        return feature != null && feature.name.equals(selectedLayerName);
    }

    public void setLayers(List<NamedLayerId> layers) {
        this.layers = new ArrayList<>(layers);
    }

    public void addMapListener(MapFragmentListener listener) {
        mapListeners.add(listener);
    }

    // ---- what the screen asks of the map ---------------------------------------------------------

    /** Redraws the layers, e.g. after their order or visibility changed. */
    public void redrawLayers() {
        if (drawController != null) {
            ((MapDrawController) drawController).refreshLayers(false);
        }
    }

    /** Reloads the layers from the project. */
    public void refreshMap() {
        if (drawController != null) {
            ((MapDrawController) drawController).refreshLayers(true);
        }
    }

    /** Reloads the layers and moves the camera to the target, when one is given. */
    public void refresh(LatLng target) {
        needsRedraw = true;
        moveCameraTo(target, false);
    }

    public void clearSelection() {
        ShapeSelection selection = selectedShape;
        if (selection != null) {
            selection.setSelected(false);
        }
        selectedShape = null;
    }

    /** Brings the layer's features above the other layers': it is drawn first in the order. */
    public void highlightLayer(String layerName) {
        MapDrawController controller = (MapDrawController) drawController;
        controller.layerOrder.remove(layerName);
        controller.layerOrder.add(0, layerName);
        controller.refreshLayers(false);
    }

    /**
     * Starts showing text labels: while a layer is given, map taps pick the feature of that
     * layer whose label is shown (the label branch of the map-click code); null stops it.
     */
    public void showTextLabels(String layerName) {
        ((MapDrawController) drawController).flags.labelMode = layerName != null;
    }

    /** Takes the layer list's order, in which the layers stored as shown are drawn. */
    public void showLayers(List<String> layerNames, boolean reload) {
        ((MapDrawController) drawController).layerOrder = layerNames;
        ((MapDrawController) drawController).refreshLayers(reload);
    }

    /** Loads the layers onto the map, or takes them off. */
    public void showMarkers(List<String> layerNames, boolean visible) {
        app.map.MapLayersHandler handler = ((MapDrawController) drawController).layersHandler;
        for (String layerName : layerNames) {
            if (visible) {
                handler.loadLayer(layerName, false);
            } else {
                handler.removeLayer(layerName);
            }
        }
    }

    public void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /** Readies the map for digitising by touch: map gestures stop while the draw view is used. */
    public void prepareDrawing() {
        clearSelection();
        if (googleMap != null) {
            googleMap.getUiSettings().setAllGesturesEnabled(false);
        }
    }

    /** Gives the map its gestures back after digitising by touch. */
    public void finishDrawing() {
        if (googleMap != null) {
            googleMap.getUiSettings().setAllGesturesEnabled(true);
        }
    }

    public DrawPresenter getDigitisePresenter() {
        return (DrawPresenter) drawController;
    }

    public void onGpsMarkerShown() {
        View button = getZoomOutButton();
        if (button != null) {
            button.setVisibility(View.VISIBLE);
        }
    }

    public void onGpsMarkerHidden() {
        View button = getZoomOutButton();
        if (button != null) {
            button.setVisibility(View.GONE);
        }
    }

    /** Starts picking features to copy: polygon taps go to the copy target. */
    public void onCopyItemStarted(CopyItemTarget target) {
        copyTarget = target;
        ((MapDrawController) drawController).flags.isGeofenceSelectingClipExtentMode = true;
    }

    public void onCopyItemHidden() {
        ((MapDrawController) drawController).flags.isGeofenceSelectingClipExtentMode = false;
        copyTarget = null;
    }

    /**
     * Puts the navigation target on the map: the drawn feature's centre, with the route drawn
     * from the GPS position. Returns (-1, -1) when the feature is not drawn.
     */
    public LatLng addNavigationElement(long featureId, String layerName) {
        DrawnItem item = ((MapDrawController) drawController).findDrawnItem(featureId, layerName);
        if (item == null) {
            return new LatLng(-1.0, -1.0);
        }
        LatLng target = item.getCenter();
        centerOn(target);
        navigationActive = true;
        return target;
    }

    public void clearNavigationRoute() {
        RouteOverlay route = ((MapDrawController) drawController).routeOverlay;
        if (route != null) {
            route.removeSecondary();
            if (route.primaryPolyline != null) {
                route.primaryPolyline.remove();
            }
            if (route.primaryShadow != null) {
                route.primaryShadow.remove();
            }
            route.points.clear();
        }
        navigationActive = false;
    }

    /** Keeps a marker placed for the moment, until {@link #clearTemporaryMarkers}. */
    public Marker addTemporaryMarker(MarkerOptions options) {
        Marker marker = googleMap.addMarker(options);
        temporaryMarkers.add(marker);
        return marker;
    }

    public void clearTemporaryMarkers() {
        for (Marker marker : temporaryMarkers) {
            marker.remove();
        }
        temporaryMarkers.clear();
    }

    /** GPS averaging has ended: its markers go and the camera returns to the GPS position. */
    public void finishGpsAverage() {
        clearTemporaryMarkers();
        centerOn(GpsMarkerController.lastLocation);
    }

    // ---- map listeners ---------------------------------------------------------------------------

    /** Hands the click to the map-click code (r1.f.a.b.h.g.a). */
    @Override
    public void onMapClick(LatLng latLng) {
        try {
            new zzy(this).onMapClick(latLng);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * A marker tap: while nodes are edited it selects the node; a feature's marker is
     * highlighted and opens its form, or shows its label in label modes. The tap is consumed, so the map neither centres nor opens an info window.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (onPointToolTap(marker) || onCopyPointTap(marker)) {
            return true;
        }
        // Only the remove-node mode (level 2) takes a node off; in the other editing modes a node
        // is dragged or left alone.
        if (digitiseCallback != null && drawController != null
                && ((MapDrawController) drawController).flags.zoomLevel == 2) {
            digitiseCallback.onMarkerSelected(marker);
            return true;
        }
        NamedLayerId feature = markerLayerIds.get(marker.getId());
        if (feature != null && drawController != null) {
            MapDrawController controller = (MapDrawController) drawController;
            if (controller.flags.labelMode || controller.flags.labelSelectMode) {
                // Label modes: the point of the selected layer shows its text label (the chosen
                // field's value) or its info label (its coordinates) in the info window.
                if (!controller.isNotCurrentLayer(feature.name)) {
                    String note = controller.flags.labelSelectMode ? controller.describeMarker(marker) : null;
                    app.map.drawn.HideInfoWindowAction label = new app.map.drawn.HideInfoWindowAction(marker, feature.name, feature.id, note);
                    controller.markerItemAction = label;
                    new app.map.task2.TitleLoadTask(controller.services, controller, label).execute();
                }
                return true;
            }
            controller.selectDrawnItem(feature.id, feature.name, Boolean.TRUE);
            // As for a tapped line or polygon: a point of the selected layer opens its form while
            // nothing is being drawn.
            com.zenvezo.discovermobile.activities.main.MainActivity activity =
                (com.zenvezo.discovermobile.activities.main.MainActivity) getActivity();
            app.ui.layercontrol.LayerOptions selected = activity == null ? null : activity.getSelectedLayer();
            if (selected != null && !activity.isSelectedLayer(selected, feature.name) && controller.isDrawingEmpty()
                    && !controller.flags.isDigitiseMode) {
                app.map.point.PointLayerController points = ((app.location.gps.MainPresenterImpl) activity.mainPresenter).pointController;
                points.getSharedFragmentController().openFragmentWithCallback(new app.map.util.PointDataEntriesFragment(),
                    new app.map.point.MarkerExpanderListener(points, marker, null, feature.name, feature.id, selected.enabled));
            }
        }
        return true;
    }

    // Polygon and polyline taps and marker drags reach this fragment through the listener
    // binders that the ready code registers with the map (r1.f.a.b.h.g.zzp, zzq and zzc, whose
    // code stands in g, h and e); the map calls these methods only when the fragment itself is
    // registered, which nothing does.

    @Override
    public void onPolygonClick(Polygon polygon) {
    }

    @Override
    public void onPolylineClick(Polyline polyline) {
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
    }

    @Override
    public void onMarkerDrag(Marker marker) {
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
    }

    // ---- the point editor's tap tools ----------------------------------------------------------

    /**
     * A tap on a point of the edited layer while a tap tool of the point editor is on: with draw
     * mode 1 the point is deleted, with draw mode 6 it is moved to the GPS position. The editor's
     * presenter keeps the change until Save stores it or Cancel reverts it, as for a dragged
     * point. Returns false when no such tool takes the tap.
     */
    private boolean onPointToolTap(Marker marker) {
        NamedLayerId feature = markerLayerIds.get(marker.getId());
        if (feature == null || drawController == null || ((MapDrawController) drawController).isNotCurrentLayer(feature.name)) {
            return false;
        }
        int drawMode = ((MapDrawController) drawController).flags.zoomLevel;
        if (drawMode == 1 && sessionTagListener != null) {
            app.editstyle.MarkerSyncPresenter presenter = (app.editstyle.MarkerSyncPresenter) sessionTagListener;
            app.map.drawn.MovedMarker moved = presenter.getMovedMarkers().get(feature.id);
            // Cancel shows the point again where it is stored.
            LatLng stored = moved != null ? moved.oldLocation : marker.getPosition();
            presenter.getMMarkersDeleted().put(feature.id, new app.map.drawn.DeletedMarker(feature.id, marker, stored));
            marker.setVisible(false);
            return true;
        }
        if (drawMode == 6 && digitiseSessionTagListener != null) {
            app.editstyle.MarkerSyncPresenter presenter = (app.editstyle.MarkerSyncPresenter) digitiseSessionTagListener;
            LastFixReceiver lastFix = new LastFixReceiver();
            // A receiver the location handler takes is handed the last fix and its GSA values at once.
            locationHandler.registerLocationReceiver(lastFix);
            locationHandler.registerLastFixReceiver(lastFix);
            locationHandler.unregisterLocalReceiver(lastFix);
            if (lastFix.location == null) {
                return true;
            }
            LatLng target = new LatLng(lastFix.location.latitude, lastFix.location.longitude);
            app.map.drawn.MovedMarker moved = presenter.getMovedMarkers().get(feature.id);
            if (moved == null) {
                presenter.getMovedMarkers().put(feature.id, new app.map.drawn.MovedMarker(feature.id, marker, target, marker.getPosition()));
            } else {
                moved.newLocation = target;
            }
            marker.setPosition(target);
            // Save fills the point's GPS fields from the fix.
            presenter.setGpsLocation(lastFix.location);
            presenter.setGpsQuality(lastFix.quality);
            return true;
        }
        return false;
    }

    /**
     * While items are picked for copying, a tap on a point of another layer than the selected one
     * makes it the copied item, as a tap on a line or polygon does.
     */
    private boolean onCopyPointTap(Marker marker) {
        if (copyTarget == null || !((MapDrawController) drawController).flags.isGeofenceSelectingClipExtentMode) {
            return false;
        }
        NamedLayerId feature = markerLayerIds.get(marker.getId());
        if (feature != null && !getCopyLayerName().equals(feature.name)) {
            RenderableLayer style = ((MapDrawController) drawController).findStyleModel(feature.name);
            ((app.map.copy.CopyItemPresenterImpl) copyTarget).setCopiedItem(
                new app.map.copy.item.MarkerCopiedItem(marker, style, requireContext(), feature.id));
        }
        return true;
    }

    /** Keeps the GPS fix and the GSA values it is handed. */
    private static final class LastFixReceiver extends android.content.BroadcastReceiver {
        app.location.model.GpsLocation location;
        app.location.model.GpsGsaValues quality;

        @Override
        public void onReceive(Context context, android.content.Intent intent) {
            Object extra = intent.getSerializableExtra("extra");
            if (extra instanceof app.location.model.GpsLocation) {
                location = (app.location.model.GpsLocation) extra;
            } else {
                quality = (app.location.model.GpsGsaValues) extra;
            }
        }
    }
}
