/*
 * Shows the presenter's layer list as RecyclerView rows, each with a name, visibility and edit
 * buttons, an icon and a collapsible thematic legend. The adapter holds only the LayerCallback,
 * and every method casts it to LayerControlPresenter to read layerList and to hand row state back,
 * so any other LayerCallback causes a ClassCastException. onBindViewHolder calls updateItem, which
 * copies one LayerOptions into the row and lets the presenter style the row and record the holders
 * it needs later. Clicks go through listener classes that receive the holder and call back into
 * handleClick or the legend methods, and those animate the legend height with a ValueAnimator.
 */
package com.zenvezo.discovermobile.layercontrol;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.manager.ManagerFragment;

import java.lang.ref.WeakReference;

import app.ui.layercontrol.LayerAnimationListener;
import app.ui.layercontrol.LayerClickHandler;
import app.ui.layercontrol.LayerCollapseClickListener;
import app.ui.layercontrol.LayerControlCallback;
import app.ui.layercontrol.LayerOptions;
import app.ui.layercontrol.LayerViewHolderClickListener;
import app.ui.layercontrol.ThematicLegendHeightListener;
import app.layer.ui.LayerCallback;
import app.layer.ui.LayerControlPresenter;
import app.layer.ui.LayerPair;
import app.layer.ui.ManagerView;

public class LayerControlAdapter extends RecyclerView.Adapter {
    public final LayerCallback layerControl;

    public LayerControlAdapter(LayerCallback layerControl) {
        this.layerControl = layerControl;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false, so the RecyclerView attaches the row itself; the parent's context
        // is also used for the dimension lookups.
        return new LayerControlViewHolder(viewGroup.getContext(), LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_layer,viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((LayerControlViewHolder)viewHolder).updateItem(i);
    }

    @Override
    public int getItemCount() {
            // The row count follows layerList directly, so the adapter must be notified whenever
            // that list changes.
            return ((LayerControlPresenter) layerControl).layerList.size();
    }

    public class LayerControlViewHolder extends RecyclerView.ViewHolder implements LayerControlCallback {
        @BindView(R.id.layer_item_layout) public LinearLayout mItemLayout;
        @BindView(R.id.tv_layer_name) public TextView mLayerName;
        @BindView(R.id.edit_iv) public ImageView mEditButton;
        @BindView(R.id.iv_layer_visibility) public ImageView mVisibilityButton;
        @BindView(R.id.iv_layer_icon) public ImageView mLayerIcon;
        @BindView(R.id.iv_layer_theme_button)                   public ImageView mLayerThemeDropDownButton;
        @BindView(R.id.thematic_legend_layout)                   public LinearLayout mThematicLegendLayout;
        @BindView(R.id.thematic_legend_values_layout_left)                   public LinearLayout mThematicValuesLegendLeftLayout;
        @BindView(R.id.thematic_legend_values_layout_right)                   public LinearLayout mThematicValuesLegendRightLayout;
        @BindView(R.id.tv_dropdown_text)                   public TextView mSelectedThematicTextView;
        /** The adapter this holder belongs to; click listeners reach the presenter through it. */
        public final LayerControlAdapter adapter = LayerControlAdapter.this;
        public Context context;
        public LayerOptions layerItem;
        public int itemPadding;
        public float itemSpacing;
        /**
         * Full legend height in pixels, used as the target when the legend opens; while it stays
         * 0, both directions animate from 0 to 0.
         */
        public int legendHeight = 0;

        public LayerControlViewHolder(Context context,View itemView) {
            super(itemView);
            this.context = context;
            // Binding must come before the listeners below, because the view fields are null until
            // it runs.
            ButterKnife.bind(this, itemView);
            mItemLayout.setOnClickListener(new LayerViewHolderClickListener(this));
            mVisibilityButton.setOnClickListener(new LayerClickHandler(this));
            mEditButton.setOnClickListener(new LayerCollapseClickListener(this));
            // The pixel size is rounded to a whole pixel, while itemSpacing keeps the fractional
            // dimension.
            itemPadding = context.getResources().getDimensionPixelSize(R.dimen.layer_item_edit_padding);
            itemSpacing = context.getResources().getDimension(R.dimen.activity_vertical_margin);
        }

        public void updateItem(int position) {
            LayerOptions newItem = ((LayerControlPresenter) layerControl).layerList.get(position);
            layerItem = newItem;
            String currentLayerName = layerItem.title;
            // Removes every "_clipped" whatever its case, so "Roads_CLIPPED" is shown as "Roads";
            // the check lowercases the title first so that it matches case-blind in the same way.
            if(currentLayerName.toLowerCase().contains("_clipped"))
            {
                String removeTxt = "_clipped";
                currentLayerName = currentLayerName.replaceAll("(?i)" + removeTxt, "");
            }
            mLayerName.setText(currentLayerName);

            // A loading layer shows the geometry-edit icon and any other layer shows the pencil.
            int editId = newItem.loading ? R.drawable.ic_edit_geometry : R.drawable.ic_edit_pencil;
            mEditButton.setImageResource(editId);

            ((LayerControlPresenter) layerControl).updateLayerIcon(this);

            // Locked layers show the visibility button at full opacity, and all others are dimmed
            // to a quarter.
            float visibilityAlpha = newItem.locked ? 1.0f : .25f;
            mVisibilityButton.setAlpha(visibilityAlpha);

            // The button is dimmed only when the layer is loading and not enabled: enabled=false
            // with loading=true gives 0.25, and every other combination gives 1.0.
            float editButtonAlpha = newItem.enabled || !newItem.loading ? 1.0f : 0.25f;
            mEditButton.setAlpha(editButtonAlpha);

            ((LayerControlPresenter) layerControl).updateRowHighlight(this);

            // Rows are recycled, so these presenter references point at whichever holder last
            // bound a matching row, and they are replaced only when such a row is bound again.
            if (newItem.layerType == ((LayerControlPresenter) layerControl).activateTextLabels) {
                ((LayerControlPresenter) layerControl).selectedHolder = this;
            }
            if (layerItem.title.equals(((LayerControlPresenter) layerControl).findLayerByName)) {
                ((LayerControlPresenter) layerControl).lastHolder = this;
            }

            String clippedLayerName = layerItem.title;
            // the returned value is not used here
            ((LayerControlPresenter) layerControl).services.areaUseCase.getClippedTable();
                // This compares the raw title, not the trimmed display name, so only the exact
                // lower-case "tracks_dm_clipped" matches.
                if (clippedLayerName.equals("tracks_dm_clipped"))
                {
                    ((LayerControlPresenter) layerControl).previousHolder = this;
           }
        }



        @Override
        public void handleClick() {
            LayerOptions selectedLayer = ((LayerControlPresenter) layerControl).findActiveLayer();
            ((LayerControlPresenter) layerControl).refreshLayer(getLayerId());
            // onLayerClicked runs when no layer is active or when the active layer's layerType
            // differs from this row's; clicking a row of the same type skips it.
            if (selectedLayer == null || selectedLayer.layerType != layerItem.layerType) {
                ((LayerControlPresenter) layerControl).onLayerClicked(this);
            }
            // a table that can't be edited only shows a notice instead of toggling edit mode
            if (!layerItem.visible) {
                // The notice is shown only when viewRef is set and the fragment has a context.
                WeakReference<ManagerView> viewReference = ((LayerControlPresenter) layerControl).viewRef;
                if (viewReference != null) {
                    ManagerFragment fragment = (ManagerFragment) viewReference.get();
                    Context fragmentContext = fragment.getContext();
                    if (fragmentContext != null) {
                        String message = fragmentContext.getString(R.string.layer_locked_message);
                        if (message != null) {
                            fragment.showToast(message, 0);
                        }
                    }
                }
                // Hidden layers stop here, so toggleEditMode is reached only for visible ones.
                return;
            }
            if (layerItem.visible) {
                ((LayerControlPresenter) layerControl).toggleEditMode(this);
            }
        }

        @Override
        public String getLayerId() {
            // Returns an empty string before the first updateItem, while no layer is assigned.
            return layerItem != null ? layerItem.title : "";
        }

        /**
         * While this is true, toggleLegend returns without changing any state, so a click during a
         * running animation is dropped.
         */
        public boolean animating;

        public void toggleLegend(@Nullable final LayerPair layerPair) {
            if(animating)
                return;

            // Made visible first so that an expanding legend is on screen while it grows.
            mThematicLegendLayout.setVisibility(View.VISIBLE);

            // selected flips before the animation, and toggleThemeLegend reads it to pick the
            // direction; 250 is the duration in milliseconds.
            layerItem.selected = !layerItem.selected;
            toggleThemeLegend(250, layerPair);
        }

        /**
         * Opening shows the up arrow and animates from 0 to legendHeight, and closing shows the
         * right arrow and animates back; with legendHeight 120, opening runs from 0 to 120 and
         * closing from 120 to 0.
         */
        public final void toggleThemeLegend(long animationDuration, @Nullable LayerPair layerPair) {

            if (layerItem.selected) {
                mLayerThemeDropDownButton.setImageResource(R.drawable.arrow_up);
                animateLegendHeight(0, legendHeight, animationDuration, layerPair);
            } else {
                mLayerThemeDropDownButton.setImageResource(R.drawable.arrow_right);
                animateLegendHeight(legendHeight, 0, animationDuration, layerPair);
            }
        }

        public final void animateLegendHeight(int start, int end, long duration, LayerPair layerPair) {
            // ofInt produces whole-number steps between start and end over the duration; the
            // update listener is given end, and the start/end listener gets layerPair, which may
            // be null.
            ValueAnimator animator = ValueAnimator.ofInt(start, end );
            animator.addListener(new LayerAnimationListener(this, layerPair));
            animator.addUpdateListener(new ThematicLegendHeightListener(this, end));
            animator.setDuration(duration);
            animator.start();
        }
    }
}
