/*
 * Base for controllers that follow GPS fixes for one selected layer. selectLayer registers a
 * GpsLocationReceiver for that layer and a ProviderToastReceiver with the location handler, then
 * starts updates. unregisterReceivers removes whichever receivers exist and stops the location
 * service. locationHandler and sharedFragmentController are set from outside and behave like
 * late-initialized properties: their getters, and each handler use here, throw
 * UninitializedPropertyAccessException while the field is still null.
 */
package app.location.controller;

import android.content.BroadcastReceiver;

import app.lorvinia.controller.ExpanderManager;
import app.location.model.GpsLocation;

import kotlin.jvm.internal.Intrinsics;

public abstract class LocationController {
    public BroadcastReceiver providerReceiver;
    public ExpanderManager sharedFragmentController;

    public BroadcastReceiver selectionReceiver;

    public app.location.gps.LocationController locationHandler;


    /**
     * Receivers are registered before updates start, and both steps need locationHandler set; a
     * null name is rejected first.
     */
    public void selectLayer(String selectedLayerName) {
        Intrinsics.checkParameterIsNotNull(selectedLayerName, "selectedLayerName");
        registerReceivers(selectedLayerName);
        startLocationUpdates();
    }

    public final app.location.gps.LocationController getLocationHandler() {
        app.location.gps.LocationController location;
        if (locationHandler != null) {
            location = locationHandler;
            return location;
        }
        // Reached only while locationHandler is unset; the call throws, so the throw null after it
        // never runs.
        Intrinsics.throwUninitializedPropertyAccessException("locationHandler");
        throw null;
    }

    public final ExpanderManager getSharedFragmentController() {
        ExpanderManager localExpanderManager;
        if (sharedFragmentController != null) {
            localExpanderManager = sharedFragmentController;
            return localExpanderManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedFragmentController");
        throw null;
    }

    /**
     * The layer-type tools' name for getSharedFragmentController.
     */
    public final ExpanderManager getExpanderManager() {
        return getSharedFragmentController();
    }


    public void registerReceivers(String selectedLayerName) {
        Intrinsics.checkParameterIsNotNull(selectedLayerName, "selectedLayerName");
        // The receiver is kept in a field so that unregisterReceivers can find and remove it
        // later.
        selectionReceiver = new GpsLocationReceiver(this, selectedLayerName);
        if (locationHandler != null) {
            locationHandler.registerLocationReceiver(selectionReceiver);

            // The provider receiver is created only after the location receiver is registered, and
            // it goes onto the same handler as an error receiver.
            providerReceiver = new ProviderToastReceiver(this);
            if (locationHandler != null) {
                locationHandler.registerErrorReceiver(providerReceiver);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("locationHandler");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("locationHandler");
            throw null;
        }
    }

    public void startLocationUpdates() {
        getLocationHandler().startLocationUpdates();
    }


    /**
     * Subclasses decide what a fix for a named layer does; LocationServiceController passes it to
     * the main activity's map.
     */
    public abstract void onGpsLocation(String layer, GpsLocation gpsLocation);


    /**
     * Each receiver is removed only if it was created, so calling this before selectLayer skips
     * both removals, but the service stop still runs and still needs locationHandler set.
     */
    public final void unregisterReceivers() {
        if (selectionReceiver != null) {
            BroadcastReceiver receiver = selectionReceiver;
            if (locationHandler != null) {
                locationHandler.unregisterLocalReceiver(receiver);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("locationHandler");
                throw null;
            }
        }
        if (providerReceiver != null) {
            BroadcastReceiver receiver2 = providerReceiver;
            if (locationHandler != null) {
                locationHandler.unregisterLocalReceiver(receiver2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("locationHandler");
                throw null;
            }
        }
        if (locationHandler != null) {
            locationHandler.stopLocationService();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("locationHandler");
            throw null;
        }
    }

}
