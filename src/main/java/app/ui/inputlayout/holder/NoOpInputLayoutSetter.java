package app.ui.inputlayout.holder;

import app.audio.inputlayout.InputLayoutModel;
import app.audio.inputlayout.InputLayoutModelListener;

/**
 * Ignores the given model. Returned by {@link PlainInputLayoutViewHolder}.
 */
public final class NoOpInputLayoutSetter implements InputLayoutModelListener {
    /**
     * Shared stateless instance, returned by every PlainInputLayoutViewHolder instead of a new
     * object per holder.
     */
    public static final NoOpInputLayoutSetter INSTANCE = new NoOpInputLayoutSetter();

    @Override
    public final void setInputLayoutModel(InputLayoutModel model) {
        // Only reads the holder's view type; the model is not used.
        int viewType = PlainInputLayoutViewHolder.VIEW_TYPE;
    }
}
