/*
 * Reacts to a tap on a layer row through the presenter reached from the holder's adapter; nothing
 * happens once the presenter's view is detached. In tracking mode 1, a tap on the presenter's
 * previous holder is refused with a long toast. Any other row first has its layer refreshed by id.
 * Then, with drawing in progress on the main activity, a selected item toggles its legend and an
 * unselected, non-animating one toggles its visibility. Without drawing in progress, the activity
 * is asked to show a positive dialog with a LayerSelectListener.
 */
package app.ui.layercontrol;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.layercontrol.LayerControlAdapter;
import com.zenvezo.discovermobile.manager.ManagerFragment;

import app.config.AppConstants;
import app.layer.ui.LayerControlPresenter;
import app.layer.ui.LayerPair;
import app.layer.ui.LayerSelectListener;

/**
 * Handles a click on a layer item: the tracking layer may not be hidden,
 * other layers are refreshed and get their legend or visibility toggled,
 * or the activity is asked to handle the selection first.
 */
public final class LayerClickHandler implements View.OnClickListener {
    /**
     * Refers to the class LayerControlAdapter.LayerControlViewHolder
     */
    public final LayerControlAdapter.LayerControlViewHolder viewHolder;

    @Override
    public final void onClick(View v) {
        LayerControlAdapter.LayerControlViewHolder viewHolder_ = viewHolder;
        LayerControlPresenter layerControl_ = ((LayerControlPresenter) viewHolder_.adapter.layerControl);

        if (!layerControl_.isViewDetached()) {

            // The holder is compared by identity, so only the exact row object stored as
            // previousHolder is refused.
            if (AppConstants.trackingMode == 1 && viewHolder_ == layerControl_.previousHolder) {

                // viewRef must hold a ManagerFragment, because the result is cast and used
                // directly.
                ManagerFragment managerFragment = (ManagerFragment) layerControl_.viewRef.get();
                Context context = managerFragment.getContext();

                // A fragment with no context gets no toast.
                if (context != null) {

                    String message = context.getString(R.string.cannot_hide_tracking_layer);
                    managerFragment.showToast(message, Toast.LENGTH_LONG);
                }
            } else {
                String layerId = viewHolder_.getLayerId();
                // The refresh runs before the drawing check, so it happens on the dialog path as
                // well.
                layerControl_.refreshLayer(layerId);
                ManagerFragment managerFragment = (ManagerFragment) layerControl_.viewRef.get();
                // The host activity must be a MainActivity for this cast; if there is no activity,
                // the code throws a NullPointerException.
                MainActivity mainActivity = (MainActivity) managerFragment.getActivity();

                if (mainActivity == null) {
                    throw null;
                } else {
                    if (mainActivity.isDrawingInProgress()) {
                        if (viewHolder_.layerItem.selected) {
                            viewHolder_.toggleLegend(new LayerPair(layerControl_, viewHolder_));
                        } else if (!viewHolder_.animating) {
                            // Unselected rows skip the toggle while animating, and that includes
                            // the 500 ms after an animation ends.
                            layerControl_.toggleLayerVisibility(viewHolder_);
                        }
                    } else {
                        ManagerFragment managerFragment_ = (ManagerFragment) layerControl_.viewRef.get();
                        MainActivity mainActivity_ = (MainActivity) managerFragment_.getActivity();
                        if (mainActivity_ == null) {
                            throw null;
                        } else {
                            // The fragment is fetched again from viewRef and passed, with the
                            // holder, to the listener given to the dialog.
                            mainActivity_.showPositiveDialog(new LayerSelectListener(managerFragment_, viewHolder_));
                        }
                    }
                }
                return;
            }
        }
    }

    public LayerClickHandler(LayerControlAdapter.LayerControlViewHolder layerViewHolder) {
        this.viewHolder = layerViewHolder;
    }
}
