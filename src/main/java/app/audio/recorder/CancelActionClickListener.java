package app.audio.recorder;

import android.view.View;

import com.zenvezo.discovermobile.widget.itemcustomviews.audiocustomview.AudioPickerLayout;

/**
 * Forwards clicks to AudioPickerLayout.onCancelActionClicked for its layout.
 */
public final class CancelActionClickListener implements View.OnClickListener {
    public final AudioPickerLayout layout;

    @Override
    public void onClick(View view) {
        AudioPickerLayout.onCancelActionClicked(this.layout);
    }

    public CancelActionClickListener(AudioPickerLayout layout) {
        this.layout = layout;
    }
}
