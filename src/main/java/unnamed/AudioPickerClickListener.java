/*
 * Handles two buttons on an AudioPickerLayout: kind 0 pauses playback and kind 1 stops it.
 */
package unnamed;

import android.view.View;

import com.zenvezo.discovermobile.widget.itemcustomviews.audiocustomview.AudioPickerLayout;

public final class AudioPickerClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public AudioPickerClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.kind != 0) {
            if (this.kind != 1) {
                // Any other kind throws a NullPointerException through throw null.
                throw null;
            }
            AudioPickerLayout audioPickerLayout = (AudioPickerLayout) this.target;
            audioPickerLayout.stopPlayback();
            return;
        }
        ((AudioPickerLayout) this.target).pausePlayback();
    }
}
