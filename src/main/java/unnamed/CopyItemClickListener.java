/*
 * Handles the two buttons of a copy-item panel; both act on the CopyItemPresenterImpl of the
 * CopyItemFragment held in ref. Number 0 sets the presenter's dirty flag and asks the view to
 * hide. Number 1 sets loading, places the copied marker, polyline or polygon in the activity's
 * selected layer through MainPresenter and the map's MapDrawController, redraws the drawn items,
 * logs an analytics event for lines and polygons, and hides the panel. Neither flag is cleared
 * here, so once either action has run, later presses of both buttons are ignored.
 */
package unnamed;

import android.view.View;

import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.map.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.lang.ref.WeakReference;
import java.util.List;

import app.location.gps.GeofenceNameHolder;
import app.location.gps.MainPresenter;
import app.location.gps.MainPresenter2;
import app.location.gps.MainView;
import app.location.gps.PolygonDrawListener;
import app.map.MapDrawController;
import app.map.SharedState;
import app.map.copy.CopyItemFragment;
import app.map.copy.CopyItemPresenter;
import app.map.copy.CopyItemPresenterImpl;
import app.map.copy.CopyItemView;
import app.map.copy.ActivityHost;
import app.map.copy.item.CopiedItem;
import app.map.copy.item.MarkerCopiedItem;
import app.map.copy.item.PolygonCopiedItem;
import app.map.copy.item.PolylineCopiedItem;
import app.map.drawn.PolygonWrapper;
import app.map.overlay.RenderableLayer;
import app.map.task.PolygonSaveTask;
import app.map.task.PolylineSaveTask;
import app.sync.ServiceContainer;

public final class CopyItemClickListener implements View.OnClickListener {
    /**
     * Picks the action: 0 runs the hide path at the end of onClick, 1 the copy path; any other
     * value throws a NullPointerException on click.
     */
    public final int number;
    /**
     * The CopyItemFragment whose presenter and activity both actions use.
     */
    public final Object ref;

    @Override
    public final void onClick(View view) {
        int i = this.number;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            // copyItemPresenter is a lateinit property; reading it unset throws
            // UninitializedPropertyAccessException with that name instead of a bare
            // NullPointerException.
            CopyItemPresenter copyItemPresenter = ((CopyItemFragment) this.ref).copyItemPresenter;
            if (copyItemPresenter == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("copyItemPresenter");
                throw null;
            }
            CopyItemPresenterImpl copyItemPresenterImpl = (CopyItemPresenterImpl) copyItemPresenter;
            // Either flag means an earlier press already acted, and the click is then dropped. For
            // example, after a number 0 press sets dirty, a number 1 press finds isBusy true and
            // does nothing.
            boolean isBusy = copyItemPresenterImpl.loading || copyItemPresenterImpl.dirty;
            if (!isBusy) {
                // Set before any work, so a repeat press while the copy runs is rejected.
                copyItemPresenterImpl.loading = true;
                CopiedItem copiedItem = copyItemPresenterImpl.copiedItem;
                // With nothing copied the panel only hides, and loading stays set.
                if (copiedItem == null) {
                    CopyItemView copyItemView = copyItemPresenterImpl.view;
                    if (copyItemView != null) {
                        ((CopyItemFragment) copyItemView).onPrepareHide();
                    }
                } else {
                    CopyItemView copyItemView = copyItemPresenterImpl.view;
                    // A null view skips both the copy and the hide.
                    if (copyItemView != null) {
                        CopyItemFragment copyItemFragment = (CopyItemFragment) copyItemView;
                        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(copiedItem, "copiedItem");
                        ActivityHost drawCopiedItemListener = copyItemFragment.activity;
                        // Without an activity no item is placed, but the panel still hides at the
                        // end.
                        if (drawCopiedItemListener != null) {
                            MainActivity activity = (MainActivity) drawCopiedItemListener;
                            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(copiedItem, "copiedItem");
                            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(activity, "drawCopiedItemListener");
                            // The shared slot takes the activity whose panel was pressed. All
                            // three item branches below read the slot, not the local activity.
                            SharedState.services = activity;
                            // Every placed copy goes into the layer currently selected in the
                            // activity.
                            String layerName = activity.getSelectedLayerName();
                            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(copiedItem, "copiedItem");
                            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(layerName, "layerName");
                            // One branch runs for each item type; a CopiedItem of any other
                            // subtype places nothing, and the panel still hides.
                            if (copiedItem instanceof MarkerCopiedItem) {
                                MainView mainView = SharedState.services;
                                if (mainView != null) {
                                    Marker marker = ((MarkerCopiedItem) copiedItem).marker;
                                    MainActivity mainActivity = (MainActivity) mainView;
                                    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(marker, "marker");
                                    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(layerName, "layerName");
                                    // mainPresenter is lateinit; if it is unset this throws with
                                    // the property name.
                                    MainPresenter2 mainPresenter2 = mainActivity.mainPresenter;
                                    if (mainPresenter2 == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mainPresenter");
                                        throw null;
                                    }
                                    // Only the marker's position is copied. A null position throws
                                    // a NullPointerException before anything is drawn.
                                    LatLng position = marker.getPosition();
                                    if (position == null) {
                                        kotlin.jvm.internal.Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    MainPresenter mainPresenter = (MainPresenter) mainPresenter2;
                                    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(position, "position");
                                    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(layerName, "layerName");
                                    // The presenter holds its view weakly. If the activity has
                                    // been collected, the map marker is skipped but addPoint still
                                    // runs.
                                    WeakReference<MainView> weakReference = mainPresenter.viewWeakReference;
                                    if (weakReference == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewWeakReference");
                                        throw null;
                                    }
                                    MainView mainView2 = weakReference.get();
                                    if (mainView2 != null) {
                                        MainActivity mainActivity2 = (MainActivity) mainView2;
                                        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(position, "position");
                                        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(layerName, "layerName");
                                        MapFragment mapFragment = mainActivity2.mapFragment;
                                        if (mapFragment == null) {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mMapFragment");
                                            throw null;
                                        }
                                        // The fragment's draw controller is cast to
                                        // MapDrawController; each of the three branches relies on
                                        // that concrete type.
                                        MapDrawController drawController = (MapDrawController) mapFragment.mDrawController;
                                        // If no style model exists for the layer name, no marker
                                        // is drawn.
                                        RenderableLayer styleModel = drawController.findStyleModel(layerName);
                                        if (styleModel != null) {
                                            com.google.android.gms.maps.model.MarkerOptions markerOptions = drawController.createMarkerOptions(position);
                                            // The marker's z-index is the layer's order, so it
                                            // stacks with the other items of its layer.
                                            markerOptions.zIndex(drawController.getLayerOrder(layerName));
                                            // The added marker is stored as pendingMarker on the
                                            // controller before addPoint runs.
                                            drawController.pendingMarker = ((MapFragment) drawController.view).addStyledMarker(markerOptions, styleModel);
                                        }
                                    }
                                    mainPresenter.addPoint(layerName);
                                    // The weak reference is read again instead of reusing
                                    // mainView2, so a view collected in between is not redrawn.
                                    WeakReference<MainView> weakReference2 = mainPresenter.viewWeakReference;
                                    if (weakReference2 == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewWeakReference");
                                        throw null;
                                    }
                                    MainView mainView3 = weakReference2.get();
                                    if (mainView3 != null) {
                                        ((MainActivity) mainView3).redrawDrawnItems();
                                    }
                                }
                            } else if (copiedItem instanceof PolylineCopiedItem) {
                                MainView mainView = SharedState.services;
                                if (mainView != null) {
                                    Polyline polyline = ((PolylineCopiedItem) copiedItem).polyline;
                                    MainActivity mainActivity = (MainActivity) mainView;
                                    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(polyline, "polyline");
                                    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(layerName, "layerName");
                                    MainPresenter2 mainPresenter2 = mainActivity.mainPresenter;
                                    if (mainPresenter2 == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mainPresenter");
                                        throw null;
                                    }
                                    // The polyline's vertex list is what gets copied. A null list
                                    // skips the rest of this branch, including the redraw and the
                                    // analytics event.
                                    List<LatLng> points = polyline.getPoints();
                                    MainPresenter mainPresenter = (MainPresenter) mainPresenter2;
                                    if (points != null) {
                                        WeakReference<MainView> weakReference = mainPresenter.viewWeakReference;
                                        if (weakReference == null) {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewWeakReference");
                                            throw null;
                                        }
                                        MainView mainView2 = weakReference.get();
                                        if (mainView2 != null) {
                                            // The listener is built from the presenter and the
                                            // layer name and is installed on the controller before
                                            // the save task starts.
                                            GeofenceNameHolder geofenceNameHolder = new GeofenceNameHolder(mainPresenter, layerName);
                                            MainActivity mainActivity2 = (MainActivity) mainView2;
                                            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(points, "points");
                                            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(layerName, "layerName");
                                            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(geofenceNameHolder, "onPolylineCommitListener");
                                            MapFragment mapFragment = mainActivity2.mapFragment;
                                            if (mapFragment == null) {
                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mMapFragment");
                                                throw null;
                                            }
                                            MapDrawController drawController = (MapDrawController) mapFragment.mDrawController;
                                            drawController.actionsListener = geofenceNameHolder;
                                            // The vertices become a LatLng array for the task's
                                            // execute call. The task takes the layer name first
                                            // and the controller second.
                                            new PolylineSaveTask(layerName, drawController).execute(points.toArray(new LatLng[0]));
                                        }
                                        // The redraw and the event follow whether or not a view
                                        // was present to start the save.
                                        WeakReference<MainView> weakReference2 = mainPresenter.viewWeakReference;
                                        if (weakReference2 == null) {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewWeakReference");
                                            throw null;
                                        }
                                        MainView mainView3 = weakReference2.get();
                                        if (mainView3 != null) {
                                            ((MainActivity) mainView3).redrawDrawnItems();
                                        }
                                        ServiceContainer serviceContainer = mainPresenter.useCaseFactory;
                                        if (serviceContainer == null) {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("useCaseFactory");
                                            throw null;
                                        }
                                        // Logged with no parameters, even when no view was present
                                        // and the save task was not started.
                                        serviceContainer.analyticsModule.logEvent("android_copy_lines_to_current_layer", null);
                                    }
                                }
                            } else if (copiedItem instanceof PolygonCopiedItem) {
                                MainView mainView = SharedState.services;
                                if (mainView != null) {
                                    PolygonWrapper polygonWrapper = ((PolygonCopiedItem) copiedItem).item;
                                    MainActivity mainActivity = (MainActivity) mainView;
                                    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(polygonWrapper, "polygon");
                                    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(layerName, "layerName");
                                    MainPresenter2 mainPresenter2 = mainActivity.mainPresenter;
                                    if (mainPresenter2 == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mainPresenter");
                                        throw null;
                                    }
                                    // A wrapper with no map polygon yields null points, which
                                    // skips this branch the same way as a null polyline list.
                                    com.google.android.gms.maps.model.Polygon polygon = polygonWrapper.polygon;
                                    List<LatLng> points;
                                    if (polygon != null) {
                                        points = polygon.getPoints();
                                    } else {
                                        points = null;
                                    }
                                    MainPresenter mainPresenter = (MainPresenter) mainPresenter2;
                                    if (points != null) {
                                        WeakReference<MainView> weakReference = mainPresenter.viewWeakReference;
                                        if (weakReference == null) {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewWeakReference");
                                            throw null;
                                        }
                                        MainView mainView2 = weakReference.get();
                                        if (mainView2 != null) {
                                            // PolygonDrawListener goes in the controller's
                                            // callback slot, not actionsListener as in the
                                            // polyline branch.
                                            PolygonDrawListener polygonDrawListener = new PolygonDrawListener(mainPresenter, layerName);
                                            MainActivity mainActivity2 = (MainActivity) mainView2;
                                            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(points, "points");
                                            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(layerName, "layerName");
                                            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(polygonDrawListener, "onPolygonCommitListener");
                                            MapFragment mapFragment = mainActivity2.mapFragment;
                                            if (mapFragment == null) {
                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mMapFragment");
                                                throw null;
                                            }
                                            MapDrawController drawController = (MapDrawController) mapFragment.mDrawController;
                                            drawController.callback = polygonDrawListener;
                                            // The argument order is the reverse of
                                            // PolylineSaveTask: controller first, then layer name.
                                            new PolygonSaveTask(drawController, layerName).execute(points.toArray(new LatLng[0]));
                                        }
                                        WeakReference<MainView> weakReference2 = mainPresenter.viewWeakReference;
                                        if (weakReference2 == null) {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewWeakReference");
                                            throw null;
                                        }
                                        MainView mainView3 = weakReference2.get();
                                        if (mainView3 != null) {
                                            ((MainActivity) mainView3).redrawDrawnItems();
                                        }
                                        ServiceContainer serviceContainer = mainPresenter.useCaseFactory;
                                        if (serviceContainer == null) {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("useCaseFactory");
                                            throw null;
                                        }
                                        // Logged with no parameters after the redraw, with its own
                                        // event name for polygons.
                                        serviceContainer.analyticsModule.logEvent("android_copy_polygons_to_current_layer", null);
                                    }
                                }
                            }
                        }
                        // Runs after any branch, and also when the fragment had no activity; false
                        // is the argument given for every case.
                        copyItemFragment.hideWithAnimation(false);
                    }
                }
            }
            return;
        }
        // The number 0 path uses the same lateinit presenter check as the copy path.
        CopyItemPresenter copyItemPresenter = ((CopyItemFragment) this.ref).copyItemPresenter;
        if (copyItemPresenter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("copyItemPresenter");
            throw null;
        }
        CopyItemPresenterImpl copyItemPresenterImpl = (CopyItemPresenterImpl) copyItemPresenter;
        // The same busy test as the copy path, so a press after either action does nothing.
        boolean isBusy2 = copyItemPresenterImpl.loading || copyItemPresenterImpl.dirty;
        if (!isBusy2) {
            // dirty is never reset here, so this press blocks every later press of both buttons.
            copyItemPresenterImpl.dirty = true;
            CopyItemView copyItemView = copyItemPresenterImpl.view;
            if (copyItemView != null) {
                ((CopyItemFragment) copyItemView).onPrepareHide();
            }
        }
    }

    public CopyItemClickListener(int i, Object obj) {
        this.number = i;
        this.ref = obj;
    }
}
