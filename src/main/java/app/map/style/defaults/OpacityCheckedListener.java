/*
 * Forwards each change of the default opacity checkbox to setOpacityEnabled. That method writes
 * the state into strokeOpacity2's overridden flag and disables the box while it is checked.
 */
package app.map.style.defaults;

import android.widget.CompoundButton;

public final class OpacityCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final PolygonStylePresenter presenter;

    public OpacityCheckedListener(PolygonStylePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.presenter.setOpacityEnabled(isChecked);
    }
}
