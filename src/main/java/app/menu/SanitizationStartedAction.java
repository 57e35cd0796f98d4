/*
 * Coroutine body that replaces the shared progress dialog with a non-cancelable 'processing
 * imported project' dialog. ImportProgress launches it once the import's running total reaches its
 * maximum. The dialog stays in ProjectDialogs until later code, such as ImportResultHandler,
 * dismisses the shared dialog. The body has no suspension points and does nothing if the fragment
 * has no context.
 */
package app.menu;

import android.app.ProgressDialog;
import android.content.Context;

import com.zenvezo.discovermobile.projectmanager.R;

import app.project.dialog.ProjectDialogs;

@kotlin.coroutines.jvm.internal.DebugMetadata(
   c = "com.zenvezo.discovermobile.projectmanager.menu.MenuFragment$importTracker$1$sanitizationStarted$1",
   f = "MenuFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SanitizationStartedAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public kotlinx.coroutines.CoroutineScope scope;
   public final ImportResultHandler owner;

   public SanitizationStartedAction(ImportResultHandler owner, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.owner = owner;
   }

   // create
   @Override
   public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(completion, "completion");
      SanitizationStartedAction action = new SanitizationStartedAction(owner, completion);
      action.scope = (kotlinx.coroutines.CoroutineScope) value;
      return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) action;
   }

   // invoke
   @Override
   public final Object invoke(Object value, Object completion) {
      return ((SanitizationStartedAction) (kotlin.coroutines.Continuation) this.create(value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   // invokeSuspend: shows the "processing imported project" progress dialog
   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      Context it = owner.menuFragment.getContext();
      if (it != null) {
         // This dialog shows a message only; no progress value is ever set on it here.
         String unzippingMessage = it.getResources().getString(R.string.processing_imported_project);
         ProgressDialog dialog = new ProgressDialog(it);
         dialog.setMessage(unzippingMessage);
         dialog.setCancelable(false);
         // Because it is marked determinate, a late ImportProgressAction update reuses this dialog
         // instead of rebuilding the import dialog.
         dialog.setIndeterminate(false);
         // The previous dialog is dismissed before the slot is overwritten, so the import progress
         // dialog does not stay on screen untracked.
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
