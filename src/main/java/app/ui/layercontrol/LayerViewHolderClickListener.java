package app.ui.layercontrol;

import android.view.View;

import com.zenvezo.discovermobile.layercontrol.LayerControlAdapter;

import app.layer.ui.LayerControlPresenter;

/**
 * Forwards a click on a layer item to the presenter.
 */
public final class LayerViewHolderClickListener implements View.OnClickListener {
    /**
     * Refers to the class LayerControlAdapter.LayerControlViewHolder
     */
    public final LayerControlAdapter.LayerControlViewHolder viewHolder;

    /**
     * The adapter's layerControl has to be a LayerControlPresenter, or the cast throws
     * ClassCastException.
     */
    @Override
    public final void onClick(View v) {
        ((LayerControlPresenter) viewHolder.adapter.layerControl).onLayerClicked(viewHolder);
    }

    public LayerViewHolderClickListener(LayerControlAdapter.LayerControlViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
}
