/*
 * Sits in the pattern's override listener list. When the pattern is overridden, it calls
 * setPatternChecked(false), which unchecks the pattern box and re-enables the background tab.
 */
package app.map.style.defaults;

import java.io.Serializable;

import app.map.overlay.OverrideListener;

public final class PatternOffAction implements OverrideListener, Serializable {
    public final PolygonStylePresenter presenter;

    public PatternOffAction(PolygonStylePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onOverride() {
        this.presenter.setPatternChecked(false);
    }
}
