package app.location.gps;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.panel.navigator.NavigationPanel;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import app.fragment.dismiss.FragmentCloser;
import app.geopackage.query.SharedPreferencesSettings;
import app.geopackage.query.SharedPrefsStringMapReader;
import app.gps.error.LocationReceivers;
import app.location.external.BluetoothError;
import app.location.fragment.FragmentAttacher;
import app.location.map.MapLayerController;
import app.location.search.LocationSearchFragment;
import app.location.state.ControllerHolder;
import app.lorvinia.controller.ExpanderManager;
import app.main.core.ui.geofence.GeofenceSelectorFragment;
import app.map.GpsMarkerController;
import app.map.MapDrawController;
import app.map.copy.ItemHolder;
import app.map.drawn.LayerElementKey;
import app.map.pathdraw.NavigationPanelBinder;
import app.map.point.PointLayerController;
import app.map.polygon.PolygonLayerController;
import app.map.state.MapState;
import app.map.toggle.MapToggleController;
import app.path.created.PathTrackingState;
import app.sync.ServiceContainer;
import app.ui.launcher.FeatureLauncher;
import app.ui.state.FeatureHolder;
import app.usecase.UseCaseHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.ConfirmDialogClickListener;
import unnamed.MainActionRunnable;

/**
 * Presenter of the main map screen. The injector fills the controller fields; attachView hands
 * each of them the screen, starts listening to the GPS broadcasts and registers the presenter as
 * the map's listener. The name the graph instantiates is MainPresenter, which adds nothing.
 */
public class MainPresenterImpl implements MainPresenter2 {
    /**
     * Permission request codes. Results arrive through onPermissionsResult.
     */
    public static final int REQUEST_LOCATION = 502;
    public static final int REQUEST_NAVIGATION = 202;
    public static final int REQUEST_NAVIGATION_PANEL = 102;

    // Set by the injector
    public ExpanderManager sharedLorviNia;
    public MapToggleController mapToggleController;
    public MapLayerController lineController;
    public PathTrackingState pathController;
    public PointLayerController pointController;
    public PolygonLayerController polygonController;
    public NavigationPanelBinder navigationController;
    public FeatureHolder rulerController;
    public LocationReceivers nmeaMessagesReceiver;
    public FeatureLauncher mapScaleController;
    public FragmentAttacher compassController;
    public FragmentCloser locationSearchController;
    public ControllerHolder geofenceController;
    public ItemHolder layerFragment;
    public ServiceContainer useCaseFactory;
    public UseCaseHolder syleMexUseCaseFactory;
    public LocationController locationHandler;

    /**
     * The names callers read for the injected controllers above. attachView copies them over, so
     * they stay null until the screen is attached.
     */
    public ExpanderManager sharedLorviNiaFragmentController;
    public FeatureLauncher styleController;
    public FragmentAttacher gpsAverageController;
    public ItemHolder copyItemController;

    public WeakReference<MainView> viewWeakReference;

    /**
     * The action waiting for the location permission; run by MainActionRunnable kind 15.
     */
    public Function0<Unit> pendingAction;
    /**
     * Permission request code whose answer is still outstanding, or 0.
     */
    public int activeRequest;

    public AlertDialog bluetoothDialog;
    public boolean bluetoothDialogShown;

    /**
     * Feature chosen as the navigation target in the location search.
     */
    public LayerElementKey navigationElement;

    /**
     * Watches GPS fixes against the survey polygons while the geofence is active.
     */
    public BroadcastReceiver placeholderReceiver;
    public boolean geofenceActive;

    /**
     * Draws the GPS marker while my location is on.
     */
    public BroadcastReceiver gpsMarkerReceiver;
    /**
     * Feeds the recorded track while tracking runs; set by MainActionRunnable kind 8.
     */
    public BroadcastReceiver trackingReceiver;
    /**
     * Draws the track being recorded; set by MainActionRunnable kind 8.
     */
    public app.map.RouteDrawer routeDrawer;

    public final List<app.sync.Callback> settingsCallbacks = new java.util.ArrayList<>();

    public BroadcastReceiver gpsErrorReceiver;
    public BroadcastReceiver gpsStatusReceiver;

    public static WeakReference<MainView> getViewWeakReference(MainPresenterImpl presenter) {
        return presenter.viewWeakReference;
    }

    public static WeakReference<MainView> getViewReference(MainPresenterImpl presenter) {
        return presenter.viewWeakReference;
    }

    /**
     * Brings the location icon in line with the GPS state after a permission answer or a change
     * of source, and switches my location off when no source is left.
     */
    public static void checkLocationState(MainPresenterImpl presenter) {
        LocationController location = presenter.locationHandler;
        if (GpsMarkerController.active && !location.isGpsAvailable() && !location.hasLocationPermission()) {
            presenter.toggleMyLocation();
        }
        presenter.updateLocationIcon();
    }

    @Override
    public void attachView(MainView view) {
        viewWeakReference = new WeakReference<>(view);
        MainActivity activity = (MainActivity) view;

        sharedLorviNiaFragmentController = sharedLorviNia;
        styleController = mapScaleController;
        gpsAverageController = compassController;
        copyItemController = layerFragment;

        sharedLorviNia.setActivityHost((app.lorvinia.controller.ActivityHost) view);
        mapToggleController.host = view;
        lineController.activity = view;
        pointController.pointParent = view;
        polygonController.parent = view;
        pathController.view = view;
        rulerController.state = view;
        locationSearchController.activity = view;
        nmeaMessagesReceiver.activityHost = view;
        nmeaMessagesReceiver.locationCallback = new GpsFixUpdater((MainPresenter) this);
        MapState.presenter = this;
        placeholderReceiver = new GpsLocationReceiver();

        locationHandler.setActivity(activity);
        gpsErrorReceiver = new GpsErrorReceiver((MainPresenter) this);
        gpsStatusReceiver = new GpsStatusReceiver((MainPresenter) this);
        locationHandler.registerLocalReceiver(gpsErrorReceiver, "external_gps_error_action");
        locationHandler.registerLocalReceiver(gpsStatusReceiver, "external_gps_connection_error_action");
        locationHandler.registerLastFixReceiver(nmeaMessagesReceiver.stateReceiver);
        locationHandler.registerErrorReceiver(nmeaMessagesReceiver.gpsErrorReceiver);
        registerSettingsCallbacks();
        updateLocationIcon();
    }

    /**
     * The settings notify these callbacks after a change; each brings one part of the screen in
     * line with the new values.
     */
    private void registerSettingsCallbacks() {
        app.sync.SyncController settings = useCaseFactory.mapPreferences.project;
        settingsCallbacks.add(new PrimaryStepCallback((MainPresenter) this));
        settingsCallbacks.add(new SecondaryStepCallback((MainPresenter) this));
        settingsCallbacks.add(new TertiaryStepCallback((MainPresenter) this));
        settingsCallbacks.add(new QuaternaryStepCallback((MainPresenter) this));
        settingsCallbacks.add(new QuinaryStepCallback((MainPresenter) this));
        settingsCallbacks.add(new GpsUpdateCallback((MainPresenter) this));
        for (app.sync.Callback callback : settingsCallbacks) {
            settings.addPending(callback);
        }
    }

    /**
     * Coordinate format or projection changed: the info panel shows its rows again.
     */
    public final void onPrimaryStep(app.sync.Callback callback) {
        MainActivity activity = getActivity();
        if (activity != null && activity.infoPanelAdapter != null) {
            activity.infoPanelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Toolbar tools switched on or off.
     */
    public final void onSecondaryStep(app.sync.Callback callback) {
        MainActivity activity = getActivity();
        if (activity != null) {
            activity.applySettings();
        }
    }

    /**
     * Distance and area units changed: the length and area of the drawing are shown again.
     */
    public final void onTertiaryStep(app.sync.Callback callback) {
        MainActivity activity = getActivity();
        if (activity != null) {
            activity.getDrawController().updateLengthLabel();
            activity.getDrawController().updateAreaLabel();
        }
    }

    /**
     * GPS source changed: the location icon follows.
     */
    public final void onQuaternaryStep(app.sync.Callback callback) {
        checkLocationState(this);
    }

    /**
     * Geofence settings changed: the geofence watch follows.
     */
    public final void onQuinaryStep(app.sync.Callback callback) {
        activateGeofence();
    }

    /**
     * The navigation binder looks the navigation panel up by tag, so it is connected only once
     * the activity has added that panel.
     */
    public void bindNavigationPanel() {
        MainView view = viewWeakReference != null ? viewWeakReference.get() : null;
        if (view != null) {
            navigationController.setListener(view);
        }
    }

    @Override
    public void detachView() {
        synchronized (useCaseFactory.mapPreferences.project.lock) {
            useCaseFactory.mapPreferences.project.pendingTasks.removeAll(settingsCallbacks);
        }
        settingsCallbacks.clear();
        unregister(gpsErrorReceiver);
        unregister(gpsStatusReceiver);
        unregister(nmeaMessagesReceiver.stateReceiver);
        unregister(nmeaMessagesReceiver.gpsErrorReceiver);
        unregister(gpsMarkerReceiver);
        unregister(placeholderReceiver);
        geofenceActive = false;
        unregister(trackingReceiver);
        gpsMarkerReceiver = null;
        trackingReceiver = null;
        if (GpsMarkerController.active) {
            GpsMarkerController.INSTANCE.stop();
        }
        locationHandler.stopUpdates();
        if (bluetoothDialog != null) {
            bluetoothDialog.dismiss();
            bluetoothDialog = null;
        }
        if (MapState.presenter == this) {
            MapState.presenter = null;
        }
        sharedLorviNia.setActivityHost(null);
        mapToggleController.host = null;
        lineController.activity = null;
        pointController.pointParent = null;
        polygonController.parent = null;
        pathController.view = null;
        rulerController.state = null;
        locationSearchController.activity = null;
        nmeaMessagesReceiver.activityHost = null;
        if (viewWeakReference != null) {
            viewWeakReference.clear();
        }
    }

    private void unregister(BroadcastReceiver receiver) {
        if (receiver != null) {
            locationHandler.unregisterLocalReceiver(receiver);
        }
    }

    private MainActivity getActivity() {
        MainView view = viewWeakReference != null ? viewWeakReference.get() : null;
        return (MainActivity) view;
    }

    public final LocationController getLocationHandler() {
        return locationHandler;
    }

    public final PolygonLayerController getPolygonController() {
        return polygonController;
    }

    // Project

    /**
     * Points the map at the project just opened: every tool of the old project is stopped, the
     * styles of the new one are loaded and the map is redrawn.
     */
    public final void loadProject(String projectName) {
        resetMapState();
        MainActivity activity = getActivity();
        if (activity != null) {
            // The layers held for the old project are taken off the map: layers are loaded by
            // table name, so the new project's tables of the same names would keep them.
            app.map.MapLayersHandler handler = activity.getDrawController().layersHandler;
            handler.releaseLayers(new java.util.ArrayList<>(handler.layers.values()));
            handler.layers.clear();
            activity.reloadMap();
            activity.updateToolbarTitle();
        }
        useCaseFactory.analyticsModule.logEvent("android_open_project", null);
    }

    /**
     * Runs before a project is closed, replaced, backed up or exported: a running track is stopped
     * first so everything it recorded is in the project file, then the listener continues.
     */
    public final void handleInternalMemory(app.map.ListenerHolder holder) {
        if (isTracking()) {
            stopTracking();
        }
        if (holder.listener != null) {
            holder.listener.onUpdate();
        }
    }

    public final String getProjectName() {
        return ((SharedPreferencesSettings) useCaseFactory.mapPreferences.project).getName();
    }

    // State

    public final void hideMapToggle() {
        if (mapToggleController.mapToggle != null && mapToggleController.isMapToggleOn()) {
            mapToggleController.hideMapToggle();
        }
    }

    /**
     * Idle means no expander panel is open, so a new tool can open without discarding anything.
     */
    public final boolean isIdle() {
        return !sharedLorviNia.isOpen();
    }

    public final boolean isNavigating() {
        MainActivity activity = getActivity();
        if (activity == null) {
            return false;
        }
        NavigationPanel panel = (NavigationPanel) activity.getSupportFragmentManager().findFragmentByTag("panel_navigator");
        return panel != null && panel.presenter != null && panel.presenter.navigating;
    }

    public final boolean isTracking() {
        return trackingReceiver != null;
    }

    public final boolean isRequestActive(int requestCode) {
        return activeRequest == requestCode;
    }

    /**
     * Asks before the open panel is discarded. On yes the panel is closed and the action runs.
     */
    public final void confirmPendingAction(final DialogInterface.OnClickListener action) {
        MainActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        final ExpanderManager manager = sharedLorviNia;
        new AlertDialog.Builder(activity)
            .setTitle(R.string.discard_changes_title)
            .setMessage(R.string.discard_changes_message)
            .setNegativeButton(R.string.no, null)
            .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    manager.closeFragment();
                    action.onClick(dialog, which);
                }
            })
            .show();
    }

    // Location

    /**
     * Runs the action now when a location source is usable. Otherwise the permission is requested
     * and the action waits in pendingAction until it is granted.
     */
    public final void runWhenLocationReady(Function0 action) {
        if (locationHandler.isGpsAvailable() || locationHandler.hasLocationPermission()) {
            pendingAction = null;
            action.invoke();
            return;
        }
        pendingAction = (Function0<Unit>) action;
        activeRequest = REQUEST_LOCATION;
        locationHandler.requestLocationPermissions(REQUEST_LOCATION);
    }

    /**
     * Answer to a permission request made by this presenter. A granted location permission runs
     * the waiting action; a refusal drops it.
     */
    public final void onPermissionsResult(int requestCode, boolean granted) {
        if (activeRequest == requestCode) {
            activeRequest = 0;
        }
        if (requestCode == REQUEST_LOCATION) {
            if (granted) {
                new MainActionRunnable(15, this).invoke();
            }
            pendingAction = null;
            checkLocationState(this);
        } else if (requestCode == REQUEST_NAVIGATION) {
            if (granted && navigationElement != null) {
                startNavigation();
            }
        } else if (requestCode == REQUEST_NAVIGATION_PANEL) {
            MainActivity activity = getActivity();
            if (granted && activity != null) {
                activity.toggleNavigationPanel();
            }
        }
    }

    /**
     * True when the location permission has been refused for good; the user is then told where
     * to grant it and the caller stops.
     */
    public final boolean checkLocationPermission() {
        if (locationHandler.isGpsAvailable() || locationHandler.hasLocationPermission()) {
            return false;
        }
        if (locationHandler.permissionRequested && locationHandler.isPermissionDenied()) {
            MainActivity activity = getActivity();
            if (activity != null) {
                Toast.makeText(activity, R.string.location_permission_denied, Toast.LENGTH_LONG).show();
            }
            return true;
        }
        return false;
    }

    public final void onLocationButtonClick() {
        runWhenLocationReady(new MainActionRunnable(16, this));
    }

    public final void requestLocationToggle() {
        if (isTracking() && GpsMarkerController.active) {
            showGpsDialog();
            return;
        }
        onLocationButtonClick();
    }

    public final void onLocationToolNavigate() {
        if (navigationElement != null) {
            startNavigation();
        }
    }

    /**
     * Switches my location on or off. On, the GPS is started and every fix moves the GPS marker;
     * off, the marker is removed and the GPS stops unless a track is being recorded.
     */
    public final void toggleMyLocation() {
        MainActivity activity = getActivity();
        if (GpsMarkerController.active) {
            GpsMarkerController.INSTANCE.stop();
            unregister(gpsMarkerReceiver);
            gpsMarkerReceiver = null;
            if (!isTracking() && !isNavigating()) {
                locationHandler.stopUpdates();
            }
        } else if (activity != null) {
            MapDrawController drawController = activity.getDrawController();
            GpsMarkerController.callback = drawController;
            GpsMarkerController.active = true;
            GpsMarkerController.following = false;
            locationHandler.startLocationUpdates();
            gpsMarkerReceiver = new app.map.GpsLocationReceiver(drawController);
            locationHandler.registerLocationReceiver(gpsMarkerReceiver);
            GpsMarkerController.INSTANCE.updateMarker();
            useCaseFactory.analyticsModule.logEvent("android_show_my_location", null);
        }
        updateLocationIcon();
    }

    /**
     * Shows my location, switching it on when it is off (a track needs the GPS running), and
     * moves the map onto it.
     */
    public final void goToCurrentLocation() {
        MainActivity activity = getActivity();
        if (activity != null && !GpsMarkerController.active) {
            toggleMyLocation();
        }
        if (activity != null && GpsMarkerController.active) {
            activity.moveCameraToLocation();
        }
    }

    /**
     * While my location is on, every fix is tested against the survey polygons and entering or
     * leaving one raises an alert.
     */
    public final void activateGeofence() {
        if (!GpsMarkerController.active) {
            if (placeholderReceiver != null) {
                unregister(placeholderReceiver);
                geofenceActive = false;
            }
            return;
        }
        if (!useCaseFactory.geofenceRepository.hasClippedGeofence()) {
            if (placeholderReceiver != null) {
                unregister(placeholderReceiver);
                geofenceActive = false;
            }
            return;
        }
        if (!geofenceActive) {
            locationHandler.registerLocationReceiver(placeholderReceiver);
            geofenceActive = true;
        }
    }

    /**
     * The user crossed a survey area border. The screen flashes when the setting asks for it.
     */
    public final void onGeofenceAlert() {
        MainActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        SharedPreferences preferences = ((SharedPreferencesSettings) useCaseFactory.mapPreferences.project).preferences;
        if (preferences.getBoolean("geofence_buffer_flash", true)) {
            activity.flashScreen();
        }
    }

    public final void updateLocationIcon() {
        MainActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        ImageView icon = (ImageView) activity.getViewById(R.id.location_toggle);
        if (icon != null) {
            icon.setSelected(GpsMarkerController.active);
            icon.setActivated(locationHandler.isGpsAvailable());
        }
    }

    public final void startLocationRipple() {
        MainActivity activity = getActivity();
        if (activity != null) {
            activity.setLocationSearching(true);
        }
    }

    public final void stopLocationRipple() {
        MainActivity activity = getActivity();
        if (activity != null) {
            activity.setLocationSearching(false);
        }
    }

    // External GPS

    /**
     * Connects the external GPS anew: the current connection is dropped and the updates restart,
     * which reconnects to the device chosen in the settings.
     */
    public final void toggleBrineTia() {
        bluetoothDialogShown = false;
        locationHandler.stopBrineTia();
        locationHandler.startLocationUpdates();
        updateLocationIcon();
    }

    /**
     * The external GPS failed. It is stopped, and the user may reconnect or go on with the
     * device's own GPS; with Bluetooth off the user is offered to switch it on.
     */
    public final void onBrineTiaError(BluetoothError error) {
        locationHandler.stopBrineTia();
        stopLocationRipple();
        final MainActivity activity = getActivity();
        if (activity == null || bluetoothDialogShown) {
            return;
        }
        bluetoothDialogShown = true;
        if (error == BluetoothError.BLUETOOTH_DISABLED) {
            kotlin.jvm.internal.Ref.ObjectRef dialogHolder = new kotlin.jvm.internal.Ref.ObjectRef();
            activity.runOnUiThread(new ShowDialogRunnable(activity, dialogHolder));
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bluetoothDialog = (AlertDialog) dialogHolder.element;
                }
            });
        } else {
            activity.runOnUiThread(new ErrorDialogRunnable(activity, error));
        }
        updateLocationIcon();
    }

    // Tracking

    /**
     * Turning the GPS off would end the track being recorded, so the user is asked first.
     */
    public final void showGpsDialog() {
        MainActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        new AlertDialog.Builder(activity)
            .setTitle(R.string.tracking_active_title)
            .setMessage(R.string.tracking_active_message)
            .setNegativeButton(R.string.no, null)
            .setPositiveButton(R.string.yes, new ConfirmDialogClickListener(12, this))
            .show();
    }

    /**
     * Ends the track recording: fixes no longer reach the track and the tracking tool is
     * deselected.
     */
    public final void stopTracking() {
        unregister(trackingReceiver);
        trackingReceiver = null;
        MainActivity activity = getActivity();
        if (activity != null) {
            ImageView trackingTool = (ImageView) activity.getViewById(R.id.tracking_tool);
            if (trackingTool != null) {
                trackingTool.setSelected(false);
            }
            activity.showToast(R.string.tracking_stopped);
        }
        useCaseFactory.analyticsModule.logEvent("android_stop_tracking", null);
    }

    /**
     * Takes the route of the previous track off the map before a new one starts.
     */
    public final void clearTrackRoute() {
        app.map.RouteDrawer drawer = routeDrawer;
        if (drawer == null) {
            return;
        }
        com.google.android.gms.maps.model.Polyline[] lines = new com.google.android.gms.maps.model.Polyline[]{
            drawer.routePolyline, drawer.backgroundPolyline, drawer.animPolyline, drawer.dashedPolyline};
        for (com.google.android.gms.maps.model.Polyline line : lines) {
            if (line != null) {
                line.remove();
            }
        }
        routeDrawer = null;
    }

    /**
     * Stops the track and then my location, which the user was switching off. The recorded track
     * opens in the path form (length, unit, start and end time) to be saved as a new row of the
     * tracks layer.
     */
    public final void onStopTracking() {
        stopTracking();
        if (GpsMarkerController.active) {
            toggleMyLocation();
        }
        app.map.RouteDrawer drawer = routeDrawer;
        if (drawer != null && drawer.routePolyline != null) {
            drawer.endDate = new java.util.Date();
            app.path.created.CreatedPath track = new app.path.created.CreatedPath(drawer.routePolyline,
                new java.util.ArrayList<>(app.map.RouteDrawer.allNodes), drawer.startDate, drawer.endDate);
            pathController.pathTracker.openFragmentWithCallback(new app.pathdata.entries.PathDataEntriesFragment(),
                new app.path.created.CreatedPathPanelAttacher(pathController, track, useCaseFactory.areaUseCase.getClippedTable(), null));
        }
    }

    /**
     * Opens the geofence selector, or closes it when it is open.
     */
    public final void onTrackingToolClick() {
        MainActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        ExpanderManager manager = geofenceController.controller;
        if (manager.isOpen() && manager.getFragment() instanceof GeofenceSelectorFragment) {
            manager.closeFragment();
            return;
        }
        activity.hideFabs();
        GeofenceSelectorFragment fragment = new GeofenceSelectorFragment();
        fragment.host = activity;
        fragment.geofenceLayerName = useCaseFactory.geofenceRepository.getClippedTag();
        manager.openFragment(fragment);
        useCaseFactory.analyticsModule.logEvent("android_open_geofence_selector", null);
    }

    /**
     * Drops whatever the map shows for the current tools: drawings, the open panel and a running
     * navigation. My location and a running track are kept.
     */
    public final void resetMapState() {
        if (sharedLorviNia.isOpen()) {
            sharedLorviNia.closeFragment();
        }
        MainActivity activity = getActivity();
        if (activity != null) {
            if (isNavigating()) {
                NavigationPanel panel = (NavigationPanel) activity.getSupportFragmentManager().findFragmentByTag("panel_navigator");
                panel.presenter.stop();
            }
            activity.resetMapDrawing();
        }
    }

    // Tools

    /**
     * Adds a point feature at the map centre to the layer and opens its form.
     */
    public final void addPoint(String layerName) {
        MainActivity activity = getActivity();
        // The marker just placed at the centre or by touch is the one the form saves.
        com.google.android.gms.maps.model.Marker marker = activity != null ? activity.getDrawController().lastMarker : null;
        // A pasted copy's marker waits as the pending one (CopyItemClickListener); it is used once,
        // as the point being drawn, so a cancelled form drops it (MarkerShapeListener.close).
        if (activity != null && activity.getDrawController().pendingMarker != null) {
            marker = activity.getDrawController().lastMarker = activity.getDrawController().pendingMarker;
            activity.getDrawController().pendingMarker = null;
        }
        pointController.getSharedFragmentController().openFragmentWithCallback(new app.map.util.PointDataEntriesFragment(),
                new app.map.point.MarkerExpanderListener(pointController, marker, null, layerName, null, true));
    }

    public final void openLocationSearch(List<String> layers) {
        MainActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.hideFabs();
        LocationSearchFragment fragment = new LocationSearchFragment();
        fragment.searchController = activity;
        fragment.adjustedLayers = new java.util.ArrayList<>(layers);
        locationSearchController.fragment = fragment;
        activity.showLocationSearch(fragment);
        useCaseFactory.analyticsModule.logEvent("android_open_location_search", null);
    }

    /**
     * Offers navigation to the feature chosen in the location search.
     */
    public final void startNavigation() {
        MainActivity activity = getActivity();
        if (activity == null || navigationElement == null) {
            return;
        }
        new AlertDialog.Builder(activity)
            .setTitle(R.string.navigation_title)
            .setMessage(R.string.navigate_to_feature_message)
            .setNegativeButton(R.string.no, null)
            .setPositiveButton(R.string.yes, new NavigationDialogClickListener(activity, navigationElement))
            .show();
    }

    public final String getTextLabelField(String layerName) {
        return useCaseFactory.textModeProvider.getTextMode(getProjectName(), layerName);
    }

    /**
     * Offers the layer's fields, the current label field chosen, for its text labels.
     */
    public final void openTextFieldSelector(String layerName) {
        MainActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        app.layer.fields.FieldTypeResolver resolver = useCaseFactory.fieldTypeResolver;
        Map<String, ?> columns = (Map<String, ?>) ((app.geopackage.query.ColumnNameProvider) resolver.layerStore).opener
            .openAndApply(resolver.fieldRepo.getName(), new app.geopackage.query.ColumnTypeMapQuery(layerName));
        new app.layers.fieldpicker.FieldSelectorFragment(layerName, new java.util.ArrayList<>(columns.keySet()),
            getTextLabelField(layerName), activity).show(activity.getSupportFragmentManager(), "field_selector");
    }

    /**
     * Stores the field whose values label the features of the layer, per project.
     */
    public final void saveTextModeField(String layerName, String fieldName) {
        SharedPrefsStringMapReader reader = (SharedPrefsStringMapReader) (Object) useCaseFactory.textModeProvider.repository;
        String key = getProjectName() + "_text_mode";
        Map<String, String> textModes = reader.getStringMap(key);
        textModes.put(layerName, fieldName);
        reader.sharedPreferences.edit().putString(key, reader.gsonConverter.model.toJson(textModes)).apply();
        MainActivity activity = getActivity();
        if (activity != null) {
            activity.mMapFragment.showTextLabels(layerName);
        }
    }

    /**
     * Shows or hides the battery indicator as the setting asks.
     */
    public final void updateBatteryTool(GpsUpdateCallback callback) {
        MainActivity activity = getActivity();
        if (activity != null) {
            activity.updateBatteryVisibility();
        }
    }
}
