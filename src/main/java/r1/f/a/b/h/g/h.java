/*
 * Handles polyline click transactions that arrive over a binder and routes each click according to
 * the MapFlags of the map fragment acting as the listener. dispatchTransaction wraps the incoming
 * binder in a Polyline and looks up the clicked feature in the fragment's polylineFeatures by the
 * polyline's id. The flags are tested in order: clip-extent copy mode, ordinary browsing when not
 * digitising, then digitising. Browsing goes through MainActivity and MainPresenter and opens
 * either a path panel or a line data panel, depending on the selected layer's title. Unlike the
 * polygon handler, this handler has no geofence-selection branch and no debounce check.
 */
package r1.f.a.b.h.g;

import android.os.IInterface;
import android.os.Parcel;

import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.map.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.sync.ServiceContainer;
import app.ui.layercontrol.LayerOptions;
import app.map.DigitiseCallback;
import app.map.GeofenceCallback;
import app.map.LayerListener;
import app.map.MapDrawController;
import app.map.MapFlags;
import app.map.NamedLayerId;
import app.map.drawn.UpdatedItemWithNodes;
import app.location.map.MapLayerController;
import app.location.map.PolylineFragmentListener;
import app.path.created.CreatedPath;
import app.path.created.CreatedPathPanelAttacher;
import app.path.created.PathTrackingState;
import app.lorvinia.controller.ExpanderManager;
import app.location.gps.MainPresenter;
import app.location.gps.MainView;
import app.map.copy.CopyItemPresenterImpl;
import app.map.copy.CopyItemTarget;
import app.map.copy.item.PolylineCopiedItem;
import app.map.edit.MapNodeEditor;
import app.map.lineentries.LineDataEntriesFragment;
import app.pathdata.entries.PathDataEntriesFragment;
import com.google.android.gms.internal.maps.zzz;
import app.util.text.TextUtils2;

/**
 * Handles remote calls on the polyline
 */
public abstract class h extends com.google.android.gms.internal.maps.zzb implements IInterface {

    /**
     * Creates the stub for the polyline click listener interface.
     */
    public h() {
        // The descriptor given to the base class names the interface this stub serves. Click
        // transactions sent under a different descriptor are not meant for it.
        super("com.google.android.gms.maps.internal.IOnPolylineClickListener");
    }

    /**
     * Handles a click
     *
     * @param code used with the request
     * @param data click data
     * @param reply response
     * @param flags used in the call
     * @return true if handled
     */
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Only code 1 is processed. Other codes return false without touching the parcel, which
        // marks them as not handled.
        if (code == 1) {
            // Despite its name, this variable holds the delegate for the clicked polyline, built
            // from the single strong binder in the parcel.
            zzz polygonDelegate = com.google.android.gms.internal.maps.zzaa.zzi(data.readStrongBinder());
            // This cast assumes every concrete instance is a com.google.android.gms.maps.zzq, and the handler must
            // be a MapFragment.
            com.google.android.gms.maps.GoogleMap.OnPolylineClickListener polygonHandler = ((zzq) this).zzy;

            // The Polyline's getId() is the key into polylineFeatures in every branch below. No
            // wrapper or separate data lookup is used for lines.
            Polyline polyline = new Polyline(polygonDelegate);

            // The listener must be a MapFragment whose drawController is a MapDrawController.
            // Otherwise a ClassCastException is thrown before any flag is read.
            MapFlags flags2 = ((MapDrawController) ((MapFragment) polygonHandler).drawController).flags;
            Objects.requireNonNull(flags2);
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(polyline, "polyline");
            // A hidden polyline skips all branches and still gets the successful reply, so clicks
            // on invisible lines have no effect.
            if (polyline.isVisible()) {
                // Copy mode is tested first. If it is off, there is no geofence-selection test
                // here, so polyline clicks in that mode follow the browsing or digitise paths.
                if (flags2.isGeofenceSelectingClipExtentMode) {
                    GeofenceCallback callback = flags2.geofenceCallback;
                    if (callback != null) {
                        MapFragment mapFragment = (MapFragment) ((MapDrawController) callback).view;
                        if (mapFragment.copyTarget != null) {
                            NamedLayerId namedLayerId = mapFragment.polylineFeatures.get(polyline.getId());
                            // No copy is offered when the feature is unknown or when it already
                            // belongs to the layer named by getCopyLayerName().
                            if (namedLayerId != null && !mapFragment.getCopyLayerName().equals(namedLayerId.name)) {
                                CopyItemTarget copyTarget = mapFragment.copyTarget;
                                // The copied item pairs the bare Polyline with the feature id from
                                // the layer lookup.
                                long featureId = namedLayerId.id;
                                ((CopyItemPresenterImpl) copyTarget).setCopiedItem(new PolylineCopiedItem(polyline, featureId));
                            }
                        }
                    }
                } else if (!flags2.isDigitiseMode) {
                    GeofenceCallback callback = flags2.geofenceCallback;
                    if (callback != null) {
                        MapDrawController drawController = (MapDrawController) callback;
                        // Only the empty-drawing test guards browsing. Unlike polygon clicks,
                        // isDebounced() is not consulted.
                        if (drawController.isDrawingEmpty()) {
                            MapFragment mapFragment = (MapFragment) drawController.view;
                            NamedLayerId namedLayerId = mapFragment.polylineFeatures.get(polyline.getId());
                            // Both a known feature and an attached activity are required. A
                            // detached fragment returns null from getActivity(), and the click is
                            // ignored.
                            if (namedLayerId != null && mapFragment.getActivity() != null) {
                                MainActivity mainActivity = (MainActivity) mapFragment.getActivity();
                                Objects.requireNonNull(mainActivity);
                                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(namedLayerId, "mapItemFeature");

                                LayerOptions selectedLayer = mainActivity.getSelectedLayer();
                                // With no selected layer, or when isSelectedLayer returns true for
                                // this feature's layer name, nothing further happens.
                                if (selectedLayer != null && !mainActivity.isSelectedLayer(selectedLayer, namedLayerId.name)) {
                                    MapFragment mapFragment2 = mainActivity.mapFragment;
                                    if (mapFragment2 != null) {
                                        // The fragment is updated before the presenter is fetched.
                                        // This change remains even if one of the
                                        // uninitialised-property checks below throws.
                                        TextUtils2.updateMapFragment(namedLayerId, mapFragment2, mainActivity);

                                        Object mMainPresenter = mainActivity.mainPresenter;
                                        // An unset mainPresenter makes the click throw
                                        // UninitializedPropertyAccessException.
                                        if (mMainPresenter == null) {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mainPresenter");
                                            throw null;
                                        }

                                        MainPresenter mainPresenter = (MainPresenter) mMainPresenter;
                                        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(namedLayerId, "mapItemFeature");
                                        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(selectedLayer, "selectedLayer");

                                        // Remember the clicked polyline as the drawn polyline
                                        if (selectedLayer.loading || !selectedLayer.enabled) {
                                            // The polyline is recorded when the layer is loading
                                            // or disabled, a wider test than the polygon handler's
                                            // loading-only one. A cleared weak reference skips the
                                            // step, while an unset reference throws.
                                            WeakReference<MainView> viewWeakReference = mainPresenter.viewWeakReference;
                                            if (viewWeakReference == null) {
                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewWeakReference");
                                                throw null;
                                            }

                                            MainView mainView = viewWeakReference.get();
                                            if (mainView != null) {
                                                MainActivity mainActivity2 = (MainActivity) mainView;
                                                MapFragment mapFragment3 = mainActivity2.mapFragment;
                                                if (mapFragment3 == null) {
                                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mMapFragment");
                                                    throw null;
                                                }

                                                MapDrawController mapDrawController = (MapDrawController) mapFragment3.drawController;
                                                // The polyline is stored on the draw controller of
                                                // the activity's own map fragment, which is reached
                                                // through the presenter's view.
                                                mapDrawController.unsavedPolyline = polyline;
                                            }
                                        }

                                        String clippedTag = selectedLayer.title;

                                        ServiceContainer serviceContainer = mainPresenter.useCaseFactory;
                                        // The service container has to be initialised before the
                                        // layer title decides which panel opens. Otherwise the
                                        // click throws here.
                                        if (serviceContainer == null) {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("useCaseFactory");
                                            throw null;
                                        }

                                        serviceContainer.areaUseCase.getClippedTable();

                                        // Clipped tracks layer
                                        if (kotlin.jvm.internal.Intrinsics.areEqual(clippedTag, "tracks_dm_clipped")) {
                                            PathTrackingState pathTrackingState = mainPresenter.pathController;
                                            // The path branch needs both pathController and its
                                            // pathTracker to be initialised. Each missing one
                                            // throws with its own property name.
                                            if (pathTrackingState != null) {
                                                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(namedLayerId, "mapItemFeature");
                                                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(selectedLayer, "selectedLayer");

                                                PathDataEntriesFragment pathDataEntriesFragment = new PathDataEntriesFragment();

                                                ExpanderManager expanderManager = pathTrackingState.pathTracker;
                                                if (expanderManager != null) {
                                                    List<LatLng> points = polyline.getPoints();
                                                    // The points are read once and passed with the
                                                    // polyline into the CreatedPath that the path panel
                                                    // works on.
                                                    CreatedPath createdPath = new CreatedPath(polyline, points, null, null, 12);

                                                    String layerName = selectedLayer.title;
                                                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(layerName, "selectedLayer.layerName");
                                                    Long featureId = namedLayerId.id;
                                                    // The attacher holds the path state, the new path,
                                                    // the layer title and the feature id.
                                                    // openFragmentWithCallback receives it together with
                                                    // the entries fragment.
                                                    expanderManager.openFragmentWithCallback(pathDataEntriesFragment, new CreatedPathPanelAttacher(pathTrackingState, createdPath, layerName, featureId));
                                                } else {
                                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sharedFragmentController");
                                                    throw null;
                                                }
                                            } else {
                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pathController");
                                                throw null;
                                            }
                                        } else {
                                            // Every other title uses the line controller. An unset
                                            // lineController throws instead of falling back.
                                            MapLayerController mapLayerController = mainPresenter.lineController;
                                            if (mapLayerController != null) {
                                                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(namedLayerId, "mapItemFeature");
                                                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(selectedLayer, "selectedLayer");

                                                // Open the line data entries fragment
                                                ExpanderManager expanderManager = mapLayerController.getExpanderManager();
                                                LineDataEntriesFragment lineDataEntriesFragment = new LineDataEntriesFragment();

                                                String layerName = selectedLayer.title;
                                                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(layerName, "selectedLayer.layerName");
                                                Long platformFeatureId = namedLayerId.id;
                                                boolean enabled = selectedLayer.enabled;

                                                // Unlike the path branch, the listener also gets the
                                                // layer's enabled flag alongside the polyline, title
                                                // and feature id.
                                                expanderManager.openFragmentWithCallback(lineDataEntriesFragment, new PolylineFragmentListener(mapLayerController, polyline, layerName, platformFeatureId, enabled));
                                            } else {
                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("lineController");
                                                throw null;
                                            }
                                        }
                                    } else {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mMapFragment");
                                        throw null;
                                    }
                                }
                            }
                        }
                    }

                } else {
                    // In digitise mode the zoomLevel flag picks the action. Value 5 gives the line
                    // to the digitise callback and builds vertex markers. Value 2 reports it to
                    // the layer listener. Any other value ignores the click.
                    int zoomLevel = flags2.zoomLevel;
                    if (zoomLevel == 5) {
                        GeofenceCallback callback = flags2.geofenceCallback;
                        if (callback != null) {
                            MapFragment mapFragment = (MapFragment) ((MapDrawController) callback).view;
                            // No null-shape check is needed because the polyline is always
                            // constructed above. Only the digitise callback's presence is tested.
                            if (mapFragment.digitiseCallback != null) {
                                NamedLayerId namedLayerId = mapFragment.polylineFeatures.get(polyline.getId());

                                // isPolylineEditable runs before the feature check, so it is
                                // evaluated even for lines with no known feature.
                                if (mapFragment.isPolylineEditable(polyline) && namedLayerId != null) {
                                    long featureId = namedLayerId.id;
                                    DigitiseCallback digitiseCallback = mapFragment.digitiseCallback;
                                    List<LatLng> points = polyline.getPoints();
                                    // The callback gets the feature id, the polyline and its
                                    // points, with null in the third position, before any markers
                                    // exist.
                                    digitiseCallback.onResult(new UpdatedItemWithNodes<>(featureId, polyline, null, points));

                                    ArrayList<Marker> list = new ArrayList<>();

                                    // Every point gets a marker, the last one included. A line of
                                    // 4 points gets markers titled 0 to 3. This differs from the
                                    // polygon handler, which leaves out the last point.
                                    for (int i = 0; i < polyline.getPoints().size(); i++) {
                                        com.google.android.gms.maps.model.MarkerOptions markerOptions = new com.google.android.gms.maps.model.MarkerOptions();
                                        markerOptions.position(polyline.getPoints().get(i));
                                        markerOptions.title(Integer.toString(i));

                                        Marker marker = mapFragment.createMarker(markerOptions);
                                        // Every marker carries the fragment's shared markerTag,
                                        // and each click in this mode creates a new set.
                                        marker.setTag(mapFragment.markerTag);
                                        list.add(marker);
                                    }

                                    DigitiseCallback digitiseCallback2 = mapFragment.digitiseCallback;
                                    if (digitiseCallback2 != null) {
                                        MapNodeEditor mapNodeEditor = (MapNodeEditor) digitiseCallback2;
                                        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(list, "markers");
                                        // The list replaces the editor's markers field. The
                                        // callback must be a MapNodeEditor, otherwise the cast
                                        // throws.
                                        mapNodeEditor.markers = list;
                                    }
                                }
                            }
                        }
                    } else if (zoomLevel == 2) {
                        GeofenceCallback callback = flags2.geofenceCallback;

                        if (callback != null) {
                            MapFragment mapFragment = (MapFragment) ((MapDrawController) callback).view;
                            NamedLayerId namedLayerId = mapFragment.polylineFeatures.get(polyline.getId());

                            // The && stops at the first false test, so isPolylineEditable is
                            // called only after the feature and the listener have been found.
                            if (namedLayerId != null && mapFragment.layerListener != null && mapFragment.isPolylineEditable(polyline)) {
                                long featureId = namedLayerId.id;
                                LayerListener layerListener = mapFragment.layerListener;
                                List<LatLng> points = polyline.getPoints();
                                // No markers are built in this mode. The listener receives only
                                // the feature id, the polyline and its points.
                                layerListener.onLayerUpdated(new UpdatedItemWithNodes<>(featureId, polyline, null, points));
                            }
                        }
                    }
                }
            }

            // Reached only when nothing above has thrown. An exception leaves dispatchTransaction
            // without this header being written.
            reply.writeNoException();
            return true;
        } else {
            return false;
        }
    }

}
