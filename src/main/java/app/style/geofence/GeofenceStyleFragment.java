/*
 * Tabbed style screen that supplies a GeofencePagerAdapter for the layer's tabs and a
 * GeofencePresenter as its presenter. Nothing here assigns geofencePresenter, so it must be set
 * before getPresenter is called. LayerStyleFragment extends this class and replaces only the
 * adapter and the layout id.
 */
package app.style.geofence;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.lorvinia.style.tabs.layerstyle.StylePagerAdapter;
import app.lorvinia.style.tabs.layerstyle.SymbolView;
import app.lorvinia.style.tabs.layerstyle.TabbedLayerStyleFragment;
import app.lorvinia.style.tabs.TabStyleView;
import app.map.overlay.BaseLayer;

import kotlin.jvm.internal.Intrinsics;

public class GeofenceStyleFragment extends TabbedLayerStyleFragment implements SymbolView {

    public GeofencePresenter geofencePresenter;

    @Override
    public TabStyleView getPresenter() {
        GeofencePresenter geofencePresenter = this.geofencePresenter;
        if (geofencePresenter != null) {
            return geofencePresenter;
        }
        // This helper always throws, so the throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("geofenceLayerStylePresenter");
        throw null;
    }

    @Override
    public StylePagerAdapter createTabsAdapter(Context context, FragmentManager fm, BaseLayer styleModel) {
        return new GeofencePagerAdapter(context, fm, styleModel);
    }

}
