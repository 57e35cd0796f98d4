/*
 * Background-tab presenter for a ColorLayer style model. It maps the color checkbox onto
 * fillAlpha's overridden flag and the opacity checkbox onto strokeOpacity's. It also installs
 * override listeners that call back into the fragment. Every method casts styleModel to
 * ColorLayer, so binding any other layer type fails with a ClassCastException.
 */
package app.map.style.defaults;

import app.map.overlay.ColorLayer;
import app.lorvinia.style.tabs.background.BackgroundColorView;
import app.lorvinia.style.tabs.background.BackgroundPresenter;

public class BackgroundStylePresenter extends BackgroundPresenter implements BackgroundColorView {
    /**
     * The superclass binds first; then each setting's single overrideListener slot is replaced
     * with a fresh reset action. fillAlpha gets the color action and strokeOpacity gets the
     * opacity action.
     */
    @Override
    public void bindListeners() {
        super.bindListeners();
        ColorLayer styleModel = (ColorLayer) this.styleModel;
        BackgroundOpacityResetAction backgroundOpacityResetAction = new BackgroundOpacityResetAction(this);
        styleModel.fillAlpha.overrideListener = backgroundOpacityResetAction;
        ColorLayer styleModel2 = (ColorLayer) this.styleModel;
        BackgroundPatternResetAction backgroundPatternResetAction = new BackgroundPatternResetAction(this);
        styleModel2.strokeOpacity.overrideListener = backgroundPatternResetAction;
    }

    /**
     * Nulls the same two slots bindListeners filled, so overrides no longer reach this presenter's
     * view.
     */
    @Override
    public void unbindListeners() {
        super.unbindListeners();
        ColorLayer styleModel = (ColorLayer) this.styleModel;
        styleModel.fillAlpha.overrideListener = null;
        ColorLayer styleModel2 = (ColorLayer) this.styleModel;
        styleModel2.strokeOpacity.overrideListener = null;
    }

    /**
     * Disabled and checked both read strokeOpacity's overridden flag, so the opacity row reports
     * checked exactly when it reports disabled.
     */
    @Override
    public boolean isOpacityDisabled() {
        return ((ColorLayer) this.styleModel).strokeOpacity.overridden;
    }

    @Override
    public boolean isOpacityChecked() {
        return ((ColorLayer) this.styleModel).strokeOpacity.overridden;
    }

    /**
     * Writes the opacity checkbox state straight into strokeOpacity's overridden flag.
     */
    @Override
    public void setOpacityChecked(boolean opacityChecked) {
        ((ColorLayer) this.styleModel).strokeOpacity.setOverridden(opacityChecked);
    }

    /**
     * Same pairing as the opacity row: fillAlpha's overridden flag answers both the disabled and
     * the checked query.
     */
    @Override
    public boolean isColorDisabled() {
        return ((ColorLayer) this.styleModel).fillAlpha.overridden;
    }

    @Override
    public boolean isColorChecked() {
        return ((ColorLayer) this.styleModel).fillAlpha.overridden;
    }

    @Override
    public void setColorChecked(boolean colorChecked) {
        ((ColorLayer) this.styleModel).fillAlpha.setOverridden(colorChecked);
    }

    /**
     * Formats strokeOpacity's base value through the layer's own formatPercent, whatever the
     * override state.
     */
    @Override
    public String getOpacityPercent() {
        ColorLayer styleModel = (ColorLayer) this.styleModel;
        return styleModel.formatPercent(((ColorLayer) this.styleModel).strokeOpacity.baseValue);
    }

    /**
     * Exposes the style model already cast to ColorLayer.
     */
    @Override
    public ColorLayer getStylePresenter() {
        return (ColorLayer) this.styleModel;
    }
}
