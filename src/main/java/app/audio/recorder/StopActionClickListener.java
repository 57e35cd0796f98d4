package app.audio.recorder;

import android.view.View;

import com.zenvezo.discovermobile.widget.itemcustomviews.audiocustomview.AudioPickerLayout;

/**
 * Pauses the layout's playback when clicked (the button shows pause while playing).
 */
public final class StopActionClickListener implements View.OnClickListener {
    public final AudioPickerLayout layout;

    @Override
    public void onClick(View view) {
        this.layout.pausePlayback();
    }

    public StopActionClickListener(AudioPickerLayout layout) {
        this.layout = layout;
    }
}
