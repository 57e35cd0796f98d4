/*
 * Callback that runs one of several small refresh tasks, and the index fixed at construction
 * decides both the task and the type the owner is cast to. Indices 0 to 3 work on a
 * LocationController, 4 on a GpsAveragePresenter, 5 and 6 on an InfoPanelAdapter, 7 and 8 on a
 * NavigationPresenter and 9 on a RoutePresenter. The tasks copy preference values into live
 * objects, restart location updates, or rewrite panel rows and ruler text from the owner's latest
 * values. Inputs are read when invoke runs, so each task reflects the owner's state at that
 * moment.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.panel.ruler.RulerPanel;

import app.lorvinia.gpsaverage.GpsAveragePresenter;
import app.lorvinia.gpsaverage.PlaceholderFragment;
import app.geopackage.query.SharedPreferencesSettings;
import app.sync.Callback;
import app.sync.ServiceContainer;
import app.location.gps.LocationController;
import app.location.panel.InfoPanelAdapter;
import app.location.panel.InfoRow;
import app.navigation.NavigationPresenter;
import app.map.route.RoutePresenter;
import app.map.route.RouteView;
import app.brinetia.LocationStatusRelay;
import app.location.external.BrineTiaManager;
import app.location.model.GpsLocation;

public final class MultiTask implements Callback {

    public final int index;
    public final Object owner;

    public MultiTask(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    // index selects which task is run for the owner object
    @Override
    public final void invoke() {
        // Indices outside 0 to 9 reach the default branch and throw NullPointerException via throw
        // null.
        switch (index) {

            case 0:
                Callback locationCallback = ((LocationController) owner).locationCallback;
                return;

            case 1:
                LocationController locationController = (LocationController) owner;
                BrineTiaManager gps = locationController.brineTiaService.get();
                // 2000 and 5 are the defaults passed with the location_interval and
                // location_min_distance keys. The values, together with the GPS accuracy from map
                // preferences, are written directly into the manager's minIntervalMs, minDistance
                // and accuracyScale fields.
                int interval = ((SharedPreferencesSettings)locationController.useCaseFactory.get().mapPreferences.project).preferences.getInt("location_interval", 2000);
                float minDistance = ((SharedPreferencesSettings)locationController.useCaseFactory.get().mapPreferences.project).preferences.getFloat("location_min_distance", 5f);
                float accuracy = locationController.useCaseFactory.get().mapPreferences.getGpsAccuracy();
                gps.minIntervalMs = interval;
                gps.minDistance = minDistance;
                gps.accuracyScale = accuracy;
                return;

            case 2:
                locationController = (LocationController) owner;
                // Unlike index 3, the gpsStarted flag is cleared before resources are released and
                // updates restarted, and the status relay's controller is reset afterwards when a
                // gps listener is set.
                locationController.gpsStarted = false;
                locationController.releaseResources();
                ((LocationController) owner).startLocationUpdates();
                LocationStatusRelay gpsListener = ((LocationController) owner).gpsListener;
                if (gpsListener != null) {
                    gpsListener.controller.reset();
                }
                return;

            case 3:
                locationController = (LocationController) owner;
                // Restarts updates without touching gpsStarted or the gps listener.
                locationController.releaseResources();
                ((LocationController) owner).startLocationUpdates();
                break;

            // loadAverageCount runs first, so the sample and target counts read next come after
            // the load; the view is cast to PlaceholderFragment to show them.
            case 4:
                ((GpsAveragePresenter) owner).loadAverageCount();
                Object averageView = ((GpsAveragePresenter) owner).getGpsAverageView();
                GpsAveragePresenter gpsAveragePresenter = (GpsAveragePresenter) owner;
                int sampleCount = gpsAveragePresenter.getSampleCount();
                int targetCount = gpsAveragePresenter.getTargetCount();

                ((PlaceholderFragment) averageView).showCalculating(sampleCount, targetCount);
                return;

            case 5:
                InfoPanelAdapter infoPanelAdapter = (InfoPanelAdapter) owner;
                // The projection is reloaded from map preferences before any row is rewritten, so
                // both rows use the current setting.
                infoPanelAdapter.projection = infoPanelAdapter.locationHandler.getUseCaseFactory().get().mapPreferences.getProjection();
                infoPanelAdapter = (InfoPanelAdapter) owner;
                // A row whose first value equals the localized n_a string is left untouched.
                // Otherwise latitude and longitude are rounded with roundCoordinate, altitude is
                // kept as is, and the point goes through projectLocation; X takes the projected
                // longitude and Y the latitude.
                if (!Objects.equals(infoPanelAdapter.rows.get(0).firstValue, infoPanelAdapter.context.getString(R.string.n_a))) {
                    GpsLocation gpsLoc = ((InfoPanelAdapter) owner).lastGpsLocation;

                    double rLat = ((InfoPanelAdapter) owner).roundCoordinate(gpsLoc.latitude);
                    gpsLoc = ((InfoPanelAdapter) owner).lastGpsLocation;

                    double rLong = ((InfoPanelAdapter) owner).roundCoordinate(gpsLoc.longitude);
                    gpsLoc = ((InfoPanelAdapter) owner).lastGpsLocation;

                    // Altitude is not rounded here and is only cut to two decimals by %.2f in the
                    // default locale, so 123.456 shows as 123.46 with the locale's decimal
                    // separator.
                    double rAlt = gpsLoc.altitude;
                    GpsLocation pLoc = ((InfoPanelAdapter) owner).projectLocation(
                            new GpsLocation(rLat, rLong, rAlt)
                    );

                    ((InfoPanelAdapter) owner).rows.get(0).setFirstLabel(((InfoPanelAdapter) owner).context.getString(R.string.x));
                    ((InfoPanelAdapter) owner).rows.get(0).setFirstValue(((InfoPanelAdapter) owner).formatLongitude(pLoc.longitude));
                    ((InfoPanelAdapter) owner).rows.get(0).setSecondLabel(((InfoPanelAdapter) owner).context.getString(R.string.y));
                    ((InfoPanelAdapter) owner).rows.get(0).setSecondValue(((InfoPanelAdapter) owner).formatLatitude(pLoc.latitude));
                    ((InfoPanelAdapter) owner).rows.get(0).setThirdLabel(((InfoPanelAdapter) owner).context.getString(R.string.z));
                    ((InfoPanelAdapter) owner).rows.get(0).setThirdValue(String.format("%.2f", Arrays.copyOf(new Object[]{pLoc.altitude}, 1)));
                    ((InfoPanelAdapter) owner).notifyItemChanged(0);
                }

                // Row 1 shows the map center, which is projected with altitude 0 and gets only X
                // and Y, with no Z label or value.
                if (!Objects.equals(((InfoPanelAdapter) owner).rows.get(1).firstValue, ((InfoPanelAdapter) owner).context.getString(R.string.n_a))) {
                    GpsLocation gpsLoc = ((InfoPanelAdapter) owner).centerOnMap;

                    double rLat = ((InfoPanelAdapter) owner).roundCoordinate(gpsLoc.latitude);
                    gpsLoc = ((InfoPanelAdapter) owner).centerOnMap;

                    double rLong = ((InfoPanelAdapter) owner).roundCoordinate(gpsLoc.longitude);
                    gpsLoc = ((InfoPanelAdapter) owner).projectLocation(
                            new GpsLocation(rLat, rLong, 0.0D)
                    );

                    ((InfoPanelAdapter) owner).rows.get(1).setFirstLabel(((InfoPanelAdapter) owner).context.getString(R.string.x));
                    ((InfoPanelAdapter) owner).rows.get(1).setFirstValue(((InfoPanelAdapter) owner).formatLongitude(gpsLoc.longitude));
                    ((InfoPanelAdapter) owner).rows.get(1).setSecondLabel(((InfoPanelAdapter) owner).context.getString(R.string.y));
                    ((InfoPanelAdapter) owner).rows.get(1).setSecondValue(((InfoPanelAdapter) owner).formatLatitude(gpsLoc.latitude));
                    ((InfoPanelAdapter) owner).notifyItemChanged(1);
                }
                return;

            case 6:
                infoPanelAdapter = (InfoPanelAdapter) owner;
                // Same two rows as index 5, but without rounding or projection: the raw longitude
                // and latitude of lastGpsLocation and centerOnMap are formatted directly.
                if (!Objects.equals(infoPanelAdapter.rows.get(0).firstValue, infoPanelAdapter.context.getString(R.string.n_a))) {
                    ((InfoPanelAdapter) owner).rows.get(0).setFirstLabel(((InfoPanelAdapter) owner).context.getString(R.string.x));
                    InfoRow infoRow = ((InfoPanelAdapter) owner).rows.get(0);
                    GpsLocation gpsLoc = ((InfoPanelAdapter) owner).lastGpsLocation;

                    infoRow.setFirstValue(((InfoPanelAdapter) owner).formatLongitude(gpsLoc.longitude));
                    ((InfoPanelAdapter) owner).rows.get(0).setSecondLabel(((InfoPanelAdapter) owner).context.getString(R.string.y));
                    infoRow = ((InfoPanelAdapter) owner).rows.get(0);
                    gpsLoc = ((InfoPanelAdapter) owner).lastGpsLocation;

                    infoRow.setSecondValue(((InfoPanelAdapter) owner).formatLatitude(gpsLoc.latitude));
                    ((InfoPanelAdapter) owner).rows.get(0).setThirdLabel(((InfoPanelAdapter) owner).context.getString(R.string.z));
                    infoRow = ((InfoPanelAdapter) owner).rows.get(0);
                    gpsLoc = ((InfoPanelAdapter) owner).lastGpsLocation;

                    infoRow.setThirdValue(String.format("%.2f", Arrays.copyOf(new Object[]{gpsLoc.altitude}, 1)));
                    ((InfoPanelAdapter) owner).notifyItemChanged(0);
                }

                if (!Objects.equals(((InfoPanelAdapter) owner).rows.get(1).firstValue, ((InfoPanelAdapter) owner).context.getString(R.string.n_a))) {
                    ((InfoPanelAdapter) owner).rows.get(1).setFirstLabel(((InfoPanelAdapter) owner).context.getString(R.string.x));
                    InfoRow pickedRow = ((InfoPanelAdapter) owner).rows.get(1);
                    GpsLocation lastMapCenter = ((InfoPanelAdapter) owner).centerOnMap;

                    pickedRow.setFirstValue(((InfoPanelAdapter) owner).formatLongitude(lastMapCenter.longitude));
                    ((InfoPanelAdapter) owner).rows.get(1).setSecondLabel(((InfoPanelAdapter) owner).context.getString(R.string.y));
                    pickedRow = ((InfoPanelAdapter) owner).rows.get(1);
                    lastMapCenter = ((InfoPanelAdapter) owner).centerOnMap;

                    pickedRow.setSecondValue(((InfoPanelAdapter) owner).formatLatitude(lastMapCenter.latitude));
                    ((InfoPanelAdapter) owner).notifyItemChanged(1);
                }

                return;

            case 7:
                NavigationPresenter navigationPresenter = (NavigationPresenter) owner;
                // Remaining time and speed are both computed from the same speed field read at
                // call time, with updateDistance called between them.
                navigationPresenter.updateRemainingTime(navigationPresenter.speed);
                ((NavigationPresenter) owner).updateDistance();
                navigationPresenter = (NavigationPresenter) owner;
                navigationPresenter.updateSpeed(navigationPresenter.speed);
                return;

            case 8:
                navigationPresenter = (NavigationPresenter) owner;
                // Copies the destination range from map preferences, so the field holds the value
                // current when this runs.
                navigationPresenter.destinationRange = navigationPresenter.useCaseFactory.mapPreferences.getDestinationRange();
                return;

            case 9:
                // The view is fetched again before each setter, and each update is skipped while
                // it is null. It is cast to RulerPanel: total length comes from maxSpeed, last
                // segment from minSpeed and current segment from speed, all through
                // formatDistance.
                RouteView routeView2 = ((RoutePresenter) owner).getView().get();
                if (routeView2 != null) {
                    ((RulerPanel) routeView2).setTotalLength(((RoutePresenter) owner).formatDistance(((RoutePresenter) owner).maxSpeed));
                }

                routeView2 = ((RoutePresenter) owner).getView().get();
                if (routeView2 != null) {
                    ((RulerPanel) routeView2).setLastSegmentLength(((RoutePresenter) owner).formatDistance(((RoutePresenter) owner).minSpeed));
                }

                routeView2 = ((RoutePresenter) owner).getView().get();
                if (routeView2 != null) {
                    ((RulerPanel) routeView2).setCurrentSegment(((RoutePresenter) owner).formatDistance(((RoutePresenter) owner).speed));
                }

                // Bearing is always written as the fixed text of 0 degrees.
                routeView2 = ((RoutePresenter) owner).getView().get();
                if (routeView2 != null) {
                    ((RulerPanel) routeView2).setCurrentBearing("0\u00b0");
                }
                return;

            default:
                throw null;
        }
    }
}
