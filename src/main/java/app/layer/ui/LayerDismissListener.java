package app.layer.ui;

import android.content.DialogInterface;

import com.zenvezo.discovermobile.manager.ManagerFragment;

/**
 * Confirm button of the layer selection dialog: selects the layer the user clicked.
 */
public final class LayerDismissListener implements DialogInterface.OnClickListener {
    public final ManagerFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LayerCallback callback = fragment.getManagerPresenter();
        ((LayerControlPresenter) callback).toggleSelectedLayer();
    }

    public LayerDismissListener(ManagerFragment fragment) {
        this.fragment = fragment;
    }
}
