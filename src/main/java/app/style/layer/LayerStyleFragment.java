/*
 * Variant of the geofence style screen that keeps the inherited presenter handling. It builds a
 * LayerStylePagerAdapter, whose second tab is the buffer border editor, and returns the buffer_tab
 * resource as its layout id.
 */
package app.style.layer;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.lorvinia.style.tabs.layerstyle.StylePagerAdapter;
import app.map.overlay.BaseLayer;
import app.style.geofence.GeofenceStyleFragment;
import com.zenvezo.discovermobile.R;

public final class LayerStyleFragment extends GeofenceStyleFragment {

    @Override
    public StylePagerAdapter createTabsAdapter(Context context, FragmentManager fm, BaseLayer styleModel) {
        return new LayerStylePagerAdapter(context, fm, styleModel);
    }

    @Override
    public int getLayoutId() {
        return R.string.buffer_tab;
    }

}
