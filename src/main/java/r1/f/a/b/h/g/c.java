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
import com.google.android.gms.maps.zzy;

/**
 * Map-ready callback stub. It wraps the map delegate and then wires listeners, settings and the
 * initial camera in order.
 */
public abstract class c extends com.google.android.gms.internal.maps.zzb implements IInterface {
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            com.google.android.gms.maps.internal.zzg mapDelegate = null;
            IBinder binder = data.readStrongBinder();
            // A null binder leaves the delegate null inside the map wrapper.
            if (!(binder == null)) {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                // An in-process binder is used directly. Otherwise a proxy is created around it.
                if (localInterface instanceof com.google.android.gms.maps.internal.zzg) {
                    mapDelegate = (com.google.android.gms.maps.internal.zzg) localInterface;
                } else {
                    mapDelegate = new com.google.android.gms.maps.internal.zzg(binder);
                }
            }
            com.google.android.gms.maps.OnMapReadyCallback callback = ((com.google.android.gms.maps.zzak) this).zzbc;
            com.google.android.gms.maps.GoogleMap googleMap = new com.google.android.gms.maps.GoogleMap(mapDelegate);
            MapFragment mapFragment = (MapFragment) callback;
            mapFragment.googleMap = googleMap;
            // The stored map type is used, or 2 when the key is absent.
            mapFragment.googleMap.setMapType(((MapDrawController) mapFragment.drawController).app.preferencesRepository.preferences.sharedPreferences.getInt("map_type_key", 2));
            mapFragment.googleMap.setOnMarkerClickListener(mapFragment);
            mapFragment.googleMap.setOnPolylineClickListener(mapFragment);
            mapFragment.googleMap.setOnPolygonClickListener(mapFragment);
            mapFragment.googleMap.l(mapFragment);
            com.google.android.gms.maps.UiSettings uiSettings = mapFragment.googleMap.getUiSettings();
            Objects.requireNonNull(uiSettings);
            try {
                com.google.android.gms.internal.maps.zza uiDelegate = uiSettings.zzcj;
                Parcel uiRequest = uiDelegate.zza();
                ClassLoader classLoader = com.google.android.gms.internal.maps.zzc.zzd;
                // A Parcel boolean is written as int 1, the true value, and is the only argument
                // of UI-settings call 3.
                uiRequest.writeInt(1);
                uiDelegate.zzb(3, uiRequest);
                mapFragment.googleMap.m(mapFragment);
                com.google.android.gms.maps.GoogleMap mapForDrag = mapFragment.googleMap;
                Objects.requireNonNull(mapForDrag);
                try {
                    com.google.android.gms.internal.maps.zza dragDelegate = mapForDrag.zzg;
                    com.google.android.gms.maps.zzc dragListener = new com.google.android.gms.maps.zzc(mapFragment);
                    Parcel dragRequest = dragDelegate.zza();
                    // The drag listener travels as a binder; the click listener at 264 follows the
                    // same pattern.
                    com.google.android.gms.internal.maps.zzc.zza(dragRequest, dragListener);
                    dragDelegate.zzb(31, dragRequest);
                    com.google.android.gms.maps.GoogleMap mapForClick = mapFragment.googleMap;
                    Objects.requireNonNull(mapForClick);
                    try {
                        com.google.android.gms.internal.maps.zza clickDelegate = mapForClick.zzg;
                        zzy clickListener = new zzy(mapFragment);
                        Parcel clickRequest = clickDelegate.zza();
                        com.google.android.gms.internal.maps.zzc.zza(clickRequest, clickListener);
                        clickDelegate.zzb(28, clickRequest);
                        mapFragment.googleMap.setInfoWindowAdapter(new ContextHolder(mapFragment.getContext()));
                        mapFragment.setupSettings();
                        mapFragment.setupUi();
                        mapFragment.eventRegistry.registerCameraListener(mapFragment.cameraListener);
                        mapFragment.eventRegistry.registerPaddingListener(mapFragment.paddingListener);
                        mapFragment.googleMap.setOnMapLoadedCallback(new MapFragmentMarkerListener(mapFragment));
                        mapFragment.googleMap.stopAnimation();
                        com.google.android.gms.maps.GoogleMap mapForZoom = mapFragment.googleMap;
                        try {
                            // Build a zoom camera update through the camera update factory
                            com.google.android.gms.internal.maps.zza cameraFactory = com.google.android.gms.maps.CameraUpdateFactory.zzc();
                            Parcel zoomRequest = cameraFactory.zza();
                            zoomRequest.writeFloat(4.0F);
                            Parcel zoomResponse = cameraFactory.zza(4, zoomRequest);
                            com.google.android.gms.dynamic.IObjectWrapper zoomUpdate = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(zoomResponse.readStrongBinder());
                            zoomResponse.recycle();
                            // A missing update throws with "null reference" before the camera is
                            // moved.
                            Objects.requireNonNull(zoomUpdate, "null reference");
                            try {
                                com.google.android.gms.internal.maps.zza zoomDelegate = mapForZoom.zzg;
                                Parcel moveRequest = zoomDelegate.zza();
                                com.google.android.gms.internal.maps.zzc.zza(moveRequest, zoomUpdate);
                                zoomDelegate.zzb(5, moveRequest);
                                mapFragment.setInitialZoom(0, mapFragment.defaultZoom);
                                // The scale bar needs the map reference before updateScaleBar can
                                // run.
                                mapFragment.scaleBar = (ScaleBar) mapFragment.rootView.findViewById(R.id.scale_view);
                                mapFragment.scaleBar.googleMap = mapFragment.googleMap;
                                mapFragment.updateScaleBar();
                                // Static, so the flag is shared by every MapFragment instance.
                                MapFragment.isMapReady = true;
                                mapFragment.mapState = mapFragment.createMapState();
                                ZoomOutClickListener zoomOutClickListener = new ZoomOutClickListener(mapFragment);
                                // The zoom-out button may be absent. The listener is attached only
                                // when it exists.
                                if (mapFragment.getZoomOutButton() != null) {
                                    mapFragment.getZoomOutButton().setOnClickListener(zoomOutClickListener);
                                }
                                reply.writeNoException();
                                return true;
                            } catch (RemoteException moveException) {
                                throw new RuntimeRemoteException(moveException);
                            }
                        } catch (RemoteException zoomException) {
                            throw new RuntimeRemoteException(zoomException);
                        }
                    } catch (RemoteException clickException) {
                        throw new RuntimeRemoteException(clickException);
                    }
                } catch (RemoteException dragException) {
                    throw new RuntimeRemoteException(dragException);
                }
            } catch (RemoteException uiException) {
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
