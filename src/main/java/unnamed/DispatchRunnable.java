/*
 * Reset callback whose kind selects the presenter to restore. Kinds 0 and 3 clear an opacity
 * override and then push the base value back to their view. Kind 1 refreshes a polygon layer
 * style, and kind 2 selects the color circle with null. Any other kind throws a
 * NullPointerException.
 */
package unnamed;

import app.lorvinia.style.tabs.layerstyle.SizePresenter;
import app.lorvinia.style.tabs.polygon.layerstyle.PolygonLayerPresenter;
import app.colorpicker.presenter.ColorPickerPresenter;
import app.map.overlay.BaseLayer;
import app.map.overlay.Opacity;
import app.map.overlay.ResetListener;
import app.ui.opacity.OpacityPresenterImpl;
import app.ui.opacity.OpacityView;

public final class DispatchRunnable implements ResetListener {
    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // app.map.overlay.ResetListener
    public final void onReset() {
        switch (this.kind) {
            case 0:
                SizePresenter sizePresenter = (SizePresenter) this.target;
                // The style model may be null, in which case the override is not touched; it is
                // fetched again below for the progress update.
                BaseLayer layer = sizePresenter.getStyleModel();
                if (layer != null) {
                    layer.opacity.setOverride(null);
                }
                BaseLayer resetLayer = sizePresenter.getStyleModel();
                if (resetLayer != null) {
                    // The size progress is set from the opacity's baseValue now that the override
                    // is gone.
                    sizePresenter.updateSizeProgress(resetLayer.opacity.baseValue);
                    return;
                }
                return;
            case 1:
                ((PolygonLayerPresenter) this.target).refreshLayerStyle();
                return;
            case 2:
                ColorPickerPresenter.selectColorCircle((ColorPickerPresenter) this.target, null);
                return;
            case 3:
                OpacityPresenterImpl opacityPresenterImpl = (OpacityPresenterImpl) this.target;
                Opacity opacity = opacityPresenterImpl.opacityStyle;
                if (opacity != null) {
                    opacity.setOverride(null);
                }
                OpacityView opacityView = opacityPresenterImpl.view;
                if (opacityView != null) {
                    Opacity currentOpacity = opacityPresenterImpl.opacityStyle;
                    if (currentOpacity == null) {
                        // A view with no opacityStyle raises a NullPointerException through
                        // Intrinsics.throwNpe.
                        kotlin.jvm.internal.Intrinsics.throwNpe();
                        throw null;
                    }
                    // The progress is inverted from the base value. Example: baseValue 55 gives
                    // progress 200, and baseValue 255 gives 0.
                    opacityView.setOpacityProgress(255 - currentOpacity.baseValue);
                    return;
                }
                return;
            default:
                throw null;
        }
    }
}
