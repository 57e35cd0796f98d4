/*
 * Applies each emitted integer, in pixels, as the left padding of the fragment's root view and
 * sets the other three sides to zero.
 */
package app.layers.viewmodel2;

import android.view.View;

import com.zenvezo.discovermobile.sylemex_ui.fragments.layeritems.LayerItemsFragment;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class PaddingObserver implements Observer {

    public final LayerItemsFragment fragment;

    @Override
    public void onChanged(Object obj) {
        Integer num = (Integer) obj;
        View view = fragment.getView();
        // The fragment has no view before its view is created or after it is destroyed, so the
        // value is dropped then.
        if (view != null) {
            Intrinsics.checkExpressionValueIsNotNull(num, "it");
            view.setPadding(num, 0, 0, 0);
        }
    }

    public PaddingObserver(LayerItemsFragment fragment) {
        this.fragment = fragment;
    }
}
