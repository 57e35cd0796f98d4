package com.zenvezo.discovermobile.widget.colorpicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.colorpicker.presenter.ColorPickerContract;
import app.colorpicker.presenter.ColorPickerListener;
import app.colorpicker.presenter.ColorPickerPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvezo.discovermobile.R;

import java.util.Objects;

/**
 * Recyclerview adapter for the Color Picker. Populates swatch and the customization option
 */

public class ColorPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Always expected to be a ColorPickerPresenter, because binding and counting cast it without a
     * check.
     */
    public ColorPickerContract pickerModel;

    public ColorPickerAdapter(ColorPickerContract pickerModel) {
        this.pickerModel = pickerModel;
    }

    /**
     * Inflates a swatch circle; the same layout serves the customize option
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ColorPickerViewHolder colorPickerViewHolder;
        // Every position, the customize option included, uses one layout, so viewType is ignored.
        View swatchView = LayoutInflater.from(parent.getContext()).inflate(R.layout.drawstyler_swatch_circle, parent, false);
        colorPickerViewHolder = new ColorPickerViewHolder(swatchView);
        return colorPickerViewHolder;
    }

    /**
     * Assigns callbacks to the recyclerview for swatch selection
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only holders created by onCreateViewHolder can be bound, since the holder is cast to
        // both ColorPickerListener and ColorPickerViewHolder.
        ColorPickerListener colorPicker = (ColorPickerListener) holder;
        ColorPickerPresenter presenter = (ColorPickerPresenter) pickerModel;
        // Valid positions run from 0 to colors.size(). With five colors, positions 0 to 4 are
        // swatches and position 5 is the customize circle.
        if (position <= presenter.colors.size()) {
            if (position == presenter.colors.size()) {
                // The last circle is the customize option
                presenter.viewHolder = colorPicker;
                ((ColorPickerViewHolder) colorPicker).mColorCircleBorder.setVisibility(View.VISIBLE);
                // The custom circle is refreshed only once a draw style is present.
                if (presenter.colorStyleItem != null)
                    presenter.syncSelection();
                ((ColorPickerViewHolder) colorPicker).mColorCircle
                        .setColorSelectionChangeListener(presenter.selectListener);
            } else {
                ColorPickerViewHolder swatch = (ColorPickerViewHolder) colorPicker;
                // Binding any ordinary swatch hides the border on its own holder, which may have
                // been the customize circle before it was recycled.
                swatch.mColorCircleBorder.setVisibility(View.GONE);
                int color = ((Number) presenter.colors.get(position)).intValue();
                // Every swatch, the first included, takes its color through setColor.
                swatch.mColorCircle.setColor(color);
                swatch.mColorCircle.setColorSelectionChangeListener(presenter.deselectListener);

                // A swatch is selected when it matches the style's color and no custom color is used
                Integer circleColor = swatch.mColorCircle.getColor();
                boolean selected = false;
                if (presenter.colorStyleItem != null
                        && Objects.equals(presenter.colorStyleItem.getValue(), circleColor)) {
                    Boolean useCustomColor = presenter.colorStyleItem.locked;
                    // A style whose color matches a swatch must carry useCustomColor. A null value
                    // throws instead of falling back to a default.
                    if (useCustomColor == null)
                        throw new NullPointerException();
                    selected = !useCustomColor;
                }
                // Every bind sets the state both ways because recycled holders keep the previous
                // swatch's selection.
                if (selected)
                    swatch.mColorCircle.showSelectIcon();
                else
                    swatch.mColorCircle.hideSelectIcon();
            }
        }
    }

    /**
     * Swatches plus customize option
     */
    @Override
    public int getItemCount() {
        return ((ColorPickerPresenter) pickerModel).colors.size() + 1;
    }

    public static class ColorPickerViewHolder extends RecyclerView.ViewHolder implements ColorPickerListener {
        @BindView(R.id.color_circle)
        public ColorCircle mColorCircle;
        @BindView(R.id.color_circle_border)
        public ImageView mColorCircleBorder;

        public ColorPickerViewHolder(View itemView) {
            super(itemView);
            // Fills mColorCircle and mColorCircleBorder. The fields are usable only after this
            // call.
            ButterKnife.bind(this, itemView);
        }
    }
}
