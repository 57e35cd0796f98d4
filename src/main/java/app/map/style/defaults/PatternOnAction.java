/*
 * Sits in the pattern's reset listener list. On reset, it calls setPatternChecked(true), which
 * checks the pattern box and disables the background tab.
 */
package app.map.style.defaults;

import java.io.Serializable;

import app.map.overlay.ResetListener;

public final class PatternOnAction implements ResetListener, Serializable {
    public final PolygonStylePresenter presenter;

    public PatternOnAction(PolygonStylePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onReset() {
        this.presenter.setPatternChecked(true);
    }
}
