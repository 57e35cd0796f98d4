/*
 * Handles the two buttons of the geofence selector: case 0 hides the GeofenceSelectorFragment, and
 * case 1 confirms the selection. Confirming goes from the fragment to its presenter, which
 * refreshes its layers and hands the selected polygon ids back to the fragment's view. That view
 * hides itself and clears MainActivity's map listener. It then either turns the geofence layer off
 * when nothing was picked or starts a background draw of the picked polygons. The drawing path
 * also toggles the geofence tool and registers the main presenter for location updates through the
 * static MapState.presenter field. Once the presenter is known, the finish button's right action
 * is always disabled.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import app.main.core.ui.geofence.GeofenceHost;
import app.main.core.ui.geofence.GeofenceSelectorFragment;
import app.main.core.ui.geofence.GeofenceSelectorPresenter;
import app.main.core.ui.geofence.GeofenceSelectorPresenterImpl;
import app.main.core.ui.geofence.GeofenceSelectorView;
import app.location.gps.LocationController;
import app.location.gps.MainPresenter;
import app.location.gps.MainPresenter2;
import app.map.LayerDrawTask;
import app.map.MapDrawController;
import app.map.MapLayersHandler;
import app.map.PolygonsForGeofence;
import app.map.state.MapState;
import app.ui.spinner2.LoadingSpinnerHandler;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.map.MapFragment;
import com.zenvezo.discovermobile.widget.ItemActionsConstraintLayout;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class GeofenceSaveClickListener implements android.view.View.OnClickListener {
    public final int caseId;
    public final Object host;

    public GeofenceSaveClickListener(int caseId, Object host) {
        this.caseId = caseId;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                ((GeofenceSelectorFragment) this.host).hide();
                return;
            case 1:
                GeofenceSelectorFragment geofenceSelectorFragment = (GeofenceSelectorFragment) this.host;
                GeofenceSelectorPresenter geofenceSelectorPresenter = geofenceSelectorFragment.presenter;
                if (geofenceSelectorPresenter != null) {
                    GeofenceSelectorPresenterImpl geofenceSelectorPresenterImpl = (GeofenceSelectorPresenterImpl) geofenceSelectorPresenter;
                    // The layers are refreshed before the ids are read from the layers map's keys.
                    geofenceSelectorPresenterImpl.refreshLayers();
                    GeofenceSelectorView selectorView = geofenceSelectorPresenterImpl.getSelectorView();
                    // With no selector view nothing is hidden or drawn, but the finish button is
                    // still disabled below.
                    if (selectorView != null) {
                        // The ids are copied into a new list, so later changes to the layers map
                        // do not alter this draw request.
                        ArrayList arrayList = new ArrayList(geofenceSelectorPresenterImpl.layers.keySet());
                        GeofenceSelectorFragment geofenceSelectorFragment2 = (GeofenceSelectorFragment) selectorView;
                        Intrinsics.checkParameterIsNotNull(arrayList, "polygonIds");
                        geofenceSelectorFragment2.hideWithAnimation(false);
                        GeofenceHost geofenceHost = geofenceSelectorFragment2.host;
                        if (geofenceHost != null) {
                            ((MainActivity) geofenceHost).setMapListener(null);
                        }
                        // An empty selection turns the geofence layer off by passing false along
                        // with the layer name.
                        if (arrayList.isEmpty()) {
                            GeofenceHost geofenceHost2 = geofenceSelectorFragment2.host;
                            if (geofenceHost2 != null) {
                                String str = geofenceSelectorFragment2.geofenceLayerName;
                                if (str != null) {
                                    ((MainActivity) geofenceHost2).setGeofenceLayer(str, false);
                                } else {
                                    // A missing layer name throws as an uninitialized
                                    // mGeofenceLayerName property.
                                    Intrinsics.throwUninitializedPropertyAccessException("mGeofenceLayerName");
                                    throw null;
                                }
                            }
                        } else {
                            GeofenceHost geofenceHost3 = geofenceSelectorFragment2.host;
                            if (geofenceHost3 != null) {
                                String str2 = geofenceSelectorFragment2.geofenceLayerName;
                                if (str2 != null) {
                                    MainActivity mainActivity2 = (MainActivity) geofenceHost3;
                                    Intrinsics.checkParameterIsNotNull(str2, "geofenceLayerName");
                                    Intrinsics.checkParameterIsNotNull(arrayList, "polygonIds");
                                    MapFragment mapFragment = mainActivity2.mMapFragment;
                                    if (mapFragment != null) {
                                        MapLayersHandler mapLayersHandler = ((MapDrawController) mapFragment.mapController).layersHandler;
                                        Objects.requireNonNull(mapLayersHandler);
                                        // The spinner receives the number of selected polygons,
                                        // e.g. 3 for three ids.
                                        LoadingSpinnerHandler.holder.getInstance().show(arrayList.size());
                                        LayerDrawTask layerDrawTask = new LayerDrawTask(mapLayersHandler);
                                        // One PolygonsForGeofence pairs the layer name with every
                                        // selected id, so all polygons travel in a single request.
                                        PolygonsForGeofence[] polygonsForGeofenceArr = {new PolygonsForGeofence(str2, arrayList)};
                                        // The draw runs on AsyncTask's shared thread pool rather
                                        // than the serial executor, so it does not wait behind
                                        // other serial tasks.
                                        layerDrawTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, polygonsForGeofenceArr);
                                        mainActivity2.toggleGeofenceTool();
                                        MainPresenter2 mainPresenter2 = mainActivity2.mainPresenter;
                                        if (mainPresenter2 != null) {
                                            MainPresenter mainPresenter3 = (MainPresenter) mainPresenter2;
                                            Intrinsics.checkParameterIsNotNull(mainPresenter3, "geofenceListener");
                                            // MapState.presenter is a static field, so every
                                            // reader of it now sees this main presenter as the
                                            // geofence listener.
                                            MapState.presenter = mainPresenter3;
                                            LocationController locationController = mainPresenter3.locationHandler;
                                            if (locationController != null) {
                                                // Location updates are routed to the presenter's
                                                // placeholderReceiver. An unset locationHandler
                                                // throws instead.
                                                locationController.registerLocationReceiver(mainPresenter3.placeholderReceiver);
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("locationHandler");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("mainPresenter");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mMapFragment");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mGeofenceLayerName");
                                    throw null;
                                }
                            }
                            // layerVisible is set only on the non-empty path, and it is set even
                            // when the host was null and nothing was drawn.
                            geofenceSelectorFragment2.layerVisible = true;
                        }
                    }
                    ((ItemActionsConstraintLayout) geofenceSelectorFragment.getCachedView(R.id.finish_item)).setRightButtonEnabledStatus(false);
                    return;
                }
                // A null presenter throws as an uninitialized geofenceSelectorPresenter property
                // before any work is done.
                Intrinsics.throwUninitializedPropertyAccessException("geofenceSelectorPresenter");
                throw null;
            default:
                throw null;
        }
    }
}
