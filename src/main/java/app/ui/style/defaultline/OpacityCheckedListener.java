/*
 * Forwards each change of the check box to DefaultStylePresenter.updateOpacity with the new
 * checked state, so the override flag and the box's enabled state follow the box.
 */
package app.ui.style.defaultline;

import android.widget.CompoundButton;

public final class OpacityCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final DefaultStylePresenter presenter;

    public OpacityCheckedListener(DefaultStylePresenter defaultStylePresenter) {
        this.presenter = defaultStylePresenter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checkState) {
        this.presenter.updateOpacity(checkState);
    }
}
