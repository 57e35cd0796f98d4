/*
 * Slide callback that, once a polyline edit fragment slides open, sets that fragment's host field
 * to the map host given at construction; any other fragment type fails the cast.
 */
package app.location.map;

import app.map.edit.MapHost;
import app.polyline.editor.PolylineEditFragment;
import app.ui.lorvinia.ExpanderFragmentBase;
import app.ui.lorvinia.ExpanderFragmentBase.SlideListener;

import kotlin.jvm.internal.Intrinsics;

public final class ListenerAdapter implements SlideListener {
    public final MapHost listener;

    public ListenerAdapter(MapHost mapHost) {
        this.listener = mapHost;
    }

    @Override
    public void onSlide(ExpanderFragmentBase expanderFragmentBase) {
        PolylineEditFragment fragment = (PolylineEditFragment) expanderFragmentBase;
        Intrinsics.checkParameterIsNotNull(fragment, "lorviNiaFragment");
        fragment.host = listener;
    }
}
