package app.ui.themepresenter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Follows the text of the theme picker. When the picker is cleared or shows the default name, the
 * layer has no theme: the field picker is disabled and the layer's theme is cleared.
 */
public final class ThemeWatcher implements TextWatcher {
    public final ThemePresenterBase presenter;

    public ThemeWatcher(ThemePresenterBase presenter) {
        this.presenter = presenter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Nothing to follow before a view and a layer are bound.
        if (presenter.view == null || presenter.model == null) {
            return;
        }
        String themeName = presenter.resolveName(s.toString());
        presenter.setFieldDropdownEnabled(themeName);
        if (themeName.equals(presenter.defaultName) && !Boolean.TRUE.equals(presenter.model.annotation.cleared)) {
            presenter.model.annotation.setCleared(true);
        }
    }
}
