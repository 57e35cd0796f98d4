/*
 * Handles polygon click transactions that arrive over a binder and sends each click to one of
 * several map behaviours, chosen by the MapFlags of the map fragment acting as the click listener.
 * dispatchTransaction wraps the incoming binder in a Polygon and pairs it in a PolygonWrapper with
 * the data the fragment stores under that polygon's id. It then tests the flags in a fixed order:
 * clip-extent copy mode, geofence selection mode, ordinary browsing when not digitising, and
 * finally digitising. Browsing reaches through MainActivity and its MainPresenter to open a data
 * entry panel. Digitising hands the polygon's points to the digitise callback or layer listener.
 */
package r1.f.a.b.h.g;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.map.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

import app.sync.ServiceContainer;
import app.geo.geofence.GeofenceRepository;
import app.ui.layercontrol.LayerOptions;
import app.map.DigitiseCallback;
import app.map.GeofenceCallback;
import app.map.MapDrawController;
import app.map.MapFlags;
import app.map.NamedLayerId;
import app.map.drawn.PolygonWrapper;
import app.map.drawn.UpdatedItemWithNodes;
import app.map.polygon.PolygonLayerController;
import app.location.gps.MainPresenter;
import app.location.gps.MainView;
import app.map.copy.CopyItemPresenterImpl;
import app.map.copy.CopyItemTarget;
import app.map.copy.item.PolygonCopiedItem;
import app.map.edit.MapNodeEditor;
import app.main.core.ui.geofence.GeofenceSelectorPresenterImpl;
import app.polygon.entries.PolygonDataEntriesFragment;
import app.polygon.geofence.GeofencePolygonDataEntriesFragment;
import com.google.android.gms.internal.maps.zzw;
import com.google.android.gms.internal.maps.zzx;
import app.util.text.TextUtils2;

/**
 * Remote binder stub
 */
public abstract class g extends com.google.android.gms.internal.maps.zzb implements IInterface {

    /**
     * Creates the stub for the polygon click listener interface.
     */
    public g() {
        // The descriptor passed to the base class names the interface this stub answers for. It
        // has to match the descriptor the remote side uses when it sends click transactions.
        super("com.google.android.gms.maps.internal.IOnPolygonClickListener");
    }

    /**
     * Called on click events for polygons
     *
     * @param code   code that was sent with the event
     * @param data   click data
     * @param reply  reply data
     * @param flags  associated flags
     * @return true if the call was handled
     */
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Only transaction code 1 is processed. Any other code returns false without reading the
        // parcel, which reports the transaction as not handled.
        if (code == 1) {
            // The parcel carries one strong binder for the clicked polygon. zzx.zzh turns it into
            // the delegate type that the Polygon constructor below accepts.
            zzw polygonDelegate = zzx.zzh(data.readStrongBinder());
            // This cast assumes every concrete instance is a com.google.android.gms.maps.zzp. Any other subclass
            // fails here with a ClassCastException.
            com.google.android.gms.maps.GoogleMap.OnPolygonClickListener polygonHandler = ((zzp) this).zzx;

            // This Polygon's getId() is the key used to look up hostFragment.polygonData. So the
            // wrapper receives whatever data was stored under that id.
            com.google.android.gms.maps.model.Polygon polygon = new com.google.android.gms.maps.model.Polygon(polygonDelegate);
            // The click listener must be a MapFragment. Any other OnPolygonClickListener throws
            // ClassCastException here, before flags are read.
            MapFragment hostFragment = (MapFragment) polygonHandler;

            // The wrapper, not the bare Polygon, is what every branch below passes to copy
            // targets, selectors, presenters and callbacks. Its getFeatureId() is the key into
            // mapItemFeatures.
            PolygonWrapper filledPolygon = new PolygonWrapper(polygon, hostFragment.polygonData.get(polygon.getId()));

            // Flags come from the listener fragment's draw controller. Later branches also cast
            // geofenceCallback to MapDrawController, so both objects must be of that type.
            MapFlags mapFlags = ((MapDrawController) hostFragment.drawController).flags;
            Objects.requireNonNull(mapFlags);
            // This check and the similar ones below throw when a required reference is null. A
            // missing wrapper or shape ends the transaction with an exception, and no reply is
            // written.
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(filledPolygon, "filledPolygon");
            com.google.android.gms.maps.model.Polygon polygon2 = filledPolygon.polygon;
            if (polygon2 == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }

            boolean clickable = false;

            // Transaction 16 on the polygon's own delegate, isVisible. Its answer decides whether
            // the click is acted on at all.
            clickable = polygon2.isVisible();

            // Invisible polygons skip every branch and go straight to the successful reply. Hidden
            // shapes therefore absorb clicks without any effect.
            if (clickable) {
                // The modes are tested in this order. When clip-extent copy mode and geofence
                // selection mode are both set, only the copy behaviour runs. Digitising is reached
                // only when neither selection mode is on.
                if (mapFlags.isGeofenceSelectingClipExtentMode) {
                    GeofenceCallback callback = mapFlags.geofenceCallback;
                    if (callback != null) {
                        MapFragment mapFragment = (MapFragment) ((MapDrawController) callback).view;
                        // Copying needs an attached copy target. Without one, the click is
                        // ignored.
                        if (mapFragment.copyTarget != null) {
                            NamedLayerId namedLayerId = mapFragment.mapItemFeatures.get(filledPolygon.getFeatureId());
                            // No copy is offered when the feature is unknown or when its layer
                            // name equals getCopyLayerName(). Items that already sit in the copy
                            // layer are never handed to the copy presenter.
                            if (namedLayerId != null && !mapFragment.getCopyLayerName().equals(namedLayerId.name)) {
                                CopyItemTarget copyTarget = mapFragment.copyTarget;
                                PolygonWrapper copiedPolygon = filledPolygon;
                                // The feature id comes from the layer lookup, not from the
                                // Polygon. It travels with the wrapper inside the
                                // PolygonCopiedItem given to the presenter.
                                long featureId = namedLayerId.id;
                                ((CopyItemPresenterImpl) copyTarget).setCopiedItem(new PolygonCopiedItem(copiedPolygon, featureId));
                            }
                        }
                    }
                } else if (mapFlags.isGeofenceSelectionMode) {
                    GeofenceCallback callback = mapFlags.geofenceCallback;
                    if (callback != null) {
                        MapFragment mapFragment = (MapFragment) ((MapDrawController) callback).view;
                        // Selection proceeds only while a geofence selector is attached to the
                        // fragment. Otherwise the click does nothing.
                        if (mapFragment.geofenceSelector != null) {
                            NamedLayerId namedLayerId = mapFragment.mapItemFeatures.get(filledPolygon.getFeatureId());

                            MapDrawController mapDrawController = (MapDrawController) mapFragment.drawController;
                            Objects.requireNonNull(mapDrawController);
                            boolean isClippedExtentFeature = false;
                            if (namedLayerId != null) {
                                String layerName = namedLayerId.name;
                                mapDrawController.services.geofenceRepository.getClippedTag();
                                // Only polygons whose layer name is exactly geofence_clipped can
                                // be toggled. An unknown feature leaves isClippedExtentFeature
                                // false, so the click changes nothing.
                                isClippedExtentFeature = layerName.equals("geofence_clipped");
                            }

                            if (isClippedExtentFeature) {
                                // The lookup is repeated with the same key and finds the entry the
                                // first lookup found. Its id keys the selector's layers map.
                                long featureId = mapFragment.mapItemFeatures.get(filledPolygon.getFeatureId()).id;
                                GeofenceSelectorPresenterImpl mapGeofenceSelector = (GeofenceSelectorPresenterImpl) mapFragment.geofenceSelector;
                                Objects.requireNonNull(mapGeofenceSelector);
                                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(filledPolygon, "polygon");
                                // The selector's layers map works as a toggle keyed by feature id.
                                // An existing entry means this click removes the polygon from the
                                // selection; a missing entry means it adds the polygon.
                                if (mapGeofenceSelector.layers.get(featureId) != null) {
                                    // Remove from selection
                                    new PolygonCopiedItem(filledPolygon, featureId).release();
                                    mapGeofenceSelector.layers.remove(featureId);
                                } else {
                                    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(filledPolygon, "item");
                                    // Include in selection
                                    com.google.android.gms.maps.model.Polygon polygonShape = filledPolygon.polygon;

                                    Float polygonShapeFloat;
                                    if (polygonShape != null) {
                                        polygonShapeFloat = polygonShape.getStrokeWidth();
                                    } else {
                                        polygonShapeFloat = null;
                                    }

                                    // getStrokeWidth() returns a primitive float, so the value is
                                    // null only when the wrapper holds no shape. In that case the
                                    // click throws instead of selecting.
                                    if (polygonShapeFloat == null) {
                                        kotlin.jvm.internal.Intrinsics.throwNpe();
                                        throw null;
                                    }

                                    // A selected polygon is marked by widening its outline by 20.
                                    // For example, a stroke width of 5 becomes 25.
                                    float raisedValue = polygonShapeFloat + 20;

                                    com.google.android.gms.maps.model.Polygon polygonShape2 = filledPolygon.polygon;
                                    if (polygonShape2 != null) {
                                        polygonShape2.setStrokeWidth(raisedValue);
                                    }

                                    // Storing the wrapper means the next click on the same feature
                                    // id finds this entry and takes the removal path.
                                    mapGeofenceSelector.layers.put(featureId, filledPolygon);
                                }
                            }
                        }
                    }
                } else if (!mapFlags.isDigitiseMode) {
                    // Ordinary browsing starts here. The geofenceCallback is again treated as the
                    // MapDrawController whose view is the map fragment.
                    GeofenceCallback callback = mapFlags.geofenceCallback;
                    if (callback != null) {
                        MapDrawController drawController = (MapDrawController) callback;
                        // Clicks are ignored while a drawing is in progress or while the
                        // fragment's isDebounced() returns true.
                        if (drawController.isDrawingEmpty() && !((MapFragment) drawController.view).isDebounced()) {
                            MapFragment mapFragment = (MapFragment) drawController.view;
                            NamedLayerId namedLayerId = mapFragment.mapItemFeatures.get(filledPolygon.getFeatureId());
                            // The click needs a known feature and an attached activity.
                            // getActivity() returns null once the fragment is detached, and then
                            // nothing happens.
                            if (namedLayerId != null && mapFragment.getActivity() != null) {
                                MainActivity mainActivity = (MainActivity) mapFragment.getActivity();
                                Objects.requireNonNull(mainActivity);
                                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(namedLayerId, "mapItemFeature");
                                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(filledPolygon, "filledPolygon");

                                LayerOptions selectedLayer = mainActivity.getSelectedLayer();
                                // A panel opens only when a layer is selected and isSelectedLayer
                                // returns false for the clicked feature's layer name. With no
                                // selected layer, the click ends here.
                                if (selectedLayer != null && !mainActivity.isSelectedLayer(selectedLayer, namedLayerId.name)) {
                                    MapFragment mapFragment2 = mainActivity.mapFragment;
                                    if (mapFragment2 != null) {
                                        // This update runs before any presenter work. The fragment
                                        // has already changed even if one of the later
                                        // uninitialised-property checks throws.
                                        TextUtils2.updateMapFragment(namedLayerId, mapFragment2, mainActivity);
                                        Object mMainPresenter = mainActivity.mainPresenter;

                                        // mainPresenter is a late-initialised property. Clicking
                                        // before it is set throws
                                        // UninitializedPropertyAccessException instead of silently
                                        // doing nothing.
                                        if (mMainPresenter == null) {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mainPresenter");
                                            throw null;
                                        }

                                        MainPresenter mainPresenter = (MainPresenter) mMainPresenter;
                                        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(selectedLayer, "selectedLayer");
                                        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(filledPolygon, "filledPolygon");
                                        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(namedLayerId, "mapItemFeature");

                                        // Remember the clicked polygon as the drawn item
                                        if (selectedLayer.loading) {
                                            // Only a layer whose loading flag is set records the
                                            // wrapper. If the weak reference has already been
                                            // cleared, this step is skipped; if the reference
                                            // itself was never set, the click throws.
                                            WeakReference<MainView> viewWeakReference = mainPresenter.viewWeakReference;
                                            if (viewWeakReference == null) {
                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewWeakReference");
                                                throw null;
                                            }

                                            MainView mainView = viewWeakReference.get();
                                            if (mainView != null) {
                                                MainActivity mainActivity2 = (MainActivity) mainView;
                                                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(filledPolygon, "polygon");
                                                MapFragment mapFragment3 = mainActivity2.mapFragment;
                                                if (mapFragment3 == null) {
                                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mMapFragment");
                                                    throw null;
                                                }

                                                // The wrapper is stored on the draw controller of
                                                // the activity's own map fragment, which is reached
                                                // through the presenter's view. That controller is
                                                // not necessarily the listener fragment's
                                                // controller.
                                                MapDrawController mapDrawController = (MapDrawController) mapFragment3.drawController;
                                                mapDrawController.drawnItem = filledPolygon;
                                            }
                                        }

                                        // The service container must be set, otherwise the whole
                                        // panel step throws after the fragment update has already
                                        // happened.
                                        ServiceContainer serviceContainer = mainPresenter.useCaseFactory;
                                        if (serviceContainer != null) {
                                            GeofenceRepository geofenceRepository = serviceContainer.geofenceRepository;
                                            String clippedTag = selectedLayer.title;

                                            // Clipped geofence layer
                                            geofenceRepository.getClippedTag();
                                            // A selected layer titled geofence_clipped gets the
                                            // geofence entries fragment and no listener. Any other
                                            // title gets the generic PolygonDataEntriesFragment,
                                            // with the main view passed as
                                            // copyPolygonToGeofenceListener.
                                            if ("geofence_clipped".equals(clippedTag)) {
                                                PolygonLayerController polygonController = mainPresenter.polygonController;
                                                if (polygonController != null) {
                                                    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(selectedLayer, "selectedLayer");
                                                    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(filledPolygon, "filledPolygon");
                                                    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(namedLayerId, "mapItemFeature");

                                                    GeofencePolygonDataEntriesFragment geofencePolygonDataEntriesFragment = new GeofencePolygonDataEntriesFragment();

                                                    // The final listener argument is null here. The
                                                    // other branch passes the main view in that
                                                    // position.
                                                    polygonController.addPolygonFeature(geofencePolygonDataEntriesFragment, selectedLayer, filledPolygon, namedLayerId, null);
                                                } else {
                                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("polygonController");
                                                    throw null;
                                                }
                                            } else {
                                                PolygonLayerController polygonController = mainPresenter.polygonController;
                                                if (polygonController != null) {
                                                    WeakReference<MainView> viewWeakReference = mainPresenter.viewWeakReference;
                                                    if (viewWeakReference == null) {
                                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewWeakReference");
                                                        throw null;
                                                    }

                                                    // Unlike the loading step above, a cleared weak
                                                    // reference here throws rather than being skipped.
                                                    // This branch therefore needs the main view to still
                                                    // exist.
                                                    Object item = viewWeakReference.get();
                                                    if (item == null) {
                                                        kotlin.jvm.internal.Intrinsics.throwNpe();
                                                        throw null;
                                                    }

                                                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(item, "viewWeakReference.get()!!");
                                                    MainView viewContainer = (MainView) item;
                                                    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(selectedLayer, "selectedLayer");
                                                    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(filledPolygon, "filledPolygon");
                                                    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(namedLayerId, "mapItemFeature");
                                                    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(viewContainer, "copyPolygonToGeofenceListener");
                                                    // The same wrapper, selected layer and feature are
                                                    // passed as in the geofence branch. Only the
                                                    // fragment type and the listener differ.
                                                    polygonController.addPolygonFeature(new PolygonDataEntriesFragment(), selectedLayer, filledPolygon, namedLayerId, viewContainer);
                                                } else {
                                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("polygonController");
                                                    throw null;
                                                }
                                            }
                                        } else {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("useCaseFactory");
                                            throw null;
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
                    // In digitise mode the zoomLevel flag picks the action. Value 5 gives the
                    // polygon to the digitise callback and builds vertex markers. Value 2 reports
                    // it to the layer listener. Any other value ignores the click.
                    int zoomLevel = mapFlags.zoomLevel;
                    if (zoomLevel == 5) {
                        GeofenceCallback callback = mapFlags.geofenceCallback;
                        if (callback != null) {
                            MapFragment mapFragment = (MapFragment) ((MapDrawController) callback).view;
                            // Both a digitise callback and a non-null shape are needed.
                            // isPolygonEditable then decides whether this particular polygon may
                            // be edited.
                            if (mapFragment.digitiseCallback != null && filledPolygon.polygon != null) {
                                NamedLayerId namedLayerId = mapFragment.mapItemFeatures.get(filledPolygon.getFeatureId());

                                com.google.android.gms.maps.model.Polygon polygonShape = filledPolygon.polygon;
                                if (mapFragment.isPolygonEditable(polygonShape) && namedLayerId != null) {
                                    long featureId = namedLayerId.id;
                                    // The callback receives the feature id, the wrapper and the
                                    // current points, with null in the third position. This
                                    // happens before any markers exist.
                                    mapFragment.digitiseCallback.onResult(new UpdatedItemWithNodes<>(featureId, filledPolygon, null, filledPolygon.getPoints()));
                                    com.google.android.gms.maps.model.Polygon polygon3 = filledPolygon.polygon;
                                    ArrayList<Marker> list = new ArrayList<>();

                                    // The loop stops one short of the list size, so the last point
                                    // gets no marker. For an outline of 5 points, markers titled 0
                                    // to 3 are created, and each title holds the point's index.
                                    for (int i = 0; i < polygon3.getPoints().size() - 1; i++) {
                                        com.google.android.gms.maps.model.MarkerOptions markerOptions = new com.google.android.gms.maps.model.MarkerOptions();
                                        markerOptions.position(polygon3.getPoints().get(i));
                                        markerOptions.title(Integer.toString(i));
                                        Marker marker = mapFragment.createMarker(markerOptions);
                                        // Every marker gets the fragment's shared markerTag.
                                        // createMarker is called once per point, so each click in
                                        // this mode adds a fresh set of markers.
                                        marker.setTag(mapFragment.markerTag);
                                        list.add(marker);
                                    }

                                    DigitiseCallback digitiseCallback = mapFragment.digitiseCallback;
                                    if (digitiseCallback != null) {
                                        MapNodeEditor mapNodeEditor = (MapNodeEditor) digitiseCallback;
                                        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(list, "markers");
                                        // The new list replaces the editor's previous markers
                                        // field. The callback must be a MapNodeEditor, otherwise
                                        // the cast throws.
                                        mapNodeEditor.markers = list;
                                    }
                                }
                            }
                        }
                    } else if (zoomLevel == 2) {
                        GeofenceCallback callback = mapFlags.geofenceCallback;
                        if (callback != null) {
                            MapFragment mapFragment = (MapFragment) ((MapDrawController) callback).view;
                            Objects.requireNonNull(mapFragment);

                            // A wrapper without a shape is ignored here rather than throwing,
                            // unlike the checks near the top of the method.
                            if (filledPolygon.polygon != null) {
                                NamedLayerId namedLayerId = mapFragment.mapItemFeatures.get(filledPolygon.getFeatureId());
                                if (namedLayerId != null && mapFragment.layerListener != null) {
                                    com.google.android.gms.maps.model.Polygon polygonShape = filledPolygon.polygon;
                                    if (mapFragment.isPolygonEditable(polygonShape)) {
                                        long featureId = namedLayerId.id;
                                        // No markers are created in this mode. The layer listener
                                        // gets only the feature id, the wrapper and the points,
                                        // with null in the third position.
                                        mapFragment.layerListener.onLayerUpdated(new UpdatedItemWithNodes<>(featureId, filledPolygon, null, filledPolygon.getPoints()));
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // An exception thrown anywhere above leaves the method before this line. The
            // no-exception header is written only when a click finishes, whether handled or
            // ignored, without error.
            reply.writeNoException();
            return true;
        } else {
            return false;
        }
    }

}
