/*
 * Override listener that PolygonStylePresenter puts on a PatternLayer's fillLevel setting. When
 * fillLevel is overridden, it unchecks the default color checkbox. If ColorCheckedListener is
 * attached and the box was checked, that also runs setColorEnabled(false).
 */
package app.map.style.defaults;

import android.widget.CheckBox;

import com.zenvezo.discovermobile.R;

import java.io.Serializable;

import app.map.overlay.OverrideListener;

public final class ColorCheckResetAction implements OverrideListener, Serializable {
    public final PolygonStylePresenter presenter;

    public ColorCheckResetAction(PolygonStylePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onOverride() {
        // Needs the fragment view to still exist, since findCachedView returns null without one.
        CheckBox defInsideColorCheckBox = (CheckBox) ((PolygonStyleFragment) ((StyleView) this.presenter.presenter)).findCachedView(R.id.default_foreground_color_check_box);
        defInsideColorCheckBox.setChecked(false);
    }
}
