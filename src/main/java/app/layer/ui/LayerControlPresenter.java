/*
 * Presenter for the layer control list. It keeps one LayerOptions row per map layer and tracks the
 * selected layer by its layer type in activateTextLabels. It turns row actions (visibility toggle,
 * selection, edit mode, reordering, legend expansion) into calls on the host MainActivity and its
 * map controller. attachView registers this presenter with the layer repository, keeps the view
 * weakly and starts a LayerLoadTask; detachView undoes both, so most methods first check
 * isViewDetached or viewRef. The repository callbacks performTask and deliverResult cache a style
 * color and a thematic model per layer name, then redraw the selected row's icon. Every holder is
 * cast to LayerControlAdapter.LayerControlViewHolder, so any LayerControlCallback passed in must
 * be one.
 */
package app.layer.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.layercontrol.LayerControlAdapter;
import com.zenvezo.discovermobile.manager.ManagerFragment;
import com.zenvezo.discovermobile.map.MapFragment;
import com.google.android.gms.maps.model.Polyline;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.location.gps.LocationController;
import app.location.gps.MainPresenter;
import app.location.gps.MainPresenterImpl;
import app.location.gps.MainView;
import app.location.state.LocationFlags;
import app.ui.themepresenter.ThemeLegend;
import app.ui.themepresenter.ThemeValue;
import app.geopackage.query.GeoPackageLayers;
import app.geopackage.query.SharedPreferencesSettings;
import app.geopackage.mapping.schema.LayerStore;
import app.geopackage.mapping.schema.SchemaEntry;
import app.geopackage.mapping.schema.TableSchema;
import app.sync.ServiceContainer;
import app.geo.geofence.GeofenceRepository;
import app.map.tasks.Flags;
import app.map.tasks.TaskCallback;
import app.layer.type.MapTool;
import app.layer.type.MapToolRegistry;
import map.layer.thematic.ThematicConfig;
import app.location.format.BitmapUtils;
import app.map.util.MapDomainUtils;
import app.map.MapDrawController;
import app.map.MapLayersHandler;
import app.map.RouteDrawer;
import app.map.task.UnloadLayerTask;
import app.map.task.RefreshLayersTask;
import app.map.task.RemoveLayerTask;
import app.ui.layercontrol.LayerOptions;
import app.ui.layercontrol.LayerControlCallback;
import app.util.text.TextUtils2;
import app.tooltip.Tooltip;
import app.tooltip.TooltipBuilder;
import app.tooltip.TooltipManager;
import app.tooltip.popup.TooltipPosition;
import app.tooltip.shape.TooltipShape;

public class LayerControlPresenter implements LayerCallback, TaskCallback {
    /**
     * Sentinel stored in activateTextLabels when nothing is selected; findActiveLayer treats any
     * negative value as no selection.
     */
    private static final int NO_SELECTED_LAYER = -1;
    /**
     * Duration in milliseconds handed to animateLegendHeight when a selected row's legend changes
     * height.
     */
    private final long LEGEND_ANIMATION_DURATION = 500;
    /**
     * Read from layerRepo in attachView; toggleLayerVisibility passes it as the second key when
     * looking up the stored table for a row.
     */
    public String userIdentifier;
    /**
     * Set to the clicked row in onLayerClicked; toggleSelectedLayer reads it only when no row is
     * currently selected.
     */
    public LayerControlCallback hoveredHolder;
    /**
     * Row whose selection toggleSelectedLayer applies; it is set in onLayerClicked before any
     * confirmation is requested.
     */
    public LayerControlCallback pendingHolder;
    /**
     * Currently selected row or null; showTextModeTooltip compares it by reference with the holder
     * it is given.
     */
    public LayerControlCallback selectedHolder;
    /**
     * Holds the layerType of the selected layer, not a list index: if the layer with layerType 3
     * sits at position 0, this is 3 while getActiveLayerPosition returns 0.
     */
    public int activateTextLabels = NO_SELECTED_LAYER; // layer type
    /**
     * Read only by showTextModeTooltip, which shows the tooltip only while this is above zero.
     */
    public int pendingCount = 0;
    /**
     * Last started load task; startLoadTask checks it so that a second task never starts while one
     * is running.
     */
    public LayerLoadTask loadTask;
    /**
     * Fixed layer name set in attachView and passed to removeGeofenceLayer when a visible,
     * selectable row is toggled.
     */
    public String findLayerByName;
    /**
     * List order is both the display order and the draw order pushed to the map controller;
     * moveLayer swaps entries in place.
     */
    public List<LayerOptions> layerList = new ArrayList<>();
    /**
     * Maps a layer name to the style tint color cached in performTask; updateLayerIcon tints the
     * row icon only when an entry exists.
     */
    public Map<String, Integer> layerIconIds = new HashMap<>();
    /**
     * A weak reference does not keep the view reachable; detachView sets the field to null, so a
     * null field and a cleared referent both mean detached.
     */
    public WeakReference<ManagerView> viewRef;
    public LayerControlCallback lastHolder;
    public LayerControlCallback previousHolder;
    public ServiceContainer services;

    @Override
    public void attachView(Object obj) {
        // The cast requires a ManagerView; other methods later cast the same object to
        // ManagerFragment.
        ManagerView view = (ManagerView) obj;

        services.layerRepository.listeners.add(this);
        viewRef = new WeakReference<>(view);
        userIdentifier = services.geofenceRepository.layerRepo.getName();

        // The load task starts only after viewRef and userIdentifier are set, and before the layer
        // config is initialized.
        startLoadTask();

        services.geofenceRepository.editorRepo.layerConfig.initialize();
        findLayerByName = "geofence_clipped";
        return;
    }

    @Override
    public void performTask(String layerName, Flags selectedTools) {
        // Acts only when the compass or legend flag is set; with neither set, nothing is cached
        // and no row changes.
        if (selectedTools.isCompassEnabled() || selectedTools.isLegendEnabled()) {

            // Remember the style color of the layer for its icon
            int tintColor = MapDomainUtils.toRenderStyle(services.layerRepository.findLayer(layerName)).getColor();
            // The color is taken from the repository layer converted to a render style and is
            // keyed by name for updateLayerIcon.
            layerIconIds.put(layerName, tintColor);

            // Populate the thematic map model for a matching layer
            for (LayerOptions layer : layerList) {
                // Only the first row with a matching title gets the model. If the thematic map has
                // no entry for this name, style becomes null and bindThematicLegend hides the
                // legend controls.
                if (layer.title.equals(layerName)) {
                    GeofenceRepository repo = services.geofenceRepository;
                    String namespace = repo.layerRepo.getName();
                    ThematicConfig thematicModel = (ThematicConfig) ((HashMap) repo.editorRepo.getThematicModels(namespace)).get(layerName);
                    layer.style = thematicModel;
                    break;
                }
            }

            return;
        }
    }

    @Override
    public void deliverResult(String layerName, Flags selectedTools) {
        // Redraws only the selected row's icon, and only when the result is for that row's layer
        // id; other rows keep their current icon.
        if (selectedHolder != null && layerName.equals(((LayerControlAdapter.LayerControlViewHolder) selectedHolder).getLayerId())) {
            updateLayerIcon(selectedHolder);
        }
    }

    @Override
    public void detachView() {
        // Removing the listener and nulling viewRef together make the presenter stop reacting to
        // repository changes and UI calls.
        services.layerRepository.listeners.remove(this);
        viewRef = null;
        return;
    }

    // Turns the text labels of this layer off
    public final void deactivateLayerLabel(LayerOptions layer) {
        // Assumes an attached view; refreshLayer checks that viewRef is non-null before calling
        // this.
        layer.activateTextLabels = false;
        MainActivity activity = (MainActivity) ((ManagerFragment) viewRef.get()).getActivity();
        activity.deactivateTextLabels(layer.title);
    }

    // View has been passed as a weak reference and might still be null
    public final boolean isViewDetached() {
        return viewRef == null || viewRef.get() == null;
    }

    // Shows the text labels of the selected layer
    public final void activateTextLabels(LayerOptions layer) {
        // Labels turn on only for a row that is locked, failed and visible, with viewRef set. If
        // the row is in edit mode (loading), edit mode is toggled for the selected row first.
        if (layer != null && viewRef != null && layer.locked && layer.failed && layer.visible) {
            if (layer.loading) {
                toggleEditMode(selectedHolder);
            }
            layer.activateTextLabels = true;
            // Clearing checked means a later refreshLayer removes the labels but does not reopen
            // this layer.
            layer.checked = false;
            MainActivity activity = (MainActivity) ((ManagerFragment) viewRef.get()).getActivity();
            MainPresenter presenter = activity.mainPresenter;
            // The map shows labels for the activity's selected layer name, not for layer.title.
            String layerName = activity.getSelectedLayerName();
            MainPresenterImpl presenterImpl = (MainPresenterImpl) presenter;
            MainView mainView = presenterImpl.viewWeakReference.get();
            // The main view may already be gone; then the map and icon updates are skipped, but
            // the analytics event below is still logged.
            if (mainView != null) {
                MainActivity hostActivity = (MainActivity) mainView;
                MapFragment mapFragment = hostActivity.mMapFragment;
                mapFragment.showTextLabels(layerName);
                ((ImageView) hostActivity._$_findCachedViewById(R.id.active_text_labels)).setColorFilter(hostActivity.getColor(R.color.colorAccent));
                ((ImageView) hostActivity._$_findCachedViewById(R.id.active_information_labels)).setColorFilter(hostActivity.getColor(R.color.tool_icon_inactive));
            }
            LocationController locationHandler = presenterImpl.locationHandler;
            locationHandler.getUseCaseFactory().get().analyticsModule.logEvent("android_activate_text_labels", null);
        }
    }

    // Load a new task if none is running and load all the existing map layers
    public final void startLoadTask() {
        // A new task replaces the old one unless the old one is still RUNNING, in which case the
        // call does nothing.
        if (loadTask == null || loadTask.getStatus() != AsyncTask.Status.RUNNING) {
            loadTask = new LayerLoadTask(this, null);
            loadTask.execute();
        }
    }

    // Returns the matching option from list, and null if it is missing
    public final LayerOptions findLayer(String layerName) {
        // Linear search by title; with duplicate titles the first row wins.
        for (LayerOptions option : layerList) {
            if (option.title.equals(layerName)) {
                return option;
            }
        }
        return null;
    }

    // Names of all layers in their current order
    public final List<String> getLayerNames() {
        List<String> layerNameList = new ArrayList<>();
        for (LayerOptions option : layerList) {
            layerNameList.add(option.title);
        }
        return layerNameList;
    }

    // Returns the currently selected layer (Not relative to array position)
    public LayerOptions findActiveLayer() {
        // A negative value means no selection and skips the scan.
        if (activateTextLabels < 0) {
            return null;
        }
        for (LayerOptions option : layerList) {
            if (activateTextLabels == option.layerType) {
                return option;
            }
        }
        return null;
    }

    public final int getActiveLayerPosition() {
        // Returns -1 when nothing is selected or when no row has the selected type, because
        // indexOf finds no null element.
        return layerList.indexOf(findActiveLayer());
    }

    public void refreshLayer(String layerName) {
        final LayerOptions layerItem = findLayer(layerName);
        // Both actions need the row to exist, the view to be set, and edit mode (loading) to be
        // off.
        boolean cancelRemoval = layerItem != null && viewRef != null
                && layerItem.activateTextLabels && !layerItem.loading;
        boolean cancelLoad = layerItem != null && viewRef != null
                && layerItem.checked && !layerItem.loading;
        if (cancelRemoval) {
            deactivateLayerLabel(layerItem);
        }
        if (cancelLoad) {
            // checked is cleared before the fragment reopens the layer by its title.
            layerItem.checked = false;
            ((ManagerFragment) viewRef.get()).openLayer(layerItem.title);
        }
    }

    // Update the position on screen (Called when user requests to change position)
    public final void moveLayer(final int curPos, final int newPos) {
        // This swaps the two rows rather than shifting the rest: moving 0 to 2 in [A, B, C] gives
        // [C, B, A]. The swap happens even when detached, so the list keeps the requested order.
        Collections.swap(layerList, curPos, newPos);
        if (isViewDetached()) {
            return;
        }
        // Update the layer order on the map
        if (!isViewDetached()) {
            ManagerFragment fragment = (ManagerFragment) viewRef.get();
            List<String> layerNameList = getLayerNames();
            MainActivity activity = (MainActivity) fragment.getActivity();
            MapFragment mapFragment = activity.mMapFragment;
            MapDrawController controller = (MapDrawController) mapFragment.mapController;
            // The controller receives the new name order before the refresh task starts, so the
            // redraw uses it.
            controller.layerOrder = layerNameList;
            MapLayersHandler layersHandler = controller.layersHandler;
            layersHandler.mapHost = controller.host;
            // The lock guards replacing shapeStore. The previous refresh is cancelled without
            // interruption, and a new one runs on the thread pool.
            layersHandler.lock.lock();
            try {
                AsyncTask refreshTask = layersHandler.shapeStore;
                if (refreshTask != null) {
                    refreshTask.cancel(false);
                }
                (layersHandler.shapeStore = new RefreshLayersTask(layersHandler)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } finally {
                layersHandler.lock.unlock();
            }
            RouteDrawer routeDrawer = activity.mainPresenter.routeDrawer;
            if (routeDrawer != null) {
                // All route polylines take the z-index that the controller gives to this fixed
                // layer name, so the route keeps that layer's depth after a reorder. The options
                // are updated too, so polylines created later use the same z-index, and each drawn
                // polyline is skipped if it is null.
                float zIndex = controller.getLayerOrder("tracks_dm_clipped");
                routeDrawer.routeOptions.zIndex(zIndex);
                routeDrawer.backgroundOptions.zIndex(zIndex);
                Polyline track = routeDrawer.routePolyline;
                if (track != null) {
                    track.setZIndex(zIndex);
                }
                Polyline trackOutline = routeDrawer.backgroundPolyline;
                if (trackOutline != null) {
                    trackOutline.setZIndex(zIndex);
                }
                Polyline clippedTrack = routeDrawer.animPolyline;
                if (clippedTrack != null) {
                    clippedTrack.setZIndex(zIndex);
                }
                Polyline clippedTrackOutline = routeDrawer.dashedPolyline;
                if (clippedTrackOutline != null) {
                    clippedTrackOutline.setZIndex(zIndex);
                }
            }
            // The activity refreshes its layer display once the map order has been updated.
            activity.refreshLayers();
        }
        // Show the new position for the selected layer
        ((ManagerFragment) viewRef.get()).refreshLayers();
        // Scroll to the moved item after refresh
        RecyclerView recyclerView = (RecyclerView) ((ManagerFragment) viewRef.get()).requireView().findViewById(R.id.layer_control);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Scrolls to the new position so the moved row stays in view after the list refresh.
        layoutManager.scrollToPosition(newPos);
    }

    // Toggle map layer visibility
    // Toggle the alpha of the show/hide button to indicate status
    public void toggleLayerVisibility(LayerControlCallback holder) {
        // Toggles a row between shown and hidden. It flips the stored table's hidden flag and
        // persists the change, flips layerItem.locked, and queues a map task for the layer.
        LayerControlAdapter.LayerControlViewHolder viewHolder = (LayerControlAdapter.LayerControlViewHolder) holder;
        LayerOptions layerItem = viewHolder.layerItem;
        // Toggle the hidden state of the stored table and persist it
        GeofenceRepository repo = services.geofenceRepository;
        GeoPackageLayers layers = repo.editorRepo;
        // The table is looked up by title and user name; with no stored table, persistence is
        // skipped but the map toggle below still runs.
        SchemaEntry table = layers.findLayer(layerItem.title, userIdentifier);
        if (table != null) {
            // The assignment flips hidden and branches on the new value: true stores the table
            // through addTable, and false removes it from the layer store and from preferences.
            if (table.hidden = !table.hidden) {
                layers.layerConfig.addTable(table, true);
            } else {
                LayerStore config = layers.layerConfig;
                TableSchema entry = config.layers.get(table.name);
                if (entry != null) {
                    // Ordinal 0 uses the features set and ordinal 1 the tiles set. Any other type
                    // throws IllegalArgumentException before any preference is edited.
                    int ordinal = table.getType().ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new IllegalArgumentException(TextUtils2.newBuilderFrom("Unsupported table type: ").append(table.getType())
                                    .toString());
                        }
                        entry.tiles.remove(table.tableName);
                    } else {
                        entry.features.remove(table.tableName);
                    }
                    // The same type check picks the preference key. The stored set is written back
                    // only if it contains the table, and it is copied into a new HashSet rather
                    // than edited in place.
                    SharedPreferences.Editor editor = config.preferences.edit();
                    int typeOrdinal = table.getType().ordinal();
                    if (typeOrdinal != 0) {
                        if (typeOrdinal != 1) {
                            throw new IllegalArgumentException(TextUtils2.newBuilderFrom("Unsupported table type: ").append(table.getType())
                                    .toString());
                        }
                        Set tables = TextUtils2.getStringSetPref(config.preferences, config.tileTablesKey(table));
                        if (tables != null && tables.contains(table.tableName)) {
                            HashSet updatedTables = new HashSet<>();
                            updatedTables.addAll(tables);
                            updatedTables.remove(table.tableName);
                            editor.putStringSet(config.tileTablesKey(table), updatedTables);
                        }
                    } else {
                        Set tables = TextUtils2.getStringSetPref(config.preferences, config.featureTablesKey(table));
                        if (tables != null && tables.contains(table.tableName)) {
                            HashSet updatedTables = new HashSet<>();
                            updatedTables.addAll(tables);
                            updatedTables.remove(table.tableName);
                            editor.putStringSet(config.featureTablesKey(table), updatedTables);
                        }
                    }
                    // commit writes the table removal synchronously before the database entry is
                    // checked for emptiness.
                    editor.commit();
                    // Forget the database once it has no stored tables left
                    int size = entry.features.size();
                    if (entry.tiles.size() + size == 0) {
                        config.layers.remove(entry.name);
                        String databaseName = entry.name;
                        SharedPreferences.Editor databaseEditor = config.preferences.edit();
                        Set databases = TextUtils2.getStringSetPref(config.preferences, "databases");
                        if (databases != null && databases.contains(databaseName)) {
                            HashSet updatedDatabases = new HashSet<>();
                            updatedDatabases.addAll(databases);
                            updatedDatabases.remove(databaseName);
                            databaseEditor.putStringSet("databases", updatedDatabases);
                        }
                        databaseEditor.remove(config.featureTablesKey(databaseName));
                        databaseEditor.remove(config.tileTablesKey(databaseName));
                        databaseEditor.commit();
                    }
                    // Marks the schema state dirty only when a table was actually removed from the
                    // store.
                    repo.schemaState.dirty = true;
                }
            }
        }

        // Uses the state before the flip: the geofence layer is removed when the row was locked
        // and selectable and LocationFlags.enabled is set.
        boolean refreshFence = layerItem.locked && layerItem.selectable && LocationFlags.enabled;
        if (refreshFence) {
            WeakReference<ManagerView> viewRef = this.viewRef;
            if (viewRef != null) {
                ManagerFragment fragment = (ManagerFragment) viewRef.get();
                MainActivity activity = (MainActivity) fragment.getActivity();
                activity.removeGeofenceLayer(findLayerByName);
            }
        }
        // Adjust layer state on check / uncheck
        layerItem.locked = !layerItem.locked;
        bindThematicLegend(layerItem, holder);
        // A row leaving the locked state also leaves edit mode.
        if (!layerItem.locked && layerItem.loading) {
            toggleEditMode(holder);
        }
        // When locked is now true, an UnloadLayerTask is queued for the layer, and any earlier
        // task stored under the same name in lineStyles is cancelled and replaced.
        if (layerItem.locked) {
            String layerName = layerItem.title;
            if (!isViewDetached()) {
                ManagerFragment fragment = (ManagerFragment) this.viewRef.get();
                List<String> layerNameList = getLayerNames();
                MainActivity activity = (MainActivity) fragment.getActivity();
                MapFragment mapFragment = activity.mMapFragment;
                MapDrawController controller = (MapDrawController) mapFragment.mapController;
                controller.layerOrder = layerNameList;
                MapLayersHandler layersHandler = controller.layersHandler;
                layersHandler.fragmentRedrawer = controller.fragmentRedrawer;
                AsyncTask runningLoadTask = layersHandler.lineStyles.get(layerName);
                if (runningLoadTask != null) {
                    runningLoadTask.cancel(false);
                }
                UnloadLayerTask newLoadTask = new UnloadLayerTask(layersHandler);
                ((Map) layersHandler.lineStyles).put(layerName, newLoadTask);
                // SERIAL_EXECUTOR runs these per-layer tasks one at a time in submission order.
                newLoadTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new String[]{layerName});
                activity.refreshLayers();
            }
            // The text mode tooltip may appear only after a row becomes locked.
            showTextModeTooltip(holder);
        } else {
            String layerName = layerItem.title;
            if (!isViewDetached()) {
                ManagerFragment fragment = (ManagerFragment) this.viewRef.get();
                List<String> layerNameList = getLayerNames();
                MainActivity activity = (MainActivity) fragment.getActivity();
                MapFragment mapFragment = activity.mMapFragment;
                MapDrawController controller = (MapDrawController) mapFragment.mapController;
                controller.layerOrder = layerNameList;
                MapLayersHandler layersHandler = controller.layersHandler;
                layersHandler.fragmentRedrawer = controller.fragmentRedrawer;
                // Both earlier tasks for this layer are cancelled before a RemoveLayerTask is
                // queued and stored under the layer name in polygonStyles.
                AsyncTask runningLoadTask = layersHandler.lineStyles.get(layerName);
                if (runningLoadTask != null) {
                    runningLoadTask.cancel(false);
                }
                AsyncTask runningRemoveTask = layersHandler.polygonStyles.get(layerName);
                if (runningRemoveTask != null) {
                    runningRemoveTask.cancel(false);
                }
                RemoveLayerTask newRemoveTask = new RemoveLayerTask(layersHandler);
                ((Map) layersHandler.polygonStyles).put(layerName, newRemoveTask);
                newRemoveTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new String[]{layerName});
                activity.refreshLayers();
            }
        }

        // The button is fully opaque for a locked row and faded to 0.25 otherwise.
        viewHolder.mVisibilityButton.setAlpha(layerItem.locked ? 1.0f : 0.25f);

        // Bail if the view has already been destroyed
        if (isViewDetached()) {
            return;
        }

        MainActivity activity = (MainActivity) ((ManagerFragment) this.viewRef.get()).getActivity();
        activity.updateZoomIcon();
        activity.updateStyleLayerIcon();
        activity.updateLabelAlpha();
    }

    // Toggle the edit mode of the selected layer
    public void toggleEditMode(LayerControlCallback holder) {
        LayerControlAdapter.LayerControlViewHolder viewHolder = (LayerControlAdapter.LayerControlViewHolder) holder;
        LayerOptions layerItem = viewHolder.layerItem;
        // Edit mode (loading) flips only for an enabled row that is also the selected layer type;
        // otherwise only the button is refreshed.
        if (layerItem.enabled && layerItem.layerType == activateTextLabels) {
            layerItem.loading = !layerItem.loading;
        }
        // updateEditButton already sets map visibility, and the call below can override it for
        // enabled rows, so that map visibility follows loading.
        updateEditButton(holder);
        if (layerItem.enabled) {
            boolean visibility = layerItem.loading || !layerItem.enabled;
            setLayerVisibility(layerItem.title, visibility);
        }
    }

    // Put the clicked layer to selected state and deselect others
    public void onLayerClicked(LayerControlCallback holder) {
        // Clicks are ignored once the view is detached.
        boolean invalidate = isViewDetached();
        if (invalidate) {
            return;
        }
        LayerControlAdapter.LayerControlViewHolder viewHolder = (LayerControlAdapter.LayerControlViewHolder) holder;
        // Refreshes the clicked row and then the active row, dropping their labels or checked
        // state before the selection changes.
        refreshLayer(viewHolder.getLayerId());
        LayerOptions layerItem = findActiveLayer();
        if (layerItem != null) {
            refreshLayer(layerItem.title);
        }
        // Both holders are set before the branch below, so the clicked row is known whichever path
        // applies the selection.
        hoveredHolder = holder;
        pendingHolder = holder;
        MainActivity activity = (MainActivity) ((ManagerFragment) viewRef.get()).getActivity();
        // Applies the selection immediately when the activity allows it; otherwise the activity
        // asks for confirmation with a listener built on the fragment.
        if (activity.isSelectionChangeAllowed()) {
            toggleSelectedLayer();
            return;
        }
        // Let the activity confirm the change before selecting
        ManagerFragment fragment = (ManagerFragment) viewRef.get();
        MainActivity hostActivity = (MainActivity) fragment.getActivity();
        hostActivity.confirmSelectionChange(new LayerDismissListener(fragment));
    }

    // Toggle the currently selected layer
    public void toggleSelectedLayer() {
        // Un-check the currently editing layer first (Deselect item)
        if (selectedHolder != null) {
            // The previous selection is cleared first: edit mode off, highlight off, and the
            // failed flag cleared on every other row.
            LayerControlAdapter.LayerControlViewHolder viewHolder = (LayerControlAdapter.LayerControlViewHolder) selectedHolder;
            viewHolder.layerItem.loading = false;
            updateEditButton(selectedHolder);
            ((LayerControlAdapter.LayerControlViewHolder) selectedHolder).layerItem.failed = false;
            updateRowHighlight(selectedHolder);
            for (LayerOptions layer : layerList) {
                if (!layer.equals(((LayerControlAdapter.LayerControlViewHolder) selectedHolder).layerItem)) {
                    layer.failed = false;
                }
            }
            // Track selected event
            services.analyticsModule.logEvent("android_select_layer", null);
        } else {
            LayerControlAdapter.LayerControlViewHolder viewHolder = (LayerControlAdapter.LayerControlViewHolder) hoveredHolder;
            LayerOptions layer = viewHolder.layerItem;
            // With no selection, the hovered row is shown on the map if it is locked but not
            // enabled.
            if (layer.locked && !layer.enabled) {
                setLayerVisibility(layer.title, true);
            }
        }
        // Clicking the active layer deselects it
        LayerControlCallback clickedHolder = pendingHolder;
        LayerOptions clickedLayer = ((LayerControlAdapter.LayerControlViewHolder) clickedHolder).layerItem;
        // Clicking the already selected type deselects: with type 3 selected, a click on the type
        // 3 row sets selectedHolder to null and activateTextLabels to -1, and no tooltip is shown.
        if (activateTextLabels == clickedLayer.layerType) {
            selectedHolder = null;
            activateTextLabels = NO_SELECTED_LAYER;
            refreshActivity();
            return;
        }
        // Select the pending layer and display selected status
        selectedHolder = clickedHolder;
        // The failed flag marks the selected row; updateRowHighlight reads it to pick the
        // background.
        clickedLayer.failed = true;
        updateRowHighlight(clickedHolder);
        activateTextLabels = ((LayerControlAdapter.LayerControlViewHolder) selectedHolder).layerItem.layerType;
        refreshActivity();
        // The tooltip check runs after selectedHolder is set, because it requires the holder to be
        // the selected one.
        showTextModeTooltip(selectedHolder);
    }

    public final void updateRowHighlight(LayerControlCallback holder) {
        // The failed flag picks the background color and the selected state of the name text.
        boolean isSelected = ((LayerControlAdapter.LayerControlViewHolder) holder).layerItem.failed;
        int selectedColorId = isSelected ? R.color.layer_row_selected_background : R.color.layer_row_background;
        LayerControlAdapter.LayerControlViewHolder viewHolder = (LayerControlAdapter.LayerControlViewHolder) holder;
        viewHolder.mItemLayout.setBackgroundColor(ContextCompat.getColor(viewHolder.itemView.getContext(), selectedColorId));
        viewHolder.mLayerName.setSelected(isSelected);
    }

    // Shows the text mode tooltip once
    public final void showTextModeTooltip(LayerControlCallback holder) {
        LayerControlAdapter.LayerControlViewHolder viewHolder = (LayerControlAdapter.LayerControlViewHolder) holder;
        LayerOptions layerItem = viewHolder.layerItem;
        SharedPreferences prefs = ((SharedPreferencesSettings) services.areaUseCase.settings).preferences;
        // The preference stays false until the tooltip has been queued once.
        boolean tooltipShown = prefs.getBoolean("text_mode_tooltip", false);
        // All conditions must hold: not shown before, row visible and locked, holder is the
        // selected row, and pendingCount above zero.
        boolean showTooltip = !tooltipShown && layerItem != null && layerItem.visible && layerItem.locked && selectedHolder == holder && pendingCount > 0;
        if (showTooltip) {
            ManagerFragment fragment = (ManagerFragment) viewRef.get();
            if (fragment.getContext() != null) {
                Context context = fragment.requireContext();
                TooltipBuilder builder = new TooltipBuilder(context);
                Activity activity = fragment.getActivity();
                // The anchor is the activity's text labels icon, or null when the fragment has no
                // activity.
                builder.anchorView = activity != null ? (ImageView) activity.findViewById(R.id.active_text_labels) : null;
                builder.setText(R.string.text_mode_tooltip);
                builder.setPosition(TooltipPosition.RIGHT);
                builder.setShape(TooltipShape.CIRCLE);
                builder.setWidthAndColor(R.string.got_it, R.color.tooltip_dismiss_text);
                // The tooltip is kept on the fragment and queued with the shared TooltipManager.
                Tooltip tooltip = fragment.tooltip = builder.build();
                TooltipManager.INSTANCE.enqueue(tooltip, null);
            }
            // Show only once
            TextUtils2.putBooleanPref(((SharedPreferencesSettings) services.areaUseCase.settings).preferences, "text_mode_tooltip", true);
        }
    }

    public final void updateEditButton(LayerControlCallback holder) {
        LayerControlAdapter.LayerControlViewHolder viewHolder = (LayerControlAdapter.LayerControlViewHolder) holder;
        LayerOptions layerItem = viewHolder.layerItem;
        // While attached, the single FAB is hidden and the layer selection controls are shown.
        if (!isViewDetached()) {
            ((ManagerFragment) viewRef.get()).hideSingleFab();
            ((ManagerFragment) viewRef.get()).showLayerSelection();
        }
        // Enabled rows outside edit mode are faded to 0.25; all others are opaque.
        float alpha = !layerItem.loading && layerItem.enabled ? 0.25f : 1.0f;
        viewHolder.mEditButton.setAlpha(alpha);
        // The map layer is hidden only when the row is out of edit mode, visible and enabled; for
        // example, entering edit mode on such a row shows it again.
        if (!layerItem.loading && layerItem.visible && layerItem.enabled) {
            setLayerVisibility(layerItem.title, false);
        } else {
            setLayerVisibility(layerItem.title, true);
        }
    }

    public final void setLayerVisibility(String layerName, boolean visibility) {
        WeakReference<ManagerView> viewRef = this.viewRef;
        // Checks only the field, not the referent; a cleared reference would still reach the cast
        // below.
        if (viewRef == null) {
            return;
        }
        MainActivity activity = (MainActivity) ((ManagerFragment) viewRef.get()).getActivity();
        activity.setLayerVisible(layerName, visibility);
    }

    // Refresh the activity to toggle state indicators
    public final void refreshActivity() {
        // The toolbar title is updated only while the view is attached.
        if (isViewDetached()) {
            return;
        }
        MainActivity activity = (MainActivity) ((ManagerFragment) viewRef.get()).getActivity();
        activity.updateToolbarTitle();
    }

    // Creates the legend layout dynamically to be displayed below the layer name
    public final void bindThematicLegend(LayerOptions layer, LayerControlCallback holder) {
        // The legend is built only for a locked row with a thematic model; its entries are split
        // between a left and a right column.
        if (layer.locked && layer.style != null) {
            List<ThemeValue> theme = MapDomainUtils.toThematicEntries(layer.style.values, layer.style.type);
            LegendExpandListener legendClick = new LegendExpandListener(this, holder);
            LayerControlAdapter.LayerControlViewHolder viewHolder = (LayerControlAdapter.LayerControlViewHolder) holder;
            viewHolder.mLayerThemeDropDownButton.setVisibility(View.VISIBLE);
            viewHolder.mLayerThemeDropDownButton.setOnClickListener(legendClick);
            viewHolder.mSelectedThematicTextView.setText(layer.style.title);
            // Populate the legend items
            viewHolder.mThematicLegendLayout.setVisibility(View.VISIBLE);
            Context context = viewHolder.context;
            ArrayList views = new ArrayList<>();
            views.add(viewHolder.mThematicValuesLegendLeftLayout);
            views.add(viewHolder.mThematicValuesLegendRightLayout);
            ThemeLegend.populateLegend(context, views, theme, viewHolder.itemPadding, -1, viewHolder.itemSpacing);
            // Measure the legend height against the available width
            int width = 0;
            ViewParent parent = viewHolder.mThematicLegendLayout.getParent();
            if (parent instanceof View) {
                View parentView = (View) parent;
                width = parentView.getWidth();
            }
            int widthSpec;
            if (width > 0) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
            } else {
                widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.AT_MOST);
            }
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            viewHolder.mThematicLegendLayout.measure(widthSpec, heightSpec);
            viewHolder.legendHeight = viewHolder.mThematicLegendLayout.getMeasuredHeight();
            // A selected row shows the expanded arrow and animates from its current height to the
            // measured one, but only when the two differ.
            if (viewHolder.layerItem.selected) {
                viewHolder.mLayerThemeDropDownButton.setImageResource(R.drawable.arrow_up);
                viewHolder.mThematicLegendLayout.setVisibility(View.VISIBLE);
                // Only animate if the height differs
                if (viewHolder.mThematicLegendLayout.getHeight() != viewHolder.legendHeight) {
                    viewHolder.animateLegendHeight(viewHolder.mThematicLegendLayout.getHeight(), viewHolder.legendHeight, LEGEND_ANIMATION_DURATION, null);
                }
            } else {
                // An unselected row collapses the legend completely with GONE.
                viewHolder.mLayerThemeDropDownButton.setImageResource(R.drawable.arrow_right);
                viewHolder.mThematicLegendLayout.setVisibility(View.GONE);
            }
        } else {
            LayerControlAdapter.LayerControlViewHolder viewHolder = (LayerControlAdapter.LayerControlViewHolder) holder;
            // Hide the legend button when there is no thematic model
            viewHolder.mLayerThemeDropDownButton.setVisibility(View.INVISIBLE);
            viewHolder.mLayerThemeDropDownButton.setOnClickListener(null);
            // A selected row hands its legend to toggleLegend; others simply hide it.
            if (viewHolder.layerItem.selected) {
                viewHolder.toggleLegend(null);
            } else {
                viewHolder.mThematicLegendLayout.setVisibility(View.GONE);
            }
        }
    }

    // Sets the layer icon, tinted with the layer's style color when known
    public final void updateLayerIcon(LayerControlCallback holder) {
        LayerOptions layerItem = ((LayerControlAdapter.LayerControlViewHolder) holder).layerItem;
        // The legend is rebound first, so an icon update also refreshes the thematic legend.
        bindThematicLegend(layerItem, holder);
        // Set the icon depending on which layer type it is
        MapTool layerTool = MapToolRegistry.findTool(layerItem.layerInfo);
        LayerControlAdapter.LayerControlViewHolder viewHolder = (LayerControlAdapter.LayerControlViewHolder) holder;
        Integer tintColor = layerIconIds.get(viewHolder.getLayerId());
        // The tinted path needs a visible row and a cached color; otherwise the untinted icon
        // below is used.
        if (layerItem.visible && tintColor != null) {
            int iconResId = layerTool.getNameRes();
            int color = tintColor;
            ImageView layerIcon = viewHolder.mLayerIcon;
            Context context = viewHolder.context;
            // The icon is loaded at the square pixel size of the layer_icon_size dimension and
            // tinted before it is set.
            int iconSize = context.getResources().getDimensionPixelSize(R.dimen.layer_icon_size);
            Bitmap bitmap = BitmapUtils.loadResizedBitmap(context, iconResId, iconSize, iconSize);
            BitmapUtils.tintBitmap(bitmap, color);
            layerIcon.setImageBitmap(bitmap);
            return;
        }
        int iconResId = layerTool.getNameRes();
        ImageView layerIcon = viewHolder.mLayerIcon;
        Context context = viewHolder.context;
        int iconSize = context.getResources().getDimensionPixelSize(R.dimen.layer_icon_size);
        // Without a cached color, or for a row that is not visible, the same icon is set at the
        // same size without tinting.
        layerIcon.setImageBitmap(BitmapUtils.loadResizedBitmap(context, iconResId, iconSize, iconSize));
    }
}
