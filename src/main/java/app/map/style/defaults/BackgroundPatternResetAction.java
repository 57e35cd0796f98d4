/*
 * Override listener that BackgroundStylePresenter puts on a ColorLayer's strokeOpacity setting.
 * When that setting is overridden, it calls setOpacityChecked(false) on the background fragment
 * the presenter drives.
 */
package app.map.style.defaults;

import java.io.Serializable;

import app.map.overlay.OverrideListener;
import app.lorvinia.style.tabs.background.BackgroundColorFragment;
import app.lorvinia.style.tabs.background.BackgroundContract;

/**
 * Holds no state of its own besides the presenter, so one instance is made for each bindListeners
 * call.
 */
public final class BackgroundPatternResetAction implements OverrideListener, Serializable {
    public final BackgroundStylePresenter presenter;

    public BackgroundPatternResetAction(BackgroundStylePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onOverride() {
        ((BackgroundColorFragment) ((BackgroundContract) this.presenter.presenter)).setOpacityChecked(false);
    }
}
