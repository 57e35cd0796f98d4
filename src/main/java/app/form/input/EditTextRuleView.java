/*
 * Wraps an EditText as a ViewWrapper so rules can set its text; the constructor and setText both
 * reject null arguments.
 */
package app.form.input;

import android.widget.EditText;

import app.core.lang.check.Checks;

public final class EditTextRuleView extends ViewWrapper {
    public final EditText editText;

    public EditTextRuleView(EditText editTextView) {
        super(editTextView);
        Checks.checkParameterIsNotNull(editTextView, "editTextView");
        this.editText = editTextView;
    }

    @Override
    public void setText(CharSequence s) {
        Checks.checkParameterIsNotNull(s, "s");
        this.editText.setText(s);
    }
}
