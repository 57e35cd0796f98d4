/*
 * Runnable that sets a view's layer type back to 0, View.LAYER_TYPE_NONE, dropping any hardware or
 * software layer.
 */
package app.landing;

import android.view.View;

public final class LayerTypeResetter implements Runnable {
    public final View view;

    public LayerTypeResetter(View view) {
        super();
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setLayerType(0, null);
    }
}
