package app.audio.recorder;

import android.view.View;

import com.zenvezo.discovermobile.widget.itemcustomviews.audiocustomview.AudioPickerLayout;

/**
 * Forwards clicks to AudioPickerLayout.onStopActionClicked for its layout.
 */
public final class StopActionClickListener implements View.OnClickListener {
    public final AudioPickerLayout layout;

    @Override
    public void onClick(View view) {
        AudioPickerLayout.onStopActionClicked(this.layout);
    }

    public StopActionClickListener(AudioPickerLayout layout) {
        this.layout = layout;
    }
}
