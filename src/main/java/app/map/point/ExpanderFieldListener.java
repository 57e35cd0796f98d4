/*
 * When the point style editor slides open, hands it the map host held here so its style edits can
 * reach the map; a fragment other than EditPointStyleFragment fails the cast.
 */
package app.map.point;

import app.editstyle.EditPointStyleFragment;
import app.map.edit.EditStyleFragment;
import app.map.edit.MapHost;
import app.ui.lorvinia.ExpanderFragmentBase;
import kotlin.jvm.internal.Intrinsics;

public final class ExpanderFieldListener implements ExpanderFragmentBase.SlideListener {
    public final MapHost holder;

    public ExpanderFieldListener(MapHost holder) {
        this.holder = holder;
    }

    @Override
    public void onSlide(ExpanderFragmentBase fragment) {
        EditStyleFragment lorviNiaFragment = (EditPointStyleFragment) fragment;
        Intrinsics.checkParameterIsNotNull(lorviNiaFragment, "lorviNiaFragment");
        lorviNiaFragment.host = this.holder;

    }
}
