/*
 * Presenter for the polygon default-style screen. It reads a PatternLayer style model into the
 * PolygonStyleFragment's cached views and keeps the pattern, color and opacity checkboxes in step
 * with the layer's flags in both directions. Checkbox changes flow through the checked-listener
 * classes into setPatternSelected, setColorEnabled and setOpacityEnabled, which write the model.
 * Overrides and resets in the model flow back through the reset and pattern actions, which change
 * the checkboxes. bindListeners and unbindListeners must be paired, and all three need the
 * fragment view present.
 */
package app.map.style.defaults;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.colorpicker.ColorCircle;

import app.map.overlay.BaseLayer;
import app.map.overlay.FillStyle;
import app.map.overlay.OverrideListener;
import app.map.overlay.PatternLayer;
import app.map.overlay.ResetListener;
import app.lorvinia.style.tabs.TabStyleView;
import app.style.base.StylePresenterBase;
import app.map.util.MapDomainUtils;

public class PolygonStylePresenter extends StylePresenterBase implements TabStyleView {
    /**
     * One instance is kept for the presenter's life, so unbindListeners can remove the exact
     * object bindListeners added to the pattern's reset list.
     */
    public ResetListener stateCallback = new PatternOnAction(this);
    /**
     * Kept for the same reason, for the pattern's override listener list.
     */
    public OverrideListener stateListener = new PatternOffAction(this);

    /**
     * Stores the model, then fills every row of the fragment from it. This needs the fragment
     * view, because each findCachedView result is cast and used directly.
     */
    @Override
    public void bindStyle(BaseLayer style) {
        this.styleModel = style;
        StyleView styleView = (StyleView) this.presenter;
        // The pattern preview shows the default pattern's drawable, looked up by name through
        // MapDomainUtils.
        String name = ((PatternLayer) this.styleModel).pattern.defaultName;
        PolygonStyleFragment polygonStyleFragment = (PolygonStyleFragment) styleView;
        ((ImageView) polygonStyleFragment.findCachedView(R.id.default_foreground_pattern)).setImageResource(MapDomainUtils.getDrawableResourceId(polygonStyleFragment.getContext(), name));
        boolean useDefaultName = ((PatternLayer) this.styleModel).pattern.useDefaultName;
        // setPatternChecked sets the box and the background tab. setPatternSelected then writes
        // useDefaultName back, and when it is true it also copies defaultName into customName and
        // fires the reset listeners.
        setPatternChecked(useDefaultName);
        setPatternSelected(useDefaultName);
        PolygonStyleFragment presenter = (PolygonStyleFragment) ((StyleView) this.presenter);
        // The color circle shows alpha's base value, while the color checkbox below follows
        // fillLevel's overridden flag.
        int value = ((PatternLayer) this.styleModel).alpha.baseValue;
        ((ColorCircle) presenter.findCachedView(R.id.default_foreground_color_circle)).setColor(value);
        boolean enabled = ((PatternLayer) this.styleModel).fillLevel.overridden;
        CheckBox checkBox = (CheckBox) ((PolygonStyleFragment) ((StyleView) this.presenter)).findCachedView(R.id.default_foreground_color_check_box);
        checkBox.setChecked(enabled);
        // This writes fillLevel's overridden flag back with the value just read, and disables the
        // box if it is checked.
        setColorEnabled(enabled);
        PatternLayer patternLayer = (PatternLayer) this.styleModel;
        // The opacity row mirrors the color row: its text is strokeOpacity2's base value formatted
        // by the layer, and its checkbox follows strokeOpacity2's overridden flag.
        String formatPercent = patternLayer.formatPercent(patternLayer.strokeOpacity2.baseValue);
        PolygonStyleFragment polygonStyleFragment2 = (PolygonStyleFragment) ((StyleView) this.presenter);
        TextView textView = (TextView) polygonStyleFragment2.findCachedView(R.id.default_foreground_opacity);
        textView.setText(formatPercent);
        PatternLayer patternLayer2 = (PatternLayer) this.styleModel;
        boolean enabled2 = patternLayer2.strokeOpacity2.overridden;
        CheckBox checkBox2 = (CheckBox) ((PolygonStyleFragment) ((StyleView) this.presenter)).findCachedView(R.id.default_foreground_opacity_check_box);
        checkBox2.setChecked(enabled2);
        setOpacityEnabled(enabled2);
    }

    /**
     * Attaches the model-to-view listeners first, then the view-to-model checkbox listeners.
     * fillLevel and strokeOpacity2 each have one overrideListener slot, so assigning replaces any
     * earlier listener; the pattern keeps lists instead.
     */
    @Override
    public void bindListeners() {
        PatternLayer pL = (PatternLayer) this.styleModel;
        ColorCheckResetAction colorCheckResetAction = new ColorCheckResetAction(this);
        pL.fillLevel.overrideListener = colorCheckResetAction;
        OverrideListener overrideListener = this.stateListener;
        FillStyle pattern = pL.pattern;
        // The pattern's override list is changed only under its overrideLock, the same lock
        // unbindListeners takes for removal.
        synchronized (pattern.overrideLock) {
            pattern.overrideListeners.add(overrideListener);
        }
        PatternLayer pL2 = (PatternLayer) this.styleModel;
        OpacityCheckResetAction opacityCheckResetAction = new OpacityCheckResetAction(this);
        pL2.strokeOpacity2.overrideListener = opacityCheckResetAction;
        ResetListener resetListener = this.stateCallback;
        FillStyle pattern2 = pL2.pattern;
        // The reset list has its own resetLock, separate from the override lock.
        synchronized (pattern2.resetLock) {
            pattern2.resetListeners.add(resetListener);
        }
        // From here on, any setChecked call that changes one of these boxes is forwarded into the
        // model, including calls made by the reset actions.
        PatternCheckedListener patternCheckedListener = new PatternCheckedListener(this);
        ((CheckBox) ((PolygonStyleFragment) ((StyleView) this.presenter)).findCachedView(R.id.default_foreground_pattern_check_box)).setOnCheckedChangeListener(patternCheckedListener);
        ColorCheckedListener colorCheckedListener = new ColorCheckedListener(this);
        ((CheckBox) ((PolygonStyleFragment) ((StyleView) this.presenter)).findCachedView(R.id.default_foreground_color_check_box)).setOnCheckedChangeListener(colorCheckedListener);
        OpacityCheckedListener opacityCheckedListener = new OpacityCheckedListener(this);
        ((CheckBox) ((PolygonStyleFragment) ((StyleView) this.presenter)).findCachedView(R.id.default_foreground_opacity_check_box)).setOnCheckedChangeListener(opacityCheckedListener);
    }

    /**
     * Undoes bindListeners. It nulls both single slots, removes the stored pattern listener
     * instances under the same locks, and detaches the three checkbox listeners so later
     * setChecked calls no longer reach the model.
     */
    @Override
    public void unbindListeners() {
        PatternLayer pL = (PatternLayer) this.styleModel;
        pL.fillLevel.overrideListener = null;
        OverrideListener overrideListener = this.stateListener;
        FillStyle pattern = pL.pattern;
        synchronized (pattern.overrideLock) {
            pattern.overrideListeners.remove(overrideListener);
        }
        PatternLayer pL2 = (PatternLayer) this.styleModel;
        ResetListener resetListener = this.stateCallback;
        FillStyle pattern2 = pL2.pattern;
        synchronized (pattern2.resetLock) {
            pattern2.resetListeners.remove(resetListener);
        }
        ((PatternLayer) this.styleModel).strokeOpacity2.overrideListener = null;
        ((CheckBox) ((PolygonStyleFragment) ((StyleView) this.presenter)).findCachedView(R.id.default_foreground_pattern_check_box)).setOnCheckedChangeListener(null);
        ((CheckBox) ((PolygonStyleFragment) ((StyleView) this.presenter)).findCachedView(R.id.default_foreground_color_check_box)).setOnCheckedChangeListener(null);
        ((CheckBox) ((PolygonStyleFragment) ((StyleView) this.presenter)).findCachedView(R.id.default_foreground_opacity_check_box)).setOnCheckedChangeListener(null);
    }

    /**
     * Writes the color override flag and disables the box while it is checked, so the user can
     * check it but not uncheck it. For example, checking calls setOverridden(true) and disables
     * the box. A later fillLevel override runs ColorCheckResetAction, which unchecks the box; the
     * listener then calls this with false, clearing the flag and re-enabling the box.
     */
    public void setColorEnabled(boolean z) {
        ((PatternLayer) this.styleModel).fillLevel.setOverridden(z);
        CheckBox checkBox = (CheckBox) ((PolygonStyleFragment) ((StyleView) this.presenter)).findCachedView(R.id.default_foreground_color_check_box);
        checkBox.setEnabled(!z);
    }

    /**
     * Same pattern as setColorEnabled, for strokeOpacity2 and the opacity box;
     * OpacityCheckResetAction unchecks it again.
     */
    public void setOpacityEnabled(boolean opacityChecked) {
        ((PatternLayer) this.styleModel).strokeOpacity2.setOverridden(opacityChecked);
        CheckBox checkBox = (CheckBox) ((PolygonStyleFragment) ((StyleView) this.presenter)).findCachedView(R.id.default_foreground_opacity_check_box);
        checkBox.setEnabled(!opacityChecked);
    }

    // Choosing the default pattern restores its default name and notifies the reset listeners.
    public void setPatternSelected(boolean patternChecked) {
        FillStyle fillStyle = ((PatternLayer) this.styleModel).pattern;
        fillStyle.useDefaultName = patternChecked;
        // Only true restores the name and fires resets; false just clears useDefaultName and
        // leaves customName as it was. A bound PatternOnAction answers the reset with
        // setPatternChecked(true). When the call came from the checkbox, the box is already
        // checked, so nothing changes and no listener loop follows.
        if (patternChecked) {
            fillStyle.customName = fillStyle.defaultName;
            fillStyle.fireResetListeners();
        }
        // While the default pattern is selected, both the pattern box and the background tab are
        // disabled; they are enabled again when it is not.
        CheckBox checkBox = (CheckBox) ((PolygonStyleFragment) ((StyleView) this.presenter)).findCachedView(R.id.default_foreground_pattern_check_box);
        checkBox.setEnabled(!patternChecked);
        ((PolygonStyleFragment) ((StyleView) this.presenter)).setBackgroundEnabled(!patternChecked);
    }

    /**
     * Sets only the box and the background tab. If PatternCheckedListener is attached and the
     * box's state changes, setChecked also runs setPatternSelected, so the model follows.
     * PatternOnAction, PatternOffAction and bindStyle call this.
     */
    public final void setPatternChecked(boolean patternChecked) {
        CheckBox checkBox = (CheckBox) ((PolygonStyleFragment) ((StyleView) this.presenter)).findCachedView(R.id.default_foreground_pattern_check_box);
        checkBox.setChecked(patternChecked);
        ((PolygonStyleFragment) ((StyleView) this.presenter)).setBackgroundEnabled(!patternChecked);
    }
}
