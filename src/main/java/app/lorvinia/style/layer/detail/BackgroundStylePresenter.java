package app.lorvinia.style.layer.detail;

import app.lorvinia.style.tabs.background.BackgroundColorView;
import app.lorvinia.style.tabs.background.BackgroundPresenter;
import app.map.overlay.BackgroundLayer;
import app.map.overlay.BaseLayer;
import app.map.overlay.DefaultLayer;

/**
 * styleModel must be a DefaultLayer: almost every method casts it and throws ClassCastException
 * otherwise.
 */
public class BackgroundStylePresenter extends BackgroundPresenter implements BackgroundColorView {

    @Override
    public void bindListeners() {
        super.bindListeners();

        BaseLayer styleModel = this.styleModel;
        ShowBorderAction showAction = new ShowBorderAction(this);
        styleModel.alpha.overrideListener = showAction;

        // This cast comes after the alpha listener is set, so a non-DefaultLayer model throws with
        // that listener already installed.
        DefaultLayer defaultLayer = (DefaultLayer) styleModel;
        HideBorderAction hideAction = new HideBorderAction(this);
        defaultLayer.overlayOpacity.overrideListener = hideAction;
    }

    @Override
    public void unbindListeners() {
        // Clears both slots so the model no longer references this presenter through the actions.
        super.unbindListeners();

        BaseLayer styleModel = this.styleModel;
        styleModel.alpha.overrideListener = null;
        ((DefaultLayer) styleModel).overlayOpacity.overrideListener = null;
    }

    @Override
    public BackgroundLayer getStylePresenter() {
        return (DefaultLayer) styleModel;
    }

    @Override
    public void setOpacityChecked(boolean checked) {
        ((DefaultLayer) styleModel).overlayOpacity.setOverridden(checked);
    }

    /**
     * Disabled and checked report the same overridden flag.
     */
    @Override
    public boolean isOpacityDisabled() {
        return ((DefaultLayer) styleModel).overlayOpacity.overridden;
    }

    @Override
    public boolean isOpacityChecked() {
        return ((DefaultLayer) styleModel).overlayOpacity.overridden;
    }

    @Override
    public void setColorChecked(boolean checked) {
        // alpha lives on BaseLayer, so no cast is needed here.
        styleModel.alpha.setOverridden(checked);
    }

    @Override
    public boolean isColorDisabled() {
        return ((DefaultLayer) styleModel).alpha.overridden;
    }

    @Override
    public boolean isColorChecked() {
        return ((DefaultLayer) styleModel).alpha.overridden;
    }

    @Override
    public String getOpacityPercent() {
        // Shows overlayOpacity.baseValue whatever the overridden flag says.
        DefaultLayer styleModel = (DefaultLayer) this.styleModel;
        return styleModel.formatPercent(styleModel.overlayOpacity.baseValue);
    }
}
