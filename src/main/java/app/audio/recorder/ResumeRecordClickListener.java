/*
 * Resumes a paused recording on click. On API level 24 or higher it sets the layout to RECORDING,
 * resumes the MediaRecorder, restarts the progress timer and turns the button into a pause control
 * handled by CancelActionClickListener. Below API level 24 it only shows a not-supported toast and
 * leaves the state and button unchanged.
 */
package app.audio.recorder;

import android.media.MediaRecorder;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.itemcustomviews.audiocustomview.AudioPickerLayout;

public final class ResumeRecordClickListener implements View.OnClickListener {
    public final AudioPickerLayout layout;

    @Override
    public void onClick(View view) {
        // MediaRecorder.resume() needs API level 24
        if (Build.VERSION.SDK_INT < 24) {
            Toast toast = Toast.makeText(this.layout.getContext(), R.string.resume_recording_not_supported, Toast.LENGTH_LONG);
            toast.show();
        } else {
            // State changes before the recorder resumes, so a cancel that follows will call
            // stopRecording.
            this.layout.state = RecorderState.RECORDING;
            if (this.layout.recordingController != null) {
                AudioRecordingController controller = this.layout.recordingController;

                MediaRecorder recorder = controller.recorder;

                // With no recorder, the state, timer and button still change.
                if (recorder != null) {
                    recorder.resume();
                }
                // startProgressTimer does not reset progress, so counting continues from its
                // current value.
                controller.startProgressTimer();

            }
            ((AppCompatImageView) this.layout.findViewById(R.id.play_pause_recording)).setOnClickListener(new CancelActionClickListener(this.layout));
            ((AppCompatImageView) this.layout.findViewById(R.id.play_pause_recording)).setImageDrawable(this.layout.getResources().getDrawable(R.drawable.ic_pause_24px, null));
        }

    }

    public ResumeRecordClickListener(AudioPickerLayout layout) {
        this.layout = layout;
    }
}
