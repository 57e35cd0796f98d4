/*
 * Two-tab pager for one layer, with the background fragment at index 0 and the border fragment at
 * index 1. Both fragments are built from the same styleModel in the constructor.
 * getBackgroundTabPosition returns 0 to match that order.
 */
package app.style.geofence;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.lorvinia.style.tabs.layerstyle.StylePagerAdapter;
import app.discover.polygon.style.background.PolygonBackgroundLayerFragment;
import app.discover.polygon.style.border.PolygonBorderLayerFragment;
import app.map.overlay.BaseLayer;

public final class GeofencePagerAdapter extends StylePagerAdapter {

    public PolygonBorderLayerFragment geofenceFragment;

    public PolygonBackgroundLayerFragment layerPresenter;

    public GeofencePagerAdapter(Context context, FragmentManager fm, BaseLayer styleModel) {
        super(context, fm);

        this.geofenceFragment = PolygonBorderLayerFragment.createInstance(styleModel);
        this.layerPresenter = PolygonBackgroundLayerFragment.createInstance(styleModel);
        // The explicit indices fix the tab order. If the order changed, getBackgroundTabPosition
        // would have to change with it.
        this.fragments.add(0, this.layerPresenter);
        this.fragments.add(1, this.geofenceFragment);
    }

    @Override
    public int getBackgroundTabPosition() {
        return 0;
    }

}
