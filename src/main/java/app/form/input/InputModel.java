/*
 * Holds one form field's state: its FieldSpec, whose defaultValue serves as the current value, the
 * bindings and validators, and error and info flags. Values enter through setValue, which marks
 * the model modified and tells the listener. validate checks the current value against each
 * validator in order.
 */
package app.form.input;

import android.view.View;

import app.model.FieldSpec;
import app.constraints.ValueBinding;
import app.ui.validation.Rule;

import java.util.List;

public class InputModel {
    public FieldSpec fieldDefinition;
    public boolean hasError;
    public String infoMessage = "";
    public boolean modified;
    public String pendingError;
    public Boolean showInfo = Boolean.FALSE;
    public List<ValueBinding<Object>> rules;
    public List<Rule<Object, View>> validators;
    public InputValueListener valueListener;

    /**
     * When applyAttributes is set, the first non-null checkable binding supplies the initial
     * value. A NullPointerException from getValue leaves that value null, the model counts as
     * unmodified, and the loop stops there.
     */
    public InputModel(FieldSpec fieldSpec, List<ValueBinding<Object>> list, List<Rule<Object, View>> list2, boolean applyAttributes) {
        this.rules = list;
        this.validators = list2;
        this.fieldDefinition = fieldSpec;
        if (applyAttributes) {
            for (ValueBinding<Object> valueBinding : list) {
                if (valueBinding != null && valueBinding.isCheckable()) {
                    Object obj = null;
                    try {
                        obj = valueBinding.getValue();
                    } catch (NullPointerException e) {
                        // no value available, keep null
                    }
                    this.fieldDefinition.defaultValue = obj;
                    this.modified = false;
                    InputValueListener valueListener = this.valueListener;
                    if (valueListener != null) {
                        valueListener.onValueChanged(obj);
                    }
                    return;
                }
            }
        }
    }

    public String formatValue(float f) {
        String valueOf;
        // Ordinals 7 to 10 print the float truncated to an int, so 3.7f gives "3"; any other type
        // gives "3.7".
        switch (fieldDefinition.fieldType.ordinal()) {
            case 7:
            case 8:
            case 9:
            case 10:
                valueOf = String.valueOf(Float.valueOf(f).intValue());
                break;
            default:
                valueOf = String.valueOf(f);
                break;
        }
        return valueOf;
    }

    public int validate() {
        for (Rule<Object, View> rule : this.validators) {
            Object value = this.fieldDefinition.defaultValue;
            if (value != null) {
                // Validators receive the value as a String, or null when it is unset.
                value = String.valueOf(value);
            }
            if (!((Rule) rule).validate(value)) {
                // The first failing validator's type is returned; 4 means all passed, which
                // includes the case of no validators.
                return rule.getType();
            }
        }
        return 4;
    }

    public boolean hasInfoMessage() {
        String str = this.infoMessage;
        if (str != null && !str.isEmpty()) {
            return true;
        }
        return false;
    }

    public void setValue(Object value) {
        this.fieldDefinition.defaultValue = value;
        this.modified = true;
        InputValueListener inputValueListener = this.valueListener;
        if (null != inputValueListener) {
            inputValueListener.onValueChanged(value);
        }
    }
}
