/*
 * Click listener for a layer row that passes every click to the view holder's handleClick; the
 * clicked view itself is not used.
 */
package app.ui.layercontrol;

import android.view.View;

import com.zenvezo.discovermobile.layercontrol.LayerControlAdapter;

/**
 * Forwards a click to the view holder's click handling.
 */
public final class LayerCollapseClickListener implements View.OnClickListener {
    public final LayerControlAdapter.LayerControlViewHolder viewHolder;

    @Override
    public final void onClick(View v) {
        viewHolder.handleClick();
    }

    public LayerCollapseClickListener(LayerControlAdapter.LayerControlViewHolder layerViewHolder) {
        this.viewHolder = layerViewHolder;
    }
}
