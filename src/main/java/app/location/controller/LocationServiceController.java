/*
 * Connects the location controller to the main activity. Each GPS fix for a layer goes to
 * MainActivity.addGpsPoint, and the index it returns is stored in the open polyline fragment and,
 * when that fragment has a saved mode, in its presenter. startLocationUpdates also starts
 * CurrentLocationService from the handler's activity and records whether the service started.
 * Subclasses supply the activity reference and decide how a named layer is saved.
 */
package app.location.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.locationservices.CurrentLocationService;

import app.location.map.ActivityRef;
import app.location.model.GpsLocation;
import app.map.linedisplay.BaseLineDisplayFragment;
import app.ui.item.BaseItemPresenter;

import kotlin.jvm.internal.Intrinsics;

public abstract class LocationServiceController extends LocationController {
    public abstract ActivityRef getActivity();

    public abstract void saveLayer(String name);

    @Override
    public void onGpsLocation(String layerName, GpsLocation gpsLocation) {
        Intrinsics.checkParameterIsNotNull(layerName, "selectedLayerName");
        Intrinsics.checkParameterIsNotNull(gpsLocation, "gpsLocation");
        // With no open polyline fragment the fix is dropped and is not passed to the activity.
        BaseLineDisplayFragment fragment = getSharedFragmentController().getPolylineFragment();
        int savedMode;
        if (fragment != null) {
            ActivityRef container = getActivity();
            Number currentPimIndex;
            BaseItemPresenter presenter;
            if (container != null) {
                MainActivity mainActivity = (MainActivity)container;
                currentPimIndex = mainActivity.addGpsPoint(layerName, gpsLocation);
            } else {
                currentPimIndex = null;
            }
            // A null index, which happens when there is no activity, leaves the fragment
            // unchanged; an index of 3 sets savedMode to 3 and, if hasSavedMode then holds, sets
            // the presenter's mode to 3 as well.
            if (currentPimIndex != null) {
                savedMode = fragment.savedMode = currentPimIndex.intValue();
                if (fragment.hasSavedMode()) {
                    presenter = (BaseItemPresenter) fragment.getPresenter();
                    presenter.mode = savedMode;
                }
            }

        }
    }


    @Override
    public void startLocationUpdates() {
        app.location.gps.LocationController location = getLocationHandler();
        location.startLocationUpdates();
        // The handler's activity is read only after its updates have begun, so an unset activity
        // throws while updates are already running.
        Activity activity = location.activity2;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        Context applicationContext = activity.getApplicationContext();
        location.serviceIntent = new Intent(applicationContext, CurrentLocationService.class);
        Activity activity2 = location.activity2;
        if (activity2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        boolean started;
        // startService returns the started component's name, or null when no matching service is
        // found, so a null result records the service as not started.
        if (activity2.getApplicationContext().startService(location.serviceIntent) != null) {
            started = true;
        } else {
            started = false;
        }
        location.serviceStarted = started;
    }


}
