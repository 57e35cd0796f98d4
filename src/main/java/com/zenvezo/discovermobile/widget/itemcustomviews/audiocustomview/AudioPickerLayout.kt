/*
 * Provides a form field view that records microphone audio into MediaStore, plays it back, and
 * stores the result as an AudioModel value on the bound input model. The state field drives which
 * icons show and which click listener each button gets, and at each transition it is mirrored on
 * the AudioRecordingController's own state. Recording runs from showRecordingTitle through the
 * permission checks to startRecording, then pauseRecording or stopRecording; stopRecording reads
 * the finished file and passes it through setInputModelValue. Playback runs through onPlayClick,
 * pausePlayback and stopPlayback, with timer ticks arriving via setProgress and
 * setRecordingProgress. Progress and duration here are whole seconds, while the player and
 * recorder use milliseconds.
 */
package com.zenvezo.discovermobile.widget.itemcustomviews.audiocustomview

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.media.MediaScannerConnection
import android.os.Build
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.SeekBar
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.zenvezo.discovermobile.R
import com.zenvezo.discovermobile.activities.main.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics

import java.io.FileDescriptor
import java.io.IOException

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import app.audio.recorder.RecorderState
import app.audio.recorder.AudioPickerHelper
import app.audio.recorder.AudioPickerHelperListener
import app.audio.recorder.PlayClickListener
import app.audio.recorder.ResumeRecordClickListener
import app.audio.recorder.AudioPickerLayoutListener
import app.audio.recorder.AudioRecordingController
import app.audio.recorder.AudioRecorderListener
import app.audio.recorder.RecordingFiles
import app.form.input.InputModel
import app.audio.inputlayout.InputLayoutModelListener
import app.audio.inputlayout.InputLayoutModel
import com.zenvezo.discovermobile.domain.models.AudioModel
import app.parameters.FieldType2

import unnamed.AudioPickerClickListener
import unnamed.AudioPickerClickListener3 as StoppedRecordingClickListener
import unnamed.AudioPickerClickListener2 as RecordingClickListener

/**
 * Must be created inside a MainActivity, because construction casts the context and registers this
 * view as the activity's audio picker permissions listener.
 */
class AudioPickerLayout(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet), InputLayoutModelListener, AudioPickerHelperListener,
    AudioPickerLayoutListener, AudioRecorderListener, SeekBar.OnSeekBarChangeListener {
    @JvmField var inputModel: InputModel? = null
    @JvmField var state: RecorderState? = null
    var helper: AudioPickerHelper? = null
    /**
     * Current position in whole seconds, shared by the seek bar value and the elapsed-time label.
     */
    @JvmField var progress = 0
    /**
     * Playback length in seconds, rounded up by setPlayerDuration; onPlayClick uses it as the seek
     * bar maximum.
     */
    private var duration = 0
    private var isDirty = false
    /**
     * True only between the start and end of a user drag, so programmatic seek bar updates never
     * seek the player.
     */
    private var isTracking = false
    @JvmField var recordingController: AudioRecordingController? = null
    /**
     * Prepended to each stored file name; it comes from the input layout model's extra and is
     * empty when that is null.
     */
    private var prefix = ""
    /**
     * Recording limit in milliseconds; divided by 1000 it gives a seek bar maximum of 300 while
     * recording.
     */
    private var maxDuration: Int = 300000
    /**
     * Set while the form saves, so that cancelling afterwards keeps the recorded file.
     */
    @JvmField var saving = false

    /**
     * Each of these getters calls findViewById on every access rather than caching the view.
     */
    private val audio_seek_bar: SeekBar get() = findViewById(R.id.audio_seek_bar)
    private val audio_label: TextView get() = findViewById(R.id.audio_label)
    private val tv_elapsed_time: TextView get() = findViewById(R.id.tv_elapsed_time)
    private val tv_recording_title: TextView get() = findViewById(R.id.tv_recording_title)
    private val play_pause_recording: AppCompatImageView get() = findViewById(R.id.play_pause_recording)
    private val ic_save_recording: AppCompatImageView get() = findViewById(R.id.ic_save_recording)
    private val ic_remove_recording: AppCompatImageView get() = findViewById(R.id.ic_remove_recording)
    private val recording_title_layout: LinearLayout get() = findViewById(R.id.recording_title_layout)
    private val recording_layout: LinearLayout get() = findViewById(R.id.recording_layout)

    init {
        // Inflation must come first, because the seek bar lookup below needs the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.audio_picker_layout, this)
        helper = AudioPickerHelper(this)
        getActivity().setAudioPickerPermissionsListener(this)
        audio_seek_bar.setOnSeekBarChangeListener(this)
    }

    private fun setSeekBarProgress(progress: Int) {
        audio_seek_bar.progress = progress
    }

    /**
     * Only user drags act here: the value in seconds is shown on the label and converted to
     * milliseconds for the player, so dragging to 42 seeks to 42000 ms and leaves the controller's
     * progress at 42.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (isTracking) {
            this.progress = progress
            updateElapsedText(progress)

            recordingController?.apply {
                val p = progress * 1000

                player?.seekTo(p)

                this.progress = p / 1000
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        isTracking = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        isTracking = false
    }

    /**
     * Converts milliseconds to seconds plus one, so both 4500 ms and 4000 ms give 5, and the label
     * then shows that length.
     */
    override fun setPlayerDuration(duration: Int) {
        this.duration = 1 + (duration / 1000)

        updateElapsedText(this.duration)
    }

    /**
     * Throws ClassCastException when the context is not a MainActivity itself, for example when it
     * is a wrapped context.
     */
    private fun getActivity(): MainActivity {
        return context!! as MainActivity
    }

    /**
     * Forces the field type to AUDIO and must run before the methods that dereference inputModel
     * with !!.
     */
    override fun setInputLayoutModel(inputLayoutModel: InputLayoutModel) {
        this.inputModel = inputLayoutModel.inputModel

        this.inputModel!!.fieldDefinition.fieldType = FieldType2.AUDIO

        prefix = inputLayoutModel.extra?.let { it as String } ?: ""

        audio_label.text = this.inputModel!!.fieldDefinition.name

        helper?.inputModel = this.inputModel!!
    }

    /**
     * Mutates the given model's fileName, so rec.m4a with prefix x_ becomes x_rec.m4a, then loads
     * the field definition's default value into the controller; that cast throws if the default
     * value is not an AudioModel.
     */
    override fun setInputModelValue(audioModel: AudioModel) {
        val fileName = prefix + audioModel.fileName
        audioModel.fileName = fileName

        inputModel?.setValue(audioModel)

        recordingController?.loadAudio(inputModel!!.fieldDefinition.defaultValue as AudioModel)
    }

    /**
     * Updates the bar and the label, then ends the active session once the value passes the bar
     * maximum; with a maximum of 300, a tick of 301 stops recording or playback.
     */
    override fun setProgress(progress: Int) {
        this.progress = progress

        setSeekBarProgress(progress)
        updateElapsedText(this.progress)

        /**
        If audio is complete stop
         */
        if (this.progress > audio_seek_bar.max) {
            // The stop is posted to the main dispatcher, so it runs on the UI thread after this
            // call has returned.
            GlobalScope.launch(Dispatchers.Main) {
                if (state == RecorderState.RECORDING) {
                    stopRecording()
                } else if (state == RecorderState.PLAYING) {
                    stopPlayback()
                }
            }
        }
    }

    /**
     * Formats seconds as mm:ss, so 125 gives 2 minutes and 5 seconds, shown as 02:05; the label is
     * set on the main dispatcher, so this method can be called from any thread.
     */
    fun updateElapsedText(progress: Int) {
        val minutes = progress/60
        val seconds = ((progress - minutes*60))

        val text = String.format("%02d:%02d", minutes, seconds)

        GlobalScope.launch(Dispatchers.Main) {
            tv_elapsed_time.text = text
        }
    }

    override fun setRecordingProgress(progress: Int) {
        progress.let {
            this.progress = it

            // Resets the maximum to 300 on every tick before applying the value, because
            // onPlayClick sets a different maximum for playback.
            audio_seek_bar.max = maxDuration / 1000

            setProgress(it)

            updateElapsedText(it)
        }
    }

    /**
     * Stops whichever session is active, returns to the take-audio prompt and clears the field
     * value to null; when the state is idle or paused, only the last two steps happen.
     */
    fun cancelCurrentAction() {
        if (state == RecorderState.RECORDING) {
            stopRecording()
        } else if (state == RecorderState.PLAYING) {
            stopPlayback()
        }

        showRecordingTitle()

        inputModel?.setValue(null)
    }

    /**
     * Resets progress, restores the play icon wired back to onPlayClick, and disables dragging.
     */
    fun stopPlayback() {
        state = RecorderState.NO_ACTION

        setProgress(0)

        updateElapsedText(0)

        play_pause_recording.setImageDrawable(
            getResources().getDrawable(
                R.drawable.ic_play_arrow_24px,
                null
            )
        )
        play_pause_recording.setOnClickListener { onPlayClick(this) };

        audio_seek_bar.isEnabled = false;

        recordingController?.apply {
            // The player is released and dropped, and the stored audio is then reloaded into the
            // controller.
            player?.release()
            player = null
            this.state = RecorderState.NO_ACTION

            stopProgressTimer()
        }

        recordingController?.loadAudio(inputModel?.fieldDefinition?.defaultValue as AudioModel)
    }

    /**
     * Keeps the player but records its position in the controller's seekPosition; the play button
     * then gets a PlayClickListener.
     */
    fun pausePlayback() {
        state = RecorderState.PLAYING_PAUSED

        play_pause_recording.setImageDrawable(
            getResources().getDrawable(
                R.drawable.ic_play_arrow_24px,
                null
            )
        )

        play_pause_recording.setOnClickListener(PlayClickListener(this))

        recordingController?.apply {
            player?.pause();

            seekPosition = player?.getCurrentPosition();
            this.state = RecorderState.PLAYING_PAUSED;

            stopProgressTimer();
        }
    }

    /**
     * Starts playback only when the field holds an AudioModel and the controller reports no error;
     * otherwise nothing changes. The controller's listener is cast to AudioPickerLayout.
     */
    fun onPlayClick(pickerLayout: AudioPickerLayout) {
        if (pickerLayout.inputModel!!.fieldDefinition.defaultValue is AudioModel) {
            pickerLayout.recordingController?.let {
                if (!it.hasError) {
                    it.player?.start()

                    (it.listener as AudioPickerLayout).apply {
                        state = RecorderState.PLAYING

                        // Uses the rounded-up duration in seconds from setPlayerDuration.
                        audio_seek_bar.max = duration

                        play_pause_recording.setImageDrawable(
                            getResources().getDrawable(
                                R.drawable.ic_pause_24px,
                                null
                            )
                        )

                        // Both buttons share one listener class, told apart by index 0 for
                        // play/pause and 1 for save.
                        play_pause_recording.setOnClickListener(AudioPickerClickListener(0,this))

                        ic_save_recording.setOnClickListener(AudioPickerClickListener(1,this))

                        audio_seek_bar.setEnabled(true)
                    }

                    it.state = RecorderState.PLAYING

                    it.restartProgressTimer()

                }
            }
        }
    }

    /**
     * Puts the UI into the stopped layout, with remove shown and save hidden, then finalises the
     * file.
     */
    fun stopRecording() {
        state = RecorderState.NO_ACTION

        val pauseResumeImgRes = R.drawable.ic_play_arrow_24px
        val pauseRecordingBtnDrawable =
            resources.getDrawable(pauseResumeImgRes, null)

        play_pause_recording.setImageDrawable(pauseRecordingBtnDrawable)

        play_pause_recording.setOnClickListener(StoppedRecordingClickListener(0,this))

        updateElapsedText(0)

        audio_seek_bar.progress = 0;

        ic_remove_recording.visibility = VISIBLE

        ic_save_recording.visibility = GONE

        ic_remove_recording.setOnClickListener(StoppedRecordingClickListener(1,this))

        recordingController?.apply {
            var stopped = true
            recorder?.apply {
                try {
                    // MediaRecorder.stop throws a RuntimeException when no valid audio was
                    // captured. Such a file is not stored, and the recorder is released either way.
                    stop()
                } catch (e: Exception) {
                    stopped = false
                }
                release()
            }

            recorder = null

            // The file is scanned whether or not stop succeeded.
            MediaScannerConnection.scanFile(
                context,
                arrayOf(outputFilePath),
                null,
                null
            )

            // Reads the file back only when stop succeeded and a MediaStore entry was created.
            audioUri?.takeIf { stopped }?.let {
                val filePickerInputStream =
                    context.contentResolver.openInputStream(it)

                if (filePickerInputStream != null) {
                    // Reads the whole file
                    val fileBytes = filePickerInputStream.readBytes()
                    filePickerInputStream.close()

                    // The stored name is the last path segment, so /x/Recordings/rec.m4a gives
                    // rec.m4a; setInputModelValue then adds the prefix.
                    val filePathSegments: List<String> = outputFilePath.split("/")
                    val audioModel = AudioModel(
                        filePathSegments[filePathSegments.size - 1], fileBytes
                    )

                    this.listener.setInputModelValue(audioModel)
                }
            }

            this.state = RecorderState.NO_ACTION
            this.stopProgressTimer()
        }
    }

    fun pauseRecording() {
        // MediaRecorder.pause needs API 24, so older devices only get a toast and keep recording.
        if (android.os.Build.VERSION.SDK_INT < 24) {
            Toast.makeText(context, R.string.feature_not_available_android_version, Toast.LENGTH_LONG).show()
        } else {
            state = RecorderState.RECORDING_PAUSED

            val resumeRecordingBtnDrawable = resources.getDrawable(R.drawable.ic_play_arrow_24px,null)

            play_pause_recording.setOnClickListener(ResumeRecordClickListener(this))

            play_pause_recording.setImageDrawable(resumeRecordingBtnDrawable)

            recordingController?.apply {
                recorder?.pause()

                this.state = RecorderState.RECORDING_PAUSED

                stopProgressTimer()
            }
        }
    }

    /**
     * Asks for at most one permission group per tap, microphone first and then storage, and starts
     * recording only when both are already granted; the two request codes tell the results apart
     * in the activity's callback.
     */
    private fun onTakeAudioClick(pickerLayout: AudioPickerLayout) {
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.RECORD_AUDIO
            )
            !=
            PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                getActivity(),
                arrayOf(Manifest.permission.RECORD_AUDIO),
                903
            )
        } else if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            !=
            PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                getActivity(),
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                803
            )
        } else {
            pickerLayout.startRecording()
        }
    }

    override fun startRecording() {
        // Only one recorder may exist at a time; while one is set, a second call only shows a
        // toast.
        recordingController?.apply {
            if (recorder != null) {
                Toast.makeText(
                    (listener as AudioPickerLayout).context,
                    R.string.only_one_recording_in_one_seesion,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                outputFilePath = RecordingFiles.newRecordingPath()

                // The MediaStore entry is created first so the recorder can write through its file
                // descriptor; DATE_ADDED is in seconds.
                val values = ContentValues(4)

                values.put(
                    MediaStore.Audio.Media.TITLE,
                    outputFilePath
                )

                values.put(
                    MediaStore.Audio.Media.DATE_ADDED,
                    (System.currentTimeMillis() / 1000).toInt()
                )

                values.put(
                    MediaStore.Audio.Media.MIME_TYPE,
                    "audio/mp4"
                )

                // From Android Q the entry is placed by relative path; older versions take the
                // absolute path in DATA.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(
                        MediaStore.Audio.Media.RELATIVE_PATH,
                        "Music/Recordings/"
                    )
                } else {
                    values.put(
                        MediaStore.Audio.Media.DATA,
                        outputFilePath
                    )
                }

                audioUri = context.contentResolver.insert(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    values
                )

                var fileDescriptor: FileDescriptor? = null
                var pfd: ParcelFileDescriptor? = null
                audioUri?.apply {
                    pfd =
                        context.contentResolver.openFileDescriptor(this, "w")

                    fileDescriptor = pfd?.fileDescriptor
                }

                // MediaRecorder requires this order: audio source, then output format, then
                // encoder and output file, all before prepare.
                recorder = MediaRecorder().apply {
                    reset()

                    setAudioSource(MediaRecorder.AudioSource.MIC)

                    setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)

                    setAudioEncoder(MediaRecorder.AudioEncoder.AAC)

                    setOutputFile(fileDescriptor)

                    // The recorder's cap is 299000 ms, one second below maxDuration.
                    setMaxDuration(299000)

                    try {
                        prepare()
                    } catch (e: IOException) {
                        // On failure the recorder, the descriptor and the MediaStore row are all
                        // undone, and because apply is inline, the return exits startRecording.
                        release()
                        pfd?.close()
                        audioUri?.let { context.contentResolver.delete(it, null, null) }

                        recorder = null

                        Toast.makeText(
                            (listener as AudioPickerLayout).context,
                            R.string.cannot_start_recording,
                            Toast.LENGTH_SHORT
                        ).show()

                        return
                    }
                }

                recorder?.apply {
                    start()
                }

                // The descriptor is closed only after start.
                pfd?.close()

                (listener as AudioPickerLayout).apply {
                    state = RecorderState.RECORDING

                    recording_title_layout.setOnClickListener(
                        null
                    )

                    // Swaps the prompt for the recording controls: save shown, remove hidden, and
                    // the title no longer clickable.
                    recording_layout.visibility = VISIBLE

                    audio_seek_bar.max = maxDuration/1000;

                    play_pause_recording.setImageDrawable(
                        getResources().getDrawable(
                            R.drawable.ic_pause_24px, null
                        )
                    )

                    ic_save_recording.visibility = VISIBLE
                    play_pause_recording.setOnClickListener(RecordingClickListener(0,this))

                    ic_save_recording.setOnClickListener(RecordingClickListener(1,this))

                    ic_remove_recording.visibility = GONE

                    recording_title_layout.visibility = GONE
                }

                this.state = RecorderState.RECORDING
                this.restartProgressTimer()
            }
        }
    }

    /**
     * Shows the take-audio prompt; each tap runs the permission checks, may start recording, and
     * logs an analytics event.
     */
    override fun showRecordingTitle() {
        recording_title_layout.apply {
            this.visibility = VISIBLE;

            this.setOnClickListener {
                onTakeAudioClick(this@AudioPickerLayout)
                FirebaseAnalytics.getInstance(this@AudioPickerLayout.context).logEvent("android_take_audio",
                    null)
            }
        }

        recording_layout.apply {
            this.visibility = GONE;
        }

        tv_recording_title.text = resources.getString(
            R.string.tap_here_to_take_audio
        )
    }


}
