/*
 * Holder variant that binds its annotated view fields with ButterKnife and returns the shared
 * SecondaryInputLayoutSetter instance as its model listener.
 */
package app.ui.inputlayout.holder;

import android.view.View;

import butterknife.ButterKnife;

import app.audio.inputlayout.InputLayoutModelListener;

public class ButterKnifeInputLayoutViewHolder extends BaseInputLayoutViewHolder {
    public static final int VIEW_TYPE;

    static {
        VIEW_TYPE = 0;
    }

    public ButterKnifeInputLayoutViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public InputLayoutModelListener getInputLayoutModel() {
        return SecondaryInputLayoutSetter.INSTANCE;
    }
}
