/*
 * Presenter for the polygon fill tab, driving a symbol-category picker for fill patterns, a color
 * picker and an opacity picker from one PatternLayer. The constructor builds the pattern category
 * list once. attachView stores the fragment, labels its widgets and hands them the two
 * sub-presenters; bindStyle then loads a layer into all three pickers; bindListeners and
 * unbindListeners attach and detach the sub-presenters' listeners. attachView must run before
 * bindStyle, which reads the view, and symbolCategoryPresenter and opacityPickerPresenter must be
 * assigned before either, since both are used through casts to their concrete classes.
 */
package app.discover.polygon.style.foreground;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.domain.models.style.PolygonDomainStyleModel;
import com.zenvezo.discovermobile.widget.colorpicker.SelectColorLayout;
import com.zenvezo.discovermobile.widget.opacitypicker.OpacityPickerLayout;
import com.zenvezo.discovermobile.widget.symbollayout.SymbolCategoryLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.solver.EnumTables;

import app.map.overlay.BaseLayer;
import app.map.overlay.FillStyle;
import app.map.overlay.Opacity;
import app.map.overlay.PatternLayer;
import app.lorvinia.style.tabs.TabStyleHost;
import app.lorvinia.style.tabs.TabStyleView;
import app.ui.opacity.OpacityPresenter;
import app.ui.opacity.OpacityPresenterImpl;
import app.symbol.category.SymbolCategory;
import app.symbol.category.SymbolCategoryPresenter;
import app.symbol.category.SymbolPickerContract;

import kotlin.jvm.internal.Intrinsics;

public class PolygonForegroundLayerPresenter implements TabStyleView {
    /**
     * Held as the contract type but cast to PolygonForegroundLayerFragment wherever it is used;
     * null after detachView.
     */
    public PolygonForegroundContract view;
    /**
     * Set by bindStyle; the fragment reads its fillLevel for the color picker.
     */
    public PatternLayer styleModel;
    /**
     * Override value of strokeOpacity2 as it was when bindStyle ran.
     */
    public Integer fillAlpha;
    /**
     * Override value of strokeOpacity as it was when bindStyle ran.
     */
    public Integer outlineAlpha;
    /**
     * Must be a SymbolCategoryPresenter, since each use casts it to that class.
     */
    public SymbolPickerContract symbolCategoryPresenter;
    /**
     * Must be an OpacityPresenterImpl, since each use casts it to that class.
     */
    public OpacityPresenter opacityPickerPresenter;
    /**
     * Filled once in the constructor; its first entry is the category selected on bind.
     */
    public List<SymbolCategory> fillPatterns;

    public PolygonForegroundLayerPresenter() {
        // One symbol category per fill pattern category
        ArrayList<SymbolCategory> list = new ArrayList<>();
        int[] categories = EnumTables.polygonFillPatternCategoryValues();
        // Only the first three values of the category table are read, so the table must hold at
        // least three entries.
        for (int index = 0; index < 3; index++) {
            int category = categories[index];
            // Each category takes its icon prefix and alternate icon from the table, plus the
            // default fill pattern drawable name, the fixed values 13 and 6, false, and an empty
            // list.
            list.add(new SymbolCategory(EnumTables.patternIconPrefix(category), 13, EnumTables.iconResourceAlt(category), false, PolygonDomainStyleModel.getDefaultFillPatternDrawableName(), 6,
                    new ArrayList<>()));
        }
        this.fillPatterns = list;
    }

    @Override
    public void bindStyle(BaseLayer baseLayer) {
        PatternLayer patternLayer = (PatternLayer) baseLayer;
        this.styleModel = patternLayer;
        // Override values are copied now; later reassignments on the layer do not update these
        // fields.
        this.fillAlpha = patternLayer.strokeOpacity2.override;
        this.outlineAlpha = patternLayer.strokeOpacity.override;
        SymbolPickerContract symbolCategoryPresenter = this.symbolCategoryPresenter;
        FillStyle pattern = patternLayer.pattern;
        List<SymbolCategory> fillPatterns = this.fillPatterns;
        // The first pattern category is the initial selection; get(0) relies on the constructor
        // having added three entries.
        SymbolCategory firstCategory = fillPatterns.get(0);
        // Fails fast with NullPointerException if attachView has not run or detachView has cleared
        // the view.
        Objects.requireNonNull(this.view);
        ((SymbolCategoryPresenter) symbolCategoryPresenter).bind(pattern, fillPatterns, firstCategory, R.dimen.symbol_size_point);
        PolygonForegroundContract polygonForegroundContract = this.view;
        // The color picker starts at the model's fill level value.
        int color = this.styleModel.fillLevel.getValue();
        ((SelectColorLayout) ((PolygonForegroundLayerFragment) polygonForegroundContract).findCachedViewById(R.id.color_picker)).setColor(color);
        OpacityPresenter opacityPresenter = this.opacityPickerPresenter;
        // The opacity picker edits strokeOpacity when the layer uses the default pattern, and
        // strokeOpacity2 otherwise.
        Opacity opacity = this.styleModel.isDefaultPattern() ? this.styleModel.strokeOpacity : this.styleModel.strokeOpacity2;
        ((OpacityPresenterImpl) opacityPresenter).setOpacityStyle(opacity);
    }

    @Override
    public void attachView(TabStyleHost obj) {
        // Stores the host before any lookup, since the later calls go through this.view; a host of
        // any other class fails the cast.
        PolygonForegroundLayerFragment polygonForegroundLayerFragment = (PolygonForegroundLayerFragment) (this.view = (PolygonForegroundContract) obj);
        // The same id is used for the category label, the dropdown name and the presenter hand-off
        // below.
        int symbolCategoryLayout = R.id.symbol_category_layout;
        ((SymbolCategoryLayout) polygonForegroundLayerFragment.findCachedViewById(symbolCategoryLayout)).setSymbolCategoryName(R.string.category_label);
        ((SymbolCategoryLayout) ((PolygonForegroundLayerFragment) this.view).findCachedViewById(symbolCategoryLayout)).getSymbolDropdownLayout()
                .setDropdownName(R.string.pattern_label);
        PolygonForegroundLayerFragment polygonForegroundLayerFragment2 = (PolygonForegroundLayerFragment) this.view;
        int opacityPickerLayout = R.id.opacity_picker_layout;
        ((OpacityPickerLayout) polygonForegroundLayerFragment2.findCachedViewById(opacityPickerLayout)).setOpacityTextDesc(R.string.opacity_label);
        PolygonForegroundContract polygonForegroundContract = this.view;
        SymbolPickerContract symbolCategoryPresenter = this.symbolCategoryPresenter;
        PolygonForegroundLayerFragment polygonForegroundLayerFragment3 = (PolygonForegroundLayerFragment) polygonForegroundContract;
        Objects.requireNonNull(polygonForegroundLayerFragment3);
        // These checks make a missing sub-presenter fail here rather than inside the layouts.
        Intrinsics.checkParameterIsNotNull(symbolCategoryPresenter, "symbolCategoryPresenter");
        ((SymbolCategoryLayout) polygonForegroundLayerFragment3.findCachedViewById(symbolCategoryLayout)).setPresenter(symbolCategoryPresenter);
        PolygonForegroundContract polygonForegroundContract2 = this.view;
        OpacityPresenter opacityPickerPresenter = this.opacityPickerPresenter;
        PolygonForegroundLayerFragment polygonForegroundLayerFragment4 = (PolygonForegroundLayerFragment) polygonForegroundContract2;
        Objects.requireNonNull(polygonForegroundLayerFragment4);
        Intrinsics.checkParameterIsNotNull(opacityPickerPresenter, "opacityPickerPresenter");
        ((OpacityPickerLayout) polygonForegroundLayerFragment4.findCachedViewById(opacityPickerLayout)).setOpacityPickerPresenter(opacityPickerPresenter);
    }

    /**
     * Reverses bindListeners: stops both sub-presenters' listeners and drops the category callback
     * so it no longer holds this presenter.
     */
    @Override
    public void unbindListeners() {
        ((SymbolCategoryPresenter) this.symbolCategoryPresenter).unregisterListener();
        ((OpacityPresenterImpl) this.opacityPickerPresenter).detachStyleListener();
        ((SymbolCategoryPresenter) this.symbolCategoryPresenter).categoryModel = null;
    }

    @Override
    public void detachView() {
        // Only the view is dropped; styleModel and the sub-presenters stay, so bindStyle needs a
        // new attachView before it can run again.
        this.view = null;
    }

    /**
     * Registers both sub-presenters, then installs a fresh PolygonForegroundListener holding this
     * presenter as the category callback; each call replaces the previous one.
     */
    @Override
    public void bindListeners() {
        ((SymbolCategoryPresenter) this.symbolCategoryPresenter).registerListener();
        ((OpacityPresenterImpl) this.opacityPickerPresenter).attachListeners();
        SymbolPickerContract symbolCategoryPresenter = this.symbolCategoryPresenter;
        PolygonForegroundListener polygonForegroundListener = new PolygonForegroundListener(this);
        ((SymbolCategoryPresenter) symbolCategoryPresenter).categoryModel = polygonForegroundListener;
    }
}
