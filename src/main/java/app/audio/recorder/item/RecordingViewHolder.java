/*
 * Drives an audio-recording row in a data-entry list: it starts a microphone recording into a new
 * MediaStore entry, shows its progress, and switches the row's views between a start prompt,
 * recording, paused, stopped and playing layouts. The recorder, its output Uri, its timer and the
 * claiming field name are process-wide statics in RecorderState and RecordingSession, so a second
 * row cannot start while any recorder or player exists. applyListeners decides what a freshly
 * bound row shows, from RequestRegistry and the bound value, and may resume the start flow for the
 * row whose field name matches RecordingSession.pendingKey. attachListener and detachListener add
 * and clear the click and seek handlers, and the show* methods each set the same group of views to
 * a fixed pattern.
 */
package app.audio.recorder.item;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.zenvezo.discovermobile.sylemex_ui.R;

import app.layer.item.MediaFile;
import app.events.Event;
import app.events.StringEventLiveData;
import app.photo.store.AudioPaths;
import app.photo.store.RequestRegistry;
import app.photo.store.StoredAudioRequest;
import app.media.player.PlaybackListener;
import app.media.player.PlaybackState;
import app.media.player.RecorderState;
import app.audio.recorder.RecordingFiles;
import app.media.player.RecordingListener;
import app.media.player.RecordingProgressTask;
import app.media.player.RecordingSession;
import app.dataentry.model.DataItemModel;
import unnamed.ActionClickListener;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import kotlinx.coroutines.GlobalScope;

public final class RecordingViewHolder extends BaseDataEntryViewHolder implements RecordingListener, PlaybackListener {
    public static final int ZERO = 0;
    /**
     * The bound model value, cast to String in applyListeners, so a value of any other type throws
     * ClassCastException there; null or blank means no stored audio for this row.
     */
    public String itemValue;

    /**
     * Row identity used as the key for RecordingSession.pendingKey and RequestRegistry lookups; a
     * shadowing local of the same name appears in applyListeners.
     */
    public String fieldName;
    public RecordingViewHolder(View itemView) {
        super(itemView);



        // Both dotted separators are switched to the software rendering pipeline instead of
        // hardware acceleration.
        itemView.findViewById(R.id.dotted_line_top).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        itemView.findViewById(R.id.dotted_line_bottom).setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        AppCompatSeekBar audioSeekBar = itemView.findViewById(R.id.audio_seek_bar);
        // The seek bar stays disabled until a stopped or playing state enables it.
        audioSeekBar.setEnabled(false);

    }

    @Override
    public void bind(DataItemModel itemLayoutModel, boolean isInMasterDetail) {
        // Assigned before super.bind so fieldName is already current for anything the base bind
        // triggers.
        fieldName = itemLayoutModel.itemRow.name;
        super.bind(itemLayoutModel, isInMasterDetail);
    }

    /**
     * Splits whole seconds into minutes and seconds, e.g. 125 gives minutes 2 and seconds 5, shown
     * as "02:05"; 6000 seconds gives "100:00", since %02d only pads and never truncates. The view
     * change is dispatched to the main thread because the caller may be a java.util.Timer thread.
     */
    public final void showElapsedTime(int elapsedSeconds) {
        int minutes = elapsedSeconds/60;
        int seconds = elapsedSeconds - (minutes * 60);
        String newText = String.format("%02d:%02d", minutes, seconds);
        GlobalScope scope = GlobalScope.INSTANCE;
        // updates the elapsed time on the main dispatcher
        kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new ElapsedSecondsUpdater(this, newText, null));
    }

    /**
     * MediaRecorder.pause exists only from API 24, so older devices skip straight to the layout
     * change.
     */
    public final void showPaused() {
        if (Build.VERSION.SDK_INT >= 24) {
            MediaRecorder recorder = RecorderState.recorder;
            if (recorder != null) {
                recorder.pause();
            }
            // Any value other than 1 is what startRecording reads as not recording.
            RecorderState.updateIntervalSeconds = 2;
            Timer t = RecorderState.progressTimer;
            if (t != null) {
                t.cancel();
            }

            TimerTask task = RecorderState.progressTask;
            if (task != null) {
                task.cancel();
            }

            // A cancelled java.util.Timer cannot schedule again, so both are nulled and
            // startRecording builds a fresh Timer on the next start.
            RecorderState.progressTask = null;
            RecorderState.progressTimer = null;
        }

        // Paused layout: play icon, save shown, remove hidden, seek disabled.
        LinearLayout recordingTitleLayout = itemView.findViewById(R.id.recording_title_layout);
        recordingTitleLayout.setVisibility(View.GONE);

        LinearLayout recordingLayout = itemView.findViewById(R.id.recording_layout);
        recordingLayout.setVisibility(View.VISIBLE);

        ImageView playPauseBtn = itemView.findViewById(R.id.play_pause_button);
        playPauseBtn.setBackground(getItemContext().getDrawable(R.drawable.ic_play));

        AppCompatImageView saveBtn = itemView.findViewById(R.id.save_recording);
        saveBtn.setVisibility(View.VISIBLE);

        AppCompatImageView removeBtn = itemView.findViewById(R.id.remove_recording);
        removeBtn.setVisibility(View.GONE);

        AppCompatSeekBar audioSeekBar = itemView.findViewById(R.id.audio_seek_bar);
        audioSeekBar.setEnabled(false);
    }

    @Override
    public void setText(CharSequence text) {

    }

    public final void showToast(int resId) {
        Toast.makeText(getItemContext(), resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Stopped layout: play icon, save hidden, seek enabled; remove is shown only when setEnabled
     * last enabled it, because its enabled flag is read here.
     */
    public final void showStopped() {
        LinearLayout recordingTitleLayout = itemView.findViewById(R.id.recording_title_layout);
        recordingTitleLayout.setVisibility(View.GONE);

        LinearLayout recordingLayout = itemView.findViewById(R.id.recording_layout);
        recordingLayout.setVisibility(View.VISIBLE);

        ImageView playPauseBtn = itemView.findViewById(R.id.play_pause_button);
        playPauseBtn.setBackground(getItemContext().getDrawable(R.drawable.ic_play));

        AppCompatImageView saveBtn = itemView.findViewById(R.id.save_recording);
        saveBtn.setVisibility(View.GONE);

        AppCompatImageView removeBtn = itemView.findViewById(R.id.remove_recording);
        removeBtn.setVisibility(removeBtn.isEnabled() ? View.VISIBLE : View.GONE);

        AppCompatSeekBar audioSeekBar = itemView.findViewById(R.id.audio_seek_bar);
        audioSeekBar.setEnabled(true);
    }

    /**
     * Same as showStopped except the pause icon, since a tap here pauses playback.
     */
    public final void showPlaying() {
        LinearLayout recordingTitleLayout = itemView.findViewById(R.id.recording_title_layout);
        recordingTitleLayout.setVisibility(View.GONE);

        LinearLayout recordingLayout = itemView.findViewById(R.id.recording_layout);
        recordingLayout.setVisibility(View.VISIBLE);

        ImageView playPauseBtn = itemView.findViewById(R.id.play_pause_button);
        playPauseBtn.setBackground(getItemContext().getDrawable(R.drawable.ic_pause));

        AppCompatImageView saveBtn = itemView.findViewById(R.id.save_recording);
        saveBtn.setVisibility(View.GONE);

        AppCompatImageView removeBtn = itemView.findViewById(R.id.remove_recording);
        View removeBtnt = itemView.findViewById(R.id.remove_recording);
        removeBtn.setVisibility(removeBtnt.isEnabled() ? View.VISIBLE : View.GONE);

        AppCompatSeekBar audioSeekBar = itemView.findViewById(R.id.audio_seek_bar);
        audioSeekBar.setEnabled(true);
    }

    /**
     * Recording layout: pause icon, save shown, remove hidden and the seek bar disabled while
     * audio is still being written.
     */
    public final void showRecording() {
        LinearLayout recordingTitleLayout = itemView.findViewById(R.id.recording_title_layout);
        recordingTitleLayout.setVisibility(View.GONE);

        LinearLayout recordingLayout = itemView.findViewById(R.id.recording_layout);
        recordingLayout.setVisibility(View.VISIBLE);

        ImageView playPauseBtn = itemView.findViewById(R.id.play_pause_button);
        playPauseBtn.setBackground(getItemContext().getDrawable(R.drawable.ic_pause));

        AppCompatImageView saveBtn = itemView.findViewById(R.id.save_recording);
        saveBtn.setVisibility(View.VISIBLE);

        AppCompatImageView removeBtn = itemView.findViewById(R.id.remove_recording);
        removeBtn.setVisibility(View.GONE);

        AppCompatSeekBar audioSeekBar = itemView.findViewById(R.id.audio_seek_bar);
        audioSeekBar.setEnabled(false);
    }

    @SuppressLint({"MissingPermission"})
    public final void showStartRecording() {
        // This click handler is set here rather than in attachListener; detachListener and the
        // not-exported branch of applyListeners clear it.
        LinearLayout sectionTitleLayout = itemView.findViewById(R.id.recording_title_layout);
        sectionTitleLayout.setOnClickListener(new ActionClickListener(8, this));
        LinearLayout sectionTitleLayout2 = itemView.findViewById(R.id.recording_title_layout);
        sectionTitleLayout2.setVisibility(View.VISIBLE);
        ((AppCompatImageView) itemView.findViewById(R.id.recording_iv)).setImageResource(R.drawable.ic_microphone);
        TextView recordingTitle = itemView.findViewById(R.id.recording_title);
        recordingTitle.setText(R.string.start_recording);
        LinearLayout recordingLayout = itemView.findViewById(R.id.recording_layout);
        recordingLayout.setVisibility(View.GONE);
        AppCompatSeekBar audioSeekBar = itemView.findViewById(R.id.audio_seek_bar);
        audioSeekBar.setEnabled(false);
    }

    public final void startRecording() {
        // If this row already owns the session and a recorder exists, it is already recording and
        // nothing is redone.
        String key = RecordingSession.pendingKey;
        if (Objects.equals(key, fieldName) && RecorderState.recorder != null)
            return;
        // Below API 24 this code refuses to record at all, matching showPaused, which can pause
        // only from API 24.
        if (Build.VERSION.SDK_INT < 24) {
            showToast(R.string.recording_not_supported);
        } else if(RecorderState.recorder != null) {
            showToast(R.string.recorder_in_use);
        } else if(PlaybackState.player != null) {
            showToast(R.string.player_in_use);
        } else {
            RecordingSession.pendingKey = fieldName;

            String fileName = AudioPaths.generateUniqueFileName();
            // Placeholder media with an empty byte array, named from a freshly generated unique
            // file name.
            RecordingSession.currentMedia = new MediaFile(AudioPaths.musicDirectory, fileName, new byte[0]);
            Context context = getItemContext();
            MediaFile media = RecordingSession.currentMedia;
            if (media != null) {
                String mediaName = media.getName();
                if (RecorderState.recorder == null) {
                    String filePath = RecordingFiles.newRecordingPath();
                    // Keys are MediaStore column names; date_added is in seconds, e.g. 5000 ms
                    // since the epoch gives 5.
                    ContentValues values = new ContentValues(4);
                    values.put("title", mediaName);
                    values.put("date_added", ((int) (System.currentTimeMillis() / ((long) 1000))));
                    values.put("mime_type", "audio/mp4");
                    // From API 29 the entry is placed by relative_path under scoped storage;
                    // earlier versions take an absolute path in _data.
                    if (Build.VERSION.SDK_INT >= 29) {
                        values.put("relative_path", "Music/Recordings/");
                    } else {
                        values.put("_data", filePath);
                    }
                    // insert may return null; then fd stays null and the recorder is given no
                    // usable output.
                    RecorderState.outputUri = context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                    FileDescriptor fd = null;
                    ParcelFileDescriptor parcelFileDescriptor = null;
                    if ( RecorderState.outputUri!=null) {
                        try {
                            // If opening fails, fd stays null and the start fails below.
                            parcelFileDescriptor = context.getContentResolver().openFileDescriptor(RecorderState.outputUri, "w");
                        } catch (FileNotFoundException e) {
                            parcelFileDescriptor = null;
                        }
                        if(parcelFileDescriptor!=null)
                        fd = parcelFileDescriptor.getFileDescriptor();
                    }

                    // Source, format, encoder and output must be set in this order before prepare,
                    // or MediaRecorder throws IllegalStateException.
                    MediaRecorder mediaRecorder = new MediaRecorder();
                    mediaRecorder.reset();
                    mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                    mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                    mediaRecorder.setOutputFile(fd);
                    // 299000 ms is 4 min 59 s, just under the 300-second seek bar range set after
                    // a successful start.
                    mediaRecorder.setMaxDuration(299000);
                    // Stored before prepare so the failure path below can find and release it.
                    RecorderState.recorder = mediaRecorder;
                    boolean success = false;
                    try {
                        mediaRecorder.prepare();
                        success = true;
                    } catch (IOException e) {
                        success = false;
                    }
                    // The descriptor is closed once prepare has run, whether or not prepare
                    // succeeded.
                    if (parcelFileDescriptor != null) {
                        try {
                            parcelFileDescriptor.close();
                        } catch (IOException e) {
                        }
                    }
                    if (success) {
                        MediaRecorder recorder = RecorderState.recorder;
                        if (recorder != null) {
                            recorder.start();
                        }
                        // 1 marks a live recording; the check after this block reads it to choose
                        // between success and cleanup.
                        RecorderState.updateIntervalSeconds = 1;
                        // An existing Timer is reused; only a missing one is created.
                        if (RecorderState.progressTimer == null) {
                            RecorderState.progressTimer = new Timer();
                        }
                        RecordingProgressTask trackTask = new RecordingProgressTask(this);
                        RecorderState.progressTask = trackTask;
                        // Counter reset for the new task, which is scheduled with no delay and
                        // then every 1000 ms.
                        RecorderState.tickCount = 0;
                        Timer timer = RecorderState.progressTimer;
                        if (timer != null) {
                            timer.schedule(trackTask, 0L, 1000L);
                        }
                    }
                }
            }
            // the state is only 1 when the recorder has actually started
            boolean isRecording = RecorderState.updateIntervalSeconds == 1;
            if (!isRecording) {
                RecordingSession.pendingKey = null;
            }
            if (isRecording) {
                // Seek bar range in seconds, matching the recorder's maximum duration.
                AppCompatSeekBar audioSeekBar = itemView.findViewById(R.id.audio_seek_bar);
                audioSeekBar.setMax(300);
                showRecording();
                return;
            }
            // Failure cleanup deletes the MediaStore row so no empty audio entry is left behind.
            showToast(R.string.failed_recording_start);
            if (RecorderState.outputUri != null) {
                context.getContentResolver().delete(RecorderState.outputUri, null, null);
                RecorderState.outputUri = null;
            }
            MediaRecorder recorder2 = RecorderState.recorder;
            if (recorder2 != null) {
                // stop throws when the recorder never started, so the error is swallowed; release
                // still runs to free the native recorder.
                try {
                    recorder2.stop();
                } catch (Exception e2) {
                }
                recorder2.release();
            }
            // Clearing the shared recorder lets the next startRecording pass the recorder-in-use
            // check.
            RecorderState.recorder = null;
            Timer timer2 = RecorderState.progressTimer;
            if (timer2 != null) {
                timer2.cancel();
            }
            TimerTask task = RecorderState.progressTask;
            if (task != null) {
                task.cancel();
            }

            RecorderState.progressTask = null;
            RecorderState.progressTimer = null;
        }
    }

    @Override
    public void detachListener() {
        // Clears every handler set by attachListener and showStartRecording, so a recycled holder
        // keeps no callbacks pointing at this row.
        LinearLayout recordingTitleLayout = itemView.findViewById(R.id.recording_title_layout);
        recordingTitleLayout.setOnClickListener(null);

        AppCompatImageView playPauseBtn = itemView.findViewById(R.id.play_pause_button);
        playPauseBtn.setOnClickListener(null);

        AppCompatImageView saveBtn = itemView.findViewById(R.id.save_recording);
        saveBtn.setOnClickListener(null);

        AppCompatImageView removeBtn = itemView.findViewById(R.id.remove_recording);
        removeBtn.setOnClickListener(null);

        AppCompatSeekBar audioSeekBar = itemView.findViewById(R.id.audio_seek_bar);
        audioSeekBar.setOnSeekBarChangeListener(null);
    }

    @Override
    public void setLabel(String labelText) {
        TextView audioLabel = itemView.findViewById(R.id.audio_label);
        audioLabel.setText(labelText);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {

    }

    /**
     * Save and remove follow the enabled flag for both visibility and enabled state; showStopped
     * and showPlaying later read remove's enabled flag to decide its visibility.
     */
    @Override
    public void setEnabled(boolean isEnabled) {
        LinearLayout recordingTitleLayout = itemView.findViewById(R.id.recording_title_layout);
        recordingTitleLayout.setEnabled(isEnabled);

        TextView recordingTitle = itemView.findViewById(R.id.recording_title);
        recordingTitle.setEnabled(isEnabled);

        ImageView recordingIv = itemView.findViewById(R.id.recording_iv);
        recordingIv.setEnabled(isEnabled);

        AppCompatImageView saveBtn = itemView.findViewById(R.id.save_recording);
        saveBtn.setVisibility(isEnabled ? View.VISIBLE : View.GONE);

        AppCompatImageView removeBtn = itemView.findViewById(R.id.remove_recording);
        removeBtn.setVisibility(isEnabled ? View.VISIBLE : View.GONE);

        saveBtn = itemView.findViewById(R.id.save_recording);
        saveBtn.setEnabled(isEnabled);

        removeBtn = itemView.findViewById(R.id.remove_recording);
        removeBtn.setEnabled(isEnabled);
    }

    @Override
    public void setVisibility(int visibility) {
        // Hides or shows the inner root layout rather than itemView itself, so the holder's own
        // view keeps its visibility.
        LinearLayout rootLayout = itemView.findViewById(R.id.root);
        rootLayout.setVisibility(visibility);
    }

    @Override
    public void attachListener() {
        AppCompatImageView playPauseBtn = itemView.findViewById(R.id.play_pause_button);
        // Play/pause, save, remove and seeking each get a handler that holds a reference to this
        // holder; detachListener removes them.
        playPauseBtn.setOnClickListener(new RecordPlayClickListener(this));

        AppCompatImageView saveBtn = itemView.findViewById(R.id.save_recording);
        saveBtn.setOnClickListener(new ActionClickListener(6, this));

        AppCompatImageView removeBtn = itemView.findViewById(R.id.remove_recording);
        removeBtn.setOnClickListener(new ActionClickListener(7, this));

        AppCompatSeekBar audioSeekBar = itemView.findViewById(R.id.audio_seek_bar);
        audioSeekBar.setOnSeekBarChangeListener(new PlaybackSeekListener(this));
    }

    @Override
    public void applyListeners() {
        // Base listeners are applied first; the rest picks which of this row's layouts to show.
        super.applyListeners();
        DataItemModel itemModel = model;
        itemValue = itemModel!= null ? (String) itemModel.value : null;

        // A MediaFile registered for this field means audio already exists or was requested for
        // it.
        MediaFile media = RequestRegistry.findRule(fieldName);
        if(media!=null) {
            // Empty media is shown as not exported, with its click handler removed so the prompt
            // cannot start a recording.
            if(media.isEmptyMedia()) {
                LinearLayout recordingTitleLayout = itemView.findViewById(R.id.recording_title_layout);
                recordingTitleLayout.setOnClickListener(null);
                recordingTitleLayout = itemView.findViewById(R.id.recording_title_layout);
                recordingTitleLayout.setVisibility(View.VISIBLE);
                ((AppCompatImageView) itemView.findViewById(R.id.recording_iv)).setImageResource(R.drawable.ic_audio_not_exported);

                TextView mediaRetry = itemView.findViewById(R.id.recording_title);
                mediaRetry.setText(R.string.audio_not_exported);

                LinearLayout recordingLayout = itemView.findViewById(R.id.recording_layout);
                recordingLayout.setVisibility(View.GONE);

            } else if(PlaybackState.updateIntervalSeconds==2)
                showPlaying();
            else
                showStopped();

        } else {
            // A non-blank value that RequestRegistry.names does not yet contain is registered as a
            // stored-audio request keyed by that value, and the value is published as an Event;
            // the method then returns without changing the layout.
            if(itemValue != null && !kotlin.text.StringsKt.isBlank(itemValue)) {
                String val = itemValue;
                if(!kotlin.collections.CollectionsKt.contains(RequestRegistry.names,val)) {
                    boolean isBlankValue;
                    String key = itemValue;
                    if (itemValue == null || kotlin.text.StringsKt.isBlank(itemValue))
                        isBlankValue = true;
                    else
                        isBlankValue = false;

                    if(!isBlankValue) {
                        Map<String, StoredAudioRequest> mapFiles = RequestRegistry.storedAudioRequests;
                        mapFiles.put(key, new StoredAudioRequest(fieldName, key));
                        // LiveData.setValue must be called on the main thread, which holds when
                        // binding runs on it.
                        StringEventLiveData.INSTANCE.setValue(new Event<>(itemValue));
                    }

                    return;
                }
            }

            String fieldName =this.fieldName;
            // The row that owns the pending session re-enters startRecording, whose first check
            // returns at once while its recorder exists; every other row shows the start prompt.
            if(Objects.equals(RecordingSession.pendingKey, fieldName))
                startRecording();
            else
                showStartRecording();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original throwable is thrown as is; the
        // declared RuntimeException return lets a caller write throw rethrow(e).
        throw (T) thrown;
    }
}
