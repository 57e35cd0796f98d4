package app.audio.recorder;

import android.view.View;

import com.zenvezo.discovermobile.widget.itemcustomviews.audiocustomview.AudioPickerLayout;

/**
 * Pauses the layout's recording when clicked (the button shows pause while recording).
 */
public final class CancelActionClickListener implements View.OnClickListener {
    public final AudioPickerLayout layout;

    @Override
    public void onClick(View view) {
        this.layout.pauseRecording();
    }

    public CancelActionClickListener(AudioPickerLayout layout) {
        this.layout = layout;
    }
}
