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
import r1.f.a.b.h.s;

/**
 * Map-ready callback stub. It wraps the map delegate and then wires listeners, settings and the
 * initial camera in order.
 */
public abstract class c extends r1.f.a.b.f.f.j implements IInterface {
    @Override
    public final boolean a(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            n mapDelegate = null;
            IBinder binder = data.readStrongBinder();
            // A null binder leaves the delegate null inside the map wrapper.
            if (!(binder == null)) {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                // An in-process binder is used directly. Otherwise a proxy is created around it.
                if (localInterface instanceof n) {
                    mapDelegate = (n) localInterface;
                } else {
                    mapDelegate = new n(binder);
                }
            }
            r1.f.a.b.h.d callback = ((r1.f.a.b.h.j) this).a;
            r1.f.a.b.h.b googleMap = new r1.f.a.b.h.b(mapDelegate);
            MapFragment mapFragment = (MapFragment) callback;
            mapFragment.googleMap = googleMap;
            // The stored map type is used, or 2 when the key is absent.
            mapFragment.googleMap.k(((MapDrawController) mapFragment.drawController).app.preferencesRepository.preferences.sharedPreferences.getInt("map_type_key", 2));
            mapFragment.googleMap.o(mapFragment);
            mapFragment.googleMap.q(mapFragment);
            mapFragment.googleMap.p(mapFragment);
            mapFragment.googleMap.l(mapFragment);
            r1.f.a.b.h.f uiSettings = mapFragment.googleMap.i();
            Objects.requireNonNull(uiSettings);
            try {
                r1.f.a.b.f.f.a uiDelegate = uiSettings.a;
                Parcel uiRequest = uiDelegate.a();
                ClassLoader classLoader = r1.f.a.b.f.f.k.a;
                // A Parcel boolean is written as int 1, the true value, and is the only argument
                // of UI-settings call 3.
                uiRequest.writeInt(1);
                uiDelegate.c(3, uiRequest);
                mapFragment.googleMap.m(mapFragment);
                r1.f.a.b.h.b mapForDrag = mapFragment.googleMap;
                Objects.requireNonNull(mapForDrag);
                try {
                    r1.f.a.b.f.f.a dragDelegate = mapForDrag.a;
                    r1.f.a.b.h.l dragListener = new r1.f.a.b.h.l(mapFragment);
                    Parcel dragRequest = dragDelegate.a();
                    // The drag listener travels as a binder; the click listener at 264 follows the
                    // same pattern.
                    r1.f.a.b.f.f.k.b(dragRequest, dragListener);
                    dragDelegate.c(31, dragRequest);
                    r1.f.a.b.h.b mapForClick = mapFragment.googleMap;
                    Objects.requireNonNull(mapForClick);
                    try {
                        r1.f.a.b.f.f.a clickDelegate = mapForClick.a;
                        s clickListener = new s(mapFragment);
                        Parcel clickRequest = clickDelegate.a();
                        r1.f.a.b.f.f.k.b(clickRequest, clickListener);
                        clickDelegate.c(28, clickRequest);
                        mapFragment.googleMap.j(new ContextHolder(mapFragment.getContext()));
                        mapFragment.setupSettings();
                        mapFragment.setupUi();
                        mapFragment.eventRegistry.registerCameraListener(mapFragment.cameraListener);
                        mapFragment.eventRegistry.registerPaddingListener(mapFragment.paddingListener);
                        mapFragment.googleMap.n(new MapFragmentMarkerListener(mapFragment));
                        mapFragment.googleMap.r();
                        r1.f.a.b.h.b mapForZoom = mapFragment.googleMap;
                        try {
                            // Build a zoom camera update through the camera update factory
                            r1.f.a.b.f.f.a cameraFactory = r1.f.a.b.c.p.e.Y0();
                            Parcel zoomRequest = cameraFactory.a();
                            zoomRequest.writeFloat(4.0F);
                            Parcel zoomResponse = cameraFactory.b(4, zoomRequest);
                            r1.f.a.b.d.d zoomUpdate = r1.f.a.b.d.f.b(zoomResponse.readStrongBinder());
                            zoomResponse.recycle();
                            // A missing update throws with "null reference" before the camera is
                            // moved.
                            Objects.requireNonNull(zoomUpdate, "null reference");
                            try {
                                r1.f.a.b.f.f.a zoomDelegate = mapForZoom.a;
                                Parcel moveRequest = zoomDelegate.a();
                                r1.f.a.b.f.f.k.b(moveRequest, zoomUpdate);
                                zoomDelegate.c(5, moveRequest);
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
