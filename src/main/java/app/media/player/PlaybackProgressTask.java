/*
 * Timer task that counts playback seconds in PlaybackState, showing each count on the holder's
 * seek bar and elapsed-time text, and starting PlayingProgressUpdater on the main dispatcher once
 * the bar's maximum is reached.
 */
package app.media.player;

import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.zenvezo.discovermobile.sylemex_ui.R;

import java.util.TimerTask;

import app.audio.recorder.item.PlayingProgressUpdater;
import app.audio.recorder.item.RecordingViewHolder;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class PlaybackProgressTask extends TimerTask {
    public final PlaybackListener listener;

    @Override
    public void run() {
        long now = System.currentTimeMillis();
        boolean throttled;
        // Runs less than 1000 ms after the last accepted run return early, so a faster timer still
        // counts about once per second.
        if (now - PlaybackState.lastUpdateMillis < 1000L) {
            throttled = true;
        } else {
            PlaybackState.lastUpdateMillis = now;
            throttled = false;
        }

        if (throttled) {
            return;
        }

        int seconds = PlaybackState.tickCount + 1;
        PlaybackState.tickCount = seconds;
        // Throws ClassCastException unless the listener is a RecordingViewHolder.
        RecordingViewHolder holder = (RecordingViewHolder)this.listener;
        int seekBarId = R.id.audio_seek_bar;
        SeekBar seekBar = (AppCompatSeekBar)holder.itemView.findViewById(seekBarId);
        seekBar.setProgress(seconds);
        holder.showElapsedTime(seconds);
        SeekBar currentSeekBar = (AppCompatSeekBar)holder.itemView.findViewById(seekBarId);
        // Stays true for every later accepted run, so the coroutine is launched again each time.
        if (seconds >= currentSeekBar.getMax()) {
            kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, MainDispatcherLoader.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new PlayingProgressUpdater(holder, null));
        }
    }

    public PlaybackProgressTask(PlaybackListener listener) {
        this.listener = listener;
    }
}
