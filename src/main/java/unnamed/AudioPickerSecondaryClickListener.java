/*
 * Click listener that forwards a tap to an AudioPickerLayout stored as a plain Object: kind 0
 * pauses recording and kind 1 cancels the current action. A picker of any other type fails the
 * cast with ClassCastException.
 */
package unnamed;

import android.view.View;

import com.zenvezo.discovermobile.widget.itemcustomviews.audiocustomview.AudioPickerLayout;

public final class AudioPickerSecondaryClickListener implements View.OnClickListener {

    public final int kind;
    public final Object picker;

    public AudioPickerSecondaryClickListener(int kind, Object picker) {
        this.kind = kind;
        this.picker = picker;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ((AudioPickerLayout) picker).pauseRecording();
                return;
            case 1:
                ((AudioPickerLayout) picker).cancelCurrentAction();
                return;
        }
        // Unknown kinds throw NullPointerException.
        throw null;
    }
}
