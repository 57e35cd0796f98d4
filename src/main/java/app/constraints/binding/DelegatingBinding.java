/*
 * Shows a String value through a TextBinding delegate; subclasses only supply extractLabel, which
 * turns GpsGsaValues into label text.
 */
package app.constraints.binding;

import app.location.model.GpsGsaValues;
import app.constraints.TextBinding;
import app.constraints.ValueBinding;
import app.ui.view.contract.BaseView;

public abstract class DelegatingBinding extends BaseBinding<String> {


    public ValueBinding<?> delegate;

    public final ValueBinding<?> createDelegate() {
        return new TextBinding(value);
    }

    @Override
    public void bind(BaseView item) {
        // With a null value no delegate is made, so a later unbind does nothing.
        if (value != null) {
            delegate = createDelegate();
            delegate.bind(item);
        }
    }

    @Override
    public void unbind(BaseView item) {
        if (delegate != null) {
            delegate.unbind(item);
        }
    }

    @Override
    public Object getValue() {
        if (delegate == null) {
            delegate = createDelegate();
        }
        // Reads from a newly made delegate rather than the cached one, and a null value gives
        // null.
        return value != null ? ((TextBinding)createDelegate()).value : null;
    }
    public abstract String extractLabel(GpsGsaValues location) ;
}
