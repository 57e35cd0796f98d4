package app.constraints;

import android.view.View;

import app.ui.view.contract.BaseView;

/** Displays a view if {@code value} is true; hide it if false */
public class VisibilityBinding extends ValueBinding<Boolean> {

  public VisibilityBinding(Boolean value) {
    super(value);
  }

  @Override
  public void bind(BaseView view) {
    // GONE frees the layout space. A null value throws here.
    view.setVisibility(value.booleanValue() ? View.VISIBLE : View.GONE);
  }

  @Override
  public void unbind(BaseView view) {
    // Unbinding always leaves the view visible, whatever the bound value was.
    view.setVisibility(View.VISIBLE);
  }
}
