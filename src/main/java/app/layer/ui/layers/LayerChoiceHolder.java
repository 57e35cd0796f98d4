/*
 * Row holder for the layer list: it keeps the LayerInfo that LayerListAdapter last bound and puts
 * a click listener on the whole row once, in its constructor.
 */
package app.layer.ui.layers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.layer.model.LayerInfo;
import unnamed.ActionClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class LayerChoiceHolder extends RecyclerView.ViewHolder {
    /**
     * Null until the first bind; it is replaced on each rebind.
     */
    public LayerInfo layerInfo;
    public final View itemView;

    public LayerChoiceHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.itemView = view;
        view.setOnClickListener(new ActionClickListener(16, this));
    }
}
