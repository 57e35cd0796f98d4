/*
 * Override listener that PolygonStylePresenter puts on a PatternLayer's strokeOpacity2 setting.
 * When it is overridden, it unchecks the default opacity checkbox. If OpacityCheckedListener is
 * attached and the box was checked, that also runs setOpacityEnabled(false).
 */
package app.map.style.defaults;

import android.widget.CheckBox;

import com.zenvezo.discovermobile.R;

import java.io.Serializable;

import app.map.overlay.OverrideListener;

public final class OpacityCheckResetAction implements OverrideListener, Serializable {
    public final PolygonStylePresenter presenter;

    public OpacityCheckResetAction(PolygonStylePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onOverride() {
        // Needs the fragment view to still exist, since findCachedView returns null without one.
        CheckBox defForeOpacityCheckBox = (CheckBox) ((PolygonStyleFragment) ((StyleView) this.presenter.presenter)).findCachedView(R.id.default_foreground_opacity_check_box);
        defForeOpacityCheckBox.setChecked(false);
    }
}
