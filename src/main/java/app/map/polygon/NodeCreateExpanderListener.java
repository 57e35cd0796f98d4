/*
 * When the create-polygon panel slides open, builds a NodeCreateListener for this layer and sets
 * it as both the holder and the listener of the panel's line-edit presenter. It then hides the
 * floating buttons and registers the panel as the activity's line-length and polygon-area
 * listener. Each activity step is skipped while the controller has no parent.
 */
package app.map.polygon;

import com.zenvezo.discovermobile.activities.main.MainActivity;

import app.createpolygon.CreatePolygonFragment;
import app.map.linedit.BaseLineEditPresenter;
import app.ui.lorvinia.ExpanderFragmentBase;
import kotlin.jvm.internal.Intrinsics;

public final class NodeCreateExpanderListener implements ExpanderFragmentBase.SlideListener {
    public final PolygonLayerController parent;
    public final String layerName;

    public NodeCreateExpanderListener(PolygonLayerController parent, String layerName) {

        Intrinsics.checkParameterIsNotNull(layerName, "name");

        this.parent = parent;
        this.layerName = layerName;
    }

    @Override
    public void onSlide(ExpanderFragmentBase fragment) {
        CreatePolygonFragment createPolygonFragment = (CreatePolygonFragment) fragment;

        Intrinsics.checkParameterIsNotNull(createPolygonFragment, "lorviNiaFragment");

        // Building the NodeCreateListener needs the controller's parent, since its constructor
        // passes the parent through requireNonNull.
        NodeCreateListener listener = new NodeCreateListener(parent, this.layerName);

        BaseLineEditPresenter presenter = (BaseLineEditPresenter) createPolygonFragment.getLineEditPresenter();
        Intrinsics.checkParameterIsNotNull(listener, "createNodeListener");
        // The one listener fills both presenter fields.
        presenter.holder = listener;
        presenter.listener = listener;

        PolygonParent fragmentParent = this.parent.parent;
        if (fragmentParent != null) {

            final MainActivity pointFragmentParent = (MainActivity) fragmentParent;
            pointFragmentParent.hideFabs();


        }

        PolygonParent lineParent = this.parent.parent;
        if (lineParent != null) {
            ((MainActivity) lineParent).setLineLengthListener(createPolygonFragment);
        }

        PolygonParent areaParent = this.parent.parent;
        if (areaParent != null) {
            ((MainActivity) areaParent).setPolygonAreaListener(createPolygonFragment);
        }

    }

}
