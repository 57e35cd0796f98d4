/*
 * Abstract RecyclerView holder that gives each item view a mutable selected flag and an
 * InputLayoutModelListener, which each subclass supplies through getInputLayoutModel.
 */
package app.ui.inputlayout.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.inputlayout.InputLayoutModelListener;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseInputLayoutViewHolder extends RecyclerView.ViewHolder {
    public boolean selected;

    public BaseInputLayoutViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");

    }

    public abstract InputLayoutModelListener getInputLayoutModel();
}
