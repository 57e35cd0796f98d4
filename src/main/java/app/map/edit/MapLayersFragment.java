/*
 * Base fragment for a map-editing toolbar, with subclasses supplying the map view, the presenter
 * and the labels. Views are looked up by id through a lazy cache that is emptied when the view is
 * destroyed. The five toolbar buttons get MapToolbarClickListeners indexed 0 to 4, and the toggle
 * methods keep at most one of the left buttons selected. On view creation the presenter is
 * attached to the map view. On resume the presenter, cast to MapNodeEditor, gets the activity's
 * selected layer and is registered on the MainActivity's MapFragment. The presenter must therefore
 * be both a MapNodeEditor and an ExpanderPresenterBase, and the host must be a MainActivity.
 */
package app.map.edit;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.map.MapFragment;
import com.zenvezo.discovermobile.widget.EditStyleActionsConstraintLayout;
import com.google.android.gms.maps.model.Marker;

import java.util.HashMap;
import java.util.List;

import app.map.MapDrawController;
import app.ui.lorvinia.ExpanderPresenterBase;

import unnamed.MapToolbarClickListener;

public abstract class MapLayersFragment extends EditStyleFragment implements MapView {

    /**
     * Maps view id to View and is created on first lookup. A null found by findViewById is stored,
     * but since a null hit counts as a miss, that id is looked up again next time.
     */
    public HashMap viewCache16;
    /**
     * Subclass view that the presenter is attached to in onViewCreated.
     */
    public abstract MapView getMapView();

    public abstract String getLayerName();

    public abstract String getMapTitle();

    public abstract String getMapSubtitle();

    /**
     * Cast to MapNodeEditor and ExpanderPresenterBase elsewhere in this class, so an
     * implementation returning anything else throws ClassCastException.
     */
    public abstract MapPresenterListener getMapPresenter();

    @Override
    public void onPrepareHide() {
        super.onPrepareHide();
        // Cancels the presenter's pending work before the panel goes away.
        getMapPresenter().cancel();
    }

    @Override
    public void onHide2() {
        super.onHide2();
        MapNodeEditor editor = (MapNodeEditor) getMapPresenter();
        // Only an editor not marked completed is reset and put back into selection mode; a
        // completed editor keeps its state.
        if (!editor.isCompleted) {
            editor.resetState();
            editor.setSelectionMode(true);
        }
    }

    /**
     * Returns the cached view, or on a miss searches the fragment's root view and caches the
     * result. Returns null without caching while the fragment has no view, such as before creation
     * or after destruction.
     */
    @Override
    public View findCachedView(int id) {
        if(viewCache16 == null) {
            viewCache16 = new HashMap();
        }
        View view = (View)viewCache16.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return (View)null;
            } else {
                view = root.findViewById(id);
                this.viewCache16.put(id, view);
                return view;
            }
        } else {
            return view;
        }
    }

    /**
     * Sets the three left icons and two right labels; the icons are the same unselected ones the
     * reset methods restore.
     */
    @Override
    public void initViews() {
        ((EditStyleActionsConstraintLayout)this.findCachedView(R.id.edit_style_item)).setButtonContent(
                R.drawable.ic_display_labels,
                R.drawable.ic_edit_point_move,
                R.drawable.ic_edit_point_map_tap,
                R.string.cancel,
                R.string.done_label
        );
    }


    /**
     * Each button's listener carries its position: 0 to 2 for the left buttons, 3 and 4 for the
     * right ones, plus this fragment.
     */
    @Override
    public void inflateContent() {
        int edit_style_item = R.id.edit_style_item;
        ((EditStyleActionsConstraintLayout) findCachedView(edit_style_item)).setLeftFirstButtonClickListener(new MapToolbarClickListener(0, this));
        ((EditStyleActionsConstraintLayout) findCachedView(edit_style_item)).setLeftSecondButtonClickListener(new MapToolbarClickListener(1, this));
        ((EditStyleActionsConstraintLayout) findCachedView(edit_style_item)).setLeftThirdButtonClickListener(new MapToolbarClickListener(2, this));
        ((EditStyleActionsConstraintLayout) findCachedView(edit_style_item)).setRightFirstButtonClickListener(new MapToolbarClickListener(3, this));
        ((EditStyleActionsConstraintLayout) findCachedView(edit_style_item)).setRightSecondButtonClickListener(new MapToolbarClickListener(4, this));
    }

    /**
     * Flips the first button's selection, then resets the other left buttons. For example, with
     * the second selected, a tap selects and highlights the first and clears the second. A further
     * tap deselects the first, leaving none selected.
     */
    public void toggleLeftFirstButton() {
        int left_first_button = R.id.left_first_button;
        ImageButton button = (ImageButton) this.findCachedView(left_first_button);
        // The new state is the inverse of the state read just before, so repeated calls alternate.
        button.setSelected(!(((ImageButton) findCachedView(left_first_button))).isSelected());
        button = (ImageButton) this.findCachedView(left_first_button);
        if (button.isSelected()) {
            ((ImageButton) findCachedView(left_first_button)).setBackgroundColor(getResources().getColor(R.color.edit_button_selected, null));
            ((ImageButton) findCachedView(left_first_button)).setImageResource(R.drawable.ic_display_labels_selected);
        } else {
            this.resetLeftFirstButton();
        }

        // Clearing the other two buttons is what keeps the left buttons mutually exclusive.
        button = (ImageButton) this.findCachedView(R.id.left_second_button);
        if (button.isSelected()) {
            this.resetLeftSecondButton();
        }

        button = (ImageButton) this.findCachedView(R.id.left_third_button);
        if (button.isSelected()) {
            this.resetLeftThirdButton();
        }

    }
    /**
     * Same pattern as toggleLeftFirstButton, with the move icon shown as the selected image.
     */
    public void toggleLeftSecondButton() {
        int left_second_button = R.id.left_second_button;
        ImageButton button = (ImageButton) this.findCachedView(left_second_button);
        button.setSelected(!(((ImageButton) findCachedView(left_second_button))).isSelected());
        button = (ImageButton) this.findCachedView(left_second_button);
        if (button.isSelected()) {
            ((ImageButton) findCachedView(left_second_button)).setBackgroundColor(getResources().getColor(R.color.edit_button_selected, null));
            ((ImageButton) findCachedView(left_second_button)).setImageResource(R.drawable.ic_edit_move_selected);
        } else {
            this.resetLeftSecondButton();
        }

        button = (ImageButton) this.findCachedView(R.id.left_first_button);
        if (button.isSelected()) {
            this.resetLeftFirstButton();
        }

        button = (ImageButton) this.findCachedView(R.id.left_third_button);
        if (button.isSelected()) {
            this.resetLeftThirdButton();
        }

    }
    /** Puts the toolbar's left buttons back to their unselected state. */
    public void updateActionsVisibility() {
        resetLeftFirstButton();
        resetLeftSecondButton();
        resetLeftThirdButton();
    }

    /** Shows the toolbar's buttons with their icons and labels again. */
    public void showInfo() {
        initViews();
    }

    /**
     * Asks the MainActivity host to reset its zoom; does nothing when the fragment has no host.
     */
    public void notifyMainActivity() {
        MapHost host = this.host;
        if (host != null) {
            ((MainActivity) host).resetZoomLevel();
        }
    }
    /**
     * Clears selection and restores the inactive background and the default icon that initViews
     * sets.
     */
    public final void resetLeftFirstButton() {
        int left_first_button = R.id.left_first_button;
        ImageButton button = (ImageButton) this.findCachedView(left_first_button);
        button.setSelected(false);
        ((ImageButton) findCachedView(left_first_button)).setBackgroundColor(getResources().getColor(R.color.tool_icon_inactive, null));
        ((ImageButton) findCachedView(left_first_button)).setImageResource(R.drawable.ic_display_labels);
    }

    /**
     * Restores the second button to unselected, inactive color and the default move icon.
     */
    public final void resetLeftSecondButton() {
        int left_second_button = R.id.left_second_button;
        ImageButton button = (ImageButton) this.findCachedView(left_second_button);
        button.setSelected(false);
        ((ImageButton) findCachedView(left_second_button)).setBackgroundColor(getResources().getColor(R.color.tool_icon_inactive, null));
        ((ImageButton) findCachedView(left_second_button)).setImageResource(R.drawable.ic_edit_point_move);
    }

    /**
     * Restores the third button to unselected, inactive color and the default map-tap icon.
     */
    public final void resetLeftThirdButton() {
        int left_third_button = R.id.left_third_button;
        ImageButton button = (ImageButton) this.findCachedView(left_third_button);
        button.setSelected(false);
        ((ImageButton) findCachedView(left_third_button)).setBackgroundColor(getResources().getColor(R.color.tool_icon_inactive, null));
        ((ImageButton) findCachedView(left_third_button)).setImageResource(R.drawable.ic_edit_point_map_tap);
    }
    /**
     * Runs on every resume, so the layer name and the map-fragment registration are refreshed each
     * time the screen returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        MapPresenterListener presenter = getMapPresenter();
        MapHost host = this.host;
        String layerName;
        if (host != null) {
            layerName = ((MainActivity) host).getSelectedLayerName();
        } else {
            // Without a host the editor's selected layer becomes null rather than keeping an older
            // value.
            layerName = null;
        }
        MapNodeEditor editor = (MapNodeEditor)presenter;
        editor.selectedLayerName = layerName;
        MapNodeEditor nodeEditor = (MapNodeEditor) getMapPresenter();
        MapView parent = nodeEditor.getParentHost();
        // Registration needs both the editor's parent view and that parent's host. If either is
        // missing, the MapFragment keeps whatever editor it had.
        if (parent != null) {
            MapHost parentHost = ((MapLayersFragment)parent).host;
            if (parentHost != null) {
                MapFragment fragment = ((MainActivity) parentHost).mMapFragment;
                // One editor fills three MapFragment roles: node editor, digitise callback and
                // layer listener.
                fragment.nodeEditor = nodeEditor;
                fragment.digitiseCallback = nodeEditor;
                fragment.layerListener = nodeEditor;
            }
        }
    }
    /**
     * Forwards to the map's MapDrawController to make the given markers draggable or fixed; no-op
     * while detached.
     */
    public void showMarkers(List<Marker> nodes, boolean draggable) {
        MapHost host = this.host;
        if (host != null) {
            MainActivity activity = (MainActivity)host;
            MapFragment fragment = activity.mMapFragment;
            ((MapDrawController) fragment.drawController).setMarkersDraggable(nodes, draggable);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MapPresenterListener presenter = this.getMapPresenter();
        MapView mapView = this.getMapView();
        ExpanderPresenterBase base = (ExpanderPresenterBase) presenter;
        // Attaching after super.onViewCreated means the presenter gets its view only once the view
        // hierarchy exists.
        base.attach(mapView);
    }

    @Override
    public void onViewCleared() {
        // Cached views belong to the view hierarchy being destroyed. Keeping them would hand back
        // stale views after the view is recreated.
        HashMap cache = this.viewCache16;
        if(cache != null) {
            cache.clear();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cache after super so the base teardown runs first.
        onViewCleared();
    }
    public static final int INITIAL_VALUE = 0;
}
