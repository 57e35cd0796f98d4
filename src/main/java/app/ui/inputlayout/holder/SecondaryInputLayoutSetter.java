package app.ui.inputlayout.holder;

import app.audio.inputlayout.InputLayoutModel;
import app.audio.inputlayout.InputLayoutModelListener;

public final class SecondaryInputLayoutSetter implements InputLayoutModelListener {
    /**
     * Shared stateless instance returned by every ButterKnifeInputLayoutViewHolder; the given
     * model is never stored.
     */
    public static final SecondaryInputLayoutSetter INSTANCE = new SecondaryInputLayoutSetter();

    @Override
    public final void setInputLayoutModel(InputLayoutModel model) {
        // Only reads the holder's view type; the model is not used.
        int viewType = ButterKnifeInputLayoutViewHolder.VIEW_TYPE;
    }
}
