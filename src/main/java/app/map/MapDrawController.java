/*
 * Manages the lines, polygons and markers drawn on a Google map, and keeps layer styles and layer
 * loading in step with the screen it draws on. attach binds a MapScreen, which most methods cast
 * to MapFragment, so it must come before any drawing call; detach reverses it. Nodes added by
 * touch or GPS build up in lineOptions or polygonOptions. Each new node updates the shape on the
 * map, puts a node circle in snapshots and refreshes the length and area labels, and undoLastPoint
 * reverses one step. Per-layer styles are cached in layerStyles and read by the point, selection
 * and result-delivery methods. GPS nodes queued in pendingGpsNodes are replayed on attach.
 */
package app.map;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.map.MapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.SphericalUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.locationtech.proj4j.CRSFactory;
import org.locationtech.proj4j.CoordinateReferenceSystem;
import org.locationtech.proj4j.CoordinateTransformFactory;
import org.locationtech.proj4j.ProjCoordinate;

import app.lorvinia.gpsaverage.ItemBounds;
import app.map.dialog.BaseDialogFragment;
import app.map.dialog.Closable;
import app.map.dialog.Lockable;
import app.map.overlay.BaseLayer;
import app.map.overlay.RenderableLayer;
import app.map.util.MapDomainUtils;
import app.location.gps.LocationController;
import app.lorvinia.controller.ExpanderManager;
import app.models.LayerDetails;
import app.models.ProjectionModel;
import map.layer.style.AppliedThematicModel;
import map.form.field.FieldType2;
import app.sync.Callback;
import app.sync.ServiceContainer;
import app.geo.geofence.GeofenceRepository;
import app.domain.service.project.ProjectListener;
import app.data.query.ParameterQuery;
import app.geo.structure.parse.PicklistField;
import app.geo.structure.parse.StructureFieldReader;
import app.map.tasks.Flags;
import app.map.tasks.TaskCallback;
import app.units.AreaUnit;
import app.units.DistanceUnit;
import app.geopackage.query.DistinctValuesQuery;
import app.geopackage.query.GeoPackageValueFormatter;
import app.geopackage.query.GeoPackageHolder;
import app.geopackage.query.PickListXmlLookup;
import app.geopackage.query.SharedPreferencesSettings;
import app.geopackage.query.ValidationRuleQuery;
import app.geopackage.query.ValidationRuleService;
import app.geopackage.query.schema.SchemaState;
import app.location.model.GpsLocation;
import app.map.drawn.DrawnItem;
import app.map.drawn.MarkerAction;
import app.map.drawn.MarkerItem;
import app.map.drawn.PolygonItem;
import app.map.drawn.PolygonWrapper;
import app.map.drawn.PolylineItemFeature;
import app.map.layer.MapLayer;
import app.map.layer.PolygonFeatureLayer;
import app.map.layer.ShapeKind;
import app.map.layer.TileOverlay2;
import app.map.store.SparseIntStore;
import app.map.store.StructuredSparseStore;
import app.map.task.LoadLayersTask;
import app.map.task.SetLayerVisibilityTask;
import app.map.route.RouteOverlay;
import app.navigation.TransportUtils;
import app.map.state.PolygonWithIdModel;
import app.map.state.SelectionCallback;
import app.tools.fragment.StructureToolMethod;
import app.location.format.BitmapUtils;
import app.location.format.CoordinateFormatter;
import app.location.format.LayerConfig;
import app.geo.projection.ProjectionService;
import app.rx.subject.MulticastSubject;

public class MapDrawController implements
        MapPresenter,
        ProjectListener,
        TaskCallback,
        MapLayerListener,
        SelectionCallback, GeofenceCallback, GeofenceListener, DrawPresenter, app.layers.model.Item {
    /**
     * Grouping pattern with two decimals, used by describeMarker for projected coordinates; in a
     * locale that groups with commas, 1234567.891 prints as "1,234,567.89".
     */
    public static final NumberFormat numberFormat = new DecimalFormat("#,###.00");
    /**
     * Built in attach from the node_fill and tool_icon_inactive colours.
     */
    public ItemBounds styleCache;
    /**
     * The polygon being drawn. It is replaced each time it is re-added from polygonOptions, and it
     * is removed once createPolygonItem has put the finished polygon on the map.
     */
    public Polygon polygonShape;
    /**
     * The finished polygon set by createPolygonItem. While it is non-null, isDrawingEmpty is
     * false, so new nodes update existing shapes rather than add new ones.
     */
    public PolygonWrapper drawnItem;
    /**
     * Used as the radius, in metres, of each node circle, and handed to RouteOverlay in attach.
     */
    public double zoomLevel;
    public Marker gpsMarker;
    /**
     * The marker checked by updateMarkerPosition; clearMarkers removes it and detaches the move
     * animator's listeners.
     */
    public Marker trackingMarker;
    public Polyline previewPolyline;
    public Polyline previewShadow;
    /** A line shown on the map that is not saved yet: the one being edited. */
    public Polyline unsavedPolyline;
    /**
     * Screen y, in pixels, that updateMarkerPosition treats as the top of the usable map area.
     */
    public int topOffset;
    public Callback loaderCallback;
    /**
     * Style cache keyed by layer name. attach replaces it with an empty map, and performTask fills
     * it.
     */
    public Map<String, BaseLayer> layerStyles;
    public DrawnItemCallback callback;
    public ActionsListener actionsListener;
    public Closable lengthLabel;
    public Lockable areaLabel;
    public BroadcastReceiver receiver;
    public PendingRefresh pendingTask;
    public ServiceContainer services;
    public MapLayersHandler layersHandler;
    public LocationController locationController;
    public ExpanderManager expanderManager;
    /**
     * Style of the layer last drawn into, set by the point-adding methods and reused by
     * undoLastPoint to restyle the rebuilt polygon.
     */
    public BaseLayer currentStyle;
    public String currentLayerName;
    public MapScreen host;
    /**
     * Last marker placed by addMarker; while it is set, isDrawingEmpty is false.
     */
    public Marker lastMarker;
    /**
     * Shortest distance, in metres, between two nodes digitised by touch; -1 until it is first
     * read from the settings.
     */
    public float nodeRange = -1.0f;
    /** The layer nodes were last digitised into by touch. */
    public String activeLayerName;
    public Polyline linePolyline;
    /**
     * The separate segment that closes the drawn polygon from its last point back to its first,
     * drawn by updatePolygonOutline.
     */
    public Polyline activePolyline;
    public RouteOverlay routeOverlay;
    public final MarkerMoveAnimator moveAnimator = new MarkerMoveAnimator();
    public final MulticastSubject<LatLng> latLngSubject = new MulticastSubject<>();
    public float lastZoom = -1.0f;
    public float lastScale = -1.0f;
    public final DecimalFormat decimalFormat = new DecimalFormat("0.00");
    public MarkerAction markerItemAction = null;
    public Polygon pendingPolygon = null;
    public Polyline pendingPolyline = null;
    public Marker pendingMarker = null;
    /**
     * Points of the line being drawn, in order; the map polyline is created from these options and
     * then given this list on each change.
     */
    public PolylineOptions lineOptions = new PolylineOptions();
    /**
     * Points of the polygon being drawn; undoLastPoint replaces the object rather than editing it
     * in place.
     */
    public PolygonOptions polygonOptions = new PolygonOptions();
    /**
     * One node circle per accepted point, in the same order as the points, so removeLastSnapshot
     * removes the circle of the last point.
     */
    public final List<Circle> snapshots = new ArrayList<>();
    /**
     * Layer names in drawing order; getLayerOrder turns a name's position into a z-index.
     */
    public List<String> layerOrder = new ArrayList<>();
    /**
     * GPS nodes waiting for a screen; reregisterListeners adds them in order on attach and then
     * empties the list.
     */
    public final List<LabelledLatLng> pendingGpsNodes = new ArrayList<>();
    public final MapFlags mapFlags = new MapFlags();
    /** The same flags, under the name the map's listener code reads them by. */
    public final MapFlags flags = mapFlags;
    /**
     * The screen drawn on, the same as host, under the names other callers read it by; set and
     * cleared with host.
     */
    public MapScreen view;
    public MapScreen display;
    public MapScreen mapView;
    public final FragmentRedrawer fragmentRedrawer;

    /**
     * The flags' geofence callback and the redrawer both point back to this controller from the
     * moment it is built.
     */
    public MapDrawController() {
        mapFlags.geofenceCallback = this;
        fragmentRedrawer = new FragmentRedrawer(this);
    }

    /**
     * Draws only once the polygon has three or more points, because with two or fewer the closing
     * edge would lie on the polygon's own first edge. The segment uses the layer's pattern and
     * width in a darker shade of its colour, and replaces any earlier segment so only one is ever
     * on the map.
     */
    public final void updatePolygonOutline(int zIndex) {
        // Closing edge of the polygon, drawn as a separate polyline
        if (polygonOptions.getPoints().size() <= 2) {
            return;
        }

        final PolylineOptions options = new PolylineOptions();
        options.pattern(TransportUtils.iconStyleByName(currentStyle.getName()).layers);
        options.width(currentStyle.getWidth());
        int color = currentStyle.getColor();
        // Darken the stroke color
        float[] hsvLevels = new float[3];
        Color.colorToHSV(color, hsvLevels);
        // Scales HSV value to 30%; a colour with value 1.0 becomes 0.3, keeping hue and
        // saturation.
        hsvLevels[2] *= 0.3f;
        options.color(Color.HSVToColor(hsvLevels));
        options.zIndex(zIndex);

        // Line between the first point and the last point
        List<LatLng> points = polygonOptions.getPoints();
        LatLng firstPoint = points.get(0);
        LatLng lastPoint = points.get(points.size() - 1);
        LatLng[] arr = new LatLng[]{firstPoint, lastPoint};
        options.getPoints().addAll(Arrays.asList(arr));
        Polyline outline = activePolyline;
        if (outline != null) {
            outline.remove();
        }
        activePolyline = ((MapFragment) host).map.addPolyline(options);
    }

    /**
     * Puts the finished polygon on the map, with its pattern overlay only when overlay options are
     * given, and stores it as drawnItem before telling the callback. The polygon drawn while
     * digitising and its closing segment are then removed, because the finished shape replaces
     * them.
     */
    public PolygonWrapper createPolygonItem(PolygonOptions options, GroundOverlayOptions overlayOptions) {
        Polygon shape = ((MapFragment) host).map.addPolygon(options);
        GroundOverlay overlay = overlayOptions != null ? ((MapFragment) host).map.addGroundOverlay(overlayOptions) : null;
        final PolygonWrapper item = new PolygonWrapper(shape, overlay);
        drawnItem = item;

        DrawnItemCallback listener = callback;
        if (listener != null) {
            listener.onDrawnItem(item);
        }
        // polygonShape is removed from the map here but the field keeps its reference;
        // resetPolygon is the method that nulls it.
        Polygon current = polygonShape;
        if (current == null) {
            return item;
        }
        current.remove();
        Polyline outline = activePolyline;
        if (outline != null) {
            outline.remove();
        }
        return item;
    }

    /**
     * Linear search of the layer's loaded features by row id; returns null when no feature has
     * that id.
     */
    public DrawnItem findDrawnItem(long rowId, String layerName) {
        List<DrawnItem> items = layersHandler.getFeatures(layerName);
        for (DrawnItem item : items) {
            if (item.id == rowId) {
                return item;
            }
        }
        return null;
    }

    /**
     * Centres the text in a 35-character field. Left padding is half of the missing width, rounded
     * toward zero, and the remainder goes on the right. Text longer than 35 characters comes out
     * unchanged, apart from the comma replacement.
     */
    public final String formatLabel(String input) {
        int headerPadLength = 35;
        int textLength = input.length();
        int padSize = headerPadLength - textLength;
        int padFill = padSize / 2;
        // For a 10-character input, padSize is 25 and padFill 12, so "%22s" adds 12 leading spaces
        // and "%-35s" adds 13 trailing spaces.
        String paddedString = String.format("%" + (textLength + padFill) + "s", input);
        paddedString = String.format("%-" + headerPadLength + "s", paddedString);
        // Every comma in the padded text becomes a dot, including any inside the caller's text.
        paddedString = paddedString.replace(",", ".");
        return paddedString;
    }

    public GroundOverlayOptions createOverlayOptions(String layerName, List<LatLng> latLngs) {
        MapLayer layer = layersHandler.layers.get(layerName);
        if (layer instanceof PolygonFeatureLayer) {
            PolygonFeatureLayer polygonLayer = (PolygonFeatureLayer) layer;
            TileOverlay2 holder = polygonLayer.boundsHolder;
            // Works only for polygon feature layers; other layers, or a name that is not loaded,
            // give null. The grid size is worked out from the bounds of the drawn points.
            LatLngBounds bounds = TransportUtils.computeBounds(latLngs);
            double scale = TransportUtils.gridSizeForBounds(bounds);
            // Keep the smallest scale seen so far
            if (scale < holder.scale) {
                holder.scale = scale;
                holder.refreshTiles(bounds);
                holder.changed = true;
            }
            return polygonLayer.boundsHolder.createOverlay(latLngs, polygonLayer.getZoomLevel());
        }
        return null;
    }

    /** The pattern overlay options of a polygon drawn in the layer; null for other layers. */
    public GroundOverlayOptions buildLayerGeometry(String layerName, List<LatLng> latLngs) {
        return createOverlayOptions(layerName, latLngs);
    }

    /** Puts the polygon, and its pattern overlay when there is one, on the map. */
    public PolygonWrapper addPolygon(PolygonOptions options, GroundOverlayOptions overlayOptions) {
        return ((MapFragment) host).addPolygon(new app.map.drawn.FeatureHolder(options, overlayOptions));
    }

    /**
     * Runs a distinct-values query on the field in the project's GeoPackage. The result is keyed
     * by a long that buildContentStyle treats as a feature id, and the values are the field's
     * text.
     */
    public final LongSparseArray<String> queryLongLabels(String layerName, String fieldName) {
        ParameterQuery query = services.parameterQuery;
        String projectName = query.repo.getName();
        GeoPackageValueFormatter formatter = (GeoPackageValueFormatter) query.source;
        return formatter.opener.openAndApply(projectName,
                new DistinctValuesQuery(
                        formatter,
                        projectName,
                        layerName,
                        fieldName));
    }

    /**
     * Equals the number of layer names in layerOrder; attach hands it to RouteOverlay.
     */
    public final int getNodeCount() {
        return layerOrder.size() - 1 + 1;
    }

    /**
     * Falls back to the accent colour when the layer has no cached style.
     */
    public final int getFillColorRes(String layerName) {
        BaseLayer styleModel = layerStyles.get(layerName);
        if (styleModel == null) {
            return ((MapFragment) host).getColorFromRes(R.color.colorAccent);
        }
        return styleModel.getColor();
    }

    /**
     * Per-feature colours from the layer's thematic style, keyed by feature id; selectDrawnItem
     * prefers them over the plain layer colour.
     */
    public LongSparseArray<Integer> getFeatureColors(String layerName) {
        AppliedThematicModel model = MapDomainUtils.toStyleModel(getStyleModel(layerName));
        return services.featureLoader.findFeatureIndex(model);
    }

    /**
     * The cached style is used first; on a miss the style is read from the layer repository but
     * not cached.
     */
    public BaseLayer getStyleModel(String layerName) {
        BaseLayer style = layerStyles.get(layerName);
        if (style != null) {
            return style;
        }
        return MapDomainUtils.toRenderStyle(services.layerRepository.findLayer(layerName));
    }

    /**
     * Centres the marker icon on the point.
     */
    public final MarkerOptions createMarkerOptions(LatLng latLng) {
        MarkerOptions options = new MarkerOptions();
        options.anchor(0.5f, 0.5f);
        options.position(latLng);
        return options;
    }

    /**
     * Collects what a structure layer needs for drawing. It gathers feature colours, picklist
     * ranks per feature from a lookup table whose pick list XML has a DiscoverCode element, labels
     * from a DipDirection or Strike field, and a tool method. A hidden layer skips all queries and
     * gets empty ranks and labels with method UNK.
     */
    public StructuredSparseStore buildContentStyle(String layerName, RenderableLayer styleModel, LongSparseArray<Integer> featureColors) {
        final StructureToolMethod unknownMethod = StructureToolMethod.UNK;
        if (!styleModel.visible) {
            return new StructuredSparseStore(featureColors, new LongSparseArray<>(), new LongSparseArray<>(), unknownMethod);
        }
        StructureFieldReader fieldService = services.structureFieldReader;
        ValidationRuleService fieldQuery = (ValidationRuleService) fieldService.fieldQuery;
        // Keys are field names and values are the field's rule types; only the first key the map's
        // iterator returns is used.
        Map<String, List<FieldType2>> fieldMap = fieldQuery.getFieldsForRuleValues(layerName,
                fieldService.picklistProvider.getName(),
                new String[]{"DipDirection", "Strike"});
        String fieldName;
        // An empty field name stands for no matching field, so the label query further down is
        // skipped.
        if (fieldMap.isEmpty()) {
            fieldName = "";
        } else {
            fieldName = fieldMap.keySet().iterator().next();
        }

        // Find the lookup table whose pick list carries discover codes
        StructureFieldReader lookupService = services.structureFieldReader;
        ValidationRuleService ruleService = (ValidationRuleService) lookupService.fieldQuery;
        String loadedProjectName = lookupService.picklistProvider.getName();
        Map rules = (Map) ruleService.geoPackageOpener.openWritableAndApply(loadedProjectName, false,
                new ValidationRuleQuery<>(ruleService, layerName, "LookupTable"));
        // Walks the fields that have a LookupTable rule, skipping rules without a pick list name.
        // It stops at the first pick list whose XML has a DiscoverCode element, or ends with an
        // empty PicklistField.
        Iterator iterator = rules.keySet().iterator();
        PicklistField picklist;
        while (true) {
            if (!iterator.hasNext()) {
                picklist = new PicklistField();
                break;
            }
            String ruleField = (String) iterator.next();
            String pickListName = (String) rules.get(ruleField);
            if (pickListName == null) {
                continue;
            }
            GeoPackageHolder pickLists = lookupService.documentCache;
            String projectName = lookupService.picklistProvider.getName();
            String pickListXml = (String) pickLists.opener.openAndApply(projectName, new PickListXmlLookup(pickLists, pickListName));
            if (pickListXml != null && pickListXml.contains("<DiscoverCode>")) {
                picklist = new PicklistField(ruleField, pickListName);
                break;
            }
        }

        String picklistField = picklist.fieldName;
        LongSparseArray<Integer> picklistColors;
        // With no such pick list, the rank map stays empty.
        if (picklistField.isEmpty()) {
            picklistColors = new LongSparseArray<>();
        } else {
            LinkedHashMap<String, LayerDetails> layerIdMap = services.structureFieldReader.parsePicklistValues(picklist.picklistName, true);
            LongSparseArray<String> featureNames = queryLongLabels(layerName, picklistField);
            picklistColors = new LongSparseArray<>();
            for (int i = 0; i < featureNames.size(); i++) {
                long featureId = featureNames.keyAt(i);
                // Picklist entries are keyed in lower case, so the feature's value is lowered
                // before lookup; values with no entry get no rank.
                LayerDetails details = layerIdMap.get(featureNames.valueAt(i).toLowerCase());
                if (details != null) {
                    picklistColors.put(featureId, details.rank);
                }
            }
        }
        LongSparseArray<String> featureLabels;
        if (fieldName.isEmpty()) {
            featureLabels = new LongSparseArray<>();
        } else {
            featureLabels = queryLongLabels(layerName, fieldName);
        }
        // The rule types of the chosen field are each mapped to a tool method.
        List<FieldType2> parameters = fieldMap.get(fieldName);
        List<StructureToolMethod> convertedParams = new ArrayList<>();
        if (parameters != null && !parameters.isEmpty()) {
            for (FieldType2 parameter : parameters) {
                int ordinal = parameter.ordinal();
                // Ordinal 19 maps to DIP_DIRECTION, ordinal 20 to RHR, and any other ordinal to
                // UNK.
                convertedParams.add(ordinal != 19
                        ? ordinal != 20 ? unknownMethod : StructureToolMethod.RHR
                        : StructureToolMethod.DIP_DIRECTION);
            }
        }
        // Only the first mapped method is used; with no rule types the method is UNK.
        StructureToolMethod method = convertedParams.size() > 0 ? convertedParams.get(0) : unknownMethod;
        return new StructuredSparseStore(featureColors, picklistColors, featureLabels, method);
    }

    /**
     * Same lookup as getStyleModel, but the result is cast to RenderableLayer, and null is
     * returned on a cache miss when no services are set.
     */
    public final RenderableLayer findStyleModel(String layerName) {
        RenderableLayer styleModel = (RenderableLayer) layerStyles.get(layerName);
        if (styleModel == null) {
            ServiceContainer container = services;
            if (container == null) {
                return null;
            }
            styleModel = (RenderableLayer) MapDomainUtils.toRenderStyle(container.layerRepository.findLayer(layerName));
        }
        return styleModel;
    }

    /**
     * Z-index spaced by 3 so each layer's node circles at z+1 stay below the next layer. With
     * layerOrder [a, b, c], a gets 6, b gets 3 and c gets 0, so earlier names draw on top; an
     * unknown name gets -2.
     */
    public int getLayerOrder(String layerName) {
        int index = layerOrder.indexOf(layerName);
        int total = layerOrder.size() - 1;
        if (index > -1) {
            return (total - index) * 3;
        }
        return -2;
    }

    /**
     * Moves the shared GPS marker to the last known location when the two differ. It then
     * recentres the map on the tracking marker when that marker falls outside the usable area and
     * the recentering setting is on.
     */
    public final void updateMarkerPosition() {
        Marker tempMarker = GpsMarkerController.marker;
        if (tempMarker != null && !Objects.equals(GpsMarkerController.lastLocation, tempMarker.getPosition())) {
            GpsMarkerController.marker.setPosition(GpsMarkerController.lastLocation);
        }
        Marker marker = trackingMarker;
        if (marker == null) {
            return;
        }
        LatLng position = marker.getPosition();
        MapScreen screen = host;
        if (screen == null) {
            return;
        }
        int offset = topOffset;
        MapFragment fragment = (MapFragment) screen;
        Rect rect = new Rect();
        View container = fragment.mapContainer;
        boolean visible = false;
        if (container != null) {
            // Area of the map between the top offset and the top right corner
            container.getGlobalVisibleRect(rect);
            int top = rect.top;
            // When topOffset lies below the container's top, y is the offset in the map's own
            // pixels. With top 200 and offset 300, y is 100, and the bounds run from 100 px down
            // the left edge to the northeast corner. Otherwise the container's bottom is used,
            // which covers the full visible height.
            int y = offset > top ? offset - top : rect.bottom;
            Point point = new Point(0, y);
            LatLng corner = fragment.map.getProjection().fromScreenLocation(point);
            LatLng northeast = fragment.map.getProjection().getVisibleRegion().latLngBounds.northeast;
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(corner);
            builder.include(northeast);
            LatLngBounds bounds = builder.build();
            visible = bounds.contains(position);
        }
        // Without a map container, visible stays false, so the map is recentred whenever the
        // setting allows.
        if (!visible && services.mapPreferences.isMapRecentering()) {
            ((MapFragment) host).centerOn(position);
        }
    }

    /**
     * True while there is no marker, line or finished polygon.
     */
    public final boolean isDrawingEmpty() {
        return lastMarker == null && linePolyline == null && drawnItem == null;
    }

    /**
     * Shows the drawn shape's length, or a polygon's perimeter, in the user's distance unit with
     * two decimals, and hides the area row. It does nothing when no length label is open.
     */
    public final void updateLengthLabel() {
        Closable label = lengthLabel;
        if (label == null) {
            return;
        }
        List<LatLng> mapPoints;
        ShapeKind type = layersHandler.getShapeKind(currentLayerName);
        if (type == ShapeKind.LINE) {
            Polyline polyline = linePolyline;
            if (polyline != null) {
                mapPoints = polyline.getPoints();
            } else {
                mapPoints = new ArrayList<>();
            }
        } else {
            // Works on a copy so the closing point never enters polygonOptions. For a 3-point
            // triangle, 4 points are measured, so the perimeter includes the edge back to the
            // first point.
            if (polygonOptions != null) {
                List<LatLng> points = polygonOptions.getPoints();
                mapPoints = new ArrayList<>(points);
            } else {
                mapPoints = new ArrayList<>();
            }
            if (mapPoints.size() >= 3) {
                mapPoints.add(mapPoints.get(0)); // Close the polygon
            }
        }
        // SphericalUtil gives metres along the geodesic; an empty or one-point list gives 0.
        double mapLength = SphericalUtil.computeLength(mapPoints);
        DistanceUnit distanceUnit = services.mapPreferences.getFormat();
        mapLength = MapDomainUtils.fromMeters(distanceUnit, (float) mapLength);
        BaseDialogFragment fragment = (BaseDialogFragment) label;
        final double value = mapLength;
        String format = "%.2f";
        Object[] args = new Object[]{Double.valueOf(value)};
        String valueText = String.format(format, Arrays.copyOf(args, args.length));
        String displayText = valueText + " " + distanceUnit.unit;
        TextView text = (TextView) fragment.findCachedView(R.id.line_length);
        text.setText(displayText);
        TextView prefixText = (TextView) fragment.findCachedView(R.id.length_perimeter);
        prefixText.setText(fragment.getString(R.string.length_label));
        LinearLayout areaView = (LinearLayout) fragment.findCachedView(R.id.polygon_area_layout);
        areaView.setVisibility(View.GONE);
    }

    /**
     * Shows the polygon's area in the user's area unit with two decimals and makes the area row
     * visible; a line layer shows 0.
     */
    public final void updateAreaLabel() {
        Lockable label = areaLabel;
        if (label == null) {
            return;
        }
        ShapeKind type = layersHandler.getShapeKind(currentLayerName);
        List<LatLng> area;
        if (type == ShapeKind.LINE) {
            area = new ArrayList<>();
        } else {
            if (polygonOptions != null) {
                List<LatLng> mapPolygonOptionsPoints = polygonOptions.getPoints();
                area = new ArrayList<>(mapPolygonOptionsPoints);
            } else {
                area = new ArrayList<>();
            }
        }
        // The signed area's sign depends on winding order, so the absolute value makes clockwise
        // and counter-clockwise drawing give the same area.
        double mapArea = Math.abs(SphericalUtil.computeSignedArea(area));
        AreaUnit areaUnit = services.mapPreferences.getAreaUnit();
        mapArea = MapDomainUtils.convertAreaUnit(areaUnit, (float) mapArea);
        BaseDialogFragment fragment = (BaseDialogFragment) label;
        final double value = mapArea;
        String format = "%.2f";
        Object[] args = new Object[]{Double.valueOf(value)};
        String valueText = String.format(format, Arrays.copyOf(args, args.length));
        String text = valueText + " " + areaUnit.unit;
        TextView areaText = (TextView) fragment.findCachedView(R.id.polygon_area);
        areaText.setText(text);
        TextView perimeterText = (TextView) fragment.findCachedView(R.id.length_perimeter);
        perimeterText.setText(fragment.getString(R.string.perimeter_label));
        LinearLayout areaView = (LinearLayout) fragment.findCachedView(R.id.polygon_area_layout);
        areaView.setVisibility(View.VISIBLE);
    }

    /**
     * Removes each node circle from the map, then empties the list so indices stay aligned with
     * the points.
     */
    public final void clearSnapshots() {
        for (Circle circle : snapshots) {
            circle.remove();
        }
        snapshots.clear();
    }

    /**
     * Starts a new, clickable line. The previous polyline is only forgotten here; the method
     * itself takes nothing off the map except the node circles.
     */
    public void resetLine() {
        linePolyline = null;
        lineOptions = new PolylineOptions();
        lineOptions.clickable(true);
        lengthLabel = null;
        clearSnapshots();
        pendingGpsNodes.clear();
    }

    /**
     * Removes the tracking marker, the GPS point marker and the preview line and shadow, and stops
     * following.
     */
    public void clearMarkers() {
        if (trackingMarker != null) {
            trackingMarker.remove();
            ObjectAnimator animator = moveAnimator.markerAnimator;
            if (animator != null) {
                animator.removeAllListeners();
            }
            trackingMarker = null;
        }
        if (gpsMarker != null) {
            gpsMarker.remove();
            gpsMarker = null;
        }
        // When the shared GPS controller is active, its own marker is made visible and redrawn
        // after following stops.
        GpsMarkerController markerController = GpsMarkerController.INSTANCE;
        GpsMarkerController.following = false;
        if (GpsMarkerController.active) {
            Marker markerRef = GpsMarkerController.marker;
            if (markerRef != null) {
                markerRef.setVisible(true);
            }
            markerController.drawMarker();
        }
        if (previewPolyline != null) {
            previewPolyline.remove();
            previewShadow.remove();
            previewPolyline = null;
            previewShadow = null;
        }
    }

    /**
     * Drops the point being drawn: its marker leaves the map, and nothing is being drawn.
     */
    public final void resetMarker() {
        if (lastMarker != null) {
            lastMarker.remove();
            lastMarker = null;
        }
    }

    /**
     * Forgets the finished polygon, the polygon being drawn and its closing segment without taking
     * them off the map, and starts fresh clickable polygon options.
     */
    public final void resetPolygon() {
        drawnItem = null;
        polygonShape = null;
        activePolyline = null;
        polygonOptions = new PolygonOptions();
        polygonOptions.clickable(true);
    }

    /**
     * Acts only when the schema is marked dirty. The flag is cleared first, so a repeated call
     * does nothing.
     */
    public void finishEditing(boolean checkProject, boolean reload) {
        ServiceContainer container = services;
        SchemaState schemaState = container.geofenceRepository.schemaState;
        if (!schemaState.dirty) {
            return;
        }
        schemaState.dirty = false;
        if (!checkProject) {
            return;
        }
        if (TextUtils.isEmpty(container.geofenceRepository.layerRepo.getName())) {
            return;
        }
        boolean shouldReload = true;
        GeofenceRepository repo = services.geofenceRepository;
        // The map is reloaded only when reload is requested and the current layer is not invalid;
        // layers are refreshed in either case, with the same reload choice.
        if (repo.isInvalidLayer(repo.layerRepo.getName()) || !reload) {
            shouldReload = false;
        }
        MapFragment fragment = (MapFragment) host;
        if (shouldReload) {
            fragment.refresh(null);
        }
        ((MapDrawController) fragment.presenter).refreshLayers(shouldReload);
        // Any pending reload request on the fragment is dropped, since the refresh above covers
        // it.
        if (MapFragment.reloadPending) {
            MapFragment.reloadPending = false;
        }
    }

    /**
     * Takes the last node circle off the map and out of the list; an empty list is left as is.
     */
    public final void removeLastSnapshot() {
        if (snapshots.isEmpty()) {
            return;
        }
        List<Circle> list = snapshots;
        list.get(list.size() - 1).remove();
        List<Circle> remaining = snapshots;
        remaining.remove(remaining.size() - 1);
    }

    public final void setMarkersDraggable(List<Marker> list, boolean value) {
        for (Marker marker : list) {
            marker.setDraggable(value);
        }
    }

    /**
     * execute() places the visibility task on AsyncTask's default serial executor.
     */
    public void startLoader(String layerName, boolean reload) {
        MapLayersHandler handler = layersHandler;
        new SetLayerVisibilityTask(layerName, reload, handler).execute();
    }

    /**
     * Applies the layer's named stroke pattern, width and colour to the polygon being drawn.
     */
    public final void applyStyle(BaseLayer styleModel) {
        LayerConfig config = TransportUtils.iconStyleByName(styleModel.getName());
        final PolygonOptions options = polygonOptions;
        options.strokePattern(config.layers);
        options.strokeWidth(styleModel.getWidth());
        polygonOptions.strokeColor(styleModel.getColor());
    }

    /**
     * True when the layer name differs from the fragment's selected layer.
     */
    public final boolean isNotCurrentLayer(String layer) {
        return !((MapFragment) host).getSelectedLayerName().equals(layer);
    }

    /**
     * Removes the last node of the shape being drawn and returns how many remain. For a line
     * layer, linePolyline must exist. For a polygon layer, polygonShape must exist and there must
     * be at least one point.
     */
    public int undoLastPoint() {
        final ShapeKind type = layersHandler.getShapeKind(currentLayerName);
        if (type == ShapeKind.LINE) {
            // lineOptions is rebuilt from the line's points minus the last one, so the next added
            // point follows the remaining ones.
            List<LatLng> mapPoints = linePolyline.getPoints();
            mapPoints.remove(mapPoints.size() - 1);
            lineOptions.getPoints().clear();
            lineOptions.addAll(mapPoints);
            Polyline polyline = linePolyline;
            List<LatLng> linePoints = polyline.getPoints();
            linePoints.remove(linePoints.size() - 1);
            polyline.setPoints(linePoints);

            removeLastSnapshot();
            updateLengthLabel();
            return linePolyline.getPoints().size();
        }

        // Polygon
        List<LatLng> polys = polygonOptions.getPoints();
        polys.remove(polys.size() - 1);
        PolygonOptions previous = polygonOptions;
        polygonOptions = new PolygonOptions().zIndex(previous.getZIndex()).clickable(previous.isClickable());
        applyStyle(currentStyle);
        polygonOptions.addAll(polys);
        polygonShape.remove();
        Polyline outline = activePolyline;
        if (outline != null) {
            outline.remove();
        }
        // With no points left, no polygon is re-added. After undoing from 3 points to 2, the
        // polygon is re-added but updatePolygonOutline draws no closing segment.
        if (polygonOptions.getPoints().size() > 0) {
            polygonShape = ((MapFragment) host).addPolygon(polygonOptions);

            updatePolygonOutline((int) polygonOptions.getZIndex());
        }

        removeLastSnapshot();
        updateLengthLabel();
        updateAreaLabel();
        return polygonOptions.getPoints().size();
    }

    @Override
    public void attach(Object fragment) {
        // Assigns the fragment as the host, sets every alias to it, and hands the screen to the
        // layers handler.
        MapScreen screen = host = (MapScreen) fragment;
        view = display = mapView = screen;
        layersHandler.mapHost = screen;
        services.layerContainer.items.add(this);
        layerStyles = new HashMap<>();
        // Runs after host and layerStyles are set, because replaying GPS nodes adds shapes through
        // the host and reads the style cache.
        reregisterListeners();

        services.layerRepository.listeners.add(this);

        // The overlay takes the current zoomLevel and layer count at attach time.
        routeOverlay = new RouteOverlay(
                expanderManager,
                host, zoomLevel,
                getNodeCount());
        styleCache = new ItemBounds(
                ((MapFragment) host).getColorFromRes(R.color.node_fill),
                ((MapFragment) host).getColorFromRes(R.color.tool_icon_inactive));
        // Starts loading the layers once everything above is registered.
        new LoadLayersTask(this, null).execute();
    }

    /**
     * Under the handler lock, the previous refresh is cancelled without interrupting it and a new
     * one is started. Only the newest task is kept in refreshTask. The serial executor runs it
     * after a layer's load or removal started before it, so no layer is loaded twice at once.
     */
    public void refreshLayers(final boolean reload) {
        MapLayersHandler handler = layersHandler;
        // The redrawer is handed to the handler before the refresh task starts.
        handler.fragmentRedrawer = fragmentRedrawer;
        handler.lock.lock();
        try {
            AsyncTask loadLayers = handler.refreshTask;
            if (loadLayers != null) {
                loadLayers.cancel(false);
            }
            (handler.refreshTask = new LayerRefreshTask(handler)).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, reload);
        } finally {
            handler.lock.unlock();
        }
    }

    /**
     * Reads the layer's style from the repository and caches it under the layer name, replacing
     * any earlier entry.
     */
    @Override
    public void performTask(String layerName, Flags change) {
        BaseLayer styleModel = MapDomainUtils.toRenderStyle(services.layerRepository.findLayer(layerName));
        layerStyles.put(layerName, styleModel);
    }

    /**
     * Applies the style that performTask cached for the layer, together with its per-feature
     * colour index, to the loaded map layer. Nothing happens when the layer is not loaded.
     */
    @Override
    public void deliverResult(String layerName, Flags change) {
        BaseLayer styleModel = layerStyles.get(layerName);
        MapLayersHandler handler = layersHandler;
        MapLayer mapLayer = handler.layers.get(layerName);
        if (mapLayer != null) {
            AppliedThematicModel appliedStyle = MapDomainUtils.toStyleModel(styleModel);
            mapLayer.updateStyle(
                    styleModel,
                    change,
                    handler.mapRegistry.featureLoader.findFeatureIndex(appliedStyle));
        }
    }

    /**
     * Adds a touched node to the line being drawn, in the given layer. It first styles the line
     * from that layer: pattern and width, plus start and end caps built from the style's minZoom
     * and maxZoom values in the layer colour. It returns the line's point count.
     */
    public final int addPointImpl(String layerName, LatLng mapPoint) {
        int layerOrder = getLayerOrder(layerName);
        currentStyle = getStyleModel(layerName);
        int layerColor = currentStyle.getColor();
        LayerConfig config = TransportUtils.iconStyleByName(currentStyle.getName());
        final PolylineOptions options = lineOptions;
        options.pattern(config.layers);
        options.startCap(((MapFragment) host).createCap(config.minZoom, layerColor));
        lineOptions.endCap(((MapFragment) host).createCap(config.maxZoom, layerColor));
        lineOptions.width(currentStyle.getWidth());
        addLinePoint(
                mapPoint,
                layerOrder,
                layerColor,
                ((MapFragment) host).getColorFromRes(R.color.tool_icon_inactive),
                layerColor,
                false);
        return linePolyline.getPoints().size();
    }

    /**
     * Undoes attach. The pending refresh is cancelled first, so no task delivers layers to a
     * screen that is going away. Listeners are unregistered, the layers are cleared, and host and
     * its aliases are nulled.
     */
    public void detach() {
        layersHandler.cancelRefresh();
        MapLayersHandler handler = layersHandler;
        handler.fragmentRedrawer = null;
        services.layerContainer.items.remove(this);
        handler.mapHost = null;
        handler.clearLayers();
        handler.layerListener = null;

        services.mapPreferences.removeListener(loaderCallback);
        ServiceContainer container = services;
        container.layerRepository.listeners.remove(this);

        host = null;
        view = display = mapView = null;
    }

    /**
     * Replays the GPS nodes in arrival order, then clears them so they are not added twice, and
     * resumes any pending refresh.
     */
    public void reregisterListeners() {
        if (pendingGpsNodes.size() > 0) {
            for (LabelledLatLng node : pendingGpsNodes) {
                addGpsNode(node);
            }
            pendingGpsNodes.clear();
        }
        PendingRefresh task = pendingTask;
        if (task != null) {
            task.resume();
        }
    }

    /**
     * Replaces any earlier GPS point marker. The resized icon is used only while the fragment has
     * a context; otherwise the marker keeps the default icon.
     */
    public final LatLng showGpsMarker(LatLng mapPoint) {
        if (gpsMarker != null) {
            gpsMarker.remove();
            gpsMarker = null;
        }
        MarkerOptions markerOptions = createMarkerOptions(mapPoint);
        MapFragment fragment = (MapFragment) host;
        // getContext is read once for the check and again for use.
        if (fragment.getContext() != null) {
            Context context = fragment.getContext();
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.loadResizedBitmap(context, R.drawable.gps_point_marker,
                    context.getResources().getDimensionPixelSize(R.dimen.gps_location_marker_width),
                    context.getResources().getDimensionPixelSize(R.dimen.gps_location_marker_height))));
        }
        gpsMarker = fragment.map.addMarker(markerOptions);
        return gpsMarker.getPosition();
    }

    /**
     * Returns null and places nothing when the layer has no style; otherwise the new marker also
     * becomes lastMarker.
     */
    public final Marker addMarker(LatLng latLng, String layerName) {
        RenderableLayer styleModel = findStyleModel(layerName);
        if (styleModel == null) {
            return null;
        }
        MarkerOptions markerOptions = createMarkerOptions(latLng);
        lastMarker = ((MapFragment) host).addStyledMarker(markerOptions, styleModel);
        return lastMarker;
    }

    /**
     * Adds a touched node to the polygon being drawn, styled from the given layer; the node circle
     * uses the inactive tool colour.
     */
    public final int addPolygonNode(String layerName, LatLng latLng) {
        int layerOrder = getLayerOrder(layerName);
        currentStyle = getStyleModel(layerName);
        int layerColor = currentStyle.getColor();
        applyStyle(currentStyle);
        addPolygonPoint(latLng, layerOrder, ((MapFragment) host).getColorFromRes(R.color.tool_icon_inactive), layerColor, false);
        return polygonOptions.getPoints().size();
    }

    /**
     * Returns the polygon's point count after the call; 0 when drawing is not empty but no polygon
     * exists.
     */
    public final int addPolygonPoint(LatLng mapPoint, int baseZIndex, int dotColor, int fillColor, boolean clickable) {
        List<LatLng> points = polygonOptions.getPoints();
        if (points.size() > 0) {
            LatLng last = points.get(points.size() - 1);
            // Skip a point identical to the previous one
            if (last.latitude == mapPoint.latitude && last.longitude == mapPoint.longitude) {
                return points.size();
            }
        }
        polygonOptions.getPoints().add(mapPoint);
        // While no marker, line or finished polygon exists, every accepted point removes the drawn
        // polygon and adds it again from polygonOptions at the base z-index, then redraws the
        // closing segment.
        if (isDrawingEmpty()) {
            polygonOptions.zIndex(baseZIndex);
            if (polygonShape != null) {
                polygonShape.remove();
            }
            polygonShape = ((MapFragment) host).addPolygon(polygonOptions);
            updatePolygonOutline(baseZIndex);
            polygonShape.setClickable(clickable);
        } else {
            // Otherwise the existing shape gets the new point list, but only from the third point,
            // since fewer cannot form an area.
            if (polygonShape == null) {
                return 0;
            }
            if (polygonOptions.getPoints().size() > 2) {
                polygonShape.setPoints(polygonOptions.getPoints());
            }
        }

        CircleOptions options = new CircleOptions();
        // Each node gets a circle one z step above the shape, so it draws on top of the line or
        // fill.
        options.radius(zoomLevel);
        options.center(mapPoint);
        options.zIndex(baseZIndex + 1.0f);
        snapshots.add(((MapFragment) host).addNodeCircle(options, dotColor, fillColor, 4));
        updateLengthLabel();
        updateAreaLabel();
        return polygonOptions.getPoints().size();
    }

    /**
     * Returns the line's point count after the call, or 0 when drawing is not empty but no line
     * exists. An exact repeat of the last point is skipped and returns the count unchanged.
     */
    public final int addLinePoint(LatLng mapPoint,
                                  int baseZIndex,
                                  int lineColor, int dotColor, int fillColor, boolean clickable) {
        List<LatLng> points = lineOptions.getPoints();
        if (points.size() > 0) {
            LatLng last = points.get(points.size() - 1);
            // Skip a point identical to the previous one
            if (last.latitude == mapPoint.latitude && last.longitude == mapPoint.longitude) {
                return points.size();
            }
        }
        lineOptions.getPoints().add(mapPoint);
        // While nothing else is drawn, each accepted point adds a new polyline in lineColor. The
        // line colour is set only here, so later points keep the colour chosen at creation.
        if (isDrawingEmpty()) {
            final PolylineOptions options = lineOptions;
            options.zIndex(baseZIndex);
            MapFragment fragment = (MapFragment) host;
            options.color(lineColor);
            Polyline polyline = fragment.map.addPolyline(options);
            // The line ends up with the clickable value passed in, since the second call overrides
            // the first.
            polyline.setClickable(true);
            linePolyline = polyline;
            polyline.setClickable(clickable);
        } else {
            Polyline polyline = linePolyline;
            if (polyline == null) {
                return 0;
            }
            polyline.setPoints(lineOptions.getPoints());
        }

        CircleOptions options = new CircleOptions();
        options.radius(zoomLevel);
        options.center(mapPoint);
        options.zIndex(baseZIndex + 1.0f);
        snapshots.add(((MapFragment) host).addNodeCircle(options, dotColor, fillColor, 4));
        updateLengthLabel();
        return lineOptions.getPoints().size();
    }

    /**
     * Defaults to true when the setting has never been saved.
     */
    public boolean isZoomControlsEnabled() {
        return ((SharedPreferencesSettings) services.mapPreferences.project).preferences.getBoolean("zoom_controls", true);
    }

    /**
     * Replaces the current selection with the feature that has this row id; an id not found in the
     * layer leaves the selection unchanged. The layer must have a cached style, since the style's
     * layerId and colour are read from it.
     */
    public void selectDrawnItem(long rowId, String layerName, Boolean isSelected) {
        DrawnItem item = findDrawnItem(rowId, layerName);
        if (item == null) {
            return;
        }

        ((MapFragment) host).clearSelection();

        final MapFragment fragment = (MapFragment) host;
        final BaseLayer styleModel = layerStyles.get(layerName);
        Integer styledColor = getFeatureColors(layerName).get(rowId);
        // The feature's thematic colour wins; without one the layer colour is used.
        int color = styledColor == null ? layerStyles.get(layerName).getColor() : styledColor;
        final MapDrawController controller = (MapDrawController) fragment.presenter;
        String styleLayerName = styleModel.layerId;
        LongSparseArray<Integer> featureColors = controller.getFeatureColors(styleLayerName);
        SparseIntStore contentStyle;
        // Renderable layers get the full structure style from buildContentStyle; other layers get
        // only their feature colours.
        if (styleModel instanceof RenderableLayer) {
            contentStyle = controller.buildContentStyle(styleLayerName, (RenderableLayer) styleModel,
                    featureColors);
        } else {
            contentStyle = new SparseIntStore(featureColors);
        }
        Context context = fragment.getContext();
        ShapeSelection selection = null;
        // Markers, lines and polygons each get their own selection type; any other item type
        // leaves selectedShape null and nothing selected.
        if (item instanceof MarkerItem) {
            Marker marker = ((MarkerItem) item).marker;
            long id = item.id;
            selection = new MarkerSelection(marker, styleModel, color, context, contentStyle, id);
        } else if (item instanceof PolylineItemFeature) {
            Polyline polyline = ((PolylineItemFeature) item).polyline;
            selection = new PolylineSelection(polyline, context);
        } else if (item instanceof PolygonItem) {
            Polygon polygon = ((PolygonItem) item).polygon;
            long id = item.id;
            PolygonWithIdModel model = new PolygonWithIdModel(polygon, id);
            selection = new PolygonSelection(model, styleModel, context);
        }
        fragment.selectedShape = selection;
        if (selection != null) {
            selection.setSelected(isSelected);
        }
    }

    /**
     * Projects the marker from WGS84 into the user's chosen EPSG projection. proj4j takes x as
     * longitude and y as latitude, so the result's y is the northing and x the easting.
     */
    public final String describeMarker(Marker marker) {
        ProjectionService.getInstance();
        ProjectionModel projectionModel = services.mapPreferences.getProjection();
        double lat = marker.getPosition().latitude;
        double lon = marker.getPosition().longitude;
        String selectedName = projectionModel.getEpsgCode();

        CRSFactory factory = new CRSFactory();
        CoordinateReferenceSystem from = factory.createFromName("EPSG:4326");
        CoordinateReferenceSystem to = factory.createFromName("EPSG:" + selectedName);
        ProjCoordinate xy = new ProjCoordinate(lon, lat);
        ProjCoordinate localXY = new ProjCoordinate();
        new CoordinateTransformFactory().createTransform(from, to).transform(xy, localXY);

        GpsLocation location = new GpsLocation(
                localXY.y,
                localXY.x,
                0.0,
                0.0f,
                0L,
                0.0f);

        // Small values go through the coordinate formatter, larger ones are printed as plain numbers
        double northing = location.latitude;
        // The northing cutoff is exclusive, so exactly 500 or -500 takes the plain-number branch.
        // Commas in the formatted text become dots.
        if (northing < 500.0 && northing > -500.0) {
            CoordinateFormatter formatter = new CoordinateFormatter(services.mapPreferences);
            String eastingText = formatter.formatLongitude(location.longitude);
            String northingText = formatter.formatLatitude(location.latitude);
            return String.format(locationController.getActivity().getString(R.string.marker_coordinates), eastingText, northingText)
                    .replace(",", ".");
        }
        // Larger values use numberFormat with its grouping and two decimals, and are left as
        // formatted.
        return String.format(locationController.getActivity().getString(R.string.marker_coordinates),
                numberFormat.format(location.longitude), numberFormat.format(location.latitude));
    }

    /**
     * Builds the area and perimeter text of a polygon.
     */
    public final String buildPolygonSummary(Polygon polygon) {
        // Perimeter and area are both converted from metres into the user's units and printed with
        // two decimals.
        double mapPolygonPerimeter = SphericalUtil.computeLength(polygon.getPoints());
        float perimeterValue = MapDomainUtils.fromMeters(services.mapPreferences.getFormat(), (float) mapPolygonPerimeter);
        double mapPolygonArea = SphericalUtil.computeArea(polygon.getPoints());
        float areaValue = MapDomainUtils.convertAreaUnit(services.mapPreferences.getAreaUnit(), (float) mapPolygonArea);
        String perimeter = locationController.getActivity().getString(R.string.perimeter) + " " +
                decimalFormat.format(perimeterValue) + " " + services.mapPreferences.getFormat().unit;
        String area = locationController.getActivity().getString(R.string.area) + " " +
                decimalFormat.format(areaValue) + " " + services.mapPreferences.getAreaUnit().unit;
        // Each part is centred in 35 characters, with the area part first and the perimeter
        // second.
        perimeter = formatLabel(perimeter);
        return formatLabel(area) + perimeter;
    }

    /**
     * Converts the line's geodesic length from metres, formats it with two decimals and the unit,
     * and turns commas into dots.
     */
    public final String getLineLengthText(Polyline polyline) {
        double readableLength = SphericalUtil.computeLength(polyline.getPoints());
        float length = MapDomainUtils.fromMeters(services.mapPreferences.getFormat(), (float) readableLength);
        return String.format(locationController.getActivity().getString(R.string.line_length_format), decimalFormat.format(length), services.mapPreferences.getFormat().unit)
                .replace(",", ".");
    }

    /**
     * The shape kind and polygon style come from currentLayerName, while z-order and colours come
     * from node.label. The line branch reuses lineOptions' existing pattern and caps.
     */
    public final int addGpsNode(LabelledLatLng node) {
        // Returns the shape's point count after the node is added. The map recentres on the node
        // first when the setting is on, and each added node logs a line or polygon analytics
        // event.
        if (services.mapPreferences.isMapRecentering()) {
            ((MapFragment) host).centerOn(node.position);
        }
        int layerOrder = getLayerOrder(node.label);

        ShapeKind type = layersHandler.getShapeKind(currentLayerName);
        if (type == ShapeKind.LINE) {
            services.analyticsModule.logEvent("android_add_nodes_polyline_gps", null);
            return addLinePoint(node.position, layerOrder, getFillColorRes(node.label), ((MapFragment) host).getColorFromRes(R.color.tool_icon_inactive), getFillColorRes(node.label), true);
        }
        currentStyle = getStyleModel(currentLayerName);
        applyStyle(currentStyle);
        services.analyticsModule.logEvent("android_add_nodes_polygon_gps", null);
        LatLng position = node.position;
        getFillColorRes(node.label);
        return addPolygonPoint(position, layerOrder, ((MapFragment) host).getColorFromRes(R.color.tool_icon_inactive), getFillColorRes(node.label), true);
    }

    /**
     * Clears the pending-select flag and reloads the layer's visibility. It switches off any
     * shared polyline action, restores map click handling for an active layer, clears the
     * selection and drops the pending shape references.
     */
    public void onLayerSelected(String layerName) {
        mapFlags.selectPending = false;
        startLoader(layerName, true);
        // polylineSetter is shared state, so the action is deactivated here whichever layer it
        // belongs to.
        MarkerAction action = MarkerAnimationState.polylineSetter;
        if (action != null) {
            action.active = false;
            action.apply();
        }
        // The fragment takes back map clicks only when the layer is active.
        if (layersHandler.isActiveLayer(layerName)) {
            MapFragment fragment = (MapFragment) host;
            fragment.map.setOnMapClickListener(fragment);
        }
        ((MapFragment) host).clearSelection();
        pendingPolyline = null;
        pendingPolygon = null;
        pendingMarker = null;
    }

    /**
     * Same steps as onLayerSelected, except that the selection and the pending shape references
     * are kept.
     */
    public void onLayerDeselected(String layerName) {
        mapFlags.deselectPending = false;
        startLoader(layerName, true);
        MarkerAction action = MarkerAnimationState.polylineSetter;
        if (action != null) {
            action.active = false;
            action.apply();
        }
        if (layersHandler.isActiveLayer(layerName)) {
            MapFragment fragment = (MapFragment) host;
            fragment.map.setOnMapClickListener(fragment);
        }
    }

    /**
     * Both view hooks hand off to attach and detach.
     */
    @Override
    public void attachView(GeofenceItem view) {
        attach(view);
    }

    @Override
    public void detachView() {
        detach();
    }

    public interface ActionsListener {
    }

    /**
     * Called by createPolygonItem with each finished polygon, before the polygon being drawn is
     * removed.
     */
    public interface DrawnItemCallback {
        void onDrawnItem(PolygonWrapper drawnItem);
    }

    public interface MapView {
    }
}
