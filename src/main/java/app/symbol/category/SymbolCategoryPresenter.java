/*
 * Drives a SymbolCategoryLayout. bind stores the FillStyle and categories, fills the category
 * dropdown, and shows the category that contains the style's display name along with that symbol's
 * drawable. The view must be attached before bind or showCategory, since both cast it and throw
 * NullPointerException when it is null. registerListener and unregisterListener add or remove the
 * SymbolAutoSelector built in the constructor from the style's resetListeners under resetLock.
 * Both do nothing until bind has set selectedModel.
 */
package app.symbol.category;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.symbollayout.SymbolCategoryDropdownLayout;
import com.zenvezo.discovermobile.widget.symbollayout.SymbolCategoryLayout;

import java.util.List;
import java.util.Objects;

import app.discover.polygon.style.foreground.PolygonForegroundListener;
import app.map.overlay.FillStyle;
import app.map.overlay.ResetListener;

/**
 * Keeps the symbol category picker in sync with the selected model.
 */
public class SymbolCategoryPresenter implements SymbolPickerContract {
    /**
     * Typed as SymbolPickerState but cast to SymbolCategoryLayout wherever it is used.
     */
    public SymbolPickerState view;
    public PolygonForegroundListener categoryModel;
    public FillStyle selectedModel;
    public List<SymbolCategory> categories;
    public SymbolCategory defaultCategory;
    /**
     * One instance for the presenter's lifetime, so the object that was added is the same one that
     * gets removed.
     */
    public ResetListener symbolListener;
    public int columnCount;

    public SymbolCategoryPresenter() {
        this.symbolListener = new SymbolAutoSelector(this);
    }

    @Override
    public void attachView(SymbolPickerState view) {
        this.view = view;
    }

    /**
     * Drops the layout; the listener on the bound model stays until unregisterListener.
     */
    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * The dropdown listener receives newColumnCount as its position argument, so a category picked
     * by the user is laid out with the same column count that showCategory uses.
     */
    public void bind(final FillStyle selectedModel, List<SymbolCategory> categories, SymbolCategory defaultCategory, int newColumnCount) {
        this.selectedModel = selectedModel;
        this.categories = categories;
        this.defaultCategory = defaultCategory;
        this.columnCount = newColumnCount;

        SymbolCategoryLayout layout = (SymbolCategoryLayout) this.view;
        Objects.requireNonNull(layout);
        ((SymbolCategoryDropdownLayout) layout.findViewById(R.id.symbol_category_picker)).setValues(categories, new SymbolCategorySelectListener<>(layout, newColumnCount));

        String symbolDrawableResourceName = selectedModel.getDisplayName();
        SymbolCategory initialCategory = null;
        // The first category whose symbols contain the display name wins. If no category matches,
        // defaultCategory is shown.
        for (SymbolCategory item : this.categories) {
            if (item.symbols.contains(symbolDrawableResourceName)) {
                initialCategory = item;
                break;
            }
        }
        if (initialCategory == null) {
            initialCategory = defaultCategory;
        }
        this.showCategory(initialCategory);

        SymbolCategoryLayout symbolLayout = (SymbolCategoryLayout) this.view;
        Objects.requireNonNull(symbolLayout);
        symbolLayout.getSymbolDropdownLayout().setSymbolDrawable(symbolDrawableResourceName);
    }

    public void unregisterListener() {
        // Does nothing before bind.
        if (selectedModel == null) {
            return;
        }
        synchronized (selectedModel.resetLock) {
            selectedModel.resetListeners.remove(this.symbolListener);
        }
    }

    public void registerListener() {
        if (selectedModel == null) {
            return;
        }
        synchronized (selectedModel.resetLock) {
            selectedModel.resetListeners.add(this.symbolListener);
        }
    }

    /**
     * Updates both the dropdown's shown value and the layout's symbol grid, using columnCount.
     * SymbolAutoSelector also calls this on reset.
     */
    public final void showCategory(SymbolCategory category) {
        SymbolCategoryLayout layout = (SymbolCategoryLayout) this.view;
        Objects.requireNonNull(layout);
        ((SymbolCategoryDropdownLayout) layout.findViewById(R.id.symbol_category_picker)).showValue(category);
        layout.setSymbolCategory(category, this.columnCount);
    }
}
