/*
 * Text input field built around a NullableAutocompleteTextView from the autocomplete_input_field
 * layout. Text arrives through setInputModelText, which clears the text view's touch-listener
 * flag, turns the localized none string into null for the base class, and restyles the text. When
 * no enter-done listener is set, it then finishes editing itself. Child views are looked up once
 * by id and kept in viewCache. The constructor already reads the edit text, so the layout must be
 * in place when super(context) returns.
 */
package app.form.input;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.view.contract.BaseView;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.itemcustomviews.NullableAutocompleteTextView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public class AutocompleteInputField extends SimpleTextInputField {
    public HashMap viewCache;

    /**
     * Text equal to the localized none string is stored as null, so choosing none clears the
     * value; null text stays null. For example, none selected gives null, and "abc" passes through
     * unchanged.
     */
    public final void applyInputText(CharSequence text) {
        CharSequence newValue;
        final String textValue;

        if (text != null) {
            textValue = text.toString();
        } else {
            textValue = null;
        }

        CharSequence value;

        if (!Intrinsics.areEqual(textValue, this.getContext().getString(R.string.none))) {
            value = text;
        } else {
            value = null;
        }

        newValue = value;
        // This calls the base implementation directly, so this class's setInputModelText override
        // is not entered again.
        super.setInputModelText(newValue);

        ((NullableAutocompleteTextView) this.findChildView(R.id.item_edit_text)).applyTextAppearance(R.color.field_value_text);
    }

    /**
     * This only clears the text view's touch-listener flag; it is the first step of each text
     * update.
     */
    public final void dismissDropDown() {
        ((NullableAutocompleteTextView) this.findChildView(R.id.item_edit_text)).clearTouchListenerFlag();
    }

    /**
     * This returns the cached item_edit_text view with no null check, unlike the getters below.
     */
    public EditText getEditTextView() {
        NullableAutocompleteTextView editTextView = (NullableAutocompleteTextView) this.findChildView(R.id.item_edit_text);
        return editTextView;
    }

    public TextView getErrorTextView() {
        TextView errorTextView = (TextView) this.findChildView(R.id.error_tv);
        // This throws if the layout has no error_tv view; name_text and item_edit_text are checked
        // the same way below.
        Intrinsics.checkExpressionValueIsNotNull(errorTextView, "error_tv");

        return errorTextView;
    }

    public TextView getFieldNameText() {
        TextView fieldNameText = (TextView) this.findChildView(R.id.name_text);
        Intrinsics.checkExpressionValueIsNotNull(fieldNameText, "name_text");

        return fieldNameText;
    }

    public int getLayoutId() {
        return R.layout.autocomplete_input_field;
    }

    public BaseView getViewForRules() {
        NullableAutocompleteTextView viewForRules = (NullableAutocompleteTextView) this.findChildView(R.id.item_edit_text);
        Intrinsics.checkExpressionValueIsNotNull(viewForRules, "item_edit_text");

        return viewForRules;
    }

    /**
     * With no hint, the field shows the none text. With a hint and no default value, it shows the
     * line_patterns text and changes the hint to select_a_value. A hint together with a default
     * value leaves the field as it is.
     */
    public void setEmptyValue(InputModel inputModel) {
        Intrinsics.checkParameterIsNotNull(inputModel, "inputModel");

        if (TextUtils.isEmpty(((NullableAutocompleteTextView) this.findChildView(R.id.item_edit_text)).getHint())) {
            ((NullableAutocompleteTextView) this.findChildView(R.id.item_edit_text)).setText(this.getContext().getString(R.string.none));
        } else if (inputModel.fieldDefinition.defaultValue == null) {
            ((NullableAutocompleteTextView) this.findChildView(R.id.item_edit_text)).setText(this.getContext().getString(R.string.line_patterns));
            ((NullableAutocompleteTextView) this.findChildView(R.id.item_edit_text)).setHint(this.getContext().getString(R.string.select_a_value));
        }

    }

    /**
     * When the field is disabled and the model has a default value, the text gets the disabled
     * color; nothing in this method resets that color on enable.
     */
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (!enabled && this.getInputModel() != null) {
            InputModel inputModel = this.getInputModel();
            if (inputModel == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            if (inputModel.fieldDefinition.defaultValue != null) {
                NullableAutocompleteTextView editText = (NullableAutocompleteTextView) this.findChildView(R.id.item_edit_text);

                editText.setTextColor(this.getContext().getColor(R.color.field_value_disabled));
            }
        }

    }

    public void setInputModelText(CharSequence text) {
        this.dismissDropDown();
        this.applyInputText(text);
        // Without an enter-done listener, editing counts as finished at once, so onEditorDone runs
        // on every text set through this method.
        if (this.getOnEnterTextDoneListener() == null) {
            this.onEditorDone();
        }

    }

    public AutocompleteInputField(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");

        Drawable[] compoundDrawables = this.getEditTextView().getCompoundDrawables();
        Intrinsics.checkExpressionValueIsNotNull(compoundDrawables, "getEditTextView().compoundDrawables");
        boolean hasEndDrawable;
        // Index 2 is the right-hand slot of getCompoundDrawables (left, top, right, bottom). When
        // that slot is empty, clearIcon keeps whatever value it already had.
        if (compoundDrawables.length > 2 && compoundDrawables[2] != null) {
            hasEndDrawable = true;
        } else {
            hasEndDrawable = false;
        }

        if (hasEndDrawable) {
            this.clearIcon = compoundDrawables[2];
        }

    }

    /**
     * Each id is looked up once with findViewById and cached. A null result is stored too, but it
     * reads back the same as a miss, so a missing view is searched for again on every call.
     */
    public View findChildView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }
}
