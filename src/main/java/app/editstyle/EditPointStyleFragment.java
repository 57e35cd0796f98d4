/*
 * Drives point-marker editing on the map for the host activity: it sets up a five-button action
 * bar, toggles dragging of the markers in the map fragment's selected layer, and installs or
 * clears the map click, long-click and marker-click listeners on that map fragment. The presenter
 * field is set from outside and used both as a MarkerSyncPresenter and as an
 * ExpanderPresenterBase. onViewCreated attaches it, onResume hands it the selected layer name,
 * onPrepareHide cancels it and onHide reverts markers unless paused. deleteItems,
 * moveItemLocations and revertItems apply edit results straight to map markers, and host accesses
 * cast the MapHost to MainActivity.
 */
package app.editstyle;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.map.MapFragment;
import com.zenvezo.discovermobile.widget.EditStyleActionsConstraintLayout;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.map.DigitiseSessionTag;
import app.map.BlinkStep;
import app.map.GeofenceListener;
import app.map.MapDrawController;
import app.map.MapLayersHandler;
import app.map.SessionTag;
import app.map.drawn.DeletedMarker;
import app.map.drawn.MarkerItem;
import app.map.drawn.MovedMarker;
import app.map.edit.EditStyleFragment;
import app.map.edit.MapHost;
import app.ui.lorvinia.ExpanderPresenter;
import app.ui.lorvinia.ExpanderPresenterBase;

import unnamed.LeftButtonClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class EditPointStyleFragment extends EditStyleFragment implements EditPointStyleView {

    /**
     * Child views keyed by boxed int id; null until the first lookup and emptied when the view is
     * destroyed.
     */
    public HashMap viewCache;

    /**
     * Must be set before onViewCreated, onResume, onPrepareHide or onHide run, or those throw
     * UninitializedPropertyAccessException.
     */
    public EditPointStylePresenter editPointStylePresenter;

    /**
     * While true, onHide leaves markers and dragging as they are instead of reverting them.
     */
    public boolean isPaused;

    @Override
    public ExpanderPresenter getLorviNiaPresenter() {
        EditPointStylePresenter pointStylePresenter = this.editPointStylePresenter;
        if (pointStylePresenter != null) {
            return pointStylePresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mEditPointStylePresenter");
        throw null;
    }

    /**
     * The three left icons are the same ones the reset methods restore, so a reset button looks as
     * it did after setup; the two right buttons get text labels.
     */
    @Override
    public void initViews() {
        ((EditStyleActionsConstraintLayout) findCachedView(R.id.edit_style_item)).setButtonContent(R.drawable.ic_edit_point_move, R.drawable.ic_edit_point_map_tap, R.drawable.ic_edit_point_path_tap, R.string.cancel, R.string.done_label);
    }

    /**
     * Every button gets the same listener class, told apart only by its index: 0 to 2 for the left
     * buttons, 3 and 4 for the right ones.
     */
    @Override
    public void inflateContent() {
        ((EditStyleActionsConstraintLayout) findCachedView(R.id.edit_style_item)).setLeftFirstButtonClickListener(new LeftButtonClickListener(0, this));
        ((EditStyleActionsConstraintLayout) findCachedView(R.id.edit_style_item)).setLeftSecondButtonClickListener(new LeftButtonClickListener(1, this));
        ((EditStyleActionsConstraintLayout) findCachedView(R.id.edit_style_item)).setLeftThirdButtonClickListener(new LeftButtonClickListener(2, this));
        ((EditStyleActionsConstraintLayout) findCachedView(R.id.edit_style_item)).setRightFirstButtonClickListener(new LeftButtonClickListener(3, this));
        ((EditStyleActionsConstraintLayout) findCachedView(R.id.edit_style_item)).setRightSecondButtonClickListener(new LeftButtonClickListener(4, this));
    }

    public final void onLeftFirstButtonClick() {
        ImageButton imageButton = (ImageButton) findCachedView(R.id.left_first_button);
        // Fails with an exception when findCachedView returned null, which happens when there is
        // no view.
        Intrinsics.checkExpressionValueIsNotNull(imageButton, "left_first_button");
        // A click on an unselected button changes nothing here; a selected one is switched back
        // off.
        if (imageButton.isSelected()) {
            resetLeftFirstButton();
        }
    }

    public final void resetLeftFirstButton() {
        ImageButton imageButton = (ImageButton) findCachedView(R.id.left_first_button);
        Intrinsics.checkExpressionValueIsNotNull(imageButton, "left_first_button");
        // Deselecting, the inactive colour and the default icon together put the button back in
        // its initial state; getColor is passed a null theme.
        imageButton.setSelected(false);
        ((ImageButton) findCachedView(R.id.left_first_button)).setBackgroundColor(getResources().getColor(R.color.tool_icon_inactive, null));
        ((ImageButton) findCachedView(R.id.left_first_button)).setImageResource(R.drawable.ic_edit_point_move);
    }

    public final void onLeftSecondButtonClick() {
        ImageButton imageButton = (ImageButton) findCachedView(R.id.left_second_button);
        Intrinsics.checkExpressionValueIsNotNull(imageButton, "left_second_button");
        // Same toggle-off rule as the first button, using the second button's view.
        if (imageButton.isSelected()) {
            resetLeftSecondButton();
        }
    }

    public final void resetLeftSecondButton() {
        ImageButton imageButton = (ImageButton) findCachedView(R.id.left_second_button);
        Intrinsics.checkExpressionValueIsNotNull(imageButton, "left_second_button");
        imageButton.setSelected(false);
        ((ImageButton) findCachedView(R.id.left_second_button)).setBackgroundColor(getResources().getColor(R.color.tool_icon_inactive, null));
        ((ImageButton) findCachedView(R.id.left_second_button)).setImageResource(R.drawable.ic_edit_point_map_tap);
    }

    public final void onLeftThirdButtonClick() {
        ImageButton imageButton = (ImageButton) findCachedView(R.id.left_third_button);
        Intrinsics.checkExpressionValueIsNotNull(imageButton, "left_third_button");
        // Same toggle-off rule as the first button, using the third button's view.
        if (imageButton.isSelected()) {
            resetLeftThirdButton();
        }
    }

    public final void resetLeftThirdButton() {
        ImageButton imageButton = (ImageButton) findCachedView(R.id.left_third_button);
        Intrinsics.checkExpressionValueIsNotNull(imageButton, "left_third_button");
        imageButton.setSelected(false);
        ((ImageButton) findCachedView(R.id.left_third_button)).setBackgroundColor(getResources().getColor(R.color.tool_icon_inactive, null));
        ((ImageButton) findCachedView(R.id.left_third_button)).setImageResource(R.drawable.ic_edit_point_path_tap);
    }

    public void onNavigateBack() {
        // Without a host nothing happens; a host that is not a MainActivity makes the cast throw.
        MapHost mapHost = this.host;
        if (mapHost != null) {
            ((MainActivity) mapHost).resetZoomLevel();
        }
    }

    @Override
    public void onHide() {
        super.onHide();
        // Markers are reverted and dragging turned off only when not paused; the presenter must
        // also implement MarkerSyncPresenter for the cast to succeed.
        if (!this.isPaused) {
            EditPointStylePresenter editPointStylePresenter = this.editPointStylePresenter;
            if (editPointStylePresenter != null) {
                ((MarkerSyncPresenter) editPointStylePresenter).revertMarkers();
                // Turning dragging off here also clears the map fragment's marker click listener.
                setMarkersVisible(false);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mEditPointStylePresenter");
            throw null;
        }
    }

    /**
     * Passing null removes this listener from the map fragment; without a host the call does
     * nothing, and an unset map fragment throws.
     */
    public void setMapClickListener(SessionTag sessionTagListener) {
        MapHost mapHost = this.host;
        if (mapHost != null) {
            MapFragment mapFragment = ((MainActivity) mapHost).mapFragment;
            if (mapFragment != null) {
                mapFragment.sessionTagListener = sessionTagListener;
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mMapFragment");
            throw null;
        }
    }

    /**
     * Same host and map-fragment rules as setMapClickListener, applied to the long-click listener.
     */
    public void setMapLongClickListener(DigitiseSessionTag digitiseSessionTagListener) {
        MapHost mapHost = this.host;
        if (mapHost != null) {
            MapFragment mapFragment = ((MainActivity) mapHost).mapFragment;
            if (mapFragment != null) {
                mapFragment.digitiseSessionTagListener = digitiseSessionTagListener;
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mMapFragment");
            throw null;
        }
    }

    /**
     * Same host and map-fragment rules as setMapClickListener, applied to the marker click
     * listener.
     */
    public void setMarkerClickListener(BlinkStep blinkStepListener) {
        MapHost mapHost = this.host;
        if (mapHost != null) {
            MapFragment mapFragment = ((MainActivity) mapHost).mapFragment;
            if (mapFragment != null) {
                mapFragment.blinkStepListener = blinkStepListener;
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mMapFragment");
            throw null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing turns marker dragging off and removes all three listeners, so the map fragment
        // holds none of this screen's listeners while paused.
        setMarkersVisible(false);
        setMapClickListener(null);
        setMarkerClickListener(null);
        setMapLongClickListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        EditPointStylePresenter editPointStylePresenter = this.editPointStylePresenter;
        // str stays null when there is no host; the layerName check below then throws rather than
        // storing null.
        String str = null;
        if (editPointStylePresenter != null) {
            MapHost mapHost = this.host;
            if (mapHost != null) {
                str = ((MainActivity) mapHost).getSelectedLayerName();
            }
            MarkerSyncPresenter markerSyncPresenter = (MarkerSyncPresenter) editPointStylePresenter;
            Objects.requireNonNull(markerSyncPresenter);
            Intrinsics.checkParameterIsNotNull(str, "layerName");
            markerSyncPresenter.layerName = str;
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mEditPointStylePresenter");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // The base setup runs before the presenter is attached to this view.
        super.onViewCreated(view, bundle);
        EditPointStylePresenter editPointStylePresenter = this.editPointStylePresenter;
        if (editPointStylePresenter != null) {
            ExpanderPresenterBase presenterBase = (ExpanderPresenterBase) editPointStylePresenter;
            Objects.requireNonNull(presenterBase);
            presenterBase.attach(this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mEditPointStylePresenter");
            throw null;
        }
    }

    @Override
    public void onPrepareHide() {
        // The parent's preparation runs first, then the presenter's cancel is called.
        super.onPrepareHide();
        EditPointStylePresenter editPointStylePresenter = this.editPointStylePresenter;
        if (editPointStylePresenter != null) {
            ((MarkerSyncPresenter) editPointStylePresenter).cancel();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mEditPointStylePresenter");
            throw null;
        }
    }

    /**
     * The flag goes to setMarkersDraggable for the markers of the map fragment's selected layer;
     * no marker's visibility is changed here.
     */
    public void setMarkersVisible(boolean visible) {
        MapHost mapHost = this.host;
        if (mapHost != null) {
            MapFragment mapFragment = ((MainActivity) mapHost).mapFragment;
            if (mapFragment != null) {
                GeofenceListener geofenceListener = mapFragment.geofenceListener;
                String str = mapFragment.selectedLayerName;
                // The map fragment's geofenceListener must be a MapDrawController for this cast to
                // succeed.
                MapDrawController mapDrawController = (MapDrawController) geofenceListener;
                MapLayersHandler mapLayersHandler = mapDrawController.layersHandler;
                // A layer name with no entry gives an empty list, so no markers change; a layer
                // with three items gives a list of three markers.
                List<MarkerItem> arrayList = mapLayersHandler.layers.get(str) == null ? new ArrayList<>() : mapLayersHandler.layers.get(str).items;
                ArrayList<Marker> arrayList2 = new ArrayList<>();
                for (MarkerItem markerItem : arrayList) {
                    arrayList2.add(markerItem.marker);
                }
                mapDrawController.setMarkersDraggable(arrayList2, visible);
                // Turning off also drops the marker click listener, while turning on leaves every
                // listener untouched.
                if (!visible) {
                    mapFragment.blinkStepListener = null;
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mMapFragment");
            throw null;
        }
    }

    /**
     * Takes the markers of the confirmed deletions off the map. Markers are found in the map
     * fragment's selected layer; without a host nothing changes.
     */
    public void deleteItems(List<Long> ids) {
        MapHost mapHost = this.host;
        if (mapHost != null) {
            MapFragment mapFragment = ((MainActivity) mapHost).mapFragment;
            MapLayersHandler mapLayersHandler = ((MapDrawController) mapFragment.geofenceListener).layersHandler;
            String layerName = mapFragment.selectedLayerName;
            if (mapLayersHandler.layers.get(layerName) != null) {
                List<MarkerItem> items = mapLayersHandler.layers.get(layerName).items;
                // Iterating over a copy lets matching items be removed from the live list without
                // a ConcurrentModificationException. For ids 4 and 7 and items 4, 5 and 7, markers
                // 4 and 7 leave both the map and the list while item 5 stays.
                for (MarkerItem markerItem : new ArrayList<MarkerItem>(items)) {
                    if (ids.contains(markerItem.id)) {
                        // Removing both the map marker and the list entry keeps the layer's list
                        // in step with what the map shows.
                        markerItem.marker.remove();
                        items.remove(markerItem);
                    }
                }
            }
        }
    }

    /**
     * Puts each moved marker back at the position it had before it was dragged.
     */
    public void moveItemLocations(Map<Long, MovedMarker> movedMarkers) {
        // The map keys are not used; each value carries its own marker and old location.
        for (MovedMarker movedMarker : movedMarkers.values()) {
            // Entries without an old location are left at their current position.
            if (movedMarker.oldLocation != null) {
                movedMarker.marker.setPosition(movedMarker.oldLocation);
            }
        }
    }

    /**
     * Shows again the markers whose deletion was cancelled, at their stored positions.
     */
    public void revertItems(List<DeletedMarker> deletedMarkers) {
        for (DeletedMarker deletedMarker : deletedMarkers) {
            // The position is restored before the marker is shown again, so it appears at its
            // stored place.
            deletedMarker.marker.setPosition(deletedMarker.position);
            deletedMarker.marker.setVisible(true);
        }
    }

    /**
     * Same rules as the other view caches: null with no view, and missing ids are searched again on
     * each call.
     */
    @Override
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onViewCleared() {
        // Clearing keeps the same map object for the next view instead of dropping it.
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        // Runs after the parent teardown, so later lookups search the new view instead of
        // returning views of the old one.
        super.onDestroyView();
        onViewCleared();
    }
}
