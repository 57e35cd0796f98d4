package app.ui.layercontrol;

/**
 * Helper Runnable that sets the animating flag of the view holder to false.
 */
public final class ResetFlagRunnable implements Runnable {
    public final LayerAnimationListener listener;

    public ResetFlagRunnable(LayerAnimationListener layerViewHolder) {
        listener = layerViewHolder;
    }

    @Override
    public final void run() {
        // Runs 500 ms after a layer animation ends, so the holder counts as animating a little
        // longer.
        listener.viewHolder.animating = false;
    }
}
