/*
 * Handles a reset of the presenter's selected FillStyle. It clears the style's custom name, shows
 * the style's default symbol in the dropdown, and then switches the picker to the first category
 * whose includesAll flag is set. The presenter creates this listener for itself and adds it to, or
 * removes it from, the style's reset listeners.
 */
package app.symbol.category;

import com.zenvezo.discovermobile.widget.symbollayout.SymbolCategoryLayout;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Objects;

import app.map.overlay.FillStyle;
import app.map.overlay.ResetListener;

public final class SymbolAutoSelector implements ResetListener, Serializable {
    public final SymbolCategoryPresenter presenter;

    @Override
    public final void onReset() {
        SymbolCategory symbolCategory;
        SymbolCategoryPresenter symbolCategoryPresenter = this.presenter;
        FillStyle fillStyle = symbolCategoryPresenter.selectedModel;
        // The reset is ignored while no style is bound.
        if (fillStyle != null) {
            fillStyle.setCustomName(null);
            String defaultName = fillStyle.defaultName;
            SymbolCategoryLayout symbolCategoryLayout = (SymbolCategoryLayout) symbolCategoryPresenter.view;
            // The view is null after detachView, so a reset arriving then throws
            // NullPointerException here.
            Objects.requireNonNull(symbolCategoryLayout);
            symbolCategoryLayout.getSymbolDropdownLayout().setSymbolDrawable(defaultName);
            // Categories are scanned in list order. If none has includesAll, the method returns
            // after updating the drawable and the shown category stays as it was.
            Iterator<SymbolCategory> it = symbolCategoryPresenter.categories.iterator();
            while (true) {
                if (!it.hasNext()) {
                    return;
                }
                symbolCategory = it.next();
                if (symbolCategory.includesAll) {
                    break;
                }
            }
            symbolCategoryPresenter.showCategory(symbolCategory);
        }
    }

    public SymbolAutoSelector(SymbolCategoryPresenter presenter) {
        this.presenter = presenter;
    }
}
