/*
 * When a create-line fragment slides open, puts a new NodeCreationListener for the layer into the
 * fragment's presenter as both holder and listener. It then calls hideFabs and
 * setLineLengthListener on the main activity, each only when the activity is set.
 */
package app.location.map;

import com.zenvezo.discovermobile.activities.main.MainActivity;

import app.map.createline.CreateLineFragment;
import app.map.linedit.BaseLineEditPresenter;
import app.ui.lorvinia.ExpanderFragmentBase;
import app.ui.lorvinia.ExpanderFragmentBase.SlideListener;

import kotlin.jvm.internal.Intrinsics;

public final class UnsavedLayerListener implements SlideListener {
    public final String layerName;
    public final MapLayerController owner;

    @Override
    public void onSlide(ExpanderFragmentBase expanderFragmentBase) {
        CreateLineFragment fragment = (CreateLineFragment)expanderFragmentBase;
        Intrinsics.checkParameterIsNotNull(fragment, "lorviNiaFragment");
        // Constructing the listener throws NullPointerException if the owner has no activity, and
        // then none of the steps below run.
        NodeCreationListener fragmentHolder = new NodeCreationListener(owner, layerName);
        Intrinsics.checkParameterIsNotNull(fragmentHolder, "createNodeListener");
        BaseLineEditPresenter presenter = (BaseLineEditPresenter) fragment.getPresenter();
        presenter.holder = fragmentHolder;
        // One object fills both presenter roles, so its item start saves the unsaved polyline into
        // this layer.
        presenter.listener = fragmentHolder;
        ActivityRef container = owner.activity;
        if (container != null) {
            ((MainActivity)container).hideFabs();
        }
        container = owner.activity;
        if (container != null) {
            ((MainActivity)container).setLineLengthListener(fragment);
        }

    }

    public UnsavedLayerListener(MapLayerController machine, String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.owner = machine;
        this.layerName = name;
    }
}
