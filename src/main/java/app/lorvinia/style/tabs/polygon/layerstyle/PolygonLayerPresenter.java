/*
 * Top-level presenter for the polygon style screen that listens to the layer's fill pattern and
 * adjusts the tabs. bindStyle registers styleChangeListener and layerChangeObserver on the pattern
 * under its locks and, if the layer already uses the default pattern, calls refreshLayerStyle at
 * once; unbindListeners removes both listeners. refreshLayerStyle launches
 * DisableBackgroundTabCoroutine and returns to the first tab, while PolygonStyleUpdater launches
 * EnableBackgroundTabCoroutine on override. Both coroutines run on GlobalScope, so they are not
 * tied to the view's lifecycle.
 */
package app.lorvinia.style.tabs.polygon.layerstyle;

import app.map.overlay.BaseLayer;
import app.map.overlay.ColorLayer;
import app.map.overlay.FillStyle;
import app.map.overlay.OverrideListener;
import app.map.overlay.PatternLayer;
import app.map.overlay.ResetListener;
import app.lorvinia.style.tabs.TabStyleHost;
import app.lorvinia.style.tabs.TabStyleView;
import app.lorvinia.style.tabs.layerstyle.DisableBackgroundTabCoroutine;
import app.lorvinia.style.tabs.layerstyle.StylePresenterBase;
import app.lorvinia.style.tabs.layerstyle.SymbolView;
import app.lorvinia.style.tabs.layerstyle.TabbedLayerStyleFragment;

import unnamed.DispatchRunnable;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.GlobalScope;

public final class PolygonLayerPresenter extends StylePresenterBase implements TabStyleView {
    /**
     * Registered in bindStyle and removed in unbindListeners; removal finds it by the same
     * instance, so the field is final.
     */
    public final OverrideListener styleChangeListener = new PolygonStyleUpdater(this);
    /**
     * Reset listener built as DispatchRunnable with 1 and this presenter; like
     * styleChangeListener, it is added in bindStyle and removed in unbindListeners.
     */
    public final ResetListener layerChangeObserver = new DispatchRunnable(1, this);

    @Override
    public void bindStyle(BaseLayer baseLayer) {
        Intrinsics.checkParameterIsNotNull(baseLayer, "styleModel");
        Intrinsics.checkParameterIsNotNull(baseLayer, "styleModel");
        // Stored as ColorLayer but cast to PatternLayer at once; a layer of any other type throws
        // ClassCastException here.
        PatternLayer patternLayer = (PatternLayer) (this.styleModel = (ColorLayer) baseLayer);
        OverrideListener styleChangeListener = this.styleChangeListener;
        FillStyle pattern = patternLayer.pattern;
        // Each listener list is changed only while holding the pattern's matching lock, so these
        // additions and the removals in unbindListeners are serialized with other code using that
        // lock.
        synchronized (pattern.overrideLock) {
            pattern.overrideListeners.add(styleChangeListener);
        }
        PatternLayer patternLayer2 = (PatternLayer) this.styleModel;
        // styleModel was just set from an argument checked as non-null, so this check and the one
        // below cannot fail.
        if (patternLayer2 != null) {
            ResetListener layerChangeObserver = this.layerChangeObserver;
            FillStyle pattern2 = patternLayer2.pattern;
            synchronized (pattern2.resetLock) {
                pattern2.resetListeners.add(layerChangeObserver);
            }
        }
        PatternLayer patternLayer3 = (PatternLayer) this.styleModel;
        if (patternLayer3 != null) {
            if (patternLayer3 == null) {
                Intrinsics.throwNpe();
                throw null;
            } else if (patternLayer3.isDefaultPattern()) {
                refreshLayerStyle();
            }
        }
    }

    @Override
    public void attachView(TabStyleHost tabStyleHost) {
        Intrinsics.checkParameterIsNotNull(tabStyleHost, "view");
        // view is read only after super.attachView, which sets it; the screen then starts on the
        // first tab.
        super.attachView(tabStyleHost);
        PolygonStyleContract polygonStyleContract = (PolygonStyleContract) this.view;
        if (polygonStyleContract != null) {
            ((PolygonStyleTabsFragment) polygonStyleContract).selectFirstTab();
        }
    }

    @Override
    public SymbolView getView() {
        return this.view;
    }

    @Override
    public void unbindListeners() {
        // Base listeners are unbound first, then both pattern listeners are removed under the same
        // locks used to add them; with styleModel null nothing is removed.
        super.unbindListeners();
        PatternLayer patternLayer = (PatternLayer) this.styleModel;
        if (patternLayer != null) {
            OverrideListener styleChangeListener = this.styleChangeListener;
            FillStyle pattern = patternLayer.pattern;
            synchronized (pattern.overrideLock) {
                pattern.overrideListeners.remove(styleChangeListener);
            }
        }
        PatternLayer patternLayer2 = (PatternLayer) this.styleModel;
        if (patternLayer2 != null) {
            ResetListener layerChangeObserver = this.layerChangeObserver;
            FillStyle pattern = patternLayer2.pattern;
            synchronized (pattern.resetLock) {
                pattern.resetListeners.remove(layerChangeObserver);
            }
        }
    }

    /**
     * Does nothing while no view is attached. Otherwise it launches DisableBackgroundTabCoroutine
     * on GlobalScope with the default context and start mode, then selects the first tab at once,
     * so the tab switch can happen before the coroutine runs.
     */
    public final void refreshLayerStyle() {
        PolygonStyleContract polygonStyleContract = (PolygonStyleContract) this.view;
        if (polygonStyleContract != null) {
            kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DisableBackgroundTabCoroutine((TabbedLayerStyleFragment) polygonStyleContract, null));
        }
        PolygonStyleContract polygonStyleContract2 = (PolygonStyleContract) this.view;
        if (polygonStyleContract2 != null) {
            ((PolygonStyleTabsFragment) polygonStyleContract2).selectFirstTab();
        }
    }
}
