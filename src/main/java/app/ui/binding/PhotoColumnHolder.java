/*
 * Table cell holder for photo columns: it only names the grey photo drawable, and
 * CompoundDrawableBinder does the binding.
 */
package app.ui.binding;

import android.view.View;

import com.zenvezo.discovermobile.sylemex_ui.R;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoColumnHolder extends CompoundDrawableBinder {

    public PhotoColumnHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
    }

    @Override
    public int getDrawableRes() {
        return R.drawable.ic_photo_grey_24dp;
    }
}
