/*
 * When the draw-point panel slides open, wires a new PointDrawListener for the chosen layer into
 * the panel's DrawPointPresenter and then hides the main screen's floating buttons. The same
 * listener is stored as both the presenter's listener and its draw data source. It is then told
 * onDrawAttached straight away, so draw mode starts as the panel opens.
 */
package app.map.point;

import com.zenvezo.discovermobile.activities.main.MainActivity;

import app.drawpoint.DrawPointFragment;
import app.drawpoint.DrawPointPresenter;
import app.ui.lorvinia.ExpanderFragmentBase;
import kotlin.jvm.internal.Intrinsics;

public final class DrawItemExpanderListener implements ExpanderFragmentBase.SlideListener {
    public final PointLayerController parent;

    public final String layerName;

    public DrawItemExpanderListener(PointLayerController parent, String name) {

        Intrinsics.checkParameterIsNotNull(name, "name");

        this.parent = parent;
        this.layerName = name;
    }

    @Override
    public void onSlide(ExpanderFragmentBase fragment) {
        DrawPointFragment lorviNiaFragment = (DrawPointFragment) fragment;

        Intrinsics.checkParameterIsNotNull(lorviNiaFragment, "lorviNiaFragment");

        // A fresh listener is built on every slide and bound to this controller and layer name.
        PointDrawListener listener = new PointDrawListener(parent, this.layerName);

        DrawPointPresenter presenter = (DrawPointPresenter) lorviNiaFragment.getPresenter();
        Intrinsics.checkParameterIsNotNull(listener, "drawBaseItemListener");
        Intrinsics.checkParameterIsNotNull(listener, "drawBaseItemListener");
        presenter.listener = listener;

        presenter.drawPointData = listener;
        listener.onDrawAttached(presenter);

        // While the controller has no parent, only the presenter wiring above happens.
        PointParent fragmentParent = this.parent.pointParent;
        if (fragmentParent != null) {

            final MainActivity pointFragmentParent = (MainActivity) fragmentParent;
            pointFragmentParent.hideFabs();


        }
    }


}
