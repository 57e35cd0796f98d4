/*
 * Text field whose value is chosen through a DatePickerDialog. Each model bind resets a calendar
 * to the current time and clears the stored min and max date rules. acceptsRule then captures
 * those two rule types instead of letting the base class bind them to the text field. A dialog
 * built by datePickerOf starts from the prepared calendar, with the captured rules bound to its
 * DatePicker. The picked date is written back into the calendar and onDateChanged is called.
 */
package app.form.input;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.DatePicker;

import androidx.annotation.NonNull;

import app.constraints.MaxDateBinding;
import app.constraints.MinDateRule;
import app.constraints.ValueBinding;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.itemcustomviews.StringEditTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import unnamed.ActionClickListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Extends {@link StringEditTextInputLayout} to add {@link DatePickerDialog}
 * to show date picker view to select date from.
 */
public abstract class DatePickerInputLayout extends StringEditTextInputLayout {
    /**
     * Cancelled in onConfigurationChanged when a dialog was stored through setDatePicker.
     */
    public DatePickerDialog datePicker;
    /**
     * Replaced with the current time in resetState; getCalendar throws while it is unset.
     */
    public Calendar calendar;
    /**
     * Captured by acceptsRule and cleared in resetState, so only the current model's limits apply.
     */
    public MinDateRule minDateRule;
    public MaxDateBinding maxDateRule;

    public DatePickerInputLayout(Context context) {
        super(context);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public DatePickerInputLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(attributeSet, "attributeSet");
    }

    /**
     * Called after a date was picked and stored in the calendar.
     */
    public abstract void onDateChanged();

    /**
     * Prepares the calendar before the date picker dialog is created.
     */
    public abstract void prepareCalendar();

    /**
     * Determine the date pattern for particular date picker field.
     */
    @NonNull
    public abstract SimpleDateFormat getDateFormat();

    /**
     * A new date picker dialog for the layout, with its calendar prepared and its date rules bound.
     */
    public static DatePickerDialog datePickerOf(DatePickerInputLayout layout) {
        return layout.getDatePickerDialog();
    }

    private DatePickerDialog getDatePickerDialog() {
        // prepareCalendar runs first because the dialog's initial year, month and day are read
        // from the calendar.
        prepareCalendar();
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDateListener(this),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // Each rule gets its own DatePickerTarget around the dialog's DatePicker, so the date
        // limits apply to the dialog rather than to the text field.
        if (minDateRule != null || maxDateRule != null) {

            if (minDateRule != null) {
                DatePicker datePicker = datePickerDialog.getDatePicker();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(datePicker, "datePickerDialog.datePicker");
                DatePickerTarget baseTarget = new DatePickerTarget(datePicker);
                minDateRule.bind(baseTarget);
            }
            if (maxDateRule != null) {
                DatePicker datePicker = datePickerDialog.getDatePicker();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(datePicker, "datePickerDialog.datePicker");
                DatePickerTarget baseTarget2 = new DatePickerTarget(datePicker);
                maxDateRule.bind(baseTarget2);
            }
        }

        return datePickerDialog;
    }

    @Override
    public void refreshView() {
        super.refreshView();
        // The click listener is added after the base refresh and removed again in
        // resetViewListeners.
        getViewForRules().setOnClickListener(new ActionClickListener(21, this));
    }

    @Override
    public void setValueFromModel(@NonNull Object inputModelValue) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(inputModelValue, "inputModelValue");
        String text = "";
        // A Date is formatted with the subclass pattern; any other value is shown through
        // toString.
        if (inputModelValue instanceof Date) {
            text = getDateFormat().format((Date) inputModelValue);
        } else {
            text = inputModelValue.toString();
        }
        this.setText(text);
    }

    @NonNull
    public final Calendar getCalendar() {
        Calendar calendar = this.calendar;
        if (calendar != null) {
            return calendar;
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("calendar");
            throw null;
        }
    }

    public final void setCalendar(@NonNull Calendar calendar) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(calendar, "<set-?>");
        this.calendar = calendar;
    }

    public final DatePickerDialog getDatePicker() {
        return datePicker;
    }

    public final void setDatePicker(DatePickerDialog datePickerDialog) {
        datePicker = datePickerDialog;
    }

    public final MaxDateBinding getMaxDateInputRule() {
        return maxDateRule;
    }

    public final void setMaxDateInputRule(MaxDateBinding maxDateBinding) {
        maxDateRule = maxDateBinding;
    }

    public final MinDateRule getMinDateInputRule() {
        return minDateRule;
    }

    public final void setMinDateInputRule(MinDateRule minDateRule) {
        this.minDateRule = minDateRule;
    }

    @Override
    public void setEmptyValue(@NonNull InputModel inputModel) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(inputModel, "inputModel");
        super.setEmptyValue(inputModel);
        // setText colors this placeholder black, since it is not "None", so the gray color is
        // applied afterwards.
        setText("Please select a value");
        ((TextInputEditText) getLayout().findViewById(R.id.item_edit_text)).setTextColor(getContext().getColor(R.color.gray2));
    }

    @Override
    public void setText(CharSequence charSequence) {
        getEditTextView().setText(charSequence);
        // Only the exact text "None" is shown gray; any other text is black.
        if (kotlin.jvm.internal.Intrinsics.areEqual(charSequence, "None")) {
            ((TextInputEditText) getLayout().findViewById(R.id.item_edit_text)).setTextColor(getContext().getColor(R.color.gray2));
        } else {
            ((TextInputEditText) getLayout().findViewById(R.id.item_edit_text)).setTextColor(getContext().getColor(R.color.black));
        }
    }

    @Override
    public boolean acceptsRule(@NonNull ValueBinding<Object> inputRule) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(inputRule, "inputRule");

        // Returning true keeps the base class from binding the rule to the text field; a later
        // rule of the same type replaces an earlier one.
        if ((Object) inputRule instanceof MinDateRule) {
            this.minDateRule = (MinDateRule) (Object) inputRule;
        } else if ((Object) inputRule instanceof MaxDateBinding) {
            this.maxDateRule = (MaxDateBinding) (Object) inputRule;
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void resetState() {
        // This override repeats the base reset steps instead of calling super, then resets the
        // date state: a fresh calendar at the current time, no date limits, a non-focusable field
        // and the calendar icon in the end slot.
        resetViewListeners();
        detachRules();
        Calendar instance = Calendar.getInstance();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(instance, "Calendar.getInstance()");
        calendar = instance;
        minDateRule = null;
        maxDateRule = null;
        setFocusable(false);
        getEditTextView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_calendar, 0);
        saveEndDrawable();
    }

    @Override
    public void resetViewListeners() {
        super.resetViewListeners();
        getViewForRules().setOnClickListener(null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DatePickerDialog datePickerDialog = datePicker;
        // An open dialog is cancelled so it does not stay open across the configuration change.
        if (datePickerDialog != null) {
            datePickerDialog.cancel();
        }
    }
}
