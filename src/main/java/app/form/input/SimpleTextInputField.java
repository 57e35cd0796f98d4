/*
 * Base for text fields whose subclasses supply the EditText, the name label and the empty-value
 * display. Binding a layout model puts the field name in the label, and the model's value or the
 * subclass's empty state in the EditText. onRulesApplied attaches a fresh text watcher and an
 * editor action listener; on the done action the model is validated and the text is handed to the
 * done listener. Errors and info messages share the error text view and are told apart by colour,
 * and an info message shows only while no error is flagged.
 */
package app.form.input;

import android.view.View;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import app.core.lang.check.Checks;
import app.audio.inputlayout.InputLayoutModel;
import app.location.search.SearchInputHandler;
import app.constraints.ValueBinding;
import app.ui.view.contract.BaseView;
import app.ui.view.contract.FilterableView;

import com.zenvezo.discovermobile.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.EditorActionListener;

public abstract class SimpleTextInputField extends AbstractInputView implements BaseView, FilterableView {
    public Drawable clearIcon;
    public TextDoneListener onEnterTextDoneListener;
    public final List<ValueBinding<?>> rules = new ArrayList<ValueBinding<?>>();
    public TextWatcher textWatcher;

    public abstract EditText getEditTextView();

    public abstract TextView getFieldNameText();

    public abstract void setEmptyValue(InputModel inputModel);

    @Override
    public abstract BaseView getViewForRules();

    public SimpleTextInputField(Context context) {
        super(context);
        Checks.checkParameterIsNotNull(context, "context");
    }

    public final TextDoneListener getOnEnterTextDoneListener() {
        return this.onEnterTextDoneListener;
    }

    public final void setOnEnterTextDoneListener(TextDoneListener listener) {
        this.onEnterTextDoneListener = listener;
    }

    /**
     * Returns a new watcher on each call; onRulesApplied keeps the latest one in textWatcher.
     */
    private final TextWatcher getTextWatcher() {
        return new InputSyncWatcher(this);
    }

    @Override
    public void setHint(String hint) {
        getEditTextView().setHint(hint);
    }

    @Override
    public void setText(CharSequence text) {
        getEditTextView().setText(text);
    }

    public void setInputModelText(CharSequence text) {
        // Empty or null text is stored as null, not "", so validators see an unset value; either
        // way the apply-default-values flag is then cleared.
        if (TextUtils.isEmpty(text)) {
            getInputModel().setValue(null);
        } else {
            getInputModel().setValue(String.valueOf(text));
        }
        setShouldApplyDefaultValues(false);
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
    public void setInputLayoutModel(InputLayoutModel inputLayoutModel) {
        Checks.checkParameterIsNotNull(inputLayoutModel, "inputLayoutModel");
        super.setInputLayoutModel(inputLayoutModel);
        // Runs after the base class has taken the layout model, then fills the label and the text
        // from its input model.
        setupInputModel(inputLayoutModel.inputModel);
    }

    private final void setupInputModel(InputModel inputModel) {
        getFieldNameText().setText(inputModel.fieldDefinition.name);
        Object defaultValue = inputModel.fieldDefinition.defaultValue;
        if (defaultValue != null) {
            Checks.checkParameterIsNotNull(defaultValue, "inputModelValue");
            setText(defaultValue.toString());
        } else {
            setEmptyValue(inputModel);
        }
    }

    @Override
    public void setMaxLength(Integer maxLength) {
        // A null maxLength throws NullPointerException on unboxing.
        int intValue = ((Number) maxLength).intValue();
        if (getInputModel() != null) {
            String currentInfo = getInputModel().infoMessage;
            Checks.checkExpressionValueIsNotNull(currentInfo, "getInputModel()!!.infoMessage");
            // Only an empty info message is replaced, so an info text set earlier is kept.
            if (currentInfo.length() == 0) {
                InputModel inputModel = getInputModel();
                Context context = getContext();
                Checks.checkExpressionValueIsNotNull(context, "context");
                String string = context.getResources().getString(R.string.max_characters);
                Checks.checkExpressionValueIsNotNull(string, "context.resources.getStr…(R.string.max_characters)");
                Object[] objArr = new Object[]{getInputModel().fieldDefinition.name, Integer.valueOf(intValue)};
                // Fills the max_characters format with the field name and the limit as an int.
                inputModel.infoMessage = app.util.text.TextUtils2.formatAndCheckD(objArr, 2, string, "java.lang.String.format(format, *args)");
                inputModel = getInputModel();
                inputModel.showInfo = Boolean.TRUE;
                // Setting showInfo first lets showInfoText display the message, provided there is
                // no error and the view is enabled.
                showInfoText();
            }
        }
    }

    @Override
    public void onRulesApplied() {
        this.textWatcher = getTextWatcher();
        getEditTextView().addTextChangedListener(this.textWatcher);
        getEditTextView().setOnEditorActionListener(new EditorActionListener(2, this));
    }

    public void onEditorDone() {
        // A result of 4 means every validator passed. A failure changes no error state here, and
        // the done listener gets the text either way.
        if (getInputModel().validate() == 4) {
            getInputModel().hasError = false;
            hideError();
        }
        TextDoneListener textDoneListener = this.onEnterTextDoneListener;
        if (textDoneListener != null) {
            textDoneListener.onTextDone(getEditTextView().getText().toString());
        }
    }

    @Override
    public void hideError() {
        // Clears and hides the error view directly. The clear icon is then restored in the end
        // slot.
        getErrorTextView().setText("");
        getErrorTextView().setVisibility(View.GONE);
        // Puts clearIcon back in the end slot in place of any error icon; when clearIcon is null,
        // the end slot is left empty.
        getEditTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, this.clearIcon, null);
        if (getInputModel() != null && getInputModel().hasInfoMessage()) {
            // Hiding an error brings back the info message, if one is set.
            showInfoText();
        }
    }

    @Override
    public void showError(String errorMessage) {
        Checks.checkParameterIsNotNull(errorMessage, "errorMessage");
        super.showError(errorMessage);
        // The error icon needs a bound model with hasError set; without a model this throws.
        if (getInputModel().hasError) {
            getEditTextView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_field_error, 0);
        }
        // Errors use route_night, while info uses edit_button_selected in the same view.
        getErrorTextView().setTextColor(getContext().getColor(R.color.route_night));
    }

    @Override
    public void showInfoText() {
        boolean hasError = true;
        // A missing model counts as an error, so no info shows without one.
        if (!(getInputModel() == null || getInputModel().hasError)) {
            hasError = false;
        }
        if (!hasError && getInputModel() != null && isEnabled() && getInputModel().showInfo.booleanValue()) {
            String infoMessage = getInputModel().infoMessage;
            Checks.checkExpressionValueIsNotNull(infoMessage, "getInputModel()!!.infoMessage");
            // Uses the base showError, not this override, so no error icon is set for info.
            super.showError(infoMessage);
            getErrorTextView().setTextColor(getContext().getColor(R.color.edit_button_selected));
        }
    }
}
