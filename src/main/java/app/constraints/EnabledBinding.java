/*
 * Enables or disables a view from a Boolean. Disabling also removes its click listener, and unbind
 * re-enables the view without restoring that listener.
 */
package app.constraints;

import app.ui.view.contract.BaseView;

public class EnabledBinding extends ValueBinding<Boolean> {

  public EnabledBinding(Boolean enabled) {
    super(enabled);
  }

  @Override
  public void bind(BaseView view) {
    boolean enabled = value.booleanValue();
    view.setEnabled(enabled);
    if (!enabled) view.setOnClickListener(null);
  }

  @Override
  public void unbind(BaseView view) {
    view.setEnabled(true);
  }
}
