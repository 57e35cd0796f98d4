/*
 * Expander presenter that also takes a confirm action and a cancel.
 */
package app.map.edit;

import app.ui.lorvinia.ExpanderPresenter;

public interface ActionCallback extends ExpanderPresenter {
  void onConfirm();

  void cancel();
}
