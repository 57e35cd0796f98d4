/*
 * Coroutine body that shows or refreshes the determinate import progress dialog for one progress
 * update. ImportProgress launches it with a percentage and the import's maximum. It reads the
 * project name and URI from the owning ImportResultHandler. The dialog is kept in the shared
 * ProjectDialogs slot so other steps can dismiss or replace it. create copies the captured values
 * into a fresh instance, and invoke runs that copy's invokeSuspend, which has no suspension points
 * and runs straight through.
 */
package app.menu;

import android.content.DialogInterface;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;

import com.zenvezo.discovermobile.projectmanager.R;

import java.util.Arrays;

import mil.nga.geopackage.io.GeoPackageIOUtils;

import app.project.dialog.ProjectDialogs;
import unnamed.ConfirmDialogClickListener;
import unnamed.MainActionRunnable;

@kotlin.coroutines.jvm.internal.DebugMetadata(
   c = "com.zenvezo.discovermobile.projectmanager.menu.MenuFragment$importTracker$1$importProgress$1",
   f = "MenuFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ImportProgressAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   // Set in create from the scope passed to invoke; the constructor leaves it null.
   public kotlinx.coroutines.CoroutineScope scope;
   public final ImportResultHandler owner;
   public final int progressValue;
   public final int maxValue;

   public ImportProgressAction(ImportResultHandler owner, int progressValue, int maxValue, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.owner = owner;
      this.progressValue = progressValue;
      this.maxValue = maxValue;
   }

   // create
   @Override
   public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(completion, "completion");
      ImportProgressAction action = new ImportProgressAction(this.owner, this.progressValue, this.maxValue, completion);
      action.scope = (kotlinx.coroutines.CoroutineScope) value;
      return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) action;
   }

   // invoke
   @Override
   public final Object invoke(Object value, Object completion) {
      return ((ImportProgressAction) (kotlin.coroutines.Continuation) this.create(value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   // invokeSuspend: shows or updates the import progress dialog
   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      // A detached fragment has no context, so the update is dropped without touching any dialog.
      Context context = owner.menuFragment.getContext();
      if (context != null) {
         Integer progress = this.progressValue;
         Integer max = this.maxValue;
         ImportResultHandler owner = this.owner;
         String projectName = owner.projectName;
         Uri uri = owner.uri;
         // Cancel action wrapped by the dialog's negative button; it is given this coroutine
         // instance.
         MainActionRunnable cancelAction = new MainActionRunnable(21, this);
         kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(projectName, "projectName");
         kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(uri, "uri");
         // SanitizationStartedAction also leaves its dialog determinate, so an update that arrives
         // after it only sets progress on that dialog instead of rebuilding this one.
         ProgressDialog current = ProjectDialogs.progressDialog;
         // A new dialog is built unless a determinate progress dialog is already showing
         if (!(current != null && !current.isIndeterminate())) {
            // The maximum is shown as a byte size via GeoPackageIOUtils.formatBytes, placed after
            // a blank line below the project name.
            String sizeText = String.format("\n\n%s",
                    Arrays.copyOf(new Object[]{GeoPackageIOUtils.formatBytes(max.intValue())}, 1));
            String fileText = String.format("%s%s", Arrays.copyOf(new Object[]{projectName, sizeText}, 2));
            ProgressDialog dialog = new ProgressDialog(context);
            dialog.setMessage(context.getString(R.string.geopackage_import_label).toString() + " " + fileText);
            // Back press cannot close it; the Cancel button is the only way the user can leave.
            dialog.setCancelable(false);
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.cancel), new ConfirmDialogClickListener(26, cancelAction));
            dialog.setIndeterminate(true);
            // Style 1 is ProgressDialog's horizontal bar, which is the style that uses the
            // drawable and max set below.
            dialog.setProgressStyle(1);
            dialog.setProgressDrawable(context.getResources()
                    .getDrawable(R.drawable.progressbar_states, context.getTheme()));
            dialog.setIndeterminate(false);
            // The bar runs from 0 to 100 because ImportProgress sends percentages, not raw counts;
            // for example, 2500 of 10000 arrives as 25.
            dialog.setMax(100);
            // Whatever dialog was in the shared slot is dismissed and replaced, so only the newest
            // one is tracked.
            ProgressDialog previous = ProjectDialogs.progressDialog;
            if (previous != null) {
               previous.dismiss();
            }
            ProjectDialogs.progressDialog = null;
            ProjectDialogs.progressDialog = dialog;
            dialog.show();
         }
         // The percentage is applied to whichever dialog is now in the slot, whether it was just
         // built or reused.
         int progressInt = progress;
         ProgressDialog shown = ProjectDialogs.progressDialog;
         if (shown != null) {
            shown.setProgress(progressInt);
         }
      }

      return kotlin.Unit.INSTANCE;
   }
}
