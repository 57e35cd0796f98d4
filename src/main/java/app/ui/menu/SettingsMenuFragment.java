/*
 * A menu fragment that sends project actions through the hosting MainActivity and its presenter.
 * Most actions pass a ListenerHolder to dispatchHandler, which hands it to the presenter's
 * handleInternalMemory. For import and export, the real work sits in the holder's onUpdate, so it
 * runs only when that callback is invoked. Opening a project checks a backup-settings flag, then
 * resets the screen and reloads layers and map, or reports failure. The tracking tool's selected
 * state decides whether reset and readiness steps stop early.
 */
package app.ui.menu;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentContainerView;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.activities.settings.SettingsActivity;
import com.zenvezo.discovermobile.generic_ui.compoundviews.MenuItem;
import com.zenvezo.discovermobile.manager.ManagerFragment;
import com.zenvezo.discovermobile.map.MapFragment;

import java.util.HashMap;

import app.layer.ui.LayerCallback;
import app.layer.ui.LayerControlPresenter;
import app.location.gps.MainPresenter;
import app.location.gps.MainPresenterImpl;
import app.location.gps.MainView;
import app.location.gps.MapFragmentListener;
import app.location.gps.MapRefreshRunnable;
import app.location.gps.RestartActivityRunnable;
import app.map.ListenerHolder;
import app.map.UpdateListener;
import app.menu.MenuFragment;
import app.menu.ProjectTransferViewModel;
import app.storage.copy.CopyFailReason;
import app.sync.ServiceContainer;

import kotlin.Unit;

public class SettingsMenuFragment extends MenuFragment {
    /**
     * Equals View.VISIBLE (0), which is why setupSettingsButton can pass it to setVisibility to
     * show the item.
     */
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Always cast to MainActivity where used. onDestroy sets it to null, and host-dependent steps are
     * skipped after that.
     */
    public MainView host;
    /**
     * Maps view ids to views for getCachedView. It is created on the first lookup and emptied by
     * clearViewCache when the view hierarchy is destroyed.
     */
    public HashMap viewCache;

    @Override
    public void setupSettingsButton(MenuItem settingsMenuItem) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(settingsMenuItem, "settingsMenuItem");
        settingsMenuItem.setVisibility(DEFAULT_FLAGS);
        // The click opens SettingsActivity and then calls dismiss.
        settingsMenuItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(SettingsMenuFragment.this.getActivity(), SettingsActivity.class);
                SettingsMenuFragment.this.startActivity(intent);
                SettingsMenuFragment.this.dismiss();
            }
        });
    }

    @Override
    public void openProject(String projectName) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(projectName, "projectName");
        this.dispatchHandler(new ListenerHolder());
        super.openProject(projectName);
        MainView currentHost = this.host;
        if (currentHost != null) {
            MainActivity activity = (MainActivity) currentHost;
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(projectName, "projectName");
            MainPresenter mainPresenter = activity.mainPresenter;
            if (mainPresenter == null) {
                // throwUninitializedPropertyAccessException always throws, so the throw null after
                // it is never reached; the same pattern repeats below.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mainPresenter");
                throw null;
            }
            MainPresenterImpl presenter = (MainPresenterImpl) mainPresenter;
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(projectName, "projectName");
            ServiceContainer useCaseFactory = presenter.useCaseFactory;
            if (useCaseFactory == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("useCaseFactory");
                throw null;
            }
            if (useCaseFactory.backupSettings.readBooleanOrFalse(projectName)) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(projectName, "projectName");
                // Views and tools are reset before the layer reload, map listener and project load
                // that follow.
                activity.resetViews();
                activity.resetTools();
                ManagerFragment managerFragment = activity.managerFragment;
                if (managerFragment == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("managerFragment");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(projectName, "projectName");
                LayerControlPresenter managerPresenter = (LayerControlPresenter) managerFragment.managerPresenter;
                if (managerPresenter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("managerPresenter");
                    throw null;
                }
                LayerCallback managerPresenterImpl = (LayerCallback) managerPresenter;
                // The layer list is reloaded, from the project now stored as current.
                managerPresenter.startLoadTask();
                MapFragment mapFragment = activity.mMapFragment;
                if (mapFragment == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mMapFragment");
                    throw null;
                }
                // A new MapFragmentListener is added on each successful open, so opening twice
                // registers two listeners.
                mapFragment.addMapListener(new MapFragmentListener(mapFragment));
                MainPresenter mainPresenter2 = activity.mainPresenter;
                if (mainPresenter2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mainPresenter");
                    throw null;
                }
                ((MainPresenterImpl) mainPresenter2).loadProject(projectName);
                FrameLayout compassTool = (FragmentContainerView) activity.getViewById(R.id.compass_tool_fragment);
                // The check throws if the compass container cannot be found in the activity.
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(compassTool, "compass_tool_fragment");
                // A compass tool left open is toggled when a project opens.
                if (compassTool.getVisibility() == View.VISIBLE) {
                    activity.toggleCompassTool();
                }
            } else {
                activity.onProjectOpenFailed();
            }
        }

    }

    @Override
    public void launchImportPicker() {
        ListenerHolder holder = new ListenerHolder();
        holder.listener = new UpdateListener() {
            @Override
            public final void onUpdate() {
                MenuFragment fragment = SettingsMenuFragment.this;
                int flags = SettingsMenuFragment.DEFAULT_FLAGS;
                ProjectTransferViewModel viewModel = fragment.menuViewModel;
                if (viewModel == null) {
                    // The call throws when menuViewModel was never set, instead of continuing with
                    // null.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("menuViewModel");
                    throw null;
                }

                viewModel.backupProject(fragment);
            }
        };
        this.dispatchHandler(holder);
    }

    /**
     * Base reset first, then memory handling, then the way back to the landing page queued on the
     * UI thread: with no project left, the map screen has nothing to show.
     */
    @Override
    public void resetLastProject() {
        super.resetLastProject();
        // A ListenerHolder with no listener assigned here is dispatched, so only the presenter's
        // memory handling is triggered.
        this.dispatchHandler(new ListenerHolder());
        MainView currentHost = this.host;
        if (currentHost != null) {
            MainActivity activity = (MainActivity) currentHost;
            // runOnUiThread runs the restart at once when called on the UI thread, and otherwise
            // posts it there.
            activity.runOnUiThread(new RestartActivityRunnable(activity));
        }

    }

    @Override
    public void resetIfRequested(boolean projectOpened) {
        MainView currentHost = this.host;
        Boolean trackingSelected;
        if (currentHost != null) {
            ImageView trackingTool = (ImageView) ((MainActivity) currentHost).getViewById(R.id.tracking_tool);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(trackingTool, "tracking_tool");
            trackingSelected = trackingTool.isSelected();
        } else {
            trackingSelected = null;
        }

        // With no host, trackingSelected stays null and throwNpe raises a NullPointerException, so
        // this method needs an attached host.
        if (trackingSelected == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }

        if (trackingSelected) {
            MainView trackingHost = this.host;
            if (trackingHost != null) {
                ((MainActivity) trackingHost).checkTrackingTool();
            }

            this.dismiss();
            return;
        }

        if (projectOpened) {
            if (projectOpened) {
                this.resetLastProject();
            }

            MainView refreshHost = this.host;
            if (refreshHost != null) {
                MainActivity activity = (MainActivity) refreshHost;
                activity.runOnUiThread(new MapRefreshRunnable(activity));
            }
        } else {
            MainView restartHost = this.host;
            if (restartHost != null) {
                MainActivity activity = (MainActivity) restartHost;
                activity.runOnUiThread(new RestartActivityRunnable(activity));
            }
        }

    }

    @Override
    public void exportProject(String projectToExport, Uri uri) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(projectToExport, "projectToExport");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(uri, "uri");
        ListenerHolder holder = new ListenerHolder();
        holder.listener = new UpdateListener() {
            @Override
            public final void onUpdate() {
                // SettingsMenuFragment.super reaches the base implementation directly, so this
                // call does not loop back into the override.
                SettingsMenuFragment.super.exportProject(projectToExport, uri);
            }
        };
        this.dispatchHandler(holder);
    }

    @Override
    public void ensureReady() {
        MainView currentHost = this.host;
        Boolean trackingSelected;
        if (currentHost != null) {
            ImageView trackingTool = (ImageView) ((MainActivity) currentHost).getViewById(R.id.tracking_tool);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(trackingTool, "tracking_tool");
            trackingSelected = trackingTool.isSelected();
        } else {
            trackingSelected = null;
        }

        if (trackingSelected == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }

        if (trackingSelected) {
            this.dismiss();
            MainView trackingHost = this.host;
            if (trackingHost != null) {
                ((MainActivity) trackingHost).checkTrackingTool();
            }

            this.isProcessing = true;
        } else {
            this.isProcessing = false;
        }
    }

    @Override
    public void handleOperationFailure(CopyFailReason failReason, kotlin.jvm.functions.Function0<Unit> showFailMessageFunction) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(failReason, "failReason");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(showFailMessageFunction, "showFailMessageFunction");
        super.handleOperationFailure(failReason, showFailMessageFunction);
        if (failReason == CopyFailReason.NOT_ENOUGH_SPACE) {
            MainView currentHost = this.host;
            if (currentHost != null) {
                MainActivity activity = (MainActivity) currentHost;
                activity.runOnUiThread(new RestartActivityRunnable(activity));
            }
        }
    }

    /**
     * This is the one route from this fragment to the presenter's handleInternalMemory. With no
     * host the holder is dropped, and any listener in it is not run through this path.
     */
    public final void dispatchHandler(ListenerHolder holder) {
        MainView currentHost = this.host;
        if (currentHost != null) {
            MainActivity activity = (MainActivity) currentHost;
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(holder, "internalMemoryHandler");
            MainPresenter mainPresenter = activity.mainPresenter;
            if (mainPresenter == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mainPresenter");
                throw null;
            }
            ((MainPresenterImpl) mainPresenter).handleInternalMemory(holder);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.host = null;
    }

    @Override
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }
}
