/*
 * Click handler for the audio row's button, driving the shared recorder and player state.
 * RecorderState's value, mapped through EnumTables.ordinalToIndex, picks the branch: 0 only shows
 * the paused look, 1 resumes recording with a per-second task, and 2 turns to the player state.
 * There, 0 resumes from the saved position, 1 pauses and saves it, and 2 starts new playback from
 * the media bytes registered for the holder's field name.
 */
package app.audio.recorder.item;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.layer.item.MediaFile;
import app.media.player.ByteArrayMediaSource;
import app.media.player.PlaybackProgressTask;
import app.media.player.PlaybackState;
import app.media.player.RecorderState;
import app.media.player.RecordingProgressTask;
import app.photo.store.RequestRegistry;

import com.zenvezo.discovermobile.sylemex_ui.R;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.internal.Intrinsics;

/**
 * AudioRecorderViewHolder子部件的onClickListener
 * 播放/暂停/恢复播放
 */
public final class RecordPlayClickListener implements View.OnClickListener {
    public final RecordingViewHolder holder;

    public RecordPlayClickListener(RecordingViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {

        switch (app.solver.EnumTables.ordinalToIndex(RecorderState.updateIntervalSeconds)) {
            case 0:
                holder.showPaused();
                return;
            case 1:
                // MediaRecorder.resume needs API 24 (Android N); on older devices the recorder and
                // timer are left alone and only the recording look is shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    MediaRecorder recorder = RecorderState.recorder;
                    if (recorder != null) {
                        recorder.resume();
                    }
                    RecorderState.updateIntervalSeconds = 1;
                    // An existing timer is reused; a new task replaces the stored one and runs at
                    // once and then every 1000 ms.
                    if (RecorderState.progressTimer == null) {
                        RecorderState.progressTimer = new Timer();
                    }
                    RecordingProgressTask recordingTask = new RecordingProgressTask(holder);
                    RecorderState.progressTask = recordingTask;
                    Timer recordingTimer = RecorderState.progressTimer;
                    if (recordingTimer != null) {
                        recordingTimer.schedule(recordingTask, 0L, 1000L);
                    }
                }
                holder.showRecording();
                return;
            case 2:
                switch (app.solver.EnumTables.ordinalToIndex(PlaybackState.updateIntervalSeconds)) {
                    case 0:
                        // Throws if the holder is null, before any player state changes.
                        Intrinsics.checkParameterIsNotNull(holder, "playerListener");
                        PlaybackState.updateIntervalSeconds = 2;
                        MediaPlayer resumedPlayer = PlaybackState.player;
                        if (resumedPlayer != null) {
                            // The position saved on pause or by the seek bar is in milliseconds;
                            // if a player exists but no position was saved, throwNpe throws
                            // NullPointerException after the state has already been set to 2.
                            Integer position = PlaybackState.sessionId;
                            if (position == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            resumedPlayer.seekTo(position.intValue());
                        }
                        resumedPlayer = PlaybackState.player;
                        if (resumedPlayer != null) {
                            resumedPlayer.start();
                        }
                        if (PlaybackState.progressTimer == null) {
                            PlaybackState.progressTimer = new Timer();
                        }
                        // A new task every time, because a TimerTask cannot be scheduled twice; it
                        // runs at once and then every second.
                        PlaybackProgressTask resumeTask = new PlaybackProgressTask(holder);
                        PlaybackState.progressTask = resumeTask;
                        Timer resumeTimer = PlaybackState.progressTimer;
                        if (resumeTimer != null) {
                            resumeTimer.schedule(resumeTask, 0L, 1000L);
                        }
                        holder.showPlaying();
                        return;
                    case 1:
                        MediaPlayer pausedPlayer = PlaybackState.player;
                        if (pausedPlayer != null) {
                            pausedPlayer.pause();
                        }

                        MediaPlayer currentPlayer = PlaybackState.player;
                        // getCurrentPosition is in milliseconds; storing it lets the resume branch
                        // seek back to the same point.
                        PlaybackState.sessionId = currentPlayer != null ? Integer.valueOf(currentPlayer.getCurrentPosition()) : null;
                        PlaybackState.updateIntervalSeconds = 1;

                        // A cancelled timer cannot be used again, so it is set to null and the
                        // resume branch creates a new one.
                        Timer pausedTimer = PlaybackState.progressTimer;
                        if (pausedTimer != null) {
                            pausedTimer.cancel();
                        }

                        PlaybackState.progressTimer = null;

                        TimerTask pausedTask = PlaybackState.progressTask;
                        if (pausedTask != null) {
                            pausedTask.cancel();
                        }
                        PlaybackState.progressTask = null;
                        holder.showStopped();
                        return;
                    case 2:
                        // Only one recorder or player may be active: a live recorder or player
                        // shows a toast and leaves all state untouched.
                        if (RecorderState.recorder != null) {
                            holder.showToast(R.string.recorder_in_use);
                            return;
                        } else if (PlaybackState.player != null) {
                            holder.showToast(R.string.player_in_use);

                            return;
                        } else {

                            RequestRegistry registry = RequestRegistry.INSTANCE;
                            String fieldName = this.holder.fieldName;
                            if (fieldName == null) {
                                // throwUninitializedPropertyAccessException always throws, so
                                // fieldName must be set on the holder before the button is
                                // clicked.
                                Intrinsics.throwUninitializedPropertyAccessException("fieldName");
                                throw null;
                            }

                            MediaFile mediaHolder = registry.findRule(fieldName);

                            byte[] mediaBytes;
                            // No registered media file, or one without bytes, ends the click with
                            // no change and no message.
                            if (mediaHolder != null) {
                                mediaBytes = mediaHolder.getMediaBytes();
                                if (mediaBytes != null) {
                                    final MediaPlayer newPlayer = new MediaPlayer();
                                    // On IOException from setting the source or from prepare, the
                                    // new player is released and the click ends without storing
                                    // it.
                                    newPlayer.reset();
                                    try {
                                        newPlayer.setDataSource(new ByteArrayMediaSource(mediaBytes));
                                        newPlayer.prepare();
                                    } catch (IOException ex) {
                                        newPlayer.release();
                                        return;
                                    }
                                    // The prepared player is published before the seek bar is
                                    // sized, so other code sees PlaybackState.player from this
                                    // point.
                                    PlaybackState.player = newPlayer;

                                    Integer duration = newPlayer.getDuration();
                                    if (duration != null) {
                                        int durationMillis = duration;
                                        this.holder.showPlaying();
                                        // Seek bar units are whole seconds plus one, so a 2500 ms
                                        // clip gives 2500 / 1000 + 1 = 3 and the last partial
                                        // second can still be reached.
                                        int seekBarMax = durationMillis / 1000 + 1;
                                        View itemView = this.holder.itemView;
                                        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                                        AppCompatSeekBar seekBar = (AppCompatSeekBar) itemView.findViewById(R.id.audio_seek_bar);
                                        Intrinsics.checkExpressionValueIsNotNull(seekBar, "itemView.audio_seek_bar");
                                        seekBar.setMax(seekBarMax);
                                        RequestRegistry registry1 = RequestRegistry.INSTANCE;
                                        String fieldName1 = this.holder.fieldName;
                                        if (fieldName1 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("fieldName");
                                            throw null;
                                        }

                                        // The media is looked up again by the same field name; if
                                        // it is gone or has no bytes, the prepared player stays in
                                        // PlaybackState without being started.
                                        MediaFile mediaFile2 = registry1.findRule(fieldName1);
                                        if (mediaFile2 != null && mediaFile2.getMediaBytes() != null) {

                                            Intrinsics.checkParameterIsNotNull(this.holder, "playerListener");
                                            MediaPlayer startedPlayer = PlaybackState.player;
                                            if (startedPlayer != null) {
                                                startedPlayer.start();
                                            }

                                            PlaybackState.updateIntervalSeconds = 2;
                                            if (PlaybackState.progressTimer == null) {
                                                PlaybackState.progressTimer = new Timer();
                                            }

                                            PlaybackProgressTask playTask = new PlaybackProgressTask(this.holder);
                                            PlaybackState.progressTask = playTask;
                                            // tickCount restarts at zero for a fresh play, while
                                            // resume keeps the count left by the pause or the seek
                                            // bar.
                                            PlaybackState.tickCount = 0;
                                            Timer playTimer = PlaybackState.progressTimer;
                                            if (playTimer != null) {
                                                playTimer.schedule(playTask, 0L, 1000L);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                            return;
                        }
                    default:
                        return;
                }
            // Any recorder index other than 0, 1 or 2 leaves everything unchanged.
            default:
                return;
        }
    }
}
