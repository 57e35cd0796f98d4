/*
 * On each slide of an edit-style bottom sheet, gives that sheet the stored map host; a sheet of
 * any other type makes the cast throw.
 */
package app.path.created;

import kotlin.jvm.internal.Intrinsics;

import app.ui.lorvinia.ExpanderFragmentBase;
import app.map.edit.EditStyleFragment;
import app.map.edit.MapHost;

public final class PathSheetAttacher implements ExpanderFragmentBase.SlideListener {
    public final MapHost bottomSheetHolder;

    public PathSheetAttacher(MapHost bottomSheetHolder) {
        this.bottomSheetHolder = bottomSheetHolder;
    }

    @Override
    public void onSlide(ExpanderFragmentBase bottomSheet) {
        EditStyleFragment fragment = (EditStyleFragment) bottomSheet;
        Intrinsics.checkParameterIsNotNull(fragment, "lorviNiaFragment");
        fragment.host = bottomSheetHolder;
    }
}
