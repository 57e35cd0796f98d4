/*
 * Forwards each change of the default pattern checkbox to setPatternSelected. Checking it restores
 * the default pattern name and disables both the box and the background tab.
 */
package app.map.style.defaults;

import android.widget.CompoundButton;

public final class PatternCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final PolygonStylePresenter presenter;

    public PatternCheckedListener(PolygonStylePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.presenter.setPatternSelected(isChecked);
    }
}
