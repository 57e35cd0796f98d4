/*
 * When the polygon style editor slides open, gives it the map host held here so style changes
 * reach the map; a fragment other than EditPolygonStyleFragment fails the cast.
 */
package app.map.polygon;

import app.map.edit.EditStyleFragment;
import app.map.edit.MapHost;
import app.map.polygon2.EditPolygonStyleFragment;
import app.ui.lorvinia.ExpanderFragmentBase;
import kotlin.jvm.internal.Intrinsics;

public final class ExpanderFieldListener implements ExpanderFragmentBase.SlideListener {
    public final MapHost holder;

    public ExpanderFieldListener(MapHost holder) {
        this.holder = holder;
    }

    @Override
    public void onSlide(ExpanderFragmentBase fragment) {
        EditStyleFragment lorviNiaFragment = (EditPolygonStyleFragment) fragment;
        Intrinsics.checkParameterIsNotNull(lorviNiaFragment, "lorviNiaFragment");
        lorviNiaFragment.host = this.holder;

    }
}
