/*
 * Dialog button handler that toggles the visibility of one captured layer. It looks up the
 * fragment's presenter at click time, casts it to LayerControlPresenter and passes it the layer;
 * the dialog and button index are ignored.
 */
package app.layer.ui;

import android.content.DialogInterface;

import com.zenvezo.discovermobile.manager.ManagerFragment;

import app.ui.layercontrol.LayerControlCallback;

public final class LayerSelectListener implements DialogInterface.OnClickListener {
    public final ManagerFragment fragment;
    public final LayerControlCallback layer;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LayerCallback callback = fragment.getManagerPresenter();
        LayerControlCallback layer1 = layer;
        ((LayerControlPresenter) callback).toggleLayerVisibility(layer1);
    }

    public LayerSelectListener(ManagerFragment fragment, LayerControlCallback layer) {
        this.fragment = fragment;
        this.layer = layer;
    }
}
