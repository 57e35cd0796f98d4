package app.constraints.binding;

import app.constraints.ValueBinding;

abstract public class BaseBinding<T> extends ValueBinding<T> {
    public BaseBinding() {
        // Subclasses built with no arguments start with a null value.
        super(null);
    }

    public BaseBinding(T value) {
        super(value);
    }

    /**
     * Define if this type of binding is checkable or not
     */
    @Override
    public boolean isCheckable() {
        // Checkable by default. TextValueBinding overrides this to false.
        return true;
    }
}
