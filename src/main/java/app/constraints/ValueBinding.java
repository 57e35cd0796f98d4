/*
 * Base for bindings: each holds one value of type T, applies it to a BaseView in bind and undoes
 * it in unbind.
 */
package app.constraints;

import app.ui.view.contract.BaseView;

public abstract class ValueBinding<T> {

  /**
   * Public and mutable; bind reads it when it runs.
   */
  public T value;

  public ValueBinding(T value) {
    this.value = value;
  }

  /** Allow views to be bound to values */
  public abstract void bind(BaseView view);

  public abstract void unbind(BaseView view);

  public Object getValue() {
    return null;
  }

  /**
   * True only for CheckedBinding unless a subclass overrides it; TextBinding, HintBinding and
   * CalendarTextBinding override it.
   */
  public boolean isCheckable() {
    return this instanceof CheckedBinding;
  }
}
