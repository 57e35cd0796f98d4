/*
 * Shows an Integer value as text through a TextBinding holder; subclasses supply extractHour to
 * read an int from StructureValues.
 */
package app.constraints.binding;

import app.tools.StructureValues;
import app.constraints.TextBinding;
import app.ui.view.contract.BaseView;

/**
 * TextValueBinding
 *
 * Shows the integer value as text.
 */
public abstract class TextValueBinding extends BaseBinding<Integer> {
    public TextBinding valueHolder;

    public TextValueBinding() {
    }

    /**
     * Unlike BaseBinding, this kind of binding reports itself as not checkable.
     */
    @Override
    public boolean isCheckable() {
        return false;
    }

    @Override
    public void bind(BaseView item) {
        // For example, 42 becomes "42" and null becomes an empty string.
        valueHolder = new TextBinding(value == null ? "" : String.valueOf(value));
        item.setText(valueHolder.value);
    }

    @Override
    public void unbind(BaseView item) {
        if (valueHolder != null) {
            item.setText("");
        }
    }

    @Override
    public Object getValue() {
        // Return the value but don't apply it!
        if (valueHolder == null) {
            // The holder is cached after the first call, so getValue keeps returning that text
            // until bind rebuilds it.
            valueHolder = new TextBinding(value == null ? "" : String.valueOf(value));
        }
        return valueHolder.value;
    }

    public abstract int extractHour(StructureValues values);
}
