/*
 * Border tab of the polygon style editor, built on the line-layer style fragment with the same
 * argument, presenter and view-cache pattern as the background tab. createInstance stores the
 * layer under "layer_style_arg". getPresenter throws while the presenter field is null, and the
 * view cache is cleared whenever the view is destroyed.
 */
package app.discover.polygon.style.border;

import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

import app.map.overlay.BaseLayer;
import app.lorvinia.style.tabs.TabStyleView;
import app.ui.style.linelayer.LineLayerStyleFragment;

import kotlin.jvm.internal.Intrinsics;
import com.zenvezo.discovermobile.R;

public final class PolygonBorderLayerFragment extends LineLayerStyleFragment {
    /**
     * Typed to the contract, so any TabStyleView implementing it can be assigned.
     */
    public PolygonBorderLayerContract presenter;
    public HashMap cachedViews;

    public static final PolygonBorderLayerFragment createInstance(BaseLayer baseLayer) {
        Intrinsics.checkParameterIsNotNull(baseLayer, "styleModel");
        PolygonBorderLayerFragment polygonBorderLayerFragment = new PolygonBorderLayerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("layer_style_arg", baseLayer);
        polygonBorderLayerFragment.setArguments(bundle);
        return polygonBorderLayerFragment;
    }

    @Override
    public TabStyleView getPresenter() {
        PolygonBorderLayerContract polygonBorderLayerContract = this.presenter;
        if (polygonBorderLayerContract != null) {
            return polygonBorderLayerContract;
        }
        // Throws while presenter is null; throw null only satisfies the compiler.
        Intrinsics.throwUninitializedPropertyAccessException("polygonBorderLayerStylePresenter");
        throw null;
    }

    /**
     * Lookups are cached per id. A miss with no view returns null and is not cached.
     */
    @Override
    public View findViewCached(int viewId) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap<>();
        }
        View view = (View) this.cachedViews.get(Integer.valueOf(viewId));
        View view2 = this.getView();
        // A stored null is treated as a miss, so ids absent from the current view are retried on
        // later calls.
        if (view == null && view2 != null) {
            view = view2.findViewById(viewId);
            this.cachedViews.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    @Override
    public void onViewCleared() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.string.border_tab;
    }

    @Override
    public void onDestroyView() {
        // The base teardown runs first, then cached views of the old hierarchy are dropped so they
        // are neither held on to nor returned for a new view.
        super.onDestroyView();
        onViewCleared();
    }
}
