/*
 * Forwards each change of the default color checkbox to setColorEnabled. That method writes the
 * state into fillLevel's overridden flag and disables the box while it is checked.
 */
package app.map.style.defaults;

import android.widget.CompoundButton;

public final class ColorCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final PolygonStylePresenter presenter;

    public ColorCheckedListener(PolygonStylePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.presenter.setColorEnabled(isChecked);
    }
}
