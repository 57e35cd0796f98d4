/*
 * Handles the map-ready transaction and builds the map in a fixed order. It turns the incoming
 * binder into a map delegate, stores a GoogleMap wrapping it on the fragment and applies the saved
 * map type. It then registers marker, shape, camera, drag, click and loaded listeners, sets up the
 * UI, starts a zoom animation and binds the scale bar and zoom-out button. Each remote call sits
 * in its own nested try, so a RemoteException at any step is rethrown unchecked and every later
 * step, the ready flag included, is skipped.
 */
package r1.f.a.b.h.g;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.map.MapFragment;
import com.zenvezo.discovermobile.map.ScaleBar;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.Objects;

import app.map.MapDrawController;
import app.map.MapFragmentMarkerListener;
import app.map.ZoomOutClickListener;
import app.map.context.ContextHolder;

public abstract class c extends com.google.android.gms.internal.maps.zzb implements IInterface {
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            com.google.android.gms.maps.internal.IGoogleMapDelegate mapDelegate = null;
            IBinder binder = data.readStrongBinder();
            if (!(binder == null)) {
                // A delegate in this process is used directly; any other binder is wrapped by
                // MapDelegateProxy.
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                if (localInterface instanceof com.google.android.gms.maps.internal.IGoogleMapDelegate) {
                    mapDelegate = (com.google.android.gms.maps.internal.IGoogleMapDelegate) localInterface;
                } else {
                    mapDelegate = com.google.android.gms.maps.internal.MapDelegateProxy.wrap(binder);
                }
            }
            // The ready callback is cast to MapFragment, so this handler works only with that
            // callback type.
            com.google.android.gms.maps.OnMapReadyCallback callback = ((zzak) this).zzbc;
            com.google.android.gms.maps.GoogleMap googleMap = new com.google.android.gms.maps.GoogleMap(mapDelegate);
            MapFragment mapFragment = (MapFragment) callback;
            mapFragment.googleMap = googleMap;
            // The map type comes from the project's shared preferences under "map_type_key", with
            // 2 when nothing is saved.
            mapFragment.googleMap.setMapType(((app.geopackage.query.SharedPreferencesSettings) ((MapDrawController) mapFragment.drawController).services.mapPreferences.project).preferences.getInt("map_type_key", 2));
            mapFragment.googleMap.setOnMarkerClickListener(mapFragment);
            mapDelegate.setOnPolylineClickListener(new zzq(mapFragment));
            mapDelegate.setOnPolygonClickListener(new zzp(mapFragment));
            mapFragment.googleMap.setOnCameraMoveListener(mapFragment);
            com.google.android.gms.maps.UiSettings uiSettings = mapFragment.googleMap.getUiSettings();
            Objects.requireNonNull(uiSettings);
            try {
                // UI-settings call 3, with true: the my-location button is shown.
                mapDelegate.getUiSettings().setMyLocationButtonEnabled(true);
                mapFragment.googleMap.setOnCameraIdleListener(mapFragment);
                com.google.android.gms.maps.GoogleMap mapForDrag = mapFragment.googleMap;
                Objects.requireNonNull(mapForDrag);
                try {
                    zzc dragListener = new zzc(mapFragment);
                    // The drag listener travels as a binder; the click listener below follows the
                    // same pattern.
                    mapDelegate.setOnMarkerDragListener(dragListener);
                    com.google.android.gms.maps.GoogleMap mapForClick = mapFragment.googleMap;
                    Objects.requireNonNull(mapForClick);
                    try {
                        zzy clickListener = new zzy(mapFragment);
                        mapDelegate.setOnMapClickListener(clickListener);
                        mapFragment.googleMap.setInfoWindowAdapter(new ContextHolder(mapFragment.getContext()));
                        mapFragment.setupSettings();
                        mapFragment.setupUi();
                        mapFragment.eventRegistry.registerCameraListener(mapFragment.cameraListener);
                        mapFragment.eventRegistry.registerPaddingListener(mapFragment.paddingListener);
                        // The map-loaded handler reads the fragment back out of a
                        // MapFragmentMarkerListener and clears this callback after its first call
                        // with an attached activity.
                        mapFragment.googleMap.setOnMapLoadedCallback(new MapFragmentMarkerListener(mapFragment));
                        // Stops any camera animation already running, so the zoom animation below
                        // is the one in progress.
                        mapFragment.googleMap.stopAnimation();
                        com.google.android.gms.maps.GoogleMap mapForZoom = mapFragment.googleMap;
                        {
                            // Build a zoom camera update through the camera update factory
                            com.google.android.gms.dynamic.IObjectWrapper zoomUpdate = com.google.android.gms.maps.CameraUpdateFactory.zoomTo(4.0F).zzb();
                            Objects.requireNonNull(zoomUpdate, "null reference");
                            try {
                                // Animating through the delegate rather than GoogleMap surfaces a
                                // failure as RemoteException, which the catch below rethrows as
                                // RuntimeRemoteException.
                                mapDelegate.animateCamera(zoomUpdate);
                                mapFragment.setInitialZoom(0, mapFragment.defaultZoom);
                                // The scale bar is found in the root view and given the map before
                                // updateScaleBar runs on it.
                                mapFragment.scaleBar = (ScaleBar) mapFragment.rootView.findViewById(R.id.scale_view);
                                mapFragment.scaleBar.googleMap = mapFragment.googleMap;
                                mapFragment.updateScaleBar();
                                // isMapReady is static, so it is shared by every MapFragment
                                // instance, and it is set only once setup reaches this point
                                // without an exception.
                                MapFragment.isMapReady = true;
                                mapFragment.mapState = mapFragment.createMapState();
                                ZoomOutClickListener zoomOutClickListener = new ZoomOutClickListener(mapFragment);
                                // The zoom-out button is optional; without one, no click listener
                                // is attached.
                                if (mapFragment.getZoomOutButton() != null) {
                                    mapFragment.getZoomOutButton().setOnClickListener(zoomOutClickListener);
                                }
                                reply.writeNoException();
                                return true;
                            } catch (RemoteException moveException) {
                                throw new RuntimeRemoteException(moveException);
                            }
                        }
                    } catch (RemoteException clickException) {
                        throw new RuntimeRemoteException(clickException);
                    }
                } catch (RemoteException dragException) {
                    throw new RuntimeRemoteException(dragException);
                }
            } catch (RemoteException uiException) {
                // Every catch in the chain converts the checked RemoteException to the unchecked
                // RuntimeRemoteException, so it leaves dispatchTransaction without a reply being
                // written.
                throw new RuntimeRemoteException(uiException);
            }
        } else {
            return false;
        }
    }

    public c() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }
}
