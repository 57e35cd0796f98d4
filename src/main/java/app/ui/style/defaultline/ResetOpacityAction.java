/*
 * Reacts to an opacity override event from the layer by unchecking the default opacity check box
 * in the presenter's current view.
 */
package app.ui.style.defaultline;

import android.widget.CheckBox;

import com.zenvezo.discovermobile.R;

import java.io.Serializable;

import app.map.overlay.OverrideListener;
import kotlin.jvm.internal.Intrinsics;

public final class ResetOpacityAction implements OverrideListener, Serializable {

    public final DefaultStylePresenter presenter;

    public ResetOpacityAction(DefaultStylePresenter defaultStylePresenter) {
        this.presenter = defaultStylePresenter;
    }

    @Override
    public final void onOverride() {
        // If the box was checked and OpacityCheckedListener is bound, unchecking it fires that
        // listener. The listener then clears the override flag and re-enables the box.
        CheckBox checkBox = (CheckBox) ((DefaultStyleFragment) this.presenter.getView())._$_findCachedViewById(R.id.default_opacity_check_box);
        Intrinsics.checkExpressionValueIsNotNull(checkBox, "default_opacity_check_box");
        checkBox.setChecked(false);
    }
}
