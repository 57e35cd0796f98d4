/*
 * Function0 that dispatches 28 numbered actions (kinds 0 to 27) on one untyped target. It serves
 * as a callback for the main screen's speed dial, layer, location and tracking tools, and for the
 * menu's project import, export and cleanup. Each kind casts target to the one type it expects, so
 * a mismatched target fails with ClassCastException. Every handled kind returns Unit. Kind 25
 * creates another instance of this class with kind 22 and hands it to the import progress dialog's
 * Cancel button, so those two cases work as a pair.
 */
package unnamed;

import android.content.DialogInterface;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.map.copy.ActivityHost;
import app.map.copy.CopyItemFragment;
import app.map.copy.ItemHolder;
import app.ui.layercontrol.LayerOptions;
import app.fragment.dismiss.FragmentCloser;
import app.lorvinia.controller.ExpanderManager;
import app.location.gps.LocationController;
import app.location.gps.MainPresenter;
import app.location.gps.MainPresenter2;
import app.location.gps.MainView;
import app.location.gps.SpeedDialActionHandler;
import app.location.gps.SpeedDialClickListener;
import app.location.gps.SpeedDialListener;
import app.layer.ui.LayerControlPresenter;
import app.layer.type.LayerTypeBase;
import app.map.MapDrawController;
import app.map.MapLocationReceiver;
import app.map.PolylineFinder;
import app.map.RouteDrawer;
import app.project.dialog.ProjectDialogs;
import app.menu.MenuFragment;
import app.menu.ExportListener;
import app.menu.ImportErrorHandler;
import app.menu.ImportProgress;
import app.menu.ImportResultHandler;
import app.menu.ImportProgressAction;
import app.menu.ProjectTransferViewModel;
import app.audio.recorder.item.PhotoCaptureViewHolder;
import app.audio.recorder.item.RecordingViewHolder;
import app.events.ErrorMessageEventLiveData;
import app.events.Event;
import app.events.StringEventLiveData;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.map.MapFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainActionRunnable extends Lambda implements Function0 {

    /**
     * Fixed at construction; selects the case that invoke runs.
     */
    public final int kind;
    /**
     * The object each case acts on; its required type depends on kind.
     */
    public final Object target;

    public MainActionRunnable(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((app.livedata.block.CoroutineLiveData) target).setRunner(null);
                return Unit.INSTANCE;
            case 1:
                ((SpeedDialListener) target).presenter.onActivate(((SpeedDialListener) target).mainActivity);
                return Unit.INSTANCE;
            case 2:
                ((SpeedDialActionHandler) target).listener.presenter.onStyle(((SpeedDialActionHandler) target).listener.activity);
                return Unit.INSTANCE;
            case 3:
                ((SpeedDialActionHandler) target).listener.presenter.onEdit(((SpeedDialActionHandler) target).listener.activity);
                return Unit.INSTANCE;
            case 4:
                ((SpeedDialActionHandler) target).listener.presenter.onInfo(((SpeedDialActionHandler) target).listener.activity);
                return Unit.INSTANCE;
            case 5:
                ((SpeedDialActionHandler) target).listener.presenter.onActivate(((SpeedDialActionHandler) target).listener.activity);
                return Unit.INSTANCE;
            case 6: {
                // Kind 6 hides the floating buttons, then opens a new CopyItemFragment through the
                // copy controller's layer. Each required field that is null (mainPresenter,
                // viewWeakReference, copyItemController, layer) throws
                // UninitializedPropertyAccessException named after that field instead of skipping
                // the step.
                SpeedDialClickListener speedDialClickListener = ((SpeedDialActionHandler) target).listener;
                LayerTypeBase layerTypeBase = speedDialClickListener.presenter;
                MainActivity activity = speedDialClickListener.activity;
                Objects.requireNonNull(layerTypeBase);
                MainPresenter2 mainPresenter = activity.mainPresenter;
                if (mainPresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainPresenter");
                    throw null;
                }
                MainPresenter mainPresenter2 = (MainPresenter) mainPresenter;
                WeakReference<MainView> weakReference = mainPresenter2.viewWeakReference;
                if (weakReference != null) {
                    MainView mainView = weakReference.get();
                    // A cleared weak reference only skips hiding the buttons. The fragment is
                    // still created, and its activity field receives whatever the reference holds
                    // at that moment, which may be null.
                    if (mainView != null) {
                        ((MainActivity) mainView).hideFabs();
                    }
                    ItemHolder copyItemController = mainPresenter2.copyItemController;
                    if (copyItemController != null) {
                        WeakReference<MainView> weakReference2 = mainPresenter2.viewWeakReference;
                        if (weakReference2 != null) {
                            ActivityHost it3 = weakReference2.get();
                            CopyItemFragment newInstance = new CopyItemFragment();
                            newInstance.activity = it3;
                            ExpanderManager sharedFragmentController = copyItemController.layer;
                            if (sharedFragmentController != null) {
                                sharedFragmentController.openFragment(newInstance);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("sharedFragmentController");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewWeakReference");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("copyItemController");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewWeakReference");
                    throw null;
                }
                return Unit.INSTANCE;
            }
            case 7: {
                // Kind 7 collects the titles of the locked layers, in list order, from the layer
                // control presenter and passes them on as the adjusted layers.
                MainActivity mainActivity = ((MainActivity.LayersListener) target).mainActivity;
                MainPresenter2 mainPresenter = mainActivity.getMainPresenter();
                LayerControlPresenter one = ((LayerControlPresenter) MainActivity.getManagerFragment(mainActivity).managerPresenter);
                Objects.requireNonNull(one);
                ArrayList<String> arrayList = new ArrayList<>();
                for (LayerOptions next : one.layerList) {
                    if (next.locked) {
                        arrayList.add(next.title);
                    }
                }
                Intrinsics.checkExpressionValueIsNotNull(arrayList, "managerFragment.managerPresenter.layers");
                MainPresenter gpsPresenter = (MainPresenter) mainPresenter;
                Objects.requireNonNull(gpsPresenter);
                Intrinsics.checkParameterIsNotNull(arrayList, "adjustedLayers");
                // An idle presenter opens the location search with those titles at once. Otherwise
                // a confirmation is requested through a DialogClickListener of kind 1 that carries
                // the presenter and the titles.
                if (!gpsPresenter.isIdle()) {
                    FragmentCloser fragmentCloser = gpsPresenter.locationSearchController;
                    if (fragmentCloser == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("locationSearchController");
                        throw null;
                    }
                    // Only ask for confirmation while no search fragment is open
                    if (fragmentCloser.fragment == null) {
                        gpsPresenter.confirmPendingAction(new DialogClickListener(1, gpsPresenter, arrayList));
                    }
                } else {
                    gpsPresenter.openLocationSearch(arrayList);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                // Kind 8 starts track recording. Each of its three steps reads the weak view
                // reference again, so a view that is gone only skips that step and the rest still
                // run.
                MainView mainView = MainPresenter.getViewWeakReference(((MainPresenter) target)).get();
                if (mainView != null) {
                    MapFragment mapFragment = ((MainActivity) mainView).mapFragment;
                    if (mapFragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mMapFragment");
                        throw null;
                    }
                    MapDrawController mapPresenter = (MapDrawController) mapFragment.mapPresenter;
                    ((MainPresenter) target).clearTrackRoute();
                    float zIndex = mapPresenter.getLayerOrder("tracks_dm_clipped");
                    RouteDrawer routeDrawer = new RouteDrawer(new PolylineFinder(mapPresenter), zIndex,
                            ((MapFragment) mapPresenter.view).resolveColor(R.color.colorAccent));
                    ((MainPresenter) target).routeDrawer = routeDrawer;
                    LocationController locationHandler = mapPresenter.locationController;
                    Intrinsics.checkParameterIsNotNull(locationHandler, "locationHandler");
                    // allNodes is reached through the class, so clearing it drops the nodes of
                    // every RouteDrawer, not only the new one.
                    RouteDrawer.allNodes.clear();
                    // The receiver is created only when missing, while startDate is reset on every
                    // start.
                    if (routeDrawer.receiver == null) {
                        routeDrawer.receiver = new MapLocationReceiver(routeDrawer);
                    }
                    routeDrawer.startDate = new Date();
                    BroadcastReceiver receiver = routeDrawer.receiver;
                    if (receiver == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // The same receiver is registered with the map's location controller and also
                    // stored in the presenter's trackingReceiver.
                    locationHandler.registerLocationReceiver(receiver);
                    ((MainPresenter) target).trackingReceiver = receiver;
                }
                MainView mainView2 = MainPresenter.getViewWeakReference(((MainPresenter) target)).get();
                if (mainView2 != null) {
                    ImageView trackingTool = (ImageView) ((MainActivity) mainView2).getViewById(R.id.tracking_tool);
                    Intrinsics.checkExpressionValueIsNotNull(trackingTool, "tracking_tool");
                    // The tracking tool is marked as selected, then a toast reports that tracking
                    // has started.
                    trackingTool.setSelected(true);
                }
                MainView mainView3 = MainPresenter.getViewWeakReference(((MainPresenter) target)).get();
                if (mainView3 != null) {
                    ((MainActivity) mainView3).showToast(R.string.tracking_started);
                }
                return Unit.INSTANCE;
            }
            case 9:
                ((MainPresenter) target).requestLocationToggle();
                return Unit.INSTANCE;
            case 10:
                // Kinds 10 and 11 run the same location state check.
                MainPresenter.checkLocationState(((MainPresenter) target));
                return Unit.INSTANCE;
            case 11:
                MainPresenter.checkLocationState(((MainPresenter) target));
                return Unit.INSTANCE;
            case 12:
                ((MainPresenter) target).onLocationButtonClick();
                return Unit.INSTANCE;
            case 13:
                // Kind 13 does nothing beyond a null check on target, so a null target throws
                // NullPointerException.
                Objects.requireNonNull((MainPresenter) target);
                return Unit.INSTANCE;
            case 14:
                ((MainPresenter) target).onLocationToolNavigate();
                return Unit.INSTANCE;
            case 15: {
                // Kind 15 runs the presenter's pending action when one is set and skips a null one
                // silently.
                Function0<Unit> pendingAction = ((MainPresenter) target).pendingAction;
                if (pendingAction != null) {
                    pendingAction.invoke();
                }
                return Unit.INSTANCE;
            }
            case 16:
                ((MainPresenter) target).toggleMyLocation();
                ((MainPresenter) target).activateGeofence();
                return Unit.INSTANCE;
            case 17:
                // Kinds 17 and 18 wrap the holder's itemValue in an Event and post it to a shared
                // live data: StringEventLiveData for a recording holder, ErrorMessageEventLiveData
                // for a photo capture holder.
                StringEventLiveData.INSTANCE.setValue(new Event<>(((RecordingViewHolder) target).itemValue));
                return Unit.INSTANCE;
            case 18:
                ErrorMessageEventLiveData.INSTANCE.setValue(new Event<>(((PhotoCaptureViewHolder) target).itemValue));
                return Unit.INSTANCE;
            case 19:
                ((MenuFragment) target).resetLastProject();
                return Unit.INSTANCE;
            case 20:
                // Kind 20 validates the imported project by name and opens it through the menu
                // fragment.
                MenuFragment.validateAndOpenProject(((ImportResultHandler) target).menuFragment,
                        ((ImportResultHandler) target).projectName);
                return Unit.INSTANCE;
            case 21: {
                ProjectTransferViewModel menuViewModel1 = ((ImportProgressAction) target).owner.menuFragment.getMenuViewModel();
                // Kinds 21 and 22 run the same steps on the view model, reached through different
                // targets. They pass importJob to cancel if there is one, then flag the tracker as
                // cancelled.
                kotlinx.coroutines.Job job = menuViewModel1.getImportJob();
                if (job != null) {
                    // A null cause cancels the job with a default CancellationException.
                    job.cancel((java.util.concurrent.CancellationException) null);
                }
                ImportProgress importTracker = menuViewModel1.importProgress;
                if (importTracker != null) {
                    // The flag is set even when no job exists, so the tracker is still marked as
                    // cancelled.
                    importTracker.cancelled = true;
                }
                return Unit.INSTANCE;
            }
            case 22: {
                ProjectTransferViewModel mMenuViewModel = ((ImportResultHandler) target).menuFragment.getMenuViewModel();
                kotlinx.coroutines.Job job = mMenuViewModel.getImportJob();
                if (job != null) {
                    job.cancel((java.util.concurrent.CancellationException) null);
                }
                ImportProgress importTracker = mMenuViewModel.importProgress;
                if (importTracker != null) {
                    importTracker.cancelled = true;
                }
                return Unit.INSTANCE;
            }
            case 23:
                // Kind 23 opens the file picker from the menu fragment.
                MenuFragment.openFilePicker((MenuFragment) target);
                return Unit.INSTANCE;
            case 24:
                ((ProjectTransferViewModel) target).useCaseFactory.getSanitizeProjectUseCase().clean(((ProjectTransferViewModel) target).projectName);
                ((ProjectTransferViewModel) target).projectName = null;
                return Unit.INSTANCE;
            case 25: {
                ImportResultHandler importResultHandler = (ImportResultHandler) target;
                // Kind 25 shows an indeterminate import progress dialog that cannot be cancelled
                // by the user. It stores the dialog in the shared ProjectDialogs.progressDialog
                // field, replacing any earlier one. Without a context nothing is shown, but Unit
                // is still returned.
                Context ctx = importResultHandler.menuFragment.getContext();
                if (ctx != null) {
                    Intrinsics.checkExpressionValueIsNotNull(ctx, "it");

                    String fileName = importResultHandler.projectName;
                    String progress = "";

                    Intrinsics.checkParameterIsNotNull(fileName, "fileName");

                    // The pattern "%s" uses only the first argument, so the empty progress string
                    // is ignored. For a file "survey.gpkg" the message is "survey.gpkg", and the
                    // dialog shows the import label, a space, then that name.
                    String preferredMessage = String.format("%s", Arrays.copyOf(new Object[]{fileName, progress}, 2));
                    Intrinsics.checkExpressionValueIsNotNull(preferredMessage, "java.lang.String.format(format, *args)");

                    // The Cancel button's listener is given a kind 22 instance of this class,
                    // which cancels the import job and flags the progress as cancelled.
                    Function0 cancelAction = new MainActionRunnable(22, importResultHandler);

                    Intrinsics.checkParameterIsNotNull(ctx, "context");
                    Intrinsics.checkParameterIsNotNull(preferredMessage, "message");
                    Intrinsics.checkParameterIsNotNull(cancelAction, "cancelAction");

                    ProgressDialog progressDialog2 = new ProgressDialog(ctx);

                    progressDialog2.setMessage(ctx.getString(R.string.geopackage_import_label).toString() + " " + preferredMessage);
                    // Not cancelable, so back presses and outside taps do not dismiss the dialog.
                    progressDialog2.setCancelable(false);
                    progressDialog2.setButton(DialogInterface.BUTTON_NEGATIVE, ctx.getString(R.string.cancel),
                            new ConfirmDialogClickListener(26, cancelAction));
                    progressDialog2.setIndeterminate(true);

                    ProjectDialogs.progressDialog = progressDialog2;

                    ProgressBar progressBar = new ProgressBar(ctx);
                    // mutate() gives this drawable its own state, so the accent tint applied below
                    // does not reach other progress bars that share the same drawable.
                    Drawable drawable = progressBar.getIndeterminateDrawable().mutate();
                    Intrinsics.checkExpressionValueIsNotNull(drawable, "ProgressBar(context).ind…erminateDrawable.mutate()");
                    int myColrID = R.color.colorAccent;

                    int myColor = androidx.core.content.ContextCompat.getColor(ctx, myColrID);

                    Intrinsics.checkParameterIsNotNull(drawable, "drawable");

                    drawable.setColorFilter(new PorterDuffColorFilter(myColor, PorterDuff.Mode.SRC_IN));
                    // The drawable is applied and the dialog shown by reading the shared field
                    // back, with a null check each time.
                    ProgressDialog progressDialog = ProjectDialogs.progressDialog;
                    if (progressDialog != null) {
                        progressDialog.setIndeterminateDrawable(drawable);
                    }
                    progressDialog = ProjectDialogs.progressDialog;
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                }
                return Unit.INSTANCE;
            }
            case 26:
                ((ImportErrorHandler) target).context.useCaseFactory.getProjectUseCase().deleteProject(((ImportErrorHandler) target).projectName);
                return Unit.INSTANCE;
            case 27:
                ((ExportListener) target).onExportStart();
                return Unit.INSTANCE;
        }
        // Unknown kinds throw NullPointerException.
        throw null;
    }
}
