/*
 * When the create-point panel slides open, sets a ManualPointListener for this layer as the
 * panel's item action listener and hides the main screen's floating buttons; the fragment must be
 * a CreatePointFragment.
 */
package app.map.point;

import com.zenvezo.discovermobile.activities.main.MainActivity;

import app.point.create.CreatePointFragment;
import app.ui.lorvinia.ExpanderFragmentBase;
import app.ui.item.BaseItemFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PointExpanderListener implements ExpanderFragmentBase.SlideListener {
    public final PointLayerController parent;

    public final String layerName;

    public PointExpanderListener(PointLayerController parent, String name) {

        Intrinsics.checkParameterIsNotNull(name, "name");

        this.parent = parent;
        this.layerName = name;
    }

    @Override
    public void onSlide(ExpanderFragmentBase fragment) {
        BaseItemFragment lorviNiaFragment = (CreatePointFragment) fragment;

        Intrinsics.checkParameterIsNotNull(lorviNiaFragment, "lorviNiaFragment");

        // A new listener bound to this controller and layer name is built on every slide.
        lorviNiaFragment.setItemActionListener(new ManualPointListener(parent, this.layerName));

        PointParent fragmentParent = this.parent.pointParent;
        if (fragmentParent != null) {

            final MainActivity pointFragmentParent = (MainActivity) fragmentParent;
            pointFragmentParent.hideFabs();


        }
    }
}
