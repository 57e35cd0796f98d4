package app.lorvinia.gpsaverage;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import app.location.model.GpsLocation;

/**
 * Holds a presenter and hands it each fused location fix while the GPS average runs.
 */
public final class PresenterHolder extends LocationCallback {

    /**
     * Final, so the holder always refers to the presenter it was built with.
     */
    public final GpsAveragePresenter presenter;

    public PresenterHolder(GpsAveragePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Each fix is added to the presenter's running average (LocationResultCallback).
     */
    @Override
    public void onLocationResult(LocationResult result) {
        new app.tracking.location.LocationResultCallback(result).notifyListener(this);
    }

}
