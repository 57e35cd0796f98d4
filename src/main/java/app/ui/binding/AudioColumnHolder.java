/*
 * Table cell holder for audio columns that names only the grey audio drawable; the binding is
 * inherited from CompoundDrawableBinder.
 */
package app.ui.binding;

import android.view.View;

import com.zenvezo.discovermobile.sylemex_ui.R;

import kotlin.jvm.internal.Intrinsics;

public final class AudioColumnHolder extends CompoundDrawableBinder {
    public AudioColumnHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
    }

    @Override
    public int getDrawableRes() {
        return R.drawable.ic_audio_grey;
    }
}
