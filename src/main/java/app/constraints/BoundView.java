/*
 * Holds one AutoCompleteView; AdapterBinding hands this wrapper to its dropdown adapter.
 */
package app.constraints;

import app.ui.view.contract.AutoCompleteView;

public final class BoundView {

  public final AutoCompleteView view;

  public BoundView(AutoCompleteView view) {
    this.view = view;
  }
}
