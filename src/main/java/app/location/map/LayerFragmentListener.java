/*
 * When a detail fragment slides open, sets a LayerSelectionListener for the layer as its
 * draw-action listener, then calls hideFabs and setLineLengthListener on the main activity. The
 * owner's activity is read again before each call, and a null activity skips that call.
 */
package app.location.map;

import com.zenvezo.discovermobile.activities.main.MainActivity;

import app.map.drawitem.DetailFragment;
import app.ui.lorvinia.ExpanderFragmentBase;
import app.ui.lorvinia.ExpanderFragmentBase.SlideListener;

import kotlin.jvm.internal.Intrinsics;

public final class LayerFragmentListener implements SlideListener {
    public final String layerName;
    public final MapLayerController owner;

    @Override
    public void onSlide(ExpanderFragmentBase fragment) {
        // The cast fails with ClassCastException for any other fragment type.
        DetailFragment view = (DetailFragment)fragment;
        Intrinsics.checkParameterIsNotNull(view, "lorviNiaFragment");
        view.setDrawActionListener(new LayerSelectionListener(owner, layerName));
        ActivityRef container = owner.activity;
        if (container != null) {
            ((MainActivity)container).hideFabs();
        }
        container = owner.activity;
        if (container != null) {
            ((MainActivity)container).setLineLengthListener(view);
        }

    }

    public LayerFragmentListener(MapLayerController machine, String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.owner = machine;
        this.layerName = name;
    }
}
