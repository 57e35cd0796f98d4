/*
 * Override listener for the layer's fill pattern; on each override it launches
 * EnableBackgroundTabCoroutine on GlobalScope for the presenter's view, if one is attached.
 */
package app.lorvinia.style.tabs.polygon.layerstyle;

import app.map.overlay.OverrideListener;
import app.lorvinia.style.tabs.layerstyle.EnableBackgroundTabCoroutine;
import app.lorvinia.style.tabs.layerstyle.TabbedLayerStyleFragment;

import kotlinx.coroutines.GlobalScope;

public final class PolygonStyleUpdater implements OverrideListener {
    public final PolygonLayerPresenter polygonLayerPresenter;

    /**
     * Reads the presenter's view on every call, so a null view launches nothing; a launched
     * coroutine is fire-and-forget and is not cancelled with the view.
     */
    @Override
    public final void onOverride() {
        PolygonStyleContract polygonStyleContract = (PolygonStyleContract) this.polygonLayerPresenter.view;
        if (polygonStyleContract != null) {
            kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EnableBackgroundTabCoroutine((TabbedLayerStyleFragment) polygonStyleContract, null));
        }
    }

    public PolygonStyleUpdater(PolygonLayerPresenter polygonLayerPresenter2) {
        this.polygonLayerPresenter = polygonLayerPresenter2;
    }
}
