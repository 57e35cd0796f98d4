/*
 * Reports project export, import and share outcomes. A successful export shows a toast. Failures
 * show alert dialogs with an OK button, whose text is chosen by the ordinal of a CopyFailReason or
 * ExportStatus and formatted with the project name. A single static ProgressDialog is also kept,
 * and dismissProgressDialog closes and clears it.
 */
package app.project.dialog;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.zenvezo.discovermobile.projectmanager.R;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import app.project.status.ExportStatus;
import app.storage.copy.CopyFailReason;

public abstract class ProjectDialogs {

  /**
   * Public and static, so one progress dialog is tracked for the whole process;
   * dismissProgressDialog closes it if set and leaves it null.
   */
  public static ProgressDialog progressDialog;

  public static final void dismissProgressDialog() {
    ProgressDialog dialog = progressDialog;
    if (dialog != null) {
      dialog.dismiss();
    }
    // The field is cleared even when no dialog was set, so a second call does nothing.
    progressDialog = null;
  }

  /**
   * Has no null checks: a null failReason throws NullPointerException at ordinal().
   * showShareFailure builds its message through this method.
   */
  public static final String getExportFailureMessage(
          Context context,
          CopyFailReason failReason,
          String projectToExport
  ) {

    // the first fail reason reports missing space, all others a failed export
    int message = failReason.ordinal() != 0 ? R.string.export_failed : R.string.no_space;
    // E.g. ordinal 0 reads no_space and ordinal 2 reads export_failed; either string is then
    // formatted with the project name as its one argument.
    String formattedMessage = context.getString(message);
    Intrinsics.checkExpressionValueIsNotNull(formattedMessage, "context.getString(message)");

    // Arrays.copyOf builds a one-element argument array; the resource string decides where the
    // name appears, and a string without a placeholder comes back unchanged.
    String result = String.format(formattedMessage, Arrays.copyOf(new Object[]{projectToExport}, 1));
    Intrinsics.checkExpressionValueIsNotNull(result, "java.lang.String.format(format, *args)");
    return result;
  }

  /** Notifies the user that a project was successfully exported */
  public static final void showExportSuccess(Context context, String projectToExport) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(projectToExport, "projectToExport");

    String successMsg = context.getResources().getString(R.string.export_succeeded);
    Intrinsics.checkExpressionValueIsNotNull(successMsg,
        "context.resources.getStr\u2026.string.export_succeeded)");
    String text = String.format(successMsg, Arrays.copyOf(new Object[]{projectToExport}, 1));
    Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(format, *args)");
    // Shown as a long toast rather than a dialog, so the user does not have to dismiss it.
    Toast.makeText(context, text, Toast.LENGTH_LONG).show();
  }

  /** Show dialog for failure to import a project */
  public static final void showImportFailure(
          Context context,
          ExportStatus result,
          String projectToExport
  ) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(result, "result");

    int message;
    // Ordinal 0 has no case and, like 7 and any ordinal above 7, falls to
    // could_not_load_selected_project; e.g. ordinal 4 shows no_space.
    switch (result.ordinal()) {
      case 1:
        message = R.string.geopackage_exists_description;
        break;
      case 2:
        message = R.string.cannot_access_project;
        break;
      case 3:
        message = R.string.invalid_project_type;
        break;
      case 4:
        message = R.string.no_space;
        break;
      case 5:
        message = R.string.not_valid;
        break;
      case 6:
        message = R.string.could_not_load_project;
        break;
      case 7:
      default:
        message = R.string.could_not_load_selected_project;
        break;
    }

    String formattedMessage = context.getString(message);
    Intrinsics.checkExpressionValueIsNotNull(formattedMessage, "context.getString(message)");
    String text = String.format(formattedMessage, Arrays.copyOf(new Object[]{projectToExport}, 1));
    Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(format, *args)");
    // Every import failure uses the import_failed_title, whatever the status.
    showMessageDialog(context, R.string.import_failed_title, text);
  }

  /** Creates a simple alert dialog displaying {@code message}, with an OK button */
  public static final void showMessageDialog(Context context, int title, String message) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(message, "message");

    // Builds the same dialog as DialogHelper.buildDialog without a listener, then sets the message
    // and shows it at once.
    AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title)
        .setPositiveButton(context.getString(R.string.ok), (dialog, id) -> { });
    Intrinsics.checkExpressionValueIsNotNull(builder,
        "AlertDialog.Builder(cont\u2026og, id)\n                }");
    builder.setMessage(message).show();
  }

  public static final void showShareFailure(
      Context context, CopyFailReason failReason, String projectToExport
  ) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(failReason, "failReason");
    Intrinsics.checkParameterIsNotNull(projectToExport, "projectToExport");

    // Reuses the export failure text under the share title, so the share dialog also shows
    // no_space or export_failed.
    String message = getExportFailureMessage(context, failReason, projectToExport);
    showMessageDialog(context, R.string.share_project_dialog_title, message);

  }
}
