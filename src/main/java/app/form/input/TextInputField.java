/*
 * Base for text fields drawn in a Material TextInputLayout, with subclasses supplying the EditText
 * and the layout. Binding a layout model runs bindModel, attaches a text watcher and an editor
 * action listener, and then puts the field name in the layout hint and the model's value in the
 * EditText. Rules are split: length and visibility bindings attach to this view and go to
 * viewRules, while the rest attach to a wrapper around the EditText. Errors and info messages
 * share the error text view and differ by colour and end icon. resetViewListeners and detachRules
 * undo the listener and rule wiring.
 */
package app.form.input;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import app.core.lang.check.Checks;
import app.audio.inputlayout.InputLayoutModel;
import app.location.search.SearchInputHandler;
import app.constraints.MaxLengthBinding;
import app.constraints.ValueBinding;
import app.constraints.VisibilityBinding;
import app.ui.view.contract.BaseView;
import app.ui.view.contract.FilterableView;
import app.util.text.TextUtils2;

import com.zenvezo.discovermobile.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.EditorActionListener;

public abstract class TextInputField extends BaseInputLayout implements BaseView, FilterableView {
    /**
     * Created on first use and then reused, so every EditText rule binds to the same wrapper.
     */
    public EditTextRuleView editTextInputRuleView;
    public TextWatcher textWatcher;

    /**
     * End drawable captured by saveEndDrawable and restored by hideError in place of the error
     * icon.
     */
    public Drawable clearIcon;
    public TextDoneListener onEnterTextDoneListener;
    /**
     * Kept apart from inputRules because these bind to this view, and detachRules must unbind them
     * from it.
     */
    public final List<ValueBinding<?>> viewRules = new ArrayList<ValueBinding<?>>();

    public TextInputField(Context context) {
        super(context);
        Checks.checkParameterIsNotNull(context, "context");
        // configureInput runs inside the constructor, so an override runs before the subclass's
        // own field initializers and must not rely on those fields.
        configureInput();
    }

    public TextInputField(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Checks.checkParameterIsNotNull(context, "context");
        // Unlike the one-argument constructor, this one also rejects a null attribute set.
        Checks.checkParameterIsNotNull(attributeSet, "attributeSet");
        configureInput();
    }

    /**
     * Sets up the inflated input views (input type and the like) once the layout is inflated.
     * Subclasses override it and call super first.
     */
    public void configureInput() {
    }

    @Override
    public void addRule(ValueBinding<Object> inputRule) {
        Checks.checkParameterIsNotNull(inputRule, "inputRule");
        // A MaxLengthBinding or VisibilityBinding binds to this field itself; any other binding
        // binds to the EditText wrapper and joins inputRules.
        if (!((Object) inputRule instanceof MaxLengthBinding) && !((Object) inputRule instanceof VisibilityBinding)) {
            inputRule.bind(getViewForRules());
            inputRules.add(inputRule);
        } else {
            // length and visibility rules act on this view itself
            inputRule.bind(this);
            viewRules.add(inputRule);
        }
    }

    @Override
    public BaseView getViewForRules() {
        if (editTextInputRuleView == null) {
            editTextInputRuleView = new EditTextRuleView(getEditTextView());
        }
        return editTextInputRuleView;
    }

    @Override
    public void setInputLayoutModel(InputLayoutModel inputLayoutModel) {
        Checks.checkParameterIsNotNull(inputLayoutModel, "inputLayoutModel");
        bindModel(inputLayoutModel);
        // refreshView attaches the new watcher before setupInputModel sets the text, so the
        // watcher is notified of that setText.
        refreshView();
        setupInputModel(inputLayoutModel.inputModel);
    }

    @Override
    public void setMaxLength(Integer maxLength) {
        // Unboxing means a null maxLength throws NullPointerException.
        showMaxLengthInfo(maxLength);
    }

    public void showMaxLengthInfo(int maxLength) {
        InputModel inputModel = getInputModel();
        if (inputModel != null) {
            InputModel model = getInputModel();
            if (model == null) {
                Checks.throwNpe();
            }
            Checks.checkExpressionValueIsNotNull(model.infoMessage, "getInputModel()!!.infoMessage");
            // Proceeds only while the info message is empty, so the first info text set stays.
            if (model.infoMessage.length() <= 0) {
                InputModel model2 = getInputModel();
                if (model2 == null) {
                    Checks.throwNpe();
                }
                Context context = getContext();
                Checks.checkExpressionValueIsNotNull(context, "context");
                String maxCharacters = context.getResources().getString(R.string.max_characters);
                Checks.checkExpressionValueIsNotNull(maxCharacters, "context.resources.getStr…(R.string.max_characters)");
                Object[] objArr = new Object[2];
                InputModel model3 = getInputModel();
                if (model3 == null) {
                    Checks.throwNpe();
                }
                objArr[0] = model3.fieldDefinition.name;
                objArr[1] = Integer.valueOf(maxLength);
                // Fills the max_characters format with the field name and the limit, then raises
                // showInfo so showInfoText can display it.
                model2.infoMessage = TextUtils2.formatAndCheckD(objArr, 2, maxCharacters, "java.lang.String.format(format, *args)");
                InputModel model4 = getInputModel();
                if (model4 == null) {
                    Checks.throwNpe();
                }
                model4.showInfo = Boolean.TRUE;
                showInfoText();
            }
        }
    }

    @Override
    public void refreshView() {
        this.textWatcher = getTextWatcher();
        getEditTextView().addTextChangedListener(this.textWatcher);
        getEditTextView().setOnEditorActionListener(new EditorActionListener(1, this));
    }

    public final void saveEndDrawable() {
        Drawable[] compoundDrawables = getEditTextView().getCompoundDrawables();
        Checks.checkExpressionValueIsNotNull(compoundDrawables, "getEditTextView().compoundDrawables");
        // getCompoundDrawables orders left, top, right and bottom, so index 2 is the right icon.
        // Call this before showError puts the error icon there, or that icon would be captured as
        // clearIcon. A null right drawable leaves clearIcon as it was.
        if (compoundDrawables.length > 2 && compoundDrawables[2] != null) {
            this.clearIcon = compoundDrawables[2];
        }
    }

    /**
     * Needs a model, or it throws. validate() returns 4 only when every validator passes.
     */
    public void onEditorDone() {
        InputModel inputModel = getInputModel();
        if (inputModel == null) {
            Checks.throwNpe();
        }
        // A failed check shows nothing and leaves hasError as it is; the done listener still gets
        // the current text.
        if (inputModel.validate() == 4) {
            InputModel inputModel2 = getInputModel();
            if (inputModel2 == null) {
                Checks.throwNpe();
            }
            inputModel2.hasError = false;
            hideError();
        }
        TextDoneListener textDoneListener = getOnEnterTextDoneListener();
        if (textDoneListener != null) {
            textDoneListener.onTextDone(getEditTextView().getText().toString());
        }
    }

    @Override
    public void hideError() {
        super.hideError();
        // A null clearIcon leaves the end slot empty.
        getEditTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, this.clearIcon, null);
        if (getInputModel() != null && getInputModel().hasInfoMessage()) {
            // Re-shows the info message after the error is cleared, when one exists.
            showInfoText();
        }
    }

    @Override
    public void showError(String errorMessage) {
        Checks.checkParameterIsNotNull(errorMessage, "errorMessage");
        super.showError(errorMessage);
        InputModel inputModel = getInputModel();
        if (inputModel == null) {
            Checks.throwNpe();
        }
        // The error icon appears only when hasError is already set; a null model throws.
        if (inputModel.hasError) {
            getEditTextView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_field_error, 0);
        }
        // The error view may be absent, in which case only the icon changes.
        if (getErrorTextView() != null) {
            TextView errorTextView = getErrorTextView();
            if (errorTextView == null) {
                Checks.throwNpe();
            }
            errorTextView.setTextColor(getContext().getColor(R.color.route_night));
        }
    }

    @Override
    public void showInfoText() {
        boolean hasError;
        if (getInputModel() != null) {
            InputModel inputModel = getInputModel();
            if (inputModel == null) {
                Checks.throwNpe();
            }
            hasError = inputModel.hasError;
        } else {
            hasError = false;
        }
        // Info shows only with a model, no error flag, the view enabled and showInfo true.
        if (!hasError && getInputModel() != null && isEnabled()) {
            InputModel inputModel2 = getInputModel();
            if (inputModel2 == null) {
                Checks.throwNpe();
            }
            if (inputModel2.showInfo.booleanValue()) {
                InputModel inputModel3 = getInputModel();
                if (inputModel3 == null) {
                    Checks.throwNpe();
                }
                String infoMessage = inputModel3.infoMessage;
                Checks.checkExpressionValueIsNotNull(infoMessage, "getInputModel()!!.infoMessage");
                // Goes through the base showError, so this override's error icon is not applied.
                super.showError(infoMessage);
                TextView errorTextView = getErrorTextView();
                if (errorTextView == null) {
                    Checks.throwNpe();
                }
                errorTextView.setTextColor(getContext().getColor(R.color.edit_button_selected));
            }
        }
    }

    @Override
    public void resetViewListeners() {
        // Removes only the watcher held in textWatcher, which is the one added by the latest
        // refreshView.
        getEditTextView().removeTextChangedListener(this.textWatcher);
        getEditTextView().setOnEditorActionListener(null);
        getEditTextView().setOnFocusChangeListener(null);
    }

    /**
     * Returns a new watcher on each call; subclasses may supply their own.
     */
    public TextWatcher getTextWatcher() {
        return new InputTextWatcher(this);
    }

    @Override
    public void setHint(String hint) {
        getEditTextView().setHint(hint);
    }

    @Override
    public void setText(CharSequence text) {
        getEditTextView().setText(text);
    }

    public void setValueFromModel(Object inputModelValue) {
        Checks.checkParameterIsNotNull(inputModelValue, "inputModelValue");
        // A null value is rejected; any other value is shown through toString.
        setText(inputModelValue.toString());
    }

    public void setInputModelText(CharSequence text) {
        // Unlike SimpleTextInputField, empty text is stored as "" here, and only null text stores
        // null. The apply-default-values flag is then cleared.
        getInputModel().setValue(text != null ? text.toString() : null);
        setShouldApplyDefaultValues(false);
    }

    public final void setupInputModel(InputModel inputModel) {
        Checks.checkParameterIsNotNull(inputModel, "inputModel");
        // The field name becomes the TextInputLayout hint.
        getLayout().setHint(inputModel.fieldDefinition.name);
        applyModelValue();
    }

    /**
     * Shows the bound model's value: a non-null value through setValueFromModel, otherwise
     * setEmptyValue decides what appears. Subclasses override it to reformat the text shown.
     */
    public void applyModelValue() {
        InputModel inputModel = getInputModel();
        if (inputModel == null) {
            return;
        }
        Object value = inputModel.fieldDefinition.defaultValue;
        if (value != null) {
            setValueFromModel(value);
        } else {
            setEmptyValue(inputModel);
        }
    }

    public void setEmptyValue(InputModel inputModel) {
        Checks.checkParameterIsNotNull(inputModel, "inputModel");
        // TextView treats null text as empty, so the field shows blank.
        setText(null);
    }

    public final TextDoneListener getOnEnterTextDoneListener() {
        return onEnterTextDoneListener;
    }

    public final void setOnEnterTextDoneListener(TextDoneListener listener) {
        onEnterTextDoneListener = listener;
    }

    @Override
    public void setFilters(InputFilter[] inputFilters) {
        getEditTextView().setFilters(inputFilters);
    }

    @Override
    public InputFilter[] getFilters() {
        InputFilter[] filters = getEditTextView().getFilters();
        Checks.checkExpressionValueIsNotNull(filters, "getEditTextView().filters");
        return filters;
    }

    @Override
    public void setFocusable(boolean focusable) {
        getEditTextView().setFocusable(focusable);
    }

    @Override
    public void detachRules() {
        super.detachRules();
        // After the base cleanup, each view rule is unbound from this and the list is emptied, so
        // later addRule calls start fresh.
        for (ValueBinding<?> valueBinding : this.viewRules) {
            valueBinding.unbind(this);
        }
        this.viewRules.clear();
    }

    public abstract EditText getEditTextView();

    /**
     * Supplies the TextInputLayout whose hint shows the field name.
     */
    public abstract TextInputLayout getLayout();
}
