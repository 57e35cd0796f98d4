package app.map.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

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
        Context cntx = frag.getContext();
        if (cntx != null) {
          AlertDialog.Builder builder = new AlertDialog.Builder(cntx, 2131755014);
          builder.setTitle(frag.getTitleResId());
          builder.setMessage(frag.getMessageResId());
          builder.setPositiveButton(android.R.string.ok, null);
          builder.create().show();
        }
      }
      return;
    }
    super.finish();
  }

  public abstract int getMaxStep();
}
