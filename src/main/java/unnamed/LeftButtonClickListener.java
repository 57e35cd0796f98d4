/*
 * Click handler for the left toolbar of the point style editing screen. Indices 0 to 2 each stand
 * for one editing mode, held as a boolean on the fragment's presenter: syncing, hasChanges and
 * ready in turn. A click flips that mode, installs the marker, map click or long click listener
 * when the mode turns on, clears the other two flags if set, and then toggles the button's own
 * selected look. Index 3 calls onPrepareHide and index 4 confirms through the presenter. On every
 * use the presenter field is cast to MarkerSyncPresenter and its view back to
 * EditPointStyleFragment.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.map.MapFragment;

import app.editstyle.EditPointStyleFragment;
import app.editstyle.EditPointStylePresenter;
import app.editstyle.MarkerSyncPresenter;
import app.map.edit.MapHost;
import app.map.MapDrawController;

public final class LeftButtonClickListener implements View.OnClickListener {
    public final int index;
    public final Object owner;

    public LeftButtonClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    // index 0-2 toggles the matching left button, 3 and 4 run the fragment's other actions
    @Override
    public final void onClick(final View view) {
        // Any index outside 0 to 4 reaches the default branch and throws NullPointerException via
        // throw null.
        switch(index) {
            case 0:
                EditPointStyleFragment editPointStyleFragment = (EditPointStyleFragment) owner;
                EditPointStylePresenter openSelectionScreen = editPointStyleFragment.editPointStylePresenter;

                // Holds the negation of the current flag, so true means syncing is being switched
                // on. Example: syncing false, hasChanges true, ready false gives true here. The
                // marker listener is installed and editing is set true, syncing then becomes true,
                // and the hasChanges branch clears that flag and calls onNavigateBack, leaving
                // only syncing set.
                boolean isSyncing = !((MarkerSyncPresenter)openSelectionScreen).isSyncing();
                if (isSyncing) {
                    ((EditPointStyleFragment) ((MarkerSyncPresenter)openSelectionScreen).getView()).setMarkerClickListener((MarkerSyncPresenter)openSelectionScreen);
                    ((MarkerSyncPresenter)openSelectionScreen).setEditing(true);
                } else {
                    ((EditPointStyleFragment) ((MarkerSyncPresenter)openSelectionScreen).getView()).onNavigateBack();
                    ((MarkerSyncPresenter)openSelectionScreen).setEditing(false);
                }

                ((MarkerSyncPresenter)openSelectionScreen).setSyncing(!((MarkerSyncPresenter)openSelectionScreen).isSyncing());

                // Unlike indices 1 and 2, clearing a competing flag here also calls
                // onNavigateBack, once per cleared flag, on top of the call made when syncing is
                // switched off.
                boolean isMyPoints = ((MarkerSyncPresenter)openSelectionScreen).getHasChanges();
                if (isMyPoints) {
                    ((MarkerSyncPresenter) openSelectionScreen).setHasChanges(!((MarkerSyncPresenter)openSelectionScreen).getHasChanges());
                    ((EditPointStyleFragment) ((MarkerSyncPresenter)openSelectionScreen).getView()).onNavigateBack();
                }

                boolean isTrace = ((MarkerSyncPresenter)openSelectionScreen).isReady();
                if (isTrace) {
                    ((MarkerSyncPresenter)openSelectionScreen).setReady(!((MarkerSyncPresenter)openSelectionScreen).isReady());
                    ((EditPointStyleFragment) ((MarkerSyncPresenter)openSelectionScreen).getView()).onNavigateBack();
                }

                // The selected state is flipped from the button's own current value, not set from
                // the presenter flag. When selected, the button gets the edit_button_selected
                // background and the move icon; otherwise resetLeftFirstButton restores it.
                int i = R.id.left_first_button;
                ImageButton leftFirstButton = (ImageButton)editPointStyleFragment.findCachedView(i);
                ImageButton currentFirstButton = (ImageButton)editPointStyleFragment.findCachedView(i);
                leftFirstButton.setSelected(!currentFirstButton.isSelected());

                leftFirstButton = (ImageButton)editPointStyleFragment.findCachedView(i);
                if (leftFirstButton.isSelected()) {
                    ((ImageButton)editPointStyleFragment.findCachedView(i)).setBackgroundColor(editPointStyleFragment.getResources().getColor(R.color.edit_button_selected, null));
                    ((ImageButton)editPointStyleFragment.findCachedView(i)).setImageResource(R.drawable.ic_edit_move_selected);
                } else {
                    editPointStyleFragment.resetLeftFirstButton();
                }

                // The fragment's click methods for the second and third left buttons run last,
                // after this button's state is set.
                editPointStyleFragment.onLeftSecondButtonClick();
                editPointStyleFragment.onLeftThirdButtonClick();
                break;
            case 1:
                editPointStyleFragment = (EditPointStyleFragment) owner;
                openSelectionScreen = editPointStyleFragment.editPointStylePresenter;

                // True when hasChanges is being switched on. In that case the map click listener
                // is installed, editing is set false and, if a host is attached, the map
                // presenter's zoomLevel flag is set to 1.
                boolean isNavigate = !((MarkerSyncPresenter)openSelectionScreen).getHasChanges();
                if (isNavigate) {
                    ((EditPointStyleFragment) ((MarkerSyncPresenter)openSelectionScreen).getView()).setMapClickListener((MarkerSyncPresenter)openSelectionScreen);
                    ((MarkerSyncPresenter)openSelectionScreen).setEditing(false);
                    MapHost mapHost = ((EditPointStyleFragment) ((MarkerSyncPresenter)openSelectionScreen).getView()).host;
                    if (mapHost != null) {
                        // The host is cast to MainActivity and the map presenter to
                        // MapDrawController, so another host or presenter type fails with
                        // ClassCastException.
                        MapFragment mapFragment = ((MainActivity) mapHost).mMapFragment;
                        ((MapDrawController) mapFragment.mapPresenter).flags.zoomLevel = 1;
                    }
                } else {
                    ((EditPointStyleFragment) ((MarkerSyncPresenter) openSelectionScreen).getView()).onNavigateBack();
                }

                ((MarkerSyncPresenter)openSelectionScreen).setHasChanges(!((MarkerSyncPresenter) openSelectionScreen).getHasChanges());

                // Competing syncing and ready flags are cleared here without the onNavigateBack
                // call that index 0 makes.
                isMyPoints = ((MarkerSyncPresenter)openSelectionScreen).isSyncing();
                if (isMyPoints) {
                    ((MarkerSyncPresenter)openSelectionScreen).setSyncing(!((MarkerSyncPresenter)openSelectionScreen).isSyncing());
                }

                boolean isBaseMap = ((MarkerSyncPresenter)openSelectionScreen).isReady();
                if (isBaseMap) {
                    ((MarkerSyncPresenter)openSelectionScreen).setReady(!((MarkerSyncPresenter)openSelectionScreen).isReady());
                }

                // Same selection toggle as index 0, with the node icon and resetLeftSecondButton.
                i = R.id.left_second_button;
                ImageButton leftSecondButton = (ImageButton)editPointStyleFragment.findCachedView(i);
                ImageButton currentSecondButton = (ImageButton)editPointStyleFragment.findCachedView(i);
                leftSecondButton.setSelected(!currentSecondButton.isSelected());

                leftSecondButton = (ImageButton)editPointStyleFragment.findCachedView(i);
                if (leftSecondButton.isSelected()) {
                    ((ImageButton)editPointStyleFragment.findCachedView(i)).setBackgroundColor(editPointStyleFragment.getResources().getColor(R.color.edit_button_selected, null));
                    ((ImageButton)editPointStyleFragment.findCachedView(i)).setImageResource(R.drawable.ic_edit_node_selected);
                } else {
                    editPointStyleFragment.resetLeftSecondButton();
                }

                editPointStyleFragment.onLeftFirstButtonClick();
                editPointStyleFragment.onLeftThirdButtonClick();
                break;
            case 2:
                editPointStyleFragment = (EditPointStyleFragment) owner;
                openSelectionScreen = editPointStyleFragment.editPointStylePresenter;

                // Mirrors index 1 for the ready flag, installing the long click listener and
                // setting zoomLevel to 6 instead of 1.
                isNavigate = !((MarkerSyncPresenter)openSelectionScreen).isReady();
                if (isNavigate) {
                    ((EditPointStyleFragment) ((MarkerSyncPresenter)openSelectionScreen).getView()).setMapLongClickListener((MarkerSyncPresenter)openSelectionScreen);
                    ((MarkerSyncPresenter)openSelectionScreen).setEditing(false);
                    MapHost mapHost = ((EditPointStyleFragment) ((MarkerSyncPresenter)openSelectionScreen).getView()).host;
                    if (mapHost != null) {
                        MapFragment mapFragment = ((MainActivity) mapHost).mMapFragment;
                        ((MapDrawController) mapFragment.mapPresenter).flags.zoomLevel = 6;
                    }
                } else {
                    ((EditPointStyleFragment) ((MarkerSyncPresenter)openSelectionScreen).getView()).onNavigateBack();
                }

                ((MarkerSyncPresenter)openSelectionScreen).setReady(!((MarkerSyncPresenter)openSelectionScreen).isReady());

                isMyPoints = ((MarkerSyncPresenter)openSelectionScreen).isSyncing();
                if (isMyPoints) {
                    ((MarkerSyncPresenter)openSelectionScreen).setSyncing(!((MarkerSyncPresenter)openSelectionScreen).isSyncing());
                }

                isBaseMap = ((MarkerSyncPresenter)openSelectionScreen).getHasChanges();
                if (isBaseMap) {
                    ((MarkerSyncPresenter) openSelectionScreen).setHasChanges(!((MarkerSyncPresenter)openSelectionScreen).getHasChanges());
                }

                // Same selection toggle with the delete icon; after it, the second and then the
                // first button's click methods are called.
                i = R.id.left_third_button;
                ImageButton leftThirdButton = (ImageButton)editPointStyleFragment.findCachedView(i);
                ImageButton currentThirdButton = (ImageButton)editPointStyleFragment.findCachedView(i);
                leftThirdButton.setSelected(!currentThirdButton.isSelected());

                leftThirdButton = (ImageButton)editPointStyleFragment.findCachedView(i);
                if (leftThirdButton.isSelected()) {
                    ((ImageButton)editPointStyleFragment.findCachedView(i)).setBackgroundColor(editPointStyleFragment.getResources().getColor(R.color.edit_button_selected, null));
                    ((ImageButton)editPointStyleFragment.findCachedView(i)).setImageResource(R.drawable.ic_edit_delete_selected);
                } else {
                    editPointStyleFragment.resetLeftThirdButton();
                }

                editPointStyleFragment.onLeftSecondButtonClick();
                editPointStyleFragment.onLeftFirstButtonClick();
                break;
            case 3:
                editPointStyleFragment = (EditPointStyleFragment) owner;
                // Only hands over to onPrepareHide, with no presenter flag or button state
                // touched.
                editPointStyleFragment.onPrepareHide();
                break;
            case 4:
                editPointStyleFragment = (EditPointStyleFragment) owner;
                // The zoom option is turned off on the host only when one is attached, and
                // onConfirm runs afterwards either way.
                MapHost zoomOption = editPointStyleFragment.host;
                if (zoomOption != null) {
                    ((MainActivity)zoomOption).setZoomOption(false);
                }

                openSelectionScreen = editPointStyleFragment.editPointStylePresenter;

                ((MarkerSyncPresenter)openSelectionScreen).onConfirm();
                break;
            default:
                throw null;
        }
    }
}
