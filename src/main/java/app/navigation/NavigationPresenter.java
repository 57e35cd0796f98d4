/*
 * Drives the navigation panel through one waypoint trip. setDestination takes the map centre as
 * the target and enables Start. startNavigation registers GPS and error receivers with the
 * location controller and swaps the panel's buttons, and stop or cleanup undo all of it. In
 * between, updateSpeed, updateDistance and updateRemainingTime format values into the panel's
 * labels. The panel is held weakly. attachView, setNavigationListener and the public
 * useCaseFactory and locationController fields must be set before use, or the calls throw. State
 * lives in public fields, which ErrorReceiver reads directly.
 */
package app.navigation;

import android.content.BroadcastReceiver;
import android.location.Location;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.map.MapFragment;
import com.zenvezo.discovermobile.panel.navigator.NavigationPanel;
import com.google.android.gms.maps.model.LatLng;

import java.lang.ref.WeakReference;

import app.solver.EnumTables;
import app.geopackage.query.SharedPreferencesSettings;
import app.map.util.MapDomainUtils;
import app.presenter.Presenter;
import app.location.gps.LocationController;
import app.map.pathdraw.PathDrawHost;
import app.map.pathdraw.PathDrawListener;
import app.settings.map.MapPreferences;
import app.sync.Callback;
import app.sync.ServiceContainer;
import app.sync.SyncController;
import app.units.UnitFormatter;

import unnamed.MultiTask;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fields guarded with Intrinsics.throwUninitializedPropertyAccessException act as late-initialised
 * properties: reading one before it is assigned throws Kotlin's
 * UninitializedPropertyAccessException naming the property, and locationController is reported
 * under the name locationHandler.
 */
public final class NavigationPresenter implements Presenter {
    public BroadcastReceiver errorReceiver;
    /**
     * Last raw value passed to updateSpeed, before unit conversion; stop zeroes it.
     */
    public float speed;
    public boolean navigating;
    public BroadcastReceiver locationReceiver;
    /**
     * Copy of remainingDistance taken by each updateDistance call; stop zeroes it.
     */
    public float displayedDistance;
    public ServiceContainer useCaseFactory;
    public NavigationListener navigationListener;
    /**
     * Weak, so the presenter does not keep the panel alive; each UI step checks get() for null and
     * skips the update when the panel is gone.
     */
    public WeakReference<NavigationView> view;
    /**
     * Built by setDestination and cleared by cleanup; startNavigation does nothing while it is
     * null.
     */
    public Location destinationLocation;
    public LocationController locationController;
    /**
     * Filled by startNavigation, first from MapPreferences and then from the stored
     * destination_range float, which defaults to 10.
     */
    public float destinationRange;
    public LatLng destination;
    /**
     * Input to updateDistance and updateRemainingTime; this class only reads it, apart from stop
     * zeroing it.
     */
    public float remainingDistance;
    /**
     * updateSpeed registers it with the unit settings' retryListeners and stop removes it, so both
     * must see this same final instance.
     */
    public final Callback speedListener = new MultiTask(7, this);
    /**
     * Added to the project settings' failedListeners by startNavigation and removed again in stop.
     */
    public final Callback destinationListener = new MultiTask(8, this);

    /**
     * Set by NavigationPanelBinder once the map screen is bound; stop casts it to PathDrawListener.
     */
    public void setNavigationListener(NavigationListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    /**
     * Accepts any object but casts it to NavigationView, so any other type throws
     * ClassCastException; later methods cast it further to NavigationPanel.
     */
    @Override
    public void attachView(Object view) {
        NavigationView navigationView = (NavigationView) view;
        this.view = new WeakReference<>(navigationView);
    }

    /**
     * cleanup runs first, so receivers and the location service stop before state is zeroed and
     * listeners are detached. The host is then told navigation stopped before its toggle
     * refreshes, and the panel labels and buttons reset. The destination LatLng is kept; cleanup
     * clears only destinationLocation.
     */
    public void stop() {
        cleanup();
        navigating = false;
        displayedDistance = 0.0f;
        speed = 0.0f;
        remainingDistance = 0.0f;
        ServiceContainer serviceContainer = this.useCaseFactory;
        if (serviceContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("useCaseFactory");
            throw null;
        }
        UnitFormatter unitFormatter = serviceContainer.unitFormatter;
        SyncController syncController = unitFormatter.settings;
        // Removed from both listener lists of the unit settings; updateSpeed adds it to
        // retryListeners.
        syncController.queuedListeners.remove(this.speedListener);
        ServiceContainer serviceContainer2 = this.useCaseFactory;
        if (serviceContainer2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("useCaseFactory");
            throw null;
        }
        UnitFormatter unitFormatter2 = serviceContainer2.unitFormatter;
        SyncController syncController2 = unitFormatter2.settings;
        syncController2.retryListeners.remove(this.speedListener);
        ServiceContainer serviceContainer3 = this.useCaseFactory;
        if (serviceContainer3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("useCaseFactory");
            throw null;
        }
        MapPreferences mapPreferences = serviceContainer3.mapPreferences;
        mapPreferences.project.failedListeners.remove(this.destinationListener);
        NavigationListener navigationListener = this.navigationListener;
        if (navigationListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigationListener");
            throw null;
        }
        PathDrawListener pathDrawListener = (PathDrawListener) navigationListener;
        // getHost may return null; the host callbacks are then skipped, but the panel still resets
        // below.
        PathDrawHost pathDrawHost = pathDrawListener.owner.getHost();
        if (pathDrawHost != null) {
            ((MainActivity) pathDrawHost).onNavigationStopped();
        }
        PathDrawHost pathDrawHost2 = pathDrawListener.owner.getHost();
        if (pathDrawHost2 != null) {
            ((MainActivity) pathDrawHost2).refreshNavigationToggle();
        }
        WeakReference<NavigationView> view = this.view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        NavigationView navigationView = view.get();
        if (navigationView != null) {
            ((NavigationPanel) navigationView).resetLabels();
        }
        WeakReference<NavigationView> view2 = this.view;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        NavigationView navigationView2 = view2.get();
        if (navigationView2 != null) {
            ((NavigationPanel) navigationView2).setupButtons();
        }
    }

    /**
     * Copies remainingDistance into displayedDistance, formats it through the unit formatter with
     * speedListener, and writes the text to remaining_distance in the primary colour. The
     * useCaseFactory check comes before the view check, so a missing factory throws even when the
     * panel is gone.
     */
    public final void updateDistance() {
        float f = this.remainingDistance;
        this.displayedDistance = f;
        ServiceContainer serviceContainer = this.useCaseFactory;
        if (serviceContainer != null) {
            String formatDistance = serviceContainer.unitFormatter.formatDistance(f, this.speedListener);
            WeakReference<NavigationView> view = this.view;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            NavigationView navigationView = view.get();
            if (navigationView != null) {
                NavigationPanel navigationPanel = (NavigationPanel) navigationView;
                // When the formatted distance is exactly "0", the current-speed label is also
                // reset to the n_a string; the distance label still shows "0".
                if (Intrinsics.areEqual(formatDistance, "0")) {
                    TextView textView = (TextView) navigationPanel.findCachedView(R.id.current_speed);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "current_speed");
                    textView.setText(navigationPanel.requireContext().getString(R.string.n_a));
                }
                TextView textView2 = (TextView) navigationPanel.findCachedView(R.id.remaining_distance);
                Intrinsics.checkExpressionValueIsNotNull(textView2, "remaining_distance");
                textView2.setText(formatDistance);
                ((TextView) navigationPanel.findCachedView(R.id.remaining_distance)).setTextColor(navigationPanel.requireContext().getColor(R.color.colorPrimary));
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("useCaseFactory");
        throw null;
    }

    /**
     * Treats remainingDistance divided by f as seconds and shows them as days, hours and minutes,
     * dropping leftover seconds. A non-positive f shows "N/A".
     */
    public final void updateRemainingTime(float f) {
        String str;
        if (f > 0) {
            double d = this.remainingDistance / f;
            // A NaN quotient, for example from a NaN remainingDistance, throws here instead of
            // being shown.
            if (Double.isNaN(d)) {
                throw new IllegalArgumentException("Cannot round NaN value.");
            }
            // Example: remainingDistance 7500 and f 2 give 3750 seconds, so 62 minutes, 1 hour and
            // the text "1h 2min " with a trailing space. 1500 minutes give "1d 1h 0min ". Under 60
            // seconds leaves an empty string.
            int minutes = (int) (Math.round(d) / 60L);
            str = "";
            if (minutes > 0) {
                int hours = minutes / 60;
                str = (minutes - (hours * 60)) + "min ";
                if (hours > 0) {
                    int days = hours / 24;
                    str = (hours - (days * 24)) + "h " + str;
                    if (days > 0) {
                        str = days + "d " + str;
                    }
                }
            }
            Intrinsics.checkExpressionValueIsNotNull(str, "secondsToString(remainingSeconds)");
        } else {
            str = "N/A";
        }
        WeakReference<NavigationView> view = this.view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        NavigationView navigationView = view.get();
        if (navigationView != null) {
            NavigationPanel navigationPanel = (NavigationPanel) navigationView;
            if (Intrinsics.areEqual(str, "0")) {
                TextView textView = (TextView) navigationPanel.findCachedView(R.id.current_speed);
                Intrinsics.checkExpressionValueIsNotNull(textView, "current_speed");
                textView.setText(navigationPanel.requireContext().getString(R.string.n_a));
            }
            TextView textView2 = (TextView) navigationPanel.findCachedView(R.id.remaining_time);
            // Unlike the other update methods, this one tolerates missing labels with null checks
            // instead of throwing.
            if (textView2 != null) {
                textView2.setText(str);
            }
            TextView textView3 = (TextView) navigationPanel.findCachedView(R.id.remaining_time);
            if (textView3 != null) {
                textView3.setTextColor(navigationPanel.requireContext().getColor(R.color.colorPrimary));
            }
        }
    }

    /**
     * Stores the raw speed and subscribes speedListener to the unit settings. It then converts the
     * value for the settings' current speed unit and writes the number plus the unit label to
     * current_speed in the primary colour.
     */
    public final void updateSpeed(float f) {
        this.speed = f;
        ServiceContainer serviceContainer = this.useCaseFactory;
        if (serviceContainer != null) {
            UnitFormatter unitFormatter = serviceContainer.unitFormatter;
            Callback callback = this.speedListener;
            SyncController syncController = unitFormatter.settings;
            // The contains check stops repeated calls from adding duplicate entries, so the single
            // remove in stop is enough.
            if (callback != null && !syncController.retryListeners.contains(callback)) {
                syncController.retryListeners.add(callback);
            }
            int speedUnit = syncController.getCount();
            // Each index scales by a fixed factor, and index 2 keeps the value unchanged; for
            // example, 10 with index 0 becomes 36. Any other index gives -1, which prints "N/A"
            // followed by the unit label.
            switch (EnumTables.ordinalToIndex(speedUnit)) {
                case 0:
                    f *= 3.6f;
                    break;
                case 1:
                    f *= 2.2369363f;
                    break;
                case 2:
                    // no conversion
                    break;
                case 3:
                    f *= 3.28084f;
                    break;
                case 4:
                    f *= 1.9438444f;
                    break;
                default:
                    f = -1.0f;
                    break;
            }
            StringBuilder sb = new StringBuilder();
            sb.append(f >= 0.0f ? MapDomainUtils.formatFloat(f) : "N/A");
            sb.append(EnumTables.speedUnitLabel(speedUnit));
            String sb2 = sb.toString();
            WeakReference<NavigationView> view = this.view;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            NavigationView navigationView = view.get();
            if (navigationView != null) {
                NavigationPanel navigationPanel = (NavigationPanel) navigationView;
                if (Intrinsics.areEqual(sb2, "0")) {
                    TextView textView = (TextView) navigationPanel.findCachedView(R.id.current_speed);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "current_speed");
                    textView.setText(navigationPanel.requireContext().getString(R.string.n_a));
                }
                TextView textView2 = (TextView) navigationPanel.findCachedView(R.id.current_speed);
                Intrinsics.checkExpressionValueIsNotNull(textView2, "current_speed");
                textView2.setText(sb2);
                ((TextView) navigationPanel.findCachedView(R.id.current_speed)).setTextColor(navigationPanel.requireContext().getColor(R.color.colorPrimary));
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("useCaseFactory");
        throw null;
    }

    /**
     * Enables Start, then asks the host to add a point at the map centre and stores it as the
     * destination and as a Location with provider "gps", then logs an analytics event. A missing
     * host or null point throws NullPointerException before the destination changes, but the Start
     * button is already enabled by then.
     */
    public void setDestination() {
        WeakReference<NavigationView> view = this.view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        NavigationView navigationView = view.get();
        if (navigationView != null) {
            ((NavigationPanel) navigationView).setStartButtonEnabled(true);
        }
        NavigationListener navigationListener = this.navigationListener;
        if (navigationListener != null) {
            PathDrawListener pathDrawListener = (PathDrawListener) navigationListener;
            PathDrawHost pathDrawHost = pathDrawListener.owner.getHost();
            LatLng addPointAtCenter = pathDrawHost != null ? ((MainActivity) pathDrawHost).addPointAtCenter() : null;
            if (addPointAtCenter == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            this.destination = addPointAtCenter;
            if (addPointAtCenter != null) {
                this.destinationLocation = new Location("gps");
                Location location = this.destinationLocation;
                if (location != null) {
                    LatLng latLng = this.destination;
                    Double valueOf = latLng != null ? Double.valueOf(latLng.latitude) : null;
                    if (valueOf != null) {
                        location.setLatitude(valueOf.doubleValue());
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
                Location location2 = this.destinationLocation;
                if (location2 != null) {
                    LatLng latLng2 = this.destination;
                    Double valueOf2 = latLng2 != null ? Double.valueOf(latLng2.longitude) : null;
                    if (valueOf2 != null) {
                        location2.setLongitude(valueOf2.doubleValue());
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
            }
            ServiceContainer serviceContainer = this.useCaseFactory;
            if (serviceContainer != null) {
                serviceContainer.analyticsModule.logEvent("android_set_destination_for_waypoint", null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("useCaseFactory");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navigationListener");
            throw null;
        }
    }

    /**
     * Returns at once until setDestination has built destinationLocation. Otherwise it activates
     * the host's navigation toggle, shows Finish in place of the other buttons, registers new GPS
     * and error receivers, subscribes destinationListener, reads the range and logs the start
     * event.
     */
    public void startNavigation() {
        if (this.destinationLocation == null) {
            return;
        }
        ServiceContainer serviceContainer = this.useCaseFactory;
        if (serviceContainer != null) {
            // Overwritten further down by the destination_range value read straight from the
            // project's SharedPreferences.
            this.destinationRange = serviceContainer.mapPreferences.getDestinationRange();
            NavigationListener navigationListener = this.navigationListener;
            if (navigationListener != null) {
                PathDrawListener pathDrawListener = (PathDrawListener) navigationListener;
                PathDrawHost pathDrawHost = pathDrawListener.owner.getHost();
                if (pathDrawHost != null) {
                    ImageView imageView = (ImageView) ((MainActivity) pathDrawHost).getViewById(R.id.navigation_toggle);
                    Intrinsics.checkExpressionValueIsNotNull(imageView, "navigation_toggle");
                    imageView.setActivated(true);
                }
                WeakReference<NavigationView> view = this.view;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                NavigationView navigationView = view.get();
                if (navigationView != null) {
                    NavigationPanel navigationPanel = (NavigationPanel) navigationView;
                    Button button = (Button) navigationPanel.findCachedView(R.id.finish_button);
                    Intrinsics.checkExpressionValueIsNotNull(button, "finish_button");
                    // Finish replaces start, waypoint and the divider while navigating.
                    button.setVisibility(View.VISIBLE);
                    Button button2 = (Button) navigationPanel.findCachedView(R.id.start_button);
                    Intrinsics.checkExpressionValueIsNotNull(button2, "start_button");
                    button2.setVisibility(View.GONE);
                    Button button3 = (Button) navigationPanel.findCachedView(R.id.set_waypoint_button);
                    Intrinsics.checkExpressionValueIsNotNull(button3, "set_waypoint_button");
                    button3.setVisibility(View.GONE);
                    View findCachedView = navigationPanel.findCachedView(R.id.button_divider);
                    Intrinsics.checkExpressionValueIsNotNull(findCachedView, "button_divider");
                    findCachedView.setVisibility(View.GONE);
                }
                // New receivers are created on every call and kept in fields so cleanup can
                // unregister them; the location receiver is registered before the error receiver.
                GpsLocationReceiver gpsLocationReceiver = new GpsLocationReceiver(this);
                this.locationReceiver = gpsLocationReceiver;
                LocationController locationController = this.locationController;
                if (locationController != null) {
                    locationController.registerLocationReceiver(gpsLocationReceiver);
                    ErrorReceiver errorReceiver = new ErrorReceiver(this);
                    this.errorReceiver = errorReceiver;
                    LocationController locationController2 = this.locationController;
                    if (locationController2 != null) {
                        locationController2.registerErrorReceiver(errorReceiver);
                        ServiceContainer serviceContainer2 = this.useCaseFactory;
                        if (serviceContainer2 != null) {
                            MapPreferences mapPreferences = serviceContainer2.mapPreferences;
                            Callback callback = this.destinationListener;
                            SyncController project = mapPreferences.project;
                            // Subscribed only if absent, so repeated starts keep one entry.
                            if (callback != null && !project.failedListeners.contains(callback)) {
                                project.failedListeners.add(callback);
                            }
                            // The cast requires the project settings to be a
                            // SharedPreferencesSettings, otherwise ClassCastException; a missing
                            // key gives 10.
                            this.destinationRange = ((SharedPreferencesSettings) project).preferences.getFloat("destination_range", 10.0f);
                            ServiceContainer serviceContainer3 = this.useCaseFactory;
                            if (serviceContainer3 != null) {
                                serviceContainer3.analyticsModule.logEvent("android_start_waypoint", null);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("useCaseFactory");
                                throw null;
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("useCaseFactory");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("locationHandler");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("locationHandler");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("navigationListener");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("useCaseFactory");
        throw null;
    }

    /**
     * Unregisters each receiver that is set and nulls its field, so a second call skips them. It
     * disables Start and clears destinationLocation, which makes startNavigation a no-op. It also
     * clears the path listener's location and the map route, then stops the location service.
     * Stopping the service needs locationController even when no receivers were registered.
     */
    public void cleanup() {
        BroadcastReceiver broadcastReceiver = this.locationReceiver;
        if (broadcastReceiver != null) {
            LocationController locationController = this.locationController;
            if (locationController != null) {
                locationController.unregisterLocalReceiver(broadcastReceiver);
                this.locationReceiver = null;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("locationHandler");
                throw null;
            }
        }
        BroadcastReceiver broadcastReceiver2 = this.errorReceiver;
        if (broadcastReceiver2 != null) {
            LocationController locationController2 = this.locationController;
            if (locationController2 != null) {
                locationController2.unregisterLocalReceiver(broadcastReceiver2);
                this.errorReceiver = null;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("locationHandler");
                throw null;
            }
        }
        WeakReference<NavigationView> view = this.view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        NavigationView navigationView = view.get();
        if (navigationView != null) {
            ((NavigationPanel) navigationView).setStartButtonEnabled(false);
        }
        this.destinationLocation = null;
        NavigationListener navigationListener = this.navigationListener;
        if (navigationListener != null) {
            PathDrawListener pathDrawListener = (PathDrawListener) navigationListener;
            pathDrawListener.location = null;
            PathDrawHost pathDrawHost = pathDrawListener.owner.getHost();
            if (pathDrawHost != null) {
                // The host's map fragment must already be set, or this throws naming mMapFragment.
                MapFragment mapFragment = ((MainActivity) pathDrawHost).mapFragment;
                if (mapFragment != null) {
                    mapFragment.clearNavigationRoute();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mMapFragment");
                    throw null;
                }
            }
            LocationController locationController3 = this.locationController;
            if (locationController3 != null) {
                locationController3.stopLocationService();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("locationHandler");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navigationListener");
            throw null;
        }
    }
}
