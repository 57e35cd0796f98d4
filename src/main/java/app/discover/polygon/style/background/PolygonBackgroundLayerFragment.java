/*
 * Background tab of the polygon style editor: a color-picker fragment that hands its presenter to
 * the base class and caches child view lookups. createInstance stores the layer in the fragment
 * arguments under "layer_style_arg". The presenter field must be set before getPresenter or
 * getColorPickerPresenter is called, or both throw. The view cache is filled lazily by
 * findCachedView and emptied in onDestroyView, so lookups after a new view is created go to the
 * new hierarchy.
 */
package app.discover.polygon.style.background;

import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

import app.map.overlay.BaseLayer;
import app.lorvinia.style.tabs.TabStyleView;
import app.lorvinia.style.tabs.picker.ColorPickerFragment;
import app.lorvinia.style.tabs.picker.ColorPickerHost;
import app.lorvinia.style.tabs.picker.ColorPickerView;

import kotlin.jvm.internal.Intrinsics;
import com.zenvezo.discovermobile.R;

public final class PolygonBackgroundLayerFragment extends ColorPickerFragment implements ColorPickerHost {
    /**
     * Read by both presenter getters, which throw an uninitialized-property error while it is
     * null.
     */
    public PolygonBackgroundLayerPresenter presenter;
    /**
     * Maps a boxed view id to the View found for it; created on the first lookup and cleared when
     * the view is destroyed.
     */
    public HashMap cachedViews;

    /**
     * Rejects a null layer up front, then stores it in the arguments, which the fragment framework
     * restores when it recreates the fragment; putSerializable requires BaseLayer to be
     * Serializable.
     */
    public static final PolygonBackgroundLayerFragment createInstance(BaseLayer baseLayer) {
        Intrinsics.checkParameterIsNotNull(baseLayer, "styleModel");
        PolygonBackgroundLayerFragment polygonBackgroundLayerFragment = new PolygonBackgroundLayerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("layer_style_arg", baseLayer);
        polygonBackgroundLayerFragment.setArguments(bundle);
        return polygonBackgroundLayerFragment;
    }

    @Override
    public ColorPickerView getPresenter() {
        PolygonBackgroundLayerPresenter polygonBackgroundLayerPresenter = this.presenter;
        if (polygonBackgroundLayerPresenter != null) {
            return polygonBackgroundLayerPresenter;
        }
        // Throws while presenter is null; the following throw null is never reached and only
        // satisfies the compiler's return check.
        Intrinsics.throwUninitializedPropertyAccessException("polygonBackgroundLayerStylePresenter");
        throw null;
    }

    /**
     * Lookups are cached per id. A miss with no view returns null and is not cached, so a later
     * call can still find the view.
     */
    @Override
    public View findCachedView(int viewId) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap<>();
        }
        View view = (View) this.cachedViews.get(Integer.valueOf(viewId));
        View view2 = this.getView();
        // A cached null also counts as a miss, so an id not found in the current view is looked up
        // again on the next call.
        if (view == null && view2 != null) {
            view = view2.findViewById(viewId);
            this.cachedViews.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    /**
     * Returns the same presenter as getPresenter and throws the same way when it is unset.
     */
    public ColorPickerView getColorPickerPresenter() {
        PolygonBackgroundLayerPresenter polygonBackgroundLayerPresenter = this.presenter;
        if (polygonBackgroundLayerPresenter != null) {
            return polygonBackgroundLayerPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("polygonBackgroundLayerStylePresenter");
        throw null;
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
        return R.string.background_tab;
    }

    @Override
    public void onDestroyView() {
        // Clearing after super.onDestroyView drops references into the destroyed hierarchy, so the
        // next view's lookups start fresh.
        super.onDestroyView();
        onViewCleared();
    }
}
