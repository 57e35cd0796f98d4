/*
 * Base for a RelativeLayout form field that inflates a subclass layout, shows an error or info
 * state, and binds validation rules from an InputModel. Binding a new layout model first removes
 * the previous text watcher, editor and focus listeners and both rule lists. It then stores the
 * model, sets the enabled state, picks an error, an info message or none, and binds the model's
 * rules. Subclasses supply the layout, the view rules attach to, the error text view and the
 * message hooks. onRulesApplied runs after all rules are bound.
 */
package app.form.input;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.audio.inputlayout.InputLayoutModel;
import app.audio.inputlayout.InputLayoutModelListener;
import app.constraints.DropdownTouchListener;
import app.constraints.MaxLengthBinding;
import app.constraints.ValueBinding;
import app.constraints.VisibilityBinding;
import app.ui.view.contract.AutoCompleteView;
import app.ui.view.contract.BaseView;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.itemcustomviews.NullableAutocompleteTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * {@link AbstractInputView} is generic layout for the {@link InputLayoutModel} views which accepts any view extending
 * {@link BaseView} as input view. The input view can be set dynamically.
 */

public abstract class AbstractInputView extends RelativeLayout implements InputLayoutModelListener {
    /**
     * Input model for the {@link AbstractInputView}.
     */
    @Nullable
    public InputModel inputModel;
    /**
     * Holds the rules bound to getViewForRules(); setInputLayoutModel unbinds each of them from
     * that same view and clears the list before binding a new model's rules.
     */
    public final List<ValueBinding<?>> inputRules;
    /**
     * Copied from the layout model's enabled flag; while it is true and the model is unmodified,
     * checkable rules are bound as well.
     */
    public boolean shouldApplyDefaultValues;

    /**
     * initView runs inside this constructor, so a subclass override of it or of getLayoutId
     * executes before that subclass's own field initializers and constructor body.
     */
    public AbstractInputView(Context context) {
        super(context);
        this.inputRules = new ArrayList();
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        initView();
    }

    private final String getFieldName() {
        InputModel inputModel = this.inputModel;
        return inputModel != null ? inputModel.fieldDefinition.name : null;
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
    }

    @Override
    public void setEnabled(boolean z) {
        super.setEnabled(z);
        // The rules view follows this view's enabled state unless it is this view itself, which
        // super.setEnabled already covered.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(getViewForRules(), this)) {
            getViewForRules().setEnabled(z);
        }
        // Disabling always clears a shown error, and showError does nothing while disabled, so a
        // disabled field never shows an error.
        if (!z) {
            hideError();
        }
    }

    public void showError(@NonNull String message) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(message, "errorMessage");
        if (isEnabled()) {
            // An empty message hides the error instead of showing blank text.
            if (!TextUtils.isEmpty(message)) {
                getErrorTextView().setText(message);
                getErrorTextView().setVisibility(View.VISIBLE);
            } else {
                hideError();
            }
        }
    }

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * @return view the rules are bound to
     */
    public abstract BaseView getViewForRules();

    public abstract TextView getErrorTextView();

    public abstract void showInfoText();

    public abstract void hideError();

    public abstract void onRulesApplied();

    @Nullable
    public final InputModel getInputModel() {
        return this.inputModel;
    }

    public final boolean getShouldApplyDefaultValues() {
        return this.shouldApplyDefaultValues;
    }

    public final void setShouldApplyDefaultValues(boolean z) {
        this.shouldApplyDefaultValues = z;
    }

    @Override
    public void setInputLayoutModel(@NonNull InputLayoutModel inputLayoutModel) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(inputLayoutModel, "inputLayoutModel");
        // The receiver is used as an AutocompleteInputField for teardown and as a
        // SimpleTextInputField for binding, so this method requires the instance to be of both
        // types.
        AutocompleteInputField autocompleteInputField = (AutocompleteInputField) this;
        NullableAutocompleteTextView nullableAutocompleteTextView = (NullableAutocompleteTextView) autocompleteInputField.findChildView(R.id.item_edit_text);

        // The dropdown touch listener is installed only when the edit text also implements
        // AutoCompleteView.
        if (nullableAutocompleteTextView instanceof AutoCompleteView) {
            nullableAutocompleteTextView.setOnTouchListener(new DropdownTouchListener(nullableAutocompleteTextView, false));
        }
        // Listeners and rules from the previously bound model are removed before the new model is
        // read, so they cannot keep reacting to or validating against old state.
        autocompleteInputField.getEditTextView().removeTextChangedListener(autocompleteInputField.textWatcher);
        autocompleteInputField.getEditTextView().setOnEditorActionListener(null);
        autocompleteInputField.getEditTextView().setOnFocusChangeListener(null);
        for (ValueBinding valueBinding : autocompleteInputField.inputRules) {
            valueBinding.unbind(autocompleteInputField.getViewForRules());
        }
        autocompleteInputField.inputRules.clear();
        // Rules in this list were bound to the whole field rather than to its rules view, so they
        // are unbound from the field itself.
        for (ValueBinding rule : autocompleteInputField.rules) {
            rule.unbind(autocompleteInputField);
        }
        autocompleteInputField.rules.clear();
        autocompleteInputField.getViewForRules().setOnFocusChangeListener(null);
        ((NullableAutocompleteTextView) autocompleteInputField.findChildView(R.id.item_edit_text)).setTextSelectListener(new InputFieldCallback(autocompleteInputField));

        inputModel = inputLayoutModel.inputModel;
        // The layout model's enabled flag drives the checkable-rule filtering below, while its
        // expanded flag becomes this view's enabled state.
        shouldApplyDefaultValues = inputLayoutModel.enabled;
        setEnabled(inputLayoutModel.expanded);
        // Message precedence is a pending error first, then the info text if showInfo is true;
        // every other case, including a disabled field, hides the error.
        if (isEnabled()) {
            if (inputModel == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            } else if (inputModel.hasError) {
                String message = inputModel.pendingError;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(message, "inputModel!!.errorMessage");
                showError(message);
            } else {
                if (inputModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                } else if (inputModel.hasInfoMessage()) {
                    InputModel inputViewModel = inputModel;
                    if (inputViewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwNpe();
                        throw null;
                    }
                    Boolean isAllowedToShowInfoText = inputViewModel.showInfo;
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(isAllowedToShowInfoText, "inputModel!!.isAllowedToShowInfoText");
                    if (isAllowedToShowInfoText.booleanValue()) {
                        showInfoText();
                    } else {
                        hideError();
                    }
                } else {
                    hideError();
                }
            }
        } else {
            hideError();
        }
        if (inputModel == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        Iterator it = inputModel.rules.iterator();
        while (it.hasNext()) {
            ValueBinding<Object> rule = (ValueBinding) it.next();
            // z is true when checkable rules must be skipped: defaults are not applied, or the
            // model was modified. For example, shouldApplyDefaultValues true and modified false
            // give z false, so every rule binds; shouldApplyDefaultValues false gives z true, so
            // only non-checkable rules bind.
            boolean z = !shouldApplyDefaultValues;
            if (shouldApplyDefaultValues && inputModel == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            } else if (inputModel.modified) {
                z = true;
            }
            if (rule != null) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(rule, "inputRule");
                if (!rule.isCheckable() || !z) {
                    SimpleTextInputField bindingInputView = (SimpleTextInputField) this;
                    // Max-length and visibility rules go to the field and the rules list, and all
                    // others go to the rules view and inputRules, matching the two unbind loops
                    // above.
                    if (!((Object) rule instanceof MaxLengthBinding) && !((Object) rule instanceof VisibilityBinding)) {
                        rule.bind(bindingInputView.getViewForRules());
                        bindingInputView.inputRules.add(rule);
                    } else {
                        // These rules are bound to the whole input view instead of its edit text.
                        rule.bind(bindingInputView);
                        bindingInputView.rules.add(rule);
                    }
                }
            }
        }
        // onRulesApplied runs once every rule is bound, and the focus listener is attached last,
        // replacing the null one set during teardown.
        onRulesApplied();
        getViewForRules().setOnFocusChangeListener(new FieldFocusListener(this));
    }
}
