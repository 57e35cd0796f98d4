/*
 * Override listener that unchecks the opacity box by calling setOpacityChecked(false) on the view
 * attached to the held presenter, cast to BackgroundColorFragment. If no view is attached, the
 * call throws NullPointerException.
 */
package app.lorvinia.style.layer.detail;

import java.io.Serializable;

import app.lorvinia.style.tabs.background.BackgroundColorFragment;
import app.map.overlay.OverrideListener;

public final class HideBorderAction implements OverrideListener, Serializable {

    public final BackgroundStylePresenter presenter;

    public HideBorderAction(BackgroundStylePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onOverride() {
        ((BackgroundColorFragment) this.presenter.presenter).setOpacityChecked(false);
    }

}
