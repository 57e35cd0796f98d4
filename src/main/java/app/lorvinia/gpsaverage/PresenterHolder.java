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
     * The newest fix becomes the presenter's last location; the one before it is kept as the
     * previous location.
     */
    @Override
    public void onLocationResult(LocationResult result) {
        Location location = result.getLastLocation();
        if (location == null) {
            return;
        }
        presenter.setPreviousLocation(presenter.getLastLocation());
        presenter.setLastLocation(new GpsLocation(location.getLatitude(), location.getLongitude(), location.getAltitude(),
                location.getBearing(), location.getTime(), location.getSpeed()));
    }

}
