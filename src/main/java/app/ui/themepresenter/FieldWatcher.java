package app.ui.themepresenter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Follows the text of the field picker. When it is cleared or shows the default name, the theme
 * has no field: the annotation title, which holds the field name, becomes null.
 */
public final class FieldWatcher implements TextWatcher {
    public final ThemePresenterBase presenter;

    public FieldWatcher(ThemePresenterBase presenter) {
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
        if (presenter.model == null) {
            return;
        }
        if (presenter.resolveName(s.toString()).equals(presenter.defaultName)) {
            presenter.model.annotation.title = null;
        }
    }
}
