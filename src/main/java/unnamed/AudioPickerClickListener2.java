/*
 * Forwards a click to the AudioPickerLayout held in ref. Number 0 pauses recording and number 1
 * stops it. Any other number throws a NullPointerException on click, so constructors must pass 0
 * or 1.
 */
package unnamed;

import android.view.View;

import com.zenvezo.discovermobile.widget.itemcustomviews.audiocustomview.AudioPickerLayout;

public final class AudioPickerClickListener2 implements View.OnClickListener {
    public final int number;
    public final Object ref;

    @Override
    public final void onClick(View view) {
        int i = this.number;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            ((AudioPickerLayout) this.ref).stopRecording();
            return;
        }
        ((AudioPickerLayout) this.ref).pauseRecording();
    }

    public AudioPickerClickListener2(int i, Object obj) {
        this.number = i;
        this.ref = obj;
    }
}
