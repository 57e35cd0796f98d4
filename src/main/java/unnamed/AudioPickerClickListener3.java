/*
 * Sends a click to one of two actions on an AudioPickerLayout, chosen by kind at construction.
 * Kind 0 calls the play handler and passes the layout itself, and kind 1 cancels the current
 * action.
 */
package unnamed;

import android.view.View;

import com.zenvezo.discovermobile.widget.itemcustomviews.audiocustomview.AudioPickerLayout;

public final class AudioPickerClickListener3 implements View.OnClickListener {
    // Selects which click handler of the layout is invoked.
    public final int kind;
    public final Object layout;

    public AudioPickerClickListener3(int kind, Object layout) {
        this.kind = kind;
        this.layout = layout;
    }

    public final void onClick(View view) {
        int kind = this.kind;
        if (kind == 0) {
            ((AudioPickerLayout) this.layout).onPlayClick((AudioPickerLayout) this.layout);
        } else if (kind == 1) {
            ((AudioPickerLayout) this.layout).cancelCurrentAction();
        } else {
            // Any other kind throws a NullPointerException, since throw null raises one.
            throw null;
        }
    }
}
