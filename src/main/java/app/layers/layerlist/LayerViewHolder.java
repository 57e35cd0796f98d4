/*
 * Holds the TextView with id layer_name from a layer row, found once when the holder is built so
 * that binding needs no lookup.
 */
package app.layers.layerlist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvezo.discovermobile.R;

import kotlin.jvm.internal.Intrinsics;

public final class LayerViewHolder extends RecyclerView.ViewHolder {

    public final TextView layerNameView;

    public LayerViewHolder(View view) {
        super(view);
        TextView layerName;
        Intrinsics.checkParameterIsNotNull(view, "view");
        layerName = (TextView) view.findViewById(R.id.layer_name);
        this.layerNameView = layerName;
    }
}
