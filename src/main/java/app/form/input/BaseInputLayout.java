/*
 * Base for a TextInputLayout form field that inflates a subclass layout and binds an InputModel's
 * validation rules to a view the subclass chooses. setInputLayoutModel calls bindModel and then
 * refreshView. bindModel first runs resetState, which resets listeners and detaches rules. It then
 * stores the model, sets the enabled state, chooses between an error, info text or no message, and
 * binds the rules. Each rule is offered to acceptsRule first so a subclass can keep it; the rest
 * pass a checkable filter and go through addRule into inputRules. showError and hideError swap the
 * field's bottom margin for padding under the error text.
 */
package app.form.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvezo.discovermobile.R;
import com.google.android.material.textfield.TextInputLayout;

import app.audio.inputlayout.InputLayoutModel;
import app.audio.inputlayout.InputLayoutModelListener;
import app.constraints.ValueBinding;
import app.ui.view.contract.BaseView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * {@link BaseInputLayout} is generic layout which accepts any view extending {@link BaseView} as input view. The input view
 * can be set dynamically.
 */

public abstract class BaseInputLayout extends TextInputLayout implements InputLayoutModelListener {
    /**
     * Input model for the {@link BaseInputLayout}.
     */
    @Nullable
    public InputModel inputModel;
    /**
     * Holds every rule bound by addRule, in bind order; detachRules unbinds them from
     * getViewForRules and empties the list.
     */
    public final List<ValueBinding<?>> inputRules;
    /**
     * Reassigned from a view lookup on each showError, so it may be null before the first error is
     * shown.
     */
    public TextView errorTextView;
    public boolean shouldApplyDefaultValues;

    /**
     * The layout is inflated inside the constructor, so getLayoutId overrides run before subclass
     * fields are initialized.
     */
    public BaseInputLayout(Context context) {
        super(context, null);
        this.inputRules = new ArrayList();
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        inflateLayout();
    }

    public BaseInputLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.inputRules = new ArrayList();
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(attributeSet, "attributeSet");
        inflateLayout();
    }

    private final String getFieldName() {
        InputModel inputModel = this.inputModel;
        return inputModel != null ? inputModel.fieldDefinition.name : null;
    }

    public final void bindModel(@NonNull InputLayoutModel inputLayoutModel) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(inputLayoutModel, "inputLayoutModel");
        // Old listeners and rules are removed before the new model is read, so a rebound view does
        // not keep the previous model's rules.
        resetState();
        inputModel = inputLayoutModel.inputModel;
        // The layout model's enabled flag decides the checkable-rule filtering, and its expanded
        // flag becomes this view's enabled state.
        shouldApplyDefaultValues = inputLayoutModel.enabled;
        setEnabled(inputLayoutModel.expanded);
        // A pending error takes precedence, then the info text if showInfo is true; every other
        // case, including a disabled field, hides the error.
        if (isEnabled()) {
            if (inputModel == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            } else if (inputModel.hasError) {
                String pendingError = inputModel.pendingError;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(pendingError, "inputModel!!.errorMessage");
                showError(pendingError);
            } else {
                if (this.inputModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                } else if (inputModel.hasInfoMessage()) {
                    InputModel inputViewModel = this.inputModel;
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

        for (ValueBinding<Object> valueBinding2 : inputModel.rules) {
            // z is true when checkable rules must be skipped: defaults are not being applied, or
            // the model was modified. For example, applying defaults on an unmodified model gives
            // z false, and every rule is added.
            boolean z = !this.shouldApplyDefaultValues;
            if (this.shouldApplyDefaultValues && inputModel == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            } else if (inputModel.modified) {
                z = true;
            }
            // acceptsRule runs before the checkable filter, so a rule a subclass takes over is
            // kept even when the filter would have skipped it; null rules are ignored.
            if (!(valueBinding2 == null || acceptsRule(valueBinding2))) {
                if ((!(valueBinding2 != null ? valueBinding2.isCheckable() : false)) || !z) {
                    addRule(valueBinding2);
                }
            }
        }
        return;
    }

    @Override
    public void setInputLayoutModel(@NonNull InputLayoutModel inputLayoutModel) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(inputLayoutModel, "inputLayoutModel");
        // refreshView runs only after the model and rules are bound, so a subclass can read them
        // there.
        bindModel(inputLayoutModel);
        refreshView();
    }

    /**
     * Adds a new rule to the list of rules.
     *
     * @param rule The rule object.
     */
    public void addRule(@NonNull ValueBinding<Object> rule) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(rule, "inputRule");
        // The rule is bound to the same view that detachRules later unbinds it from.
        rule.bind(getViewForRules());
        this.inputRules.add(rule);
    }

    public void showError(@NonNull String error) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(error, "errorMessage");
        // A disabled field never shows an error, matching setEnabled, which hides the error on
        // disable.
        if (!isEnabled()) {
            return;
        }
        setError(error);
        // The error view is looked up again after setError and is only padded when it is found.
        this.errorTextView = findViewById(R.id.textinput_error);
        int errorTextHorizontalRightPadding = getResources().getDimensionPixelSize(R.dimen.error_text_horizontal_padding);
        if (this.errorTextView != null) {
            TextView textView = this.errorTextView;
            Context context = getContext();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "context");
            textView.setPadding(
                    errorTextHorizontalRightPadding,
                    0,
                    errorTextHorizontalRightPadding,
                    context.getResources().getDimensionPixelSize(R.dimen.dimen_default_small)
            );
        }
        // With an error shown, the field keeps MATCH_PARENT width and WRAP_CONTENT height with no
        // bottom margin, because the error text carries the small bottom padding instead;
        // hideError restores that spacing as a margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.bottomMargin = 0;
        setLayoutParams(layoutParams);
    }

    public void showInfoText() {
        // Nothing to do
    }

    public void hideError() {
        setError(null);
        // Error display is switched off entirely rather than just cleared, and the small bottom
        // margin that showError removed is put back.
        setErrorEnabled(false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        Context context = getContext();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "context");
        layoutParams.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.dimen_default_small);
        setLayoutParams(layoutParams);
    }

    @Override
    public void setEnabled(boolean z) {
        super.setEnabled(z);
        // inputRules is still null while the superclass constructor runs, so the null check skips
        // propagation for any setEnabled call made at that point.
        if (inputRules != null && !kotlin.jvm.internal.Intrinsics.areEqual(getViewForRules(), this)) {
            getViewForRules().setEnabled(z);
        }
        if (!z) {
            hideError();
        }
    }

    /**
     * Reset State
     */
    public void resetState() {
        resetViewListeners();
        detachRules();
    }

    /**
     * Detaches rules from here.
     */
    public void detachRules() {
        // Rules are unbound from getViewForRules, which must be the view addRule bound them to.
        Iterator iterator = this.inputRules.iterator();
        while (iterator.hasNext()) {
            ((ValueBinding) iterator.next()).unbind(getViewForRules());
        }
        this.inputRules.clear();
    }

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * @return view the rules are bound to
     */
    public abstract BaseView getViewForRules();

    /**
     * Inflates individual input layouts
     */
    public void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
    }

    /**
     * Resets any additional listeners added on the view.
     */
    public abstract void resetViewListeners();

    /**
     * Lets a subclass take over a rule instead of binding it to the view.
     *
     * @param inputRule Input rule
     * @return true if the rule was taken over
     */
    public boolean acceptsRule(ValueBinding<Object> inputRule) {
        // Returning false leaves every rule to addRule; subclasses return true for the rules they
        // store themselves.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(inputRule, "inputRule");
        return false;
    }

    /**
     * Reflects data from the model
     */
    public abstract void refreshView();

    public final void setErrorTextView(TextView textView) {
        this.errorTextView = textView;
    }

    public final TextView getErrorTextView() {
        return this.errorTextView;
    }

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
}
