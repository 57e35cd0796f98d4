package app.layers.viewmodel2;

import android.view.View;

import com.zenvezo.discovermobile.sylemex_ui.fragments.layeritems.LayerItemsFragment;

import app.livedata.block.e0;
import w1.l.c.i;

public final class PaddingObserver<T> implements e0 {

    public final LayerItemsFragment fragment;

    @Override
    public void a(Object obj) {
        Integer num = (Integer) obj;
        View view = fragment.N;
        if (view != null) {
            i.b(num, "it");
            // Sets only the left padding and zeroes the other three sides; a null value would
            // throw on unboxing.
            view.setPadding(num, 0, 0, 0);
        }
    }

    public PaddingObserver(LayerItemsFragment fragment) {
        this.fragment = fragment;
    }
}
