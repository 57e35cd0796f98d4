/*
 * Handles five buttons of the MapLayersFragment held in ref, chosen by number. Numbers 0, 1 and 2
 * toggle the left first, second and third buttons. Each then switches a mode on the fragment's
 * MapNodeEditor presenter and shows a short toast when the press turns its button on. Number 3
 * hides the fragment and number 4 calls onConfirm on its presenter. Each toggle reads the button's
 * selected state before changing it, and that captured value alone decides the toast.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;

import app.map.edit.MapLayersFragment;
import app.map.edit.MapNodeEditor;
import app.map.edit.MapView;

import com.zenvezo.discovermobile.R;

public final class MapToolbarClickListener implements View.OnClickListener {
    public final int number;
    public final Object ref;

    @Override
    public final void onClick(View view) {
        int i = this.number;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            // Any number above 4 or below 0 throws a NullPointerException on
                            // click.
                            throw null;
                        }
                        ((MapLayersFragment) this.ref).getMapPresenter().onConfirm();
                        return;
                    }
                    ((MapLayersFragment) this.ref).onPrepareHide();
                    return;
                }
                MapLayersFragment mapLayersFragment = (MapLayersFragment) this.ref;
                int i2 = MapLayersFragment.INITIAL_VALUE;
                ImageButton imageButton = (ImageButton) mapLayersFragment.findCachedView(R.id.left_third_button);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageButton, "left_third_button");
                // z is true when the button was off before this press, that is, when this press
                // turns it on.
                boolean z = !imageButton.isSelected();
                ImageButton imageButton1 = (ImageButton) mapLayersFragment.findCachedView(R.id.left_third_button);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageButton1, "left_third_button");
                ImageButton imageButton2 = (ImageButton) mapLayersFragment.findCachedView(R.id.left_third_button);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageButton2, "left_third_button");
                // Flips the selected state; the check below sees the new value.
                imageButton1.setSelected(!imageButton2.isSelected());
                ImageButton imageButton5 = (ImageButton) mapLayersFragment.findCachedView(R.id.left_third_button);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageButton5, "left_third_button");
                // Selected gets the highlight color and the selected icon; deselected is restored
                // by resetLeftThirdButton.
                if (imageButton5.isSelected()) {
                    ((ImageButton) mapLayersFragment.findCachedView(R.id.left_third_button)).setBackgroundColor(mapLayersFragment.getResources().getColor(R.color.edit_button_selected, null));
                    ((ImageButton) mapLayersFragment.findCachedView(R.id.left_third_button)).setImageResource(R.drawable.ic_edit_node_selected);
                } else {
                    mapLayersFragment.resetLeftThirdButton();
                }
                // The first and second buttons are reset if selected, so after this press they do
                // not keep their selection next to the third.
                ImageButton imageButton3 = (ImageButton) mapLayersFragment.findCachedView(R.id.left_first_button);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageButton3, "left_first_button");
                if (imageButton3.isSelected()) {
                    mapLayersFragment.resetLeftFirstButton();
                }
                ImageButton imageButton4 = (ImageButton) mapLayersFragment.findCachedView(R.id.left_second_button);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageButton4, "left_second_button");
                if (imageButton4.isSelected()) {
                    mapLayersFragment.resetLeftSecondButton();
                }
                MapNodeEditor presenter = (MapNodeEditor) mapLayersFragment.getMapPresenter();
                // isDirty is the on/off flag for this mode: false means enter, true means leave.
                // It is flipped after either branch.
                if (!presenter.isDirty) {
                    presenter.beginDrawing();
                    presenter.hideMarkers();
                    presenter.refreshNodes();
                    // isFinished becomes true only when the mode is entered with no markers;
                    // leaving the mode always sets it false.
                    if (presenter.markers == null) {
                        presenter.isFinished = true;
                    }
                } else {
                    MapView mapView = presenter.getParentHost();
                    if (mapView != null) {
                        ((MapLayersFragment) mapView).notifyMainActivity();
                    }
                    presenter.isFinished = false;
                }
                // Flipped last, so both branches above test the state from before this press.
                presenter.isDirty = !presenter.isDirty;
                // Example: pressing while the button was off gives z true and shows the map title;
                // pressing it again shows nothing.
                if (z) {
                    android.widget.Toast.makeText(mapLayersFragment.getContext(), mapLayersFragment.getMapTitle(), android.widget.Toast.LENGTH_SHORT).show();
                }
                return;
            }
            MapLayersFragment mapLayersFragment2 = (MapLayersFragment) this.ref;
            int i3 = MapLayersFragment.INITIAL_VALUE;
            ImageButton imageButton2 = (ImageButton) mapLayersFragment2.findCachedView(R.id.left_second_button);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageButton2, "left_second_button");
            // Captured before the toggle on the next line, so it reflects the press, not the new
            // state.
            boolean z = !imageButton2.isSelected();
            mapLayersFragment2.toggleLeftSecondButton();
            MapNodeEditor presenter = (MapNodeEditor) mapLayersFragment2.getMapPresenter();
            // isShown false means enter: with markers, editing begins; without them, resources are
            // released and the button is toggled back.
            if (!presenter.isShown) {
                if (presenter.hasMarkers()) {
                    presenter.beginEditing();
                } else {
                    // With no markers the second button is toggled back through the presenter's
                    // host, so a press ends with the button as it started.
                    presenter.releaseResources();
                    MapView mapView = presenter.getParentHost();
                    if (mapView != null) {
                        ((MapLayersFragment) mapView).toggleLeftSecondButton();
                    }
                    MapView mapView1 = presenter.getParentHost();
                    if (mapView1 != null) {
                        ((MapLayersFragment) mapView1).notifyMainActivity();
                    }
                }
                // Runs after either inner branch, before resetFlags.
                presenter.refreshNodes();
                presenter.resetFlags();
            } else {
                // Leaving the mode notifies the activity before the markers are hidden.
                MapView mapView2 = presenter.getParentHost();
                if (mapView2 != null) {
                    ((MapLayersFragment) mapView2).notifyMainActivity();
                }
                presenter.hideMarkers();
            }
            // Example: with no markers, a press on an unselected button toggles it on and back
            // off, yet z is still true and the subtitle toast shows.
            if (z) {
                android.widget.Toast.makeText(mapLayersFragment2.getContext(), mapLayersFragment2.getMapSubtitle(), android.widget.Toast.LENGTH_SHORT).show();
            }
            return;
        }
        MapLayersFragment mapLayersFragment3 = (MapLayersFragment) this.ref;
        int i4 = MapLayersFragment.INITIAL_VALUE;
        ImageButton imageButton2 = (ImageButton) mapLayersFragment3.findCachedView(R.id.left_first_button);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageButton2, "left_first_button");
        // Read before toggleLeftFirstButton, as in the other two toggle cases.
        boolean z = !imageButton2.isSelected();
        mapLayersFragment3.toggleLeftFirstButton();
        MapNodeEditor presenter = (MapNodeEditor) mapLayersFragment3.getMapPresenter();
        // isEditing false means enter: with markers selecting begins; without them the first
        // button is toggled back and the activity notified.
        if (!presenter.isEditing) {
            if (presenter.hasMarkers()) {
                presenter.beginSelecting();
            } else {
                presenter.releaseResources();
                MapView mapView3 = presenter.getParentHost();
                if (mapView3 != null) {
                    ((MapLayersFragment) mapView3).toggleLeftFirstButton();
                }
                MapView mapView4 = presenter.getParentHost();
                if (mapView4 != null) {
                    ((MapLayersFragment) mapView4).notifyMainActivity();
                }
            }
            // The order is the reverse of the second-button case: markers are hidden here, while
            // that case refreshes nodes.
            presenter.hideMarkers();
            presenter.resetFlags();
        } else {
            // Leaving the mode notifies the activity, then refreshes the nodes.
            MapView mapView5 = presenter.getParentHost();
            if (mapView5 != null) {
                ((MapLayersFragment) mapView5).notifyMainActivity();
            }
            presenter.refreshNodes();
        }
        // Uses the state captured before the toggle, so the layer-name toast shows even when the
        // button was toggled straight back for lack of markers.
        if (z) {
            android.widget.Toast.makeText(mapLayersFragment3.getContext(), mapLayersFragment3.getLayerName(), android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    public MapToolbarClickListener(int i, Object obj) {
        this.number = i;
        this.ref = obj;
    }
}
