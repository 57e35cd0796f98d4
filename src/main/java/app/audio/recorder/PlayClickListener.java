/*
 * Starts playback from the stored seek position when the play button is clicked. The button then
 * switches to a pause icon, and clicking it again pauses playback through StopActionClickListener.
 */
package app.audio.recorder;

import android.media.MediaPlayer;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.itemcustomviews.audiocustomview.AudioPickerLayout;

public final class PlayClickListener implements View.OnClickListener {

    public final AudioPickerLayout layout;

    @Override
    public void onClick(View view) {
        // State is set to PLAYING first, so a cancel that follows will call stopPlayback.
        this.layout.state = RecorderState.PLAYING;
        ((AppCompatImageView) this.layout.findViewById(R.id.play_pause_recording)).setImageDrawable(this.layout.getResources().getDrawable(R.drawable.ic_pause_24px, null));
        ((AppCompatImageView) this.layout.findViewById(R.id.play_pause_recording)).setOnClickListener(new StopActionClickListener(this.layout));
        // With no controller, only the state and the button change.
        AudioRecordingController controller = this.layout.recordingController;
        if (controller != null) {
            MediaPlayer player = controller.player;
            if (player != null) {
                Integer seekPosition = controller.seekPosition;
                // A player with no seekPosition throws NullPointerException here, so seekPosition
                // must be set whenever a player exists.
                if (seekPosition == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }

                // The seek position is in milliseconds, so playback resumes where it was paused or
                // last set.
                player.seekTo(seekPosition);
            }

            player = controller.player;
            if (player != null) {
                player.start();
            }

            // startProgressTimer keeps the current count, so the progress shown continues rather
            // than restarting.
            controller.startProgressTimer();
        }

    }

    public PlayClickListener(AudioPickerLayout layout) {
        this.layout = layout;
    }
}
