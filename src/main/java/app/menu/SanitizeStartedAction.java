/*
 * Coroutine body that shows a non-cancelable 'preparing export' progress dialog while a share is
 * being prepared. ShareCallback.onExportStart launches it on the fragment's ioScope.
 * ShareCallback.onExportComplete later dismisses the shared dialog it installs in ProjectDialogs.
 * create copies the owner into a fresh instance with the given scope, and invoke runs that copy,
 * which finishes without suspending.
 */
package app.menu;

import android.app.ProgressDialog;
import android.content.Context;

import com.zenvezo.discovermobile.projectmanager.R;

import java.util.Arrays;

import app.project.dialog.ProjectDialogs;

@kotlin.coroutines.jvm.internal.DebugMetadata(
   c = "com.zenvezo.discovermobile.projectmanager.menu.MenuFragment$getSanitizeForShareTracker$1$sanitizeStarted$1",
   f = "MenuFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SanitizeStartedAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public kotlinx.coroutines.CoroutineScope scope;
   public final ShareCallback owner;

   public SanitizeStartedAction(ShareCallback owner, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.owner = owner;
   }

   // create
   @Override
   public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(completion, "completion");
      SanitizeStartedAction funSanitizeStartedAction = new SanitizeStartedAction(owner, completion);
      funSanitizeStartedAction.scope = (kotlinx.coroutines.CoroutineScope) value;
      return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) funSanitizeStartedAction;
   }

   // invoke
   @Override
   public final Object invoke(Object value, Object completion) {
      return ((SanitizeStartedAction) (kotlin.coroutines.Continuation) this.create(value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   // invokeSuspend: shows the "preparing export" progress dialog
   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      // Without a context the dialog is skipped, so onExportComplete later closes whatever dialog
      // was already in the slot, if any.
      Context context = owner.menuFragment.getContext();
      if (context != null) {
         String projectName = owner.projectName;
         kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(projectName, "projectName");
         String format = context.getResources().getString(R.string.preparing_export);
         // The project name fills the first placeholder of preparing_export using the default
         // locale; for example, a template 'Preparing %s' with the name 'Site A' gives 'Preparing
         // Site A'.
         String message = String.format(format, Arrays.copyOf(new Object[]{projectName}, 1));
         ProgressDialog dialog = new ProgressDialog(context);
         dialog.setMessage(message);
         dialog.setCancelable(false);
         dialog.setIndeterminate(false);
         // Dismissing and then replacing keeps a single tracked dialog, so the one dismiss in
         // onExportComplete closes this dialog.
         ProgressDialog previous = ProjectDialogs.progressDialog;
         if (previous != null) {
            previous.dismiss();
         }
         ProjectDialogs.progressDialog = null;
         ProjectDialogs.progressDialog = dialog;
         dialog.show();
      }
      return kotlin.Unit.INSTANCE;
   }
}
