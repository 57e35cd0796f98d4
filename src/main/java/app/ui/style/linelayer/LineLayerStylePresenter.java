/*
 * Presenter for the line layer style tab. It offers one line pattern category to the symbol
 * picker, fixes the size and label resources, and drives a separate opacity picker presenter.
 * bindStyle passes the layer's overlay opacity to that presenter. attachView connects it to the
 * fragment's opacity picker and hides the category dropdown. The listener calls are forwarded to
 * it after the base work is done.
 */
package app.ui.style.linelayer;

import android.view.View;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.opacitypicker.OpacityPickerLayout;
import com.zenvezo.discovermobile.widget.symbollayout.SymbolCategoryDropdownLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.lorvinia.style.tabs.TabStyleHost;
import app.lorvinia.style.tabs.layerstyle.SizePresenter;
import app.lorvinia.style.tabs.layerstyle.SymbolPickerView;
import app.map.overlay.BaseLayer;
import app.map.overlay.CompositeLayer;
import app.map.overlay.OverlayLayer;
import app.symbol.category.SymbolCategory;
import app.ui.opacity.OpacityPresenter;
import app.ui.opacity.OpacityPresenterImpl;
import kotlin.jvm.internal.Intrinsics;

public class LineLayerStylePresenter extends SizePresenter implements LineLayerStyleContract {

    public List<SymbolCategory> categories;
    public OpacityPresenter opacityPresenter;
    /**
     * Symbol ids listed in the single category; addDefaultIds fills the list with 8 and 12.
     */
    public List<Integer> ids;

    public void addDefaultIds() {
        ids.add(8);
        ids.add(12);
    }

    public LineLayerStylePresenter() {
        // The ids list must exist and be filled before the category is built, since the same list
        // is passed to it.
        this.ids = new ArrayList<>();
        addDefaultIds();
        // singletonList fixes the category list at one element, which getSymbolCategory reads at
        // index 0.
        this.categories = Collections.singletonList(new SymbolCategory("ic_line_", 12, R.string.line_patterns, false, null, 1, ids));
    }

    public final LineLayerStyleView getStyleView() {
        return (LineLayerStyleView) (SymbolPickerView) view;
    }

    @Override
    public void bindStyle(BaseLayer styleModel) {
        super.bindStyle(styleModel);
        // The opacity presenter must be an OpacityPresenterImpl, and it receives the layer's
        // overlayOpacity item. The cast to OverlayLayer fails for any other layer type.
        OverlayLayer overlayStyle = (OverlayLayer) styleModel;
        ((OpacityPresenterImpl) opacityPresenter).setOpacityStyle(overlayStyle.overlayOpacity);
    }

    @Override
    public List<SymbolCategory> getSymbolCategories() {
        return categories;
    }

    @Override
    public SymbolCategory getSymbolCategory() {
        return categories.get(0);
    }

    @Override
    public int getSelectedIndex() {
        return R.dimen.symbol_size_line;
    }

    @Override
    public int getDropdownNameRes() {
        return R.string.pattern_label;
    }

    @Override
    public int getSizeStyle() {
        return 2;
    }

    @Override
    public int getSizeLabel() {
        return R.string.width_label;
    }

    @Override
    public int getCategoryNameRes() {
        return R.string.category_label;
    }

    @Override
    public void unbindListeners() {
        super.unbindListeners();
        ((OpacityPresenterImpl) opacityPresenter).detachStyleListener();
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        ((OpacityPresenterImpl) opacityPresenter).attachListeners();
    }

    @Override
    public void attachView(TabStyleHost tabStyleHost) {
        super.attachView(tabStyleHost);
        LineLayerStyleFragment fragment = (LineLayerStyleFragment) getStyleView();
        OpacityPresenter opacityPickerPresenter = opacityPresenter;
        // Fails fast with a NullPointerException when no view is attached. The opacity presenter
        // must also be set, or the next check fails.
        Objects.requireNonNull(fragment);
        Intrinsics.checkParameterIsNotNull(opacityPickerPresenter, "opacityPickerPresenter");
        ((OpacityPickerLayout) fragment.findViewCached(R.id.opacity_picker_layout)).setOpacityPickerPresenter(opacityPickerPresenter);
        SymbolCategoryDropdownLayout symbolCategoryDropdownLayout = (SymbolCategoryDropdownLayout) ((LineLayerStyleFragment) getStyleView()).getSymbolCategoryLayout().findViewById(R.id.symbol_category_picker);
        Intrinsics.checkExpressionValueIsNotNull(symbolCategoryDropdownLayout, "symbol_category_picker");
        // The category dropdown is hidden, and the category list holds only one category.
        symbolCategoryDropdownLayout.setVisibility(View.GONE);
        ((OpacityPickerLayout) ((LineLayerStyleFragment) getStyleView()).findViewCached(R.id.opacity_picker_layout)).setOpacityTextDesc(R.string.opacity_label);
    }
}
