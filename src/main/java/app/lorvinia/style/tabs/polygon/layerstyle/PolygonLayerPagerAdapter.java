/*
 * Pager adapter for the polygon style tabs that creates one fragment per tab from the same layer
 * and places them in a fixed order: fill at 0, background at 1, border at 2. Each fragment
 * receives the layer as a serializable argument under "layer_style_arg". getBackgroundTabPosition
 * reports 1, matching where the background fragment is inserted.
 */
package app.lorvinia.style.tabs.polygon.layerstyle;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.map.overlay.BaseLayer;
import app.lorvinia.style.tabs.layerstyle.StylePagerAdapter;
import app.discover.polygon.style.background.PolygonBackgroundLayerFragment;
import app.discover.polygon.style.border.PolygonBorderLayerFragment;
import app.discover.polygon.style.foreground.PolygonForegroundLayerFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PolygonLayerPagerAdapter extends StylePagerAdapter {
    public PolygonBorderLayerFragment borderLayerFragment;
    public PolygonBackgroundLayerFragment backgroundLayerFragment;
    public PolygonForegroundLayerFragment foregroundLayerFragment;

    public PolygonLayerPagerAdapter(Context context, FragmentManager fm, BaseLayer baseLayer) {
        super(context, fm);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(fm, "fm");
        Intrinsics.checkParameterIsNotNull(baseLayer, "styleModel");
        this.borderLayerFragment = PolygonBorderLayerFragment.createInstance(baseLayer);
        this.backgroundLayerFragment = PolygonBackgroundLayerFragment.createInstance(baseLayer);
        // The fill fragment is built inline, using the same argument key as the other two
        // factories.
        Intrinsics.checkParameterIsNotNull(baseLayer, "styleModel");
        PolygonForegroundLayerFragment fVar = new PolygonForegroundLayerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("layer_style_arg", baseLayer);
        fVar.setArguments(bundle);
        this.foregroundLayerFragment = fVar;
        // Indices 0, 1 and 2 are used in that order, so when the list starts empty each insert
        // lands at its current end.
        this.fragments.add(0, fVar);
        PolygonBackgroundLayerFragment polygonBackgroundLayerFragment = this.backgroundLayerFragment;
        // Both fragment fields were just assigned from factories that return new objects, so these
        // null checks always pass.
        if (polygonBackgroundLayerFragment != null) {
            this.fragments.add(1, polygonBackgroundLayerFragment);
        }
        PolygonBorderLayerFragment polygonBorderLayerFragment = this.borderLayerFragment;
        if (polygonBorderLayerFragment != null) {
            this.fragments.add(2, polygonBorderLayerFragment);
        }
    }

    @Override
    public int getBackgroundTabPosition() {
        // Must match the index at which the background fragment is inserted in the constructor.
        return 1;
    }
}
