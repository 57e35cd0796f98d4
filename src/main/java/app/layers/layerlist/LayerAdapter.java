/*
 * Shows a list of layer names, one per row, using the projection_selector row layout and
 * LayerViewHolder. Before showing a name, onBindViewHolder removes the text "_clipped" from it,
 * ignoring case, and it marks every row as selected. The list is kept as given and read again on
 * each bind.
 */
package app.layers.layerlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvezo.discovermobile.R;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class LayerAdapter extends RecyclerView.Adapter {

    public final List<String> layers;

    public LayerAdapter(List<String> layers) {
        Intrinsics.checkParameterIsNotNull(layers, "layers");
        this.layers = layers;
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return this.layers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LayerViewHolder outerHolder = (LayerViewHolder)viewHolder;
        Intrinsics.checkParameterIsNotNull(outerHolder, "holder");
        String value;
        String layerNameValue = this.layers.get(position);
        // The lowercased copy serves only the contains test, and the replacement runs on the
        // original name so the other letters keep their case.
        String outerLayerName = layerNameValue.toLowerCase();

        Intrinsics.checkExpressionValueIsNotNull(outerLayerName, "(this as java.lang.String).toLowerCase()");
        // Strip the "_clipped" suffix from the displayed layer name
        if (outerLayerName.contains("_clipped")) {
            String oldValue = "_clipped";
            String pattern = oldValue;
            // CASE_INSENSITIVE lets the pattern match "_CLIPPED" or "_Clipped" as well as the
            // lowercase text found by the test above.
            Pattern compile = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
            Intrinsics.checkExpressionValueIsNotNull(compile, "Pattern.compile(pattern)");
            Pattern nativePattern = compile;
            String input = layerNameValue;
            String replacement = "";
            Intrinsics.checkParameterIsNotNull(nativePattern, "nativePattern");
            Intrinsics.checkParameterIsNotNull(input, "input");
            Intrinsics.checkParameterIsNotNull(replacement, "replacement");
            // The replacement ignores case and removes every occurrence, so "Roads_CLIPPED" is
            // shown as "Roads", and "a_clippedb_clipped" becomes "ab".
            String replaceAll = nativePattern.matcher(input).replaceAll(replacement);
            Intrinsics.checkExpressionValueIsNotNull(replaceAll, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
            value = replaceAll;
        } else {
            // Names without the suffix are shown unchanged, so "Roads" stays "Roads".
            value = layerNameValue;
        }
        String name = value;

        String layer = name;
        Intrinsics.checkParameterIsNotNull(layer, "layer");
        TextView layerNameView = outerHolder.layerNameView;
        Intrinsics.checkExpressionValueIsNotNull(layerNameView, "layerNameView");
        layerNameView.setText(layer);
        layerNameView = outerHolder.layerNameView;
        Intrinsics.checkExpressionValueIsNotNull(layerNameView, "layerNameView");
        // Every row is marked selected whatever its position, unlike FieldAdapter, which marks
        // only the matching field.
        layerNameView.setSelected(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkExpressionValueIsNotNull(parent.getContext(), "parent.context");
        // The row layout must contain a TextView with id layer_name, which LayerViewHolder looks
        // up, and attachToRoot is false because the RecyclerView attaches the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.projection_selector, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026_selector, parent, false)");
        return new LayerViewHolder(view);
    }
}
