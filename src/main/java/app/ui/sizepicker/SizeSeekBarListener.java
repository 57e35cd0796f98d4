package app.ui.sizepicker;

import android.widget.SeekBar;
import android.widget.TextView;

import com.zenvezo.discovermobile.widget.sizepicker.SizePickerLayout;
import com.zenvezo.discovermobile.R;

/**
 * Highlights the selected size label and forwards progress changes to the layout's listener.
 */
public final class SizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final SizePickerLayout layout;

    public SizeSeekBarListener(SizePickerLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress indexes labelViews directly; a null label leaves nothing highlighted.
        TextView textView = layout.labelViews.get(progress);
        if (textView != null) {
            textView.setTextColor(layout.getContext().getColor(R.color.edit_button_selected));
        }
        // Reset the previously selected label's text color.
        if (layout.sizeTextView != null) {
            layout.sizeTextView.setTextColor(layout.getContext().getColor(R.color.colorPrimary));
        }
        // Remember the label view of the new selection.
        layout.sizeTextView = textView;

        // Forwarded for both user and programmatic changes, since fromUser is ignored.
        if (layout.valueChangeListener != null) {
            layout.valueChangeListener.onProgressChanged(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }
}
