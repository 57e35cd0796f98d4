/*
 * Lets the user scrub playback with the seek bar, whose progress is in whole seconds. While a
 * touch is in progress, each change is shown as elapsed time and pushed into the shared player
 * state.
 */
package app.audio.recorder.item;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import app.media.player.PlaybackState;

/**
 * Seeks the player to the dragged position while the user is touching the seek bar.
 */
public final class PlaybackSeekListener implements SeekBar.OnSeekBarChangeListener {
    public boolean tracking;

    public final RecordingViewHolder holder;
    public PlaybackSeekListener(RecordingViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int seconds, boolean isUserInput) {
        // Progress set by code while no touch is active is ignored, so it never seeks the player.
        if (!tracking) {
            return;
        }
        holder.showElapsedTime(seconds);

        // Dragging to 12 stores 12000 ms as the position, seeks there and sets tickCount to 12;
        // with no player the position and count are still saved for a later resume.
        PlaybackState.sessionId = Integer.valueOf(seconds * 1000);
        MediaPlayer player = PlaybackState.player;
        if (player != null) {
            Integer localValue = PlaybackState.sessionId;
            player.seekTo(localValue != null ? localValue : 0);
        }
        PlaybackState.tickCount = seconds;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        tracking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        tracking = false;
    }
}
