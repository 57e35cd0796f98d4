/*
 * Background tab presenter that maps two check boxes onto the override flags of the layer's
 * fillAlpha and strokeOpacity properties, and treats styleModel as a DefaultLayer throughout.
 * bindListeners installs one listener on each property, and each listener's onOverride clears the
 * matching box in the host fragment. unbindListeners drops both listeners, so the layer no longer
 * holds references to this presenter. For each property the disabled and checked queries read the
 * same override flag.
 */
package app.lorvinia.style.layer.detail;

import app.lorvinia.style.tabs.background.BackgroundColorView;
import app.lorvinia.style.tabs.background.BackgroundPresenter;
import app.map.overlay.BaseLayer;
import app.map.overlay.DefaultLayer;

public class BackgroundStylePresenter extends BackgroundPresenter implements BackgroundColorView {

    @Override
    public void bindListeners() {
        // The superclass binds first. Every cast below assumes styleModel is a DefaultLayer and
        // throws ClassCastException for any other layer type.
        super.bindListeners();

        BaseLayer styleModel = this.styleModel;
        // When fired, this listener on fillAlpha unchecks the colour box, and the one on
        // strokeOpacity unchecks the opacity box.
        ShowBorderAction showAction = new ShowBorderAction(this);
        ((DefaultLayer) styleModel).fillAlpha.overrideListener = showAction;

        // The background colour is the layer's fill alpha and its opacity the stroke opacity.
        DefaultLayer defaultLayer = (DefaultLayer) styleModel;
        HideBorderAction hideAction = new HideBorderAction(this);
        defaultLayer.strokeOpacity.overrideListener = hideAction;
    }

    @Override
    public void unbindListeners() {
        super.unbindListeners();

        // Clears the same two listener slots that bindListeners filled.
        BaseLayer styleModel = this.styleModel;
        ((DefaultLayer) styleModel).fillAlpha.overrideListener = null;
        ((DefaultLayer) styleModel).strokeOpacity.overrideListener = null;
    }

    @Override
    public DefaultLayer getStylePresenter() {
        // Returns the model already narrowed to DefaultLayer.
        return (DefaultLayer) styleModel;
    }

    @Override
    public void setOpacityChecked(boolean checked) {
        ((DefaultLayer) styleModel).strokeOpacity.setOverridden(checked);
    }

    @Override
    public boolean isOpacityDisabled() {
        // Reports the override flag, so opacity counts as disabled exactly when it is checked.
        return ((DefaultLayer) styleModel).strokeOpacity.overridden;
    }

    @Override
    public boolean isOpacityChecked() {
        return ((DefaultLayer) styleModel).strokeOpacity.overridden;
    }

    @Override
    public void setColorChecked(boolean checked) {
        ((DefaultLayer) styleModel).fillAlpha.setOverridden(checked);
    }

    @Override
    public boolean isColorDisabled() {
        // The same rule applies to colour: it is disabled exactly when fillAlpha is overridden.
        return ((DefaultLayer) styleModel).fillAlpha.overridden;
    }

    @Override
    public boolean isColorChecked() {
        return ((DefaultLayer) styleModel).fillAlpha.overridden;
    }

    @Override
    public String getOpacityPercent() {
        // Shows strokeOpacity.baseValue whatever the overridden flag says.
        DefaultLayer styleModel = (DefaultLayer) this.styleModel;
        return styleModel.formatPercent(styleModel.strokeOpacity.baseValue);
    }
}
