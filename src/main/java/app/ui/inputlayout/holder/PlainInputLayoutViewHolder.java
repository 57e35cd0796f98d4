/*
 * Holder variant that starts out selected and returns the shared NoOpInputLayoutSetter, which
 * ignores any model passed to it.
 */
package app.ui.inputlayout.holder;

import android.view.View;

import app.audio.inputlayout.InputLayoutModelListener;

public class PlainInputLayoutViewHolder extends BaseInputLayoutViewHolder {
    public static final int VIEW_TYPE;

    static {
        VIEW_TYPE = 0;
    }

    public PlainInputLayoutViewHolder(View itemView) {
        super(itemView);
        // New holders start selected; the inherited field otherwise defaults to false.
        selected = true;
    }

    @Override
    public InputLayoutModelListener getInputLayoutModel() {
        return NoOpInputLayoutSetter.INSTANCE;
    }
}
