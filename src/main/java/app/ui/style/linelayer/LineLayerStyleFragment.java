/*
 * Fragment screen for a line layer's style tab. It exposes the color, size and symbol category
 * widgets from its layout, and the layer's alpha level, to the symbol picker base. Widgets are
 * looked up through a cache keyed by view id, filled lazily from the root view and emptied in
 * onDestroyView. Every getter therefore needs the view to exist and fails otherwise.
 */
package app.ui.style.linelayer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.colorpicker.SelectColorLayout;
import com.zenvezo.discovermobile.widget.sizepicker.SizePickerLayout;
import com.zenvezo.discovermobile.widget.symbollayout.SymbolCategoryLayout;

import java.util.HashMap;

import app.lorvinia.style.tabs.TabStyleView;
import app.lorvinia.style.tabs.layerstyle.SymbolPickerFragment;
import app.map.overlay.AlphaLevel;
import app.symbol.category.SymbolPickerContract;
import kotlin.jvm.internal.Intrinsics;

public class LineLayerStyleFragment extends SymbolPickerFragment implements LineLayerStyleView {
    public LineLayerStyleContract presenter;

    public HashMap viewCache;

    @Override
    public TabStyleView getPresenter() {
        // Throws UninitializedPropertyAccessException until presenter has been assigned.
        LineLayerStyleContract lineLayerStyleContract = presenter;
        if (lineLayerStyleContract == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lineLayerStylePresenter");
            throw null;
        }
        return lineLayerStyleContract;
    }

    @Override
    public SelectColorLayout getColorPicker() {
        // The view found under color_picker is cast to SelectColorLayout; any other widget type
        // there fails with ClassCastException.
        SelectColorLayout selectColorLayout = (SelectColorLayout) findViewCached(R.id.color_picker);
        Intrinsics.checkExpressionValueIsNotNull(selectColorLayout, "color_picker");
        return selectColorLayout;
    }

    @Override
    public SizePickerLayout getSizePicker() {
        SizePickerLayout sizePickerLayout = (SizePickerLayout) findViewCached(R.id.size_picker_layout);
        Intrinsics.checkExpressionValueIsNotNull(sizePickerLayout, "size_picker_layout");
        return sizePickerLayout;
    }

    @Override
    public SymbolCategoryLayout getSymbolCategoryLayout() {
        SymbolCategoryLayout symbolCategoryLayout = (SymbolCategoryLayout) findViewCached(R.id.symbol_category_layout);
        Intrinsics.checkExpressionValueIsNotNull(symbolCategoryLayout, "symbol_category_layout");
        return symbolCategoryLayout;
    }

    @Override
    public AlphaLevel getColorStyleItem() {
        // Reads the alpha level of the current style model and fails if it is null.
        AlphaLevel colorStyleItem = getStyleModel().alpha;
        Intrinsics.checkExpressionValueIsNotNull(colorStyleItem, "styleModel.colorStyleItem");
        return colorStyleItem;
    }

    /**
     * Returns the stored view if there is one; otherwise it searches the fragment's root view and
     * caches the result. With no root view it returns null without caching. A null lookup is
     * cached but treated as a miss on the next call.
     */
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this.viewCache.put(i, findViewById);
        return findViewById;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_line_layer_style, container, false);
    }

    @Override
    public void bindSymbolCategoryPresenter(SymbolPickerContract symbolCategoryPresenter) {
        Intrinsics.checkParameterIsNotNull(symbolCategoryPresenter, "symbolCategoryPresenter");
        ((SymbolCategoryLayout) findViewCached(R.id.symbol_category_layout)).setPresenter(symbolCategoryPresenter);
    }

    @Override
    public void onViewCleared() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cache here keeps Views from the destroyed hierarchy from being returned
        // once a new view is created.
        onViewCleared();
    }
}
