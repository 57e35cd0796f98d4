/*
 * Override listener that BackgroundStylePresenter puts on a ColorLayer's fillAlpha setting. When
 * that setting is overridden, it calls setColorChecked(false) on the background fragment the
 * presenter drives.
 */
package app.map.style.defaults;

import java.io.Serializable;

import app.map.overlay.OverrideListener;
import app.lorvinia.style.tabs.background.BackgroundColorFragment;
import app.lorvinia.style.tabs.background.BackgroundContract;

/**
 * The cast chain in onOverride needs the presenter's view to be a BackgroundColorFragment, or a
 * ClassCastException is thrown.
 */
public final class BackgroundOpacityResetAction implements OverrideListener, Serializable {
    public final BackgroundStylePresenter presenter;

    public BackgroundOpacityResetAction(BackgroundStylePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onOverride() {
        ((BackgroundColorFragment) ((BackgroundContract) this.presenter.presenter)).setColorChecked(false);
    }
}
