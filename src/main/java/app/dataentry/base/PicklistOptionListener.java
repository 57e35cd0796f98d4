/*
 * Callback set as the project controller's error listener while the picklist view exists. Invoking
 * it only checks that the fragment's presenter is non-null.
 */
package app.dataentry.base;

import java.util.Objects;

import app.sync.Callback;

public final class PicklistOptionListener implements Callback {
  public final PicklistFragment fragment;

  @Override
  public final void invoke() {
    PicklistFragment fragment = this.fragment;
    int DEFAULT_INDEX = PicklistFragment.DEFAULT_INDEX;
    Objects.requireNonNull(((DataEntryPresenter) fragment.getPresenter()));
  }

  public PicklistOptionListener(PicklistFragment fragment) {
    this.fragment = fragment;
  }
}
