/*
 * Holds one public, changeable value that subclasses read when bind or unbind applies it to a
 * view.
 */
package app.ui.field.filter;

import app.ui.filter.view.ViewControl;

public abstract class ValueBinding<T> {

    public T value;

    public abstract void bind(ViewControl viewControl);

    public abstract void unbind(ViewControl viewControl);

    public ValueBinding(T t) {
        this.value = t;
    }
}
