/*
 * Map display and location settings backed by a SyncController. Most methods cast it to
 * SharedPreferencesSettings, then read keys with fixed defaults or write them through TextUtils2.
 * Coordinate projections are kept as a JSON list cache and a JSON cache of the selected
 * projection, and each change rewrites them with Gson. Some reads also register a callback on the
 * controller, and several writes fire the controller's listeners afterwards, so these calls do
 * more than touch storage.
 */
package app.settings.map;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.geopackage.query.SharedPreferencesSettings;
import app.models.ProjectionModel;
import app.sync.Callback;
import app.sync.SyncController;
import app.units.AreaUnit;
import app.units.DistanceUnit;
import app.util.text.TextUtils2;
import com.google.gson.Gson;

public class MapPreferences {
    /**
     * Must be a SharedPreferencesSettings at run time, or the methods that cast it throw
     * ClassCastException.
     */
    public SyncController project;
    /** What the location search holds between its screens; cleared when the search closes. */
    public final SearchState state = new SearchState();

    public static final class SearchState {
        /** The layer the location search has selected. */
        public String activeLayer;
    }

    public AreaUnit getAreaUnit() {
        // Codes that are unknown or were never saved fall through to SQUARE_METER, so the result
        // is not null.
        String string = ((SharedPreferencesSettings) this.project).preferences.getString("area_unit", "m2");
        AreaUnit[] areaUnitArr = AreaUnit.values();
        // The fixed bound of 8 needs AreaUnit to have at least eight constants, and any constant
        // after the eighth is never matched.
        for (int i = 0; i < 8; ++i) {
            AreaUnit area = areaUnitArr[i];
            if (area.unit.equals(string)) {
                return area;
            }
        }
        return AreaUnit.SQUARE_METER;
    }

    public DistanceUnit getFormat() {
        // Format, precision and projection come from the controller's own methods, not from a key
        // read here.
        return this.project.createResult();
    }

    public int getPrecision() {
        return this.project.getType2();
    }

    public ProjectionModel getProjection() {
        return this.project.getCoordinateSystem();
    }

    public float getGpsAccuracy() {
        // Defaults to 5.0 when never set.
        return ((SharedPreferencesSettings) this.project).preferences.getFloat("external_gps_accuracy", 5.0F);
    }

    public String getPicklistOption() {
        return ((SharedPreferencesSettings) this.project).preferences.getString("picklist_option", "Code");
    }

    public boolean isLayerControlOpened() {
        return ((SharedPreferencesSettings) this.project).preferences.getBoolean("was_layer_control_opened", false);
    }

    public float getLocationMinDistance(Callback callback) {
        // Every call passes the callback to addPending before the value is read.
        this.project.addPending(callback);
        return ((SharedPreferencesSettings) this.project).preferences.getFloat("location_min_distance", 5.0F);
    }

    /**
     * Geofence messages and the info panel action default to on, and both recentering options
     * default to off.
     */
    public boolean isGeofenceMessages() {
        return ((SharedPreferencesSettings) this.project).preferences.getBoolean("geofence_messages", true);
    }

    public boolean isInfoPanelAction() {
        return ((SharedPreferencesSettings) this.project).preferences.getBoolean("info_panel_action", true);
    }

    public boolean isMapRecentering() {
        return ((SharedPreferencesSettings) this.project).preferences.getBoolean("map_recentering", false);
    }

    public boolean isWaypointRecentering() {
        return ((SharedPreferencesSettings) this.project).preferences.getBoolean("waypoint_recentering", false);
    }

    public int getValuesMaxNumber(Callback callback) {
        SyncController syncController = this.project;
        Objects.requireNonNull(syncController);
        // Registration is skipped for null or for a callback already listed, so repeated calls
        // register it once. The maximum defaults to 50.
        if (callback != null && !syncController.idleListeners.contains(callback)) {
            syncController.idleListeners.add(callback);
        }
        return ((SharedPreferencesSettings) this.project).preferences.getInt("values_max_number", 50);
    }

    public void removeListener(Callback callback) {
        SyncController syncController = this.project;
        // Removal holds the controller's lock and takes the callback out of pendingTasks only;
        // idleListeners is left unchanged.
        synchronized (syncController.lock) {
            syncController.pendingTasks.remove(callback);
        }
    }

    public void removeProjection(ProjectionModel projectionModel) {
        SyncController syncController = this.project;
        SharedPreferencesSettings layerSettings = (SharedPreferencesSettings) syncController;
        // Changes the list the controller returned, then stores the whole list as JSON under the
        // projections cache key. A projection that is not in the list causes no write.
        List<ProjectionModel> list = layerSettings.getCoordinateSystems();
        if (list.contains(projectionModel)) {
            list.remove(projectionModel);
            String string = new Gson().toJson(list);
            TextUtils2.putStringPref(layerSettings.preferences, "coordinate_projections_list_cache", string);
        }
    }

    public void selectDevice(String string) {
        SyncController syncController = this.project;
        Objects.requireNonNull(syncController);
        // Expects a "name [code]" label and takes the text after the first " [" minus its last
        // character, so "Local [1234]" gives "1234". A label without " [" throws
        // ArrayIndexOutOfBoundsException.
        String string_ = string.split(" \\[")[1].substring(0, string.split(" \\[")[1].length() - 1);
        List<ProjectionModel> list = syncController.getCoordinateSystems();
        ProjectionModel wkidModel = null;
        // The first projection whose EPSG code equals the extracted code wins.
        Iterator<ProjectionModel> iterator = list.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            ProjectionModel wkidModel_ = iterator.next();
            if (wkidModel_.getEpsgCode().equals(string_)) {
                wkidModel = wkidModel_;
                break;
            }
        }
        // When no epsgCode matches, wkidModel is still null here, and that null is passed to Gson.toJson
        // and the result stored.
        SharedPreferencesSettings layerSettings = (SharedPreferencesSettings) syncController;
        String string2 = new Gson().toJson(wkidModel);
        TextUtils2.putStringPref(layerSettings.preferences, "coordinate_projection_device_cache", string2);
        // After saving, the update listener runs and then the complete listener, each only if it
        // is set.
        Callback callback = syncController.onUpdateListener;
        if (callback != null) {
            callback.invoke();
        }
        Callback completeListener = syncController.onCompleteListener;
        if (completeListener != null) {
            completeListener.invoke();
        }
    }

    public void setBrineTia(boolean z) {
        SyncController syncController = this.project;
        Objects.requireNonNull(syncController);
        SyncController project = syncController;
        // Stores the external_gps flag, then fires the timeout listener if one is set.
        TextUtils2.putBooleanPref(((SharedPreferencesSettings) project).preferences, "external_gps", z);
        Callback timeoutListener = syncController.onTimeoutListener;
        if (timeoutListener != null) {
            timeoutListener.invoke();
        }
    }

    public void setLayerControlOpened(boolean wasLayerControlOpened) {
        SyncController syncController = this.project;
        // This is the same key that isLayerControlOpened reads.
        TextUtils2.putBooleanPref(((SharedPreferencesSettings) syncController).preferences, "was_layer_control_opened", wasLayerControlOpened);
    }

    public boolean isTrueNorth() {
        return ((SharedPreferencesSettings) this.project).preferences.getBoolean("true_north", false);
    }

    /**
     * The saved coordinate projections, as a new mutable list: WGS 84 alone until others are
     * added.
     */
    public List<ProjectionModel> getCoordinateProjections() {
        // Because of the copy, callers can add or remove entries without changing the list that
        // getCoordinateSystems returned.
        return new java.util.ArrayList<>(this.project.getCoordinateSystems());
    }

    /**
     * Adds the projection to the saved list unless an equal one is there already.
     */
    public void addProjectionIfNotAdded(ProjectionModel projectionModel) {
        SharedPreferencesSettings layerSettings = (SharedPreferencesSettings) this.project;
        List<ProjectionModel> list = layerSettings.getCoordinateSystems();
        // Equality is by equals, so an equal projection is not added twice, and the cache is
        // rewritten only when something was added.
        if (!list.contains(projectionModel)) {
            list.add(projectionModel);
            TextUtils2.putStringPref(layerSettings.preferences, "coordinate_projections_list_cache", new Gson().toJson(list));
        }
    }

    /**
     * The projection coordinates are shown in.
     */
    public ProjectionModel selectedProjection() {
        return this.project.getCoordinateSystem();
    }

    /**
     * Selects the saved projection named by a "name [code]" label, as selectDevice does.
     */
    public void saveSelectedProjection(String projectionLabel) {
        selectDevice(projectionLabel);
    }

    public float getDestinationRange() {
        // Defaults to 10.0 when never set.
        return ((SharedPreferencesSettings) this.project).preferences.getFloat("destination_range", 10.0F);
    }
}
