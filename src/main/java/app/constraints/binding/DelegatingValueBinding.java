package app.constraints.binding;

import app.location.model.GpsLocation;
import app.constraints.ValueBinding;
import app.ui.view.contract.BaseView;

/**
 * DelegatingValueBinding hands binding over to a delegate created from the value.
 */
abstract public class DelegatingValueBinding<T> extends BaseBinding<T> {

    public ValueBinding<?> delegate;

    public DelegatingValueBinding() {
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
        // createDelegate runs here even when value is null, so a subclass's createDelegate must
        // accept null.
        if (delegate == null) {
            delegate = createDelegate();
        }
        // The first delegate is reused, so a changed value appears only after the next bind.
        return value != null ? delegate.getValue() : null;
    }

    /**
     * Extracts the value of this binding from a location.
     */
    public abstract T extractValue(GpsLocation object);

    /**
     * Create a delegate that shows the value in the UI.
     */
    public abstract ValueBinding<?> createDelegate();
}
