/*
 * Handles a dialog button click by switching on an integer action code from 0 to 26 and casting
 * the stored target to the type that case expects. Each code then does one job: close a fragment,
 * switch the activity mode, enable Bluetooth, resume location updates, start or stop tracking on a
 * MainPresenter, run a stored Function0 and dismiss, open the app's store page, or clear a shared
 * progress dialog. Action and target are fixed at construction, so the caller must pair each code
 * with a matching target. A wrong target fails with ClassCastException at click time, and an
 * unknown code throws NullPointerException from the default branch.
 */
package unnamed;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.bluetooth.adapter.BluetoothAdapterHolder;
import app.lorvinia.controller.ExpanderManager;
import app.fragment.dismiss.FragmentCloser;
import app.location.fragment.FragmentAttacher;
import app.location.gps.ClickGuard;
import app.location.gps.ErrorDialogRunnable;
import app.location.gps.LocationController;
import app.location.gps.MainPresenter;
import app.location.gps.MainView;
import app.location.gps.ResetDialogLongClickListener;
import app.location.gps.ShowDialogRunnable;
import app.map.RouteDrawer;
import app.project.dialog.ProjectDialogs;
import app.sync.ServiceContainer;
import app.geo.geofence.GeofenceRepository;

import com.zenvezo.discovermobile.activities.main.MainActivity;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick and must lie in 0 to 26.
     */
    public final int action;
    /**
     * Object the chosen branch casts and acts on; its required type depends on action, and it may
     * be a Function0, a Context or another listener.
     */
    public final Object target;

    public ConfirmDialogClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Most branches ignore the button index; only codes 22 and 24 pass it on, to the wrapped
        // listener.
        switch (this.action) {
            case 0: {
                final FragmentCloser fragmentCloser = (FragmentCloser) target;
                fragmentCloser.closeFragment();
            }
            break;
            case 1: {
                final ExpanderManager expanderManager = (ExpanderManager) target;
                expanderManager.closeFragment();
            }
            break;
            case 2: {
                final ResetDialogLongClickListener resetDialogLongClickListener = (ResetDialogLongClickListener) target;
                MainActivity cleanActivity = resetDialogLongClickListener.activity;
                String tag = MainActivity.TAG;
                // The mode switch runs before the dismiss, and the dismiss is skipped when no
                // dialog is passed in.
                cleanActivity.switchToSyleMexMode();
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
            }
            break;
            case 3: {
                final ClickGuard clickGuard = (ClickGuard) this.target;
                clickGuard.action.invoke();
            }
            break;
            case 4: {
                final ShowDialogRunnable showDialogRunnable = (ShowDialogRunnable) target;
                showDialogRunnable.activity.getMainPresenter().toggleBrineTia();
            }
            break;
            case 5: {
                final ShowDialogRunnable showDialogRunnable = (ShowDialogRunnable) target;
                MainPresenter mainPresenter = showDialogRunnable.activity.getMainPresenter();
                // A null presenter throws here, before Bluetooth is touched and before the flag
                // below is cleared.
                Objects.requireNonNull(mainPresenter);
                BluetoothAdapterHolder holder = BluetoothAdapterHolder.INSTANCE;
                BluetoothAdapter adapter = BluetoothAdapterHolder.adapter;
                // When the holder has no adapter, nothing is enabled but the flag is still
                // cleared.
                if (adapter != null) {
                    adapter.enable();
                }
                mainPresenter.bluetoothDialogShown = false;
            }
            break;
            case 6: {
                final ErrorDialogRunnable errorDialogRunnable = (ErrorDialogRunnable) target;
                errorDialogRunnable.activity.getMainPresenter().toggleBrineTia();
            }
            break;

            case 7: {
                final ErrorDialogRunnable errorDialogRunnable = (ErrorDialogRunnable) target;
                MainPresenter mainPresenter = errorDialogRunnable.activity.getMainPresenter();
                LocationController locationHandler = mainPresenter.locationHandler;
                // locationHandler is a late-initialised property, so reading it before it is set
                // throws UninitializedPropertyAccessException, and the throw null after it is
                // never reached.
                if (locationHandler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("locationHandler");
                    throw null;
                }
                locationHandler.startLocationUpdates();
                mainPresenter.bluetoothDialogShown = false;
                // Returning here has the same effect as break, because nothing follows the switch.
                return;
            }

            case 8: {
                final MainPresenter mainPresenter = (MainPresenter) target;
                // While the presenter reports request code 502 as active, the click does nothing;
                // otherwise it toggles my-location and then activates the geofence.
                if (!mainPresenter.isRequestActive(502)) {
                    mainPresenter.toggleMyLocation();
                    mainPresenter.activateGeofence();
                }
            }
            break;
            case 9: {
                final MainPresenter mainPresenter = (MainPresenter) target;
                // The dialog is dismissed before the GPS dialog may be shown, so the two are never
                // open together from this click.
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }

                if (mainPresenter.isTracking()) {
                    mainPresenter.showGpsDialog();
                }
            }
            break;
            case 10: {
                final MainPresenter mainPresenter = (MainPresenter) target;
                // The view is held weakly; if it has been collected, the layer removal is skipped
                // but the tracking check below still runs.
                MainView mainView = MainPresenter.getViewWeakReference(mainPresenter).get();
                if (mainView != null) {
                    ServiceContainer useCaseFactory = mainPresenter.useCaseFactory;
                    if (useCaseFactory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("useCaseFactory");
                        throw null;
                    }
                    GeofenceRepository geofenceRepository = useCaseFactory.geofenceRepository;
                    // Throws if the factory holds no geofence repository, so the layer is not
                    // removed in that case.
                    Intrinsics.checkExpressionValueIsNotNull(geofenceRepository, "useCaseFactory.layerUseCase()");
                    geofenceRepository.getClippedTag();
                    String geofenceLayerName = "geofence_clipped";
                    ((MainActivity) mainView).removeGeofenceLayer(geofenceLayerName);
                }
                if (mainPresenter.isTracking()) {
                    mainPresenter.showGpsDialog();
                }
            }
            break;
            case 11: {
                final MainPresenter mainPresenter = (MainPresenter) target;
                // Codes 11 and 14 do the same thing, as do codes 12 and 13, so a caller may use
                // either code of a pair.
                mainPresenter.stopTracking();
            }
            break;
            case 12: {
                final MainPresenter mainPresenter = (MainPresenter) target;
                mainPresenter.onStopTracking();
            }
            break;
            case 13: {
                final MainPresenter mainPresenter = (MainPresenter) target;
                mainPresenter.onStopTracking();
            }
            break;
            case 14: {
                final MainPresenter mainPresenter = (MainPresenter) target;
                mainPresenter.stopTracking();
            }
            break;
            case 15: {
                final MainPresenter mainPresenter = (MainPresenter) target;
                MainView mainView = MainPresenter.getViewWeakReference(mainPresenter).get();
                if (mainView != null) {
                    ((MainActivity) mainView).hideFabs();
                }

                // The FABs are hidden only while the view is alive, but the averaging fragment is
                // attached either way, provided gpsAverageController has been initialised.
                FragmentAttacher gpsAverageController = mainPresenter.gpsAverageController;
                if (gpsAverageController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gpsAverageController");
                    throw null;
                }
                gpsAverageController.attachFragment();
            }
            break;
            case 16: {
                final MainPresenter mainPresenter = (MainPresenter) target;
                // The map state is reset first, then the tracking tool click is handled on the
                // reset state.
                mainPresenter.resetMapState();
                mainPresenter.onTrackingToolClick();
            }
            break;
            case 17: {

                MainPresenter mainPresenter = (MainPresenter) this.target;
                mainPresenter.goToCurrentLocation();
                // After moving to the current location, a MainActionRunnable with code 8 is queued
                // to run once the location is ready.
                mainPresenter.runWhenLocationReady(new MainActionRunnable(8, mainPresenter));
            }
            break;
            case 18: {
                final Function0 action = (Function0) target;
                action.invoke();
                // Unlike code 20, this dereferences the dialog without a null check, so the dialog
                // passed in must be non-null.
                dialogInterface.dismiss();
            }
            break;
            case 19: {
                final Function0 action = (Function0) target;
                action.invoke();
                dialogInterface.dismiss();
            }
            break;
            case 20: {

                final Function0 action = (Function0) target;
                action.invoke();
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
            }
            break;
            case 21: {
                dialogInterface.dismiss();
            }
            break;
            case 22: {
                Intrinsics.checkParameterIsNotNull(dialogInterface, "dialog");
                // cancel, unlike dismiss, also fires the dialog's cancel listener. The click is
                // then forwarded with the same dialog and index to the wrapped listener, if one
                // was given.
                dialogInterface.cancel();
                if ((DialogInterface.OnClickListener) target != null) {
                    ((DialogInterface.OnClickListener) target).onClick(dialogInterface, i);
                }
            }
            break;
            case 23: {
                final Function0 action = (Function0) target;
                action.invoke();
                dialogInterface.dismiss();
            }
            break;
            case 24: {
                // A null dialog is rejected with an exception before anything runs. The dialog is
                // dismissed first, and the click is then forwarded to the target listener, which
                // must be non-null here.
                Intrinsics.checkParameterIsNotNull(dialogInterface, "dialog");
                dialogInterface.dismiss();
                ((DialogInterface.OnClickListener) this.target).onClick(dialogInterface, i);
            }
            break;
            case 25: {
                String package_name;
                package_name = ((Context) this.target).getPackageName();
                try {

                    ((Context) this.target).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + package_name)));
                } catch (ActivityNotFoundException exception) {
                    ((Context) this.target).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + package_name)));
                }

            }
            break;
            case 26: {
                // The progress dialog is held in a shared static field; it is dismissed if present
                // and then set to null, so later code sees that no dialog is open, and only then
                // does the callback run.
                ProgressDialog progressDialog = ProjectDialogs.progressDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ProjectDialogs.progressDialog = null;
                ((Function0) this.target).invoke();
            }
            break;
            default:
                // Any code outside 0 to 26 throws NullPointerException.
                throw null;

        }
    }
}
