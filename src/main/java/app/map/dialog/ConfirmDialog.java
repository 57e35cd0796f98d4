/*
 * Presenter that won't finish early. While mode is below getMaxStep, finish shows an alert built
 * from the attached dialog fragment's title and message. Only at or past that step does it hand
 * over to the base finish.
 */
package app.map.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.ui.item.BaseItemPresenter;
import app.ui.item.Finishable;
import com.zenvezo.discovermobile.R;

public abstract class ConfirmDialog extends BaseItemPresenter implements Finishable {

  public DialogHost getListener() {
    return (DialogHost) view.get();
  }

  @Override
  public void finish() {
    // With getMaxStep of 3, modes 0 to 2 only show the alert and return; mode 3 finishes.
    if (mode < getMaxStep()) {
      if (!isViewDetached()) {
        BaseDialogFragment frag = (BaseDialogFragment) getListener();
        Context cntx = frag.getContext();
        if (cntx != null) {
          AlertDialog.Builder builder = new AlertDialog.Builder(cntx, R.style.PlanyardDialog_Alert);
          builder.setTitle(frag.getTitleResId());
          builder.setMessage(frag.getMessageResId());
          // A null listener leaves the OK button only dismissing the alert.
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
