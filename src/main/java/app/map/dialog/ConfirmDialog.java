package app.map.dialog;

import android.content.Context;

import o1.b.a.p;

import app.ui.item.BaseItemPresenter;
import app.ui.item.Finishable;

/**
 * Presenter that refuses to finish until the step count reaches getMaxStep.
 */
public abstract class ConfirmDialog extends BaseItemPresenter implements Finishable {

  public DialogHost getListener() {
    return (DialogHost) view.get();
  }

  @Override
  public void finish() {
    // Below the maximum step, an alert is shown when possible and finish returns without
    // finishing. With no context or a detached view, nothing appears.
    if (mode < getMaxStep()) {
      if (!isViewDetached()) {
        BaseDialogFragment frag = (BaseDialogFragment) getListener();
        Context cntx = frag.z();
        if (cntx != null) {
          p.a builder = new p.a(cntx, 2131755014);
          builder.d(frag.getTitleResId());
          builder.b(frag.getMessageResId());
          builder.c(android.R.string.ok, null);
          builder.a().show();
        }
      }
      return;
    }
    super.finish();
  }

  public abstract int getMaxStep();
}
