/*
 * Lists the available layers, one row per LayerInfo. Each row shows the layer name without
 * "_clipped", an icon for editable or locked, and a highlight when the layer equals the current
 * LayerSelectionLiveData value. The highlight is computed only while a row is being bound, so it
 * shows the selection as it stood at that bind.
 */
package app.layer.ui.layers;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvezo.discovermobile.sylemex_ui.R;

import java.util.ArrayList;
import java.util.List;

import app.events.LayerSelectionLiveData;
import app.layer.model.LayerInfo;
import app.util.text.TextUtils2;

import kotlin.jvm.internal.Intrinsics;

public final class LayerListAdapter extends RecyclerView.Adapter {
    /**
     * Rows come straight from this list; replacing it needs a notify call before the list redraws.
     */
    public List<LayerInfo> layers = new ArrayList<>();

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.layers.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LayerChoiceHolder layerChoiceHolder = (LayerChoiceHolder) viewHolder;
        Intrinsics.checkParameterIsNotNull(layerChoiceHolder, "holder");
        LayerInfo layerInfo = this.layers.get(position);
        Intrinsics.checkParameterIsNotNull(layerInfo, "layerInfo");
        // Stored on the holder so the selection check below, and the holder itself, refer to this
        // row's layer.
        layerChoiceHolder.layerInfo = layerInfo;
        String str2 = layerInfo.name;
        // Removes "_clipped" from the displayed layer name
        String str = TextUtils2.matchLowercase(str2, "layerName", "(this as java.lang.String).toLowerCase()", "_clipped", false, 2)
                ? TextUtils2.replaceWithPattern("_clipped", "pattern", "(?i)_clipped", "Pattern.compile(pattern)", "nativePattern", str2,
                "input", "", "replacement", str2, "", "nativePattern.matcher(in\u2026).replaceAll(replacement)") : str2;
        // The cleaned name goes into the view, while layerInfo keeps the unchanged name.
        View view = layerChoiceHolder.itemView;
        TextView textView = (TextView) view.findViewById(R.id.layer_name_view);
        Intrinsics.checkExpressionValueIsNotNull(textView, "view.layer_name_view");
        textView.setText(str);
        View view2 = layerChoiceHolder.itemView;
        ((ImageView) view2.findViewById(R.id.layer_edit_status)).setImageResource(layerInfo.isEditable ? R.drawable.ic_editable : R.drawable.ic_mode_lock);
        // Selection is decided by equality with the live value; when nothing is selected the value
        // is null, and a bound layer never equals null, so the row is not selected.
        boolean selected = Intrinsics.areEqual(LayerSelectionLiveData.INSTANCE.getValue(), layerChoiceHolder.layerInfo);
        TextView textView2 = (TextView) layerChoiceHolder.itemView.findViewById(R.id.layer_name_view);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "view.layer_name_view");
        textView2.setSelected(selected);
        ImageView imageView = (ImageView) layerChoiceHolder.itemView.findViewById(R.id.layer_edit_status);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "view.layer_edit_status");
        // The status icon is fully opaque on the selected row and faded to a quarter on the
        // others.
        imageView.setAlpha(selected ? 1.0f : 0.25f);
        int i2 = R.color.colorPrimaryDarkSelectedNS;
        if (!selected) {
            i2 = R.color.colorPrimaryDarkNS;
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) layerChoiceHolder.itemView.findViewById(R.id.item_layer_layout);
        Resources resources = layerChoiceHolder.itemView.getResources();
        Context context = layerChoiceHolder.itemView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
        // The color is resolved against the row's theme, so themed color resources take effect.
        constraintLayout.setBackgroundColor(resources.getColor(i2, context.getTheme()));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // The view is not attached to the parent here because RecyclerView attaches it itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_layer_info, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou…ayer_info, parent, false)");
        return new LayerChoiceHolder(inflate);
    }
}
