/*
 * Presenter for the default style screen. It ties the layer's overlay opacity to a text field and
 * an override check box. bindStyle shows the base opacity and the override flag. updateOpacity
 * writes the flag back to the model and locks the box. bindListeners links changes to the box and
 * override events from the model to each other.
 */
package app.ui.style.defaultline;

import android.widget.CheckBox;
import android.widget.TextView;

import com.zenvezo.discovermobile.R;

import app.lorvinia.style.tabs.TabStyleView;
import app.lorvinia.style.tabs.layerstyle.ColorPickerScreen;
import app.lorvinia.style.tabs.layerstyle.ColorPresenter;
import app.map.overlay.BaseLayer;
import app.map.overlay.CompositeLayer;
import app.map.overlay.OverlayLayer;
import kotlin.jvm.internal.Intrinsics;

public class DefaultStylePresenter extends ColorPresenter implements TabStyleView {

    @Override
    public DefaultOpacityContract getView() {
        return (DefaultOpacityContract) (ColorPickerScreen) presenter;
    }

    @Override
    public BaseLayer getStyleModel() {
        return (OverlayLayer) styleModel;
    }

    @Override
    public void bindStyle(BaseLayer style) {
        super.bindStyle(style);
        DefaultOpacityContract defaultOpacityContract = getView();
        OverlayLayer overlayStyle = (OverlayLayer) styleModel;
        // The text shows the base opacity value, formatted as a percent by the layer.
        String format = overlayStyle.formatPercent(overlayStyle.overlayOpacity.baseValue);
        DefaultStyleFragment fragment = (DefaultStyleFragment) defaultOpacityContract;
        TextView defaultOpacity = (TextView) fragment._$_findCachedViewById(R.id.default_opacity);
        Intrinsics.checkExpressionValueIsNotNull(defaultOpacity, "default_opacity");
        defaultOpacity.setText(format);
        boolean isOverridden = ((OverlayLayer) styleModel).overlayOpacity.overridden;
        CheckBox defaultOpacityCheckBox = (CheckBox) ((DefaultStyleFragment) getView())._$_findCachedViewById(R.id.default_opacity_check_box);
        Intrinsics.checkExpressionValueIsNotNull(defaultOpacityCheckBox, "default_opacity_check_box");
        // setChecked fires the box's change listener only when the state actually changes and a
        // listener is set. updateOpacity is then called directly, so the enabled state is correct
        // in either case.
        defaultOpacityCheckBox.setChecked(isOverridden);
        updateOpacity(isOverridden);
    }

    public void updateOpacity(boolean isOverridden) {
        OverlayLayer overlayStyle = (OverlayLayer) styleModel;
        overlayStyle.overlayOpacity.setOverridden(isOverridden);
        CheckBox defaultOpacityCheckBox = (CheckBox) ((DefaultStyleFragment) getView())._$_findCachedViewById(R.id.default_opacity_check_box);
        Intrinsics.checkExpressionValueIsNotNull(defaultOpacityCheckBox, "default_opacity_check_box");
        // Checking the box sets the opacity as overridden and disables the box: checked true gives
        // overridden true and enabled false. The user therefore cannot uncheck it; the box is
        // re-enabled only when code unchecks it, as ResetOpacityAction does.
        defaultOpacityCheckBox.setEnabled(!isOverridden);
    }

    @Override
    public int getSizeStyle() {
        return 2;
    }

    @Override
    public void unbindListeners() {
        super.unbindListeners();
        ((OverlayLayer) styleModel).overlayOpacity.overrideListener = null;
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        OverlayLayer style = (OverlayLayer) styleModel;
        // When the model's opacity override fires, ResetOpacityAction runs.
        style.overlayOpacity.overrideListener = new ResetOpacityAction(this);
        DefaultOpacityContract defaultOpacityContract = getView();
        CheckBox checkBox = (CheckBox) ((DefaultStyleFragment) defaultOpacityContract)._$_findCachedViewById(R.id.default_opacity_check_box);
        checkBox.setOnCheckedChangeListener(new OpacityCheckedListener(this));
    }
}
