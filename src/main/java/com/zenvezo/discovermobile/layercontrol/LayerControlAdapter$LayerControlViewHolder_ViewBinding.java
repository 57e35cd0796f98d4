/*
 * Binds the layer row's views into LayerControlViewHolder fields and later releases them. The
 * constructor looks each view up by resource id in the inflated row and stores it straight into
 * the holder's public fields, and unbind nulls those same fields. The holder's fields can be read
 * only after this binding runs, and unbind may run only once per binding.
 */
package com.zenvezo.discovermobile.layercontrol;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zenvezo.discovermobile.R;

import butterknife.internal.Utils;

public class LayerControlAdapter$LayerControlViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled in; unbind sets it to null so that a second call can detect the
   * bindings are already gone.
   */
  private LayerControlAdapter.LayerControlViewHolder target;

  public LayerControlAdapter$LayerControlViewHolder_ViewBinding(LayerControlAdapter.LayerControlViewHolder target,
      View source) {
    this.target = target;
    // Each lookup throws if the id is missing from the row layout or the view is of another class;
    // the quoted text names the field in that error.
    target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.layer_item_layout, "field 'mItemLayout'", LinearLayout.class);
    target.mLayerName = Utils.findRequiredViewAsType(source, R.id.tv_layer_name, "field 'mLayerName'", TextView.class);
    target.mEditButton = Utils.findRequiredViewAsType(source, R.id.edit_iv, "field 'mEditButton'", ImageView.class);
    target.mVisibilityButton = Utils.findRequiredViewAsType(source, R.id.iv_layer_visibility, "field 'mVisibilityButton'", ImageView.class);
    target.mLayerIcon = Utils.findRequiredViewAsType(source, R.id.iv_layer_icon, "field 'mLayerIcon'", ImageView.class);
    target.mLayerThemeDropDownButton = Utils.findRequiredViewAsType(source, R.id.iv_layer_theme_button, "field 'mLayerThemeDropDownButton'", ImageView.class);
    target.mThematicLegendLayout = Utils.findRequiredViewAsType(source, R.id.thematic_legend_layout, "field 'mThematicLegendLayout'", LinearLayout.class);
    target.mSelectedThematicTextView = Utils.findRequiredViewAsType(source, R.id.tv_dropdown_text, "field 'mSelectedThematicTextView'", TextView.class);
    target.mThematicValuesLegendLeftLayout = Utils.findRequiredViewAsType(source, R.id.thematic_legend_values_layout_left, "field 'mThematicValuesLegendLeftLayout'", LinearLayout.class);
    target.mThematicValuesLegendRightLayout = Utils.findRequiredViewAsType(source, R.id.thematic_legend_values_layout_right, "field 'mThematicValuesLegendRightLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so the field can be cleared before the holder's views are released.
    LayerControlAdapter.LayerControlViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mItemLayout = null;
    target.mLayerName = null;
    target.mEditButton = null;
    target.mVisibilityButton = null;
    target.mLayerIcon = null;
    target.mLayerThemeDropDownButton = null;
    target.mThematicLegendLayout = null;
    target.mSelectedThematicTextView = null;
    target.mThematicValuesLegendLeftLayout = null;
    target.mThematicValuesLegendRightLayout = null;
  }
}
