package app.project.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.zenvezo.discovermobile.projectmanager.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * INSTANCE is the only instance created here.
 */
public final class DialogHelper {

  public static final DialogHelper INSTANCE = new DialogHelper();

  /** Builds an alert dialog with the given title and an OK button */
  public static AlertDialog.Builder buildDialog(
      DialogHelper helper,
      Context context,
      int title,
      DialogInterface.OnClickListener listener,
      int defaultsMask
  ) {
    // The helper and defaultsMask arguments are not read. Without a listener the OK button's
    // handler is empty; the button click itself closes the dialog.
    AlertDialog.Builder builder = new AlertDialog.Builder(context)
        .setTitle(title).setPositiveButton(context.getString(R.string.ok), listener != null ? listener : (dialog, id) -> { });
    Intrinsics.checkExpressionValueIsNotNull(builder,
        "AlertDialog.Builder(cont\u2026og, id)\n                }");
    return builder;
  }

  public final void showDialog(DialogComponents dialogComponents) {
    Intrinsics.checkParameterIsNotNull(dialogComponents, "dialogComponents");
    // The message is set as a resource id after the builder is made.
    buildDialog(this, dialogComponents.context, dialogComponents.title, dialogComponents.positiveButtonClickListener, 4)
        .setMessage(dialogComponents.message)
        .show();
  }

}
