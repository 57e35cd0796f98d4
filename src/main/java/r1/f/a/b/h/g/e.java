/*
 * Handles the three marker drag transactions, codes 1 to 3, building a Marker from the parcel's
 * binder for each and branching on the drawing flags' mode value. In mode 5, code 1 starts a
 * LoadMarkerTask, and code 3 records the marker's new location with the sync presenter, clears its
 * GPS fields and logs an analytics event. In mode 3, codes 1 and 2 go to onMarkerInserted and code
 * 3 goes to onMarkerMoved. Other modes, and code 2 in mode 5, only write the empty reply.
 */
package r1.f.a.b.h.g;

import android.os.IInterface;
import android.os.Parcel;

import com.zenvezo.discovermobile.map.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.Objects;

import app.editstyle.MarkerSyncPresenter;
import app.map.BlinkStep;
import app.map.GeofenceCallback;
import app.map.LoadMarkerTask;
import app.map.MapController;
import app.map.MapDrawController;
import app.map.MapFlags;
import app.map.MarkerEventListener;
import app.map.NamedLayerId;
import app.map.drawn.MovedMarker;
import app.sync.ServiceContainer;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.internal.maps.zzu;

public abstract class e extends com.google.android.gms.internal.maps.zzb implements IInterface {
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            zzt markerDelegate = zzu.zzg(data.readStrongBinder());
            com.google.android.gms.maps.GoogleMap.OnMarkerDragListener dragListener = ((zzc) this).zzk;
            Marker marker = new Marker(markerDelegate);
            // The drag listener is cast to MapFragment, whose controller's flags pick the
            // behavior; null flags throw before any reply is written.
            MapFlags mapFlags = ((MapDrawController) ((MapFragment) dragListener).drawController).flags;
            Objects.requireNonNull(mapFlags);
            int zoomLevel = mapFlags.zoomLevel;
            if (zoomLevel == 5) {
                GeofenceCallback geofenceCallback = mapFlags.geofenceCallback;
                if (geofenceCallback != null) {
                    MapFragment mapFragment = (MapFragment) ((MapDrawController) geofenceCallback).view;
                    // The task starts only when a blink-step listener is attached, although it is
                    // given the draw controller rather than that listener.
                    if (mapFragment.blinkStepListener != null) {
                        MapController mapController = mapFragment.drawController;
                        String layerId = mapFragment.activeLayerId;
                        MapDrawController drawController = (MapDrawController) mapController;
                        Objects.requireNonNull(drawController);
                        // The task gets the active layer id and the marker's position at this
                        // moment, with the marker id as its execute argument.
                        new LoadMarkerTask(drawController, marker, layerId, marker.getPosition()).execute(new String[]{marker.getId()});
                    }
                }
            } else if (zoomLevel == 3) {
                GeofenceCallback geofenceCallback = mapFlags.geofenceCallback;
                if (geofenceCallback != null) {
                    // Mode 3 hands the marker to the fragment's marker event listener, when one is
                    // set.
                    MarkerEventListener markerListener = ((MapFragment) ((MapDrawController) geofenceCallback).view).mapClickListener;
                    if (markerListener != null) {
                        markerListener.onMarkerInserted(marker);
                    }
                }
            }

            reply.writeNoException();
            return true;
        } else if (code == 2) {
            zzt markerDelegate = zzu.zzg(data.readStrongBinder());
            com.google.android.gms.maps.GoogleMap.OnMarkerDragListener dragListener = ((zzc) this).zzk;
            Marker marker = new Marker(markerDelegate);
            MapFlags mapFlags = ((MapDrawController) ((MapFragment) dragListener).drawController).flags;
            Objects.requireNonNull(mapFlags);
            // Code 2 reacts only in mode 3; in mode 5 it just writes the reply.
            if (mapFlags.zoomLevel == 3) {
                GeofenceCallback geofenceCallback = mapFlags.geofenceCallback;
                if (geofenceCallback != null) {
                    MarkerEventListener markerListener = ((MapFragment) ((MapDrawController) geofenceCallback).view).mapClickListener;
                    if (markerListener != null) {
                        markerListener.onMarkerInserted(marker);
                    }
                }
            }

            reply.writeNoException();
            return true;
        } else if (code != 3) {
            return false;
        } else {
            zzt markerDelegate = zzu.zzg(data.readStrongBinder());
            com.google.android.gms.maps.GoogleMap.OnMarkerDragListener dragListener = ((zzc) this).zzk;
            Marker marker = new Marker(markerDelegate);
            MapFlags mapFlags = ((MapDrawController) ((MapFragment) dragListener).drawController).flags;
            Objects.requireNonNull(mapFlags);
            int zoomLevel = mapFlags.zoomLevel;
            if (zoomLevel == 5) {
                GeofenceCallback geofenceCallback = mapFlags.geofenceCallback;
                if (geofenceCallback != null) {
                    MapFragment mapFragment = (MapFragment) ((MapDrawController) geofenceCallback).view;
                    Objects.requireNonNull(mapFragment);
                    // Looks up the named layer id for the marker's id; a marker with no entry is
                    // left alone.
                    NamedLayerId namedLayerId = mapFragment.getNamedLayerId(marker.getId());
                    if (namedLayerId != null) {
                        BlinkStep presenter = mapFragment.blinkStepListener;
                        if (presenter != null) {
                            LatLng position = marker.getPosition();
                            marker.getPosition();
                            // The blink-step listener is cast to MarkerSyncPresenter, so only that
                            // implementation works here.
                            MarkerSyncPresenter markerSyncPresenter = (MarkerSyncPresenter) presenter;
                            // Moved markers are keyed by the named layer id's id; when none is
                            // tracked, the position is dropped, but the GPS fields are still
                            // cleared and the event is still logged.
                            MovedMarker movedMarker = markerSyncPresenter.getMovedMarkers().get(namedLayerId.id);
                            if (movedMarker != null) {
                                movedMarker.newLocation = position;
                            }

                            // Clearing location and quality leaves no GPS reading attached to a
                            // point placed by dragging.
                            markerSyncPresenter.setGpsLocation(null);
                            markerSyncPresenter.setGpsQuality(null);
                            ServiceContainer useCaseFactory = markerSyncPresenter.mUseCaseFactory;
                            useCaseFactory.analyticsModule.logEvent("android_move_point", null);
                        }
                    }
                }
            } else if (zoomLevel == 3) {
                GeofenceCallback geofenceCallback = mapFlags.geofenceCallback;
                if (geofenceCallback != null) {
                    MarkerEventListener markerListener = ((MapFragment) ((MapDrawController) geofenceCallback).view).mapClickListener;
                    if (markerListener != null) {
                        // In mode 3, code 3 reports a move, where codes 1 and 2 report an
                        // insertion.
                        markerListener.onMarkerMoved(marker);
                    }
                }
            }

            // Each handled code replies with the no-exception header alone, unlike the marker
            // click reply, which adds a result.
            reply.writeNoException();
            return true;
        }
    }

    public e() {
        super("com.google.android.gms.maps.internal.IOnMarkerDragListener");
    }
}
