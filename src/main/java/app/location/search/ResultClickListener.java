/*
 * Runs when a result row is clicked. It closes the keyboard and search panel through the host
 * activity, then turns the row position into a feature id via the presenter's pendingLookups. It
 * then applies the zoom-or-pan and colour preferences to the matching drawn map item, and finally
 * moves the selected highlight to this row. Zoom takes precedence: pan_action is read only when
 * zoom_action is false, and colour is applied independently of both. The map work reads the
 * presenter held by presenterHolder rather than model, while selection state is written on model.
 */
package app.location.search;

import android.view.View;

import app.geopackage.query.SharedPreferencesSettings;
import app.location.state2.LocationState;
import app.map.MapScreen;
import app.map.MapDrawController;
import app.map.drawn.DrawnItem;
import app.sync.ServiceContainer;
import app.settings.map.MapPreferences;

import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.locationsearch.LocationSearchResultsAdapter;
import com.zenvezo.discovermobile.map.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Handles a click on a search result: zooms or pans the map to the result and colours it as the settings ask, then
 * marks the result as selected.
 */
public final class ResultClickListener implements View.OnClickListener {

    /**
     * Presenter whose pendingLookups and selection state this listener reads and updates.
     */
    public final LocationSearchPresenterImpl model;
    public final SearchResultHolder resultHolder;
    /**
     * Index into pendingLookups in key order, matching the adapter row that was bound.
     */
    public final int position;

    public ResultClickListener(final LocationSearchPresenterImpl model,
        final SearchResultHolder resultHolder,
        final int position) {
        this.model = model;
        this.resultHolder = resultHolder;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        LocationSearchFragment fragment = (LocationSearchFragment) model.view.get();
        LocationSearchHost host = fragment.searchController;
        if (host != null) {
            ((MainActivity) host).hideSoftKeyboard();
        }
        // The panel close is guarded by its own null check on the host, independent of the
        // keyboard step.
        LocationSearchHost currentHost = fragment.searchController;
        if (currentHost != null) {
            ((MainActivity) currentHost).closeSearchPanel();
        }

        LocationState actions = model.presenterHolder;
        androidx.collection.LongSparseArray results = model.pendingLookups;
        // LongSparseArray keeps keys in ascending order, so position 2 yields the third-smallest
        // feature id in the current results.
        long itemId = results.keyAt(position);

        ServiceContainer useCaseFactory = actions.factory;
        MapPreferences settingsUseCase = useCaseFactory.mapPreferences;
        // zoom_action defaults to true, so with no stored preference the map zooms to the item and
        // the pan branch is never reached.
        if (((SharedPreferencesSettings) settingsUseCase.project).preferences.getBoolean("zoom_action", true)) {
            LocationSearchPresenterImpl presenter = actions.presenter;
            if (presenter != null) {
                LocationSearchView searchView = presenter.view.get();
                String layerName = presenter.layerName;
                LocationSearchHost activityHost = ((LocationSearchFragment) searchView).searchController;
                if (activityHost != null) {
                    MapFragment mapFragment = ((MainActivity) activityHost).mMapFragment;
                    MapDrawController drawController = (MapDrawController) mapFragment.presenter;
                    // The item is looked up by feature id within the presenter's current layer; a
                    // null item means nothing is drawn for it, and the camera is left alone.
                    DrawnItem item = drawController.findDrawnItem(itemId, layerName);
                    if (item != null) {
                        MapScreen display = drawController.display;
                        LatLngBounds bounds = item.getBounds();
                        MapFragment target = (MapFragment) display;
                        // Stopping any running camera animation first keeps it from fighting the
                        // new one; the bounds are fitted with 30 pixels of padding.
                        target.map.stopAnimation();
                        target.map.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds, 30));
                    }
                }
            }
        } else {
            ServiceContainer panFactory = actions.factory;
            MapPreferences panSettings = panFactory.mapPreferences;
            // Reached only when zooming is off; pan_action also defaults to true.
            if (((SharedPreferencesSettings) panSettings.project).preferences.getBoolean("pan_action", true)) {
                LocationSearchPresenterImpl presenter = actions.presenter;
                if (presenter != null) {
                    LocationSearchView searchView = presenter.view.get();
                    String layerName = presenter.layerName;
                    LocationSearchHost activityHost = ((LocationSearchFragment) searchView).searchController;
                    if (activityHost != null) {
                        MapFragment mapFragment = ((MainActivity) activityHost).mMapFragment;
                        MapDrawController drawController = (MapDrawController) mapFragment.presenter;
                        DrawnItem item = drawController.findDrawnItem(itemId, layerName);
                        if (item != null) {
                            MapScreen display = drawController.display;
                            // Panning uses the item's centre point rather than fitting its bounds.
                            LatLng center = item.getCenter();
                            ((MapFragment) display).panTo(center);
                        }
                    }
                }
            }
        }

        ServiceContainer colorFactory = actions.factory;
        MapPreferences colorSettings = colorFactory.mapPreferences;
        // Colouring is decided on its own preference, defaulting to true, and runs whether the map
        // zoomed, panned or did neither.
        if (((SharedPreferencesSettings) colorSettings.project).preferences.getBoolean("color_action", true)) {
            LocationSearchPresenterImpl presenter = actions.presenter;
            if (presenter != null) {
                LocationSearchView searchView = presenter.view.get();
                String layerName = presenter.layerName;
                LocationSearchHost activityHost = ((LocationSearchFragment) searchView).searchController;
                if (activityHost != null) {
                    MapFragment mapFragment = ((MainActivity) activityHost).mMapFragment;
                    // Passing TRUE asks the draw controller to mark the item as selected on the
                    // map.
                    Boolean highlighted = Boolean.TRUE;
                    ((MapDrawController) mapFragment.presenter).selectDrawnItem(itemId, layerName, highlighted);
                }
            }
        }

        // Unselects the previously clicked row's text so only one row shows as selected.
        SearchResultHolder previous = model.selectedHolder;
        if (previous != null) {
            ((LocationSearchResultsAdapter.LocationSearchResultViewHolder) previous).mResultTextView.setSelected(false);
        }
        model.selectedHolder = resultHolder;
        androidx.collection.LongSparseArray selectedResults = model.pendingLookups;
        // Re-reads the key at the same position, so selectedId equals the itemId used for the map
        // actions above.
        model.selectedId = selectedResults.keyAt(position);
        ((LocationSearchResultsAdapter.LocationSearchResultViewHolder) model.selectedHolder).mResultTextView
            .setSelected(true);
    }
}
