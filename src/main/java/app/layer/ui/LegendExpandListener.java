/*
 * Click handler for a layer row's legend. It casts the layer callback to the adapter's view holder
 * and, unless an animation is running, shows the legend layout, flips the item's selected flag and
 * starts the legend toggle.
 */
package app.layer.ui;

import android.view.View;

import com.zenvezo.discovermobile.layercontrol.LayerControlAdapter;

import app.ui.layercontrol.LayerControlCallback;

public final class LegendExpandListener implements View.OnClickListener {
    public final LayerControlPresenter presenter;
    public final LayerControlCallback layer;

    @Override
    public final void onClick(View view) {
        LayerControlPresenter p = presenter;
        LayerControlCallback callback = layer;
        LayerControlAdapter.LayerControlViewHolder holder = (LayerControlAdapter.LayerControlViewHolder) callback;
        // Clicks during an animation change nothing on screen, but the analytics event below is
        // still logged for them.
        if (!holder.animating) {
            holder.mThematicLegendLayout.setVisibility(View.VISIBLE);
            holder.layerItem.selected = !holder.layerItem.selected;
            holder.toggleThemeLegend(500, null);
        }
        // Logged on every click, whether or not the legend was toggled.
        p.services.analyticsModule.logEvent("android_expand_legend_on_layer", null);
    }

    public LegendExpandListener(LayerControlPresenter presenter, LayerControlCallback layer) {
        this.presenter = presenter;
        this.layer = layer;
    }
}
