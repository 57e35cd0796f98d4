package app.layers.viewmodel2;

import androidx.fragment.app.Fragment;

import app.adapter.AdapterRecord;

import com.zenvezo.discovermobile.sylemex_ui.fragments.layeritems.LayerItemsFragment;

import o1.m.a.d0;
import app.livedata.block.e0;

public final class DismissObserver<T> implements e0 {

    public final LayerItemsFragment fragment;

    @Override
    public void a(Object obj) {
        // The emitted record is not read. Both adapters are always touched first, then the tagged
        // fragment is removed only when it exists and passes the check.
        AdapterRecord layerItemRow = (AdapterRecord) obj;
        fragment.rowIdAdapter.a_3.b();
        fragment.contentAdapter.a_3.b();
        Fragment findFragmentByTag = fragment.y()
                .G("javaClass");
        if (findFragmentByTag != null && findFragmentByTag.W()) {
            d0 fragmentManager = fragment.y();
            o1.m.a.a transaction = new o1.m.a.a(fragmentManager);
            transaction.p(findFragmentByTag);
            transaction.e();
        }
    }

    public DismissObserver(LayerItemsFragment fragment) {
        this.fragment = fragment;
    }
}
