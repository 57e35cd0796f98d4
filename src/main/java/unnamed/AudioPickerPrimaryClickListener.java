/*
 * Click listener that forwards a tap to an AudioPickerLayout held as a plain Object: kind 0 calls
 * onPlayClick with the picker itself as the argument, and kind 1 cancels the current action.
 */
package unnamed;

import android.view.View;

import com.zenvezo.discovermobile.widget.itemcustomviews.audiocustomview.AudioPickerLayout;

public final class AudioPickerPrimaryClickListener implements View.OnClickListener {

    public final int kind;
    public final Object picker;

    public AudioPickerPrimaryClickListener(int kind, Object picker) {
        this.kind = kind;
        this.picker = picker;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ((AudioPickerLayout) picker).onPlayClick((AudioPickerLayout) picker);
                return;
            case 1:
                ((AudioPickerLayout) picker).cancelCurrentAction();
                return;
        }
        // Any other kind throws NullPointerException.
        throw null;
    }
}
