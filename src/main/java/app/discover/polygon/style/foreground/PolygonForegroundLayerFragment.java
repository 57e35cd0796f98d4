/*
 * Fill tab of the polygon editor: it inflates its own layout, exposes the presenter's fill color
 * item to the color picker, and acts as the color picker's listener only while resumed. Child
 * views are fetched through findCachedViewById, which the presenter also calls, so one cache
 * serves both, and it is cleared when the view is destroyed. The presenter field must be set
 * before getPresenter or getColorStyleItem runs, or they throw.
 */
package app.discover.polygon.style.foreground;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.colorpicker.SelectColorLayout;

import java.util.HashMap;

import androidx.fragment.app.FragmentManager;

import app.map.overlay.AlphaLevel;
import app.lorvinia.style.tabs.TabStyleView;
import app.lorvinia.style.tabs.layerstyle.BasePickerFragment;
import app.colorpicker.presenter.ColorPickerProvider;

import kotlin.jvm.internal.Intrinsics;

public final class PolygonForegroundLayerFragment extends BasePickerFragment implements PolygonForegroundContract, ColorPickerProvider {
    /**
     * getColorStyleItem reads this presenter's styleModel directly, and only bindStyle assigns
     * styleModel, so bindStyle must have run first.
     */
    public PolygonForegroundLayerPresenter presenter;
    public HashMap cachedViews;

    @Override
    public TabStyleView getPresenter() {
        PolygonForegroundLayerPresenter polygonForegroundLayerPresenter = this.presenter;
        if (polygonForegroundLayerPresenter != null) {
            return polygonForegroundLayerPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("polygonForegroundLayerStylePresenter");
        throw null;
    }

    /**
     * Lookups are cached per id. A miss with no view returns null and is not cached, so the
     * color picker can be found later.
     */
    public View findCachedViewById(int viewId) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap<>();
        }
        View view = (View) this.cachedViews.get(Integer.valueOf(viewId));
        View view2 = this.getView();
        // A cached null is a miss, so a view not yet present is looked up again next time.
        if (view == null && view2 != null) {
            view = view2.findViewById(viewId);
            this.cachedViews.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    @Override
    public AlphaLevel getColorStyleItem() {
        PolygonForegroundLayerPresenter polygonForegroundLayerPresenter = this.presenter;
        if (polygonForegroundLayerPresenter != null) {
            // Reads fillLevel straight from the presenter's model; before bindStyle, styleModel is
            // null and this line throws NullPointerException.
            AlphaLevel alphaLevel = polygonForegroundLayerPresenter.styleModel.fillLevel;
            Intrinsics.checkExpressionValueIsNotNull(alphaLevel, "polygonForegroundLayerSt\u2026ePresenter.colorStyleItem");
            return alphaLevel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("polygonForegroundLayerStylePresenter");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // attachToRoot is false, so the fragment framework adds the returned view to the container
        // itself.
        return layoutInflater.inflate(R.layout.fragment_polygon_foreground, viewGroup, false);
    }

    /**
     * Returns the manager this fragment is attached to, which is null while the fragment is not
     * attached.
     */
    public FragmentManager getPickerFragmentManager() {
        return this.getFragmentManager();
    }

    /**
     * Clears the color listener that onResume sets, so the picker has no listener between the two calls.
     */
    @Override
    public void onPause() {
        super.onPause();
        ((SelectColorLayout) findCachedViewById(R.id.color_picker)).setSelectColorListener(null);
    }

    @Override
    public void onResume() {
        // Registers this fragment as the color picker's listener once resumed, and onPause clears
        // it, so color selections reach the fragment only while it is in the foreground.
        super.onResume();
        ((SelectColorLayout) findCachedViewById(R.id.color_picker)).setSelectColorListener(this);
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
        return R.string.fill_tab;
    }

    @Override
    public void onDestroyView() {
        // The cache is emptied after the base teardown, so the next view starts with no stale
        // entries.
        super.onDestroyView();
        onViewCleared();
    }
}
