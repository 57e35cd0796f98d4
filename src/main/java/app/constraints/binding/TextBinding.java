/*
 * Shows a String value as it is: bind writes it into the view, unbind writes an empty string, and
 * getValue returns it unchanged.
 */
package app.constraints.binding;

import app.ui.view.contract.BaseView;

public class TextBinding extends BaseBinding<String> {

    public TextBinding(String value) {
        super(value);
    }

    @Override
    public void bind(BaseView item) {
        item.setText(value);
    }

    @Override
    public void unbind(BaseView item) {
        item.setText("");
    }

    @Override
    public Object getValue() {
        return value;
    }
}
