/*
 * Two-tab pager like the geofence one, except that its second tab is a BufferBorderStyleFragment
 * built inline rather than through a factory. Background stays at index 0, which
 * getBackgroundTabPosition reports.
 */
package app.style.layer;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.lorvinia.style.tabs.layerstyle.StylePagerAdapter;
import app.discover.polygon.style.background.PolygonBackgroundLayerFragment;
import app.map.overlay.BaseLayer;
import app.style.layer.border.BufferBorderStyleFragment;

public final class LayerStylePagerAdapter extends StylePagerAdapter {

    public BufferBorderStyleFragment styleFragment;

    public PolygonBackgroundLayerFragment layerPresenter;

    public LayerStylePagerAdapter(Context context, FragmentManager fm, BaseLayer styleModel) {
        super(context, fm);

        {
            // Uses the same "layer_style_arg" key as BackgroundStyleFragment.newInstance.
            // Bundle.putSerializable only accepts the layer because BaseLayer is Serializable.
            BufferBorderStyleFragment fragment = new BufferBorderStyleFragment();
            Bundle argv = new Bundle();
            argv.putSerializable("layer_style_arg", styleModel);
            fragment.setArguments(argv);
            this.styleFragment = fragment;
        }

        this.layerPresenter = PolygonBackgroundLayerFragment.createInstance(styleModel);
        this.fragments.add(0, this.layerPresenter);
        this.fragments.add(1, this.styleFragment);
    }

    @Override
    public int getBackgroundTabPosition() {
        return 0;
    }

}
