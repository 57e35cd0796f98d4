package app.layer.ui;

import android.content.DialogInterface;

import com.zenvezo.discovermobile.manager.ManagerFragment;

/**
 * Dialog button handler that reports the layer dialog as dismissed, whichever button was pressed.
 */
public final class LayerDismissListener implements DialogInterface.OnClickListener {
    public final ManagerFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LayerCallback callback = fragment.getManagerPresenter();
        ((LayerControlPresenter) callback).onLayersDismissed();
    }

    public LayerDismissListener(ManagerFragment fragment) {
        this.fragment = fragment;
    }
}
