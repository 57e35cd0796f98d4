/*
 * Shows the point layer style screen: the fragment inflates its layout and gives the presenter the
 * color picker, size picker and symbol category layout found in it, plus the alpha level of the
 * current style model. The widget getters go through findCachedView, which caches each view by id
 * until onDestroyView clears the cache. The presenter field must be set before getPresenter is
 * called. bindSymbolCategoryPresenter must run after the view exists, because it reaches the
 * symbol category layout through that same lookup.
 */
package app.style.point.layer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.colorpicker.SelectColorLayout;
import com.zenvezo.discovermobile.widget.sizepicker.SizePickerLayout;
import com.zenvezo.discovermobile.widget.symbollayout.SymbolCategoryLayout;

import java.util.HashMap;

import app.map.overlay.AlphaLevel;
import app.lorvinia.style.tabs.layerstyle.SymbolPickerFragment;
import app.lorvinia.style.tabs.TabStyleView;
import app.symbol.category.SymbolPickerContract;

import kotlin.jvm.internal.Intrinsics;

public final class PointLayerStyleFragment extends SymbolPickerFragment implements PointLayerStyleView {



    /**
     * Set from outside; getPresenter throws naming pointLayerStylePresenter while it is null.
     */
    public PointLayerStylePresenter presenter;

    public HashMap viewCache;

    @Override
    public TabStyleView getPresenter() {
        PointLayerStylePresenter pointLayerStylePresenter = this.presenter;
        if (pointLayerStylePresenter != null) {
            return pointLayerStylePresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("pointLayerStylePresenter");
        throw null;
    }

    /**
     * Like the other widget getters, throws rather than returning null when there is no view yet
     * or the id is absent from the inflated layout.
     */
    @Override
    public SelectColorLayout getColorPicker() {
        SelectColorLayout selectColorLayout = (SelectColorLayout) findCachedView(R.id.color_picker);
        Intrinsics.checkExpressionValueIsNotNull(selectColorLayout, "color_picker");
        return selectColorLayout;
    }

    @Override
    public SizePickerLayout getSizePicker() {
        SizePickerLayout sizePickerLayout = (SizePickerLayout) findCachedView(R.id.size_picker_layout);
        Intrinsics.checkExpressionValueIsNotNull(sizePickerLayout, "size_picker_layout");
        return sizePickerLayout;
    }

    @Override
    public SymbolCategoryLayout getSymbolCategoryLayout() {
        SymbolCategoryLayout symbolCategoryLayout = (SymbolCategoryLayout) findCachedView(R.id.symbol_category_layout);
        Intrinsics.checkExpressionValueIsNotNull(symbolCategoryLayout, "symbol_category_layout");
        return symbolCategoryLayout;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View inflatedView = inflater.inflate(R.layout.fragment_point_layer_style, container, false);
        return inflatedView;
    }

    /**
     * Hands the symbol category presenter on to the category layout, so the view must already
     * exist. A null presenter is rejected before the lookup.
     */
    @Override
    public void bindSymbolCategoryPresenter(SymbolPickerContract symbolCategoryPresenter) {
        Intrinsics.checkParameterIsNotNull(symbolCategoryPresenter, "symbolCategoryPresenter");
        getSymbolCategoryLayout().setPresenter(symbolCategoryPresenter);
    }





    /**
     * Reads the alpha level of the style model supplied by the superclass and throws if it is
     * null, so the style model must carry an alpha value.
     */
    @Override
    public AlphaLevel getColorStyleItem() {
        AlphaLevel colorStyleItem = getStyleModel().alpha;
        Intrinsics.checkExpressionValueIsNotNull(colorStyleItem, "styleModel.colorStyleItem");
        return colorStyleItem;
    }

    /**
     * Returns the cached view for the id, or finds it under the root view and caches it. A null
     * root gives null, and a failed search is cached as null, so it is retried on the next call.
     */
    public View findCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = getView();
            if (view == null) {
                return null;
            }
            view = view.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;

    }

    @Override
    public void onViewCleared() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Clears the cache after the framework destroys the view, so a recreated view is searched
     * afresh.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onViewCleared();
    }
}
