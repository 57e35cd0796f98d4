/*
 * When the draw-polygon panel slides open, sets a NodeDrawListener for this layer on it and hides
 * the floating buttons. It then registers the panel with the activity as both its line-length
 * listener and its polygon-area listener. Each step is skipped while the controller has no parent.
 */
package app.map.polygon;

import com.zenvezo.discovermobile.activities.main.MainActivity;

import app.polygon.draw.DrawPolygonFragment;
import app.ui.lorvinia.ExpanderFragmentBase;
import app.ui.draw.undo.BaseUndoFragment;
import kotlin.jvm.internal.Intrinsics;

public final class LayerExpanderListener implements ExpanderFragmentBase.SlideListener {
    public final PolygonLayerController parent;
    public final String layerName;

    public LayerExpanderListener(PolygonLayerController parent, String layerName) {

        Intrinsics.checkParameterIsNotNull(layerName, "name");

        this.parent = parent;
        this.layerName = layerName;
    }

    @Override
    public void onSlide(ExpanderFragmentBase fragment) {
        BaseUndoFragment lorviNiaFragment = (DrawPolygonFragment) fragment;

        Intrinsics.checkParameterIsNotNull(lorviNiaFragment, "lorviNiaFragment");

        // A new draw listener is built per slide and bound to this controller and layer name.
        lorviNiaFragment.setDrawActionListener(new NodeDrawListener(this.parent, this.layerName));

        PolygonParent fragmentParent = this.parent.parent;
        if (fragmentParent != null) {

            final MainActivity pointFragmentParent = (MainActivity) fragmentParent;
            pointFragmentParent.hideFabs();


        }

        // The parent is read again for each registration, so nothing is registered while the
        // controller is detached.
        PolygonParent lineParent = this.parent.parent;
        if (lineParent != null) {
            ((MainActivity) lineParent).setLineLengthListener(lorviNiaFragment);
        }

        PolygonParent areaParent = this.parent.parent;
        if (areaParent != null) {
            ((MainActivity) areaParent).setPolygonAreaListener(lorviNiaFragment);
        }
    }

}
