/*
 * Autocomplete field limited to signed integer keyboard input. On editor completion it can
 * reformat a string default value through NumberParser before the base handling runs. Child views
 * found by id are cached.
 */
package app.form.input;

import android.content.Context;
import android.text.InputType;
import android.view.View;

import java.util.HashMap;

/**
 * Specific {@link AutocompleteInputField} which accepts only numeric values from user.
 */

public class DecimalInputView extends AutocompleteInputField {
    /**
     * Created on the first findChildView call rather than by an initializer, so lookups also work
     * before this class's own initializers have run.
     */
    public HashMap viewCache;

    public DecimalInputView(Context context) {
        super(context);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public void initView() {
        super.initView();
        // Digits and a leading sign are accepted.
        getEditTextView().setInputType(InputType.TYPE_CLASS_NUMBER |
                InputType.TYPE_NUMBER_FLAG_SIGNED);
    }

    @Override
    public void onEditorDone() {

        boolean inputModelValue = false;

        // Only a String default value is reparsed; a null model, a null default or any other
        // default type leaves the text untouched.
        if (getInputModel() != null && getInputModel().fieldDefinition.defaultValue != null) {
            inputModelValue = getInputModel().fieldDefinition.defaultValue instanceof String;
        }

        if (inputModelValue) {
            NumberParser numberParser = new NumberParser();
            if (getInputModel() == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
            String inputModelValue2 = getInputModel().fieldDefinition.defaultValue.toString();
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(inputModelValue2, "inputModelValue");
            ParseResult parseResult = numberParser.parseInteger(inputModelValue2, "");
            // On a valid parse the text is replaced and the cursor is moved to its end; an invalid
            // parse leaves the text as typed. super.onEditorDone runs in both cases.
            if (parseResult.valid) {
                setText(parseResult.text);
                getEditTextView().setSelection(parseResult.text.length());
            }
        }
        super.onEditorDone();
    }

    @Override
    public void setInputModelText(CharSequence text) {
        // The dropdown is closed before the text is applied.
        dismissDropDown();
        applyInputText(text);
    }

    @Override
    public View findChildView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View childView = (View) this.viewCache.get(Integer.valueOf(i));
        // A null lookup is stored as well, but because get then returns null again, a missing view
        // is searched for on every call.
        if (childView == null) {
            childView = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), childView);
        }
        return childView;
    }
}
