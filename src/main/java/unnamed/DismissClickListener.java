/*
 * Dialog button handler that dismisses the dialog it is called with. Seven shared instances cover
 * kinds 0 to 6 and differ only in that kind 2 tolerates a null dialog.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

  /**
   * Each constant wraps a fixed kind. Because the class holds no other state, one instance can
   * serve any number of dialogs.
   */
  public static final DismissClickListener dismissFirst = new DismissClickListener(0);

  public static final DismissClickListener dismissSecond = new DismissClickListener(1);

  public static final DismissClickListener dismissNullSafe = new DismissClickListener(2);

  public static final DismissClickListener dismissThird = new DismissClickListener(3);

  public static final DismissClickListener dismissFourth = new DismissClickListener(4);

  public static final DismissClickListener dismissFifth = new DismissClickListener(5);

  public static final DismissClickListener dismissSixth = new DismissClickListener(6);

  public final int kind;

  public DismissClickListener(int kind) {
    this.kind = kind;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (kind) {
      case 0:
        dialog.dismiss();
        break;
      case 1:
        dialog.dismiss();
        break;
      case 2:
        // Only kind 2 checks for null. Every other kind calls dismiss directly.
        if (dialog != null) {
          dialog.dismiss();
        }
        break;
      case 3:
        dialog.dismiss();
        break;
      case 4:
        dialog.dismiss();
        break;
      case 5:
        dialog.dismiss();
        break;
      case 6:
        dialog.dismiss();
        break;
      default:
        throw null;
    }
  }
}
