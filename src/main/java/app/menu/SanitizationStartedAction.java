package app.menu;

import android.app.ProgressDialog;
import android.content.Context;

import com.zenvezo.discovermobile.projectmanager.R;

import app.project.dialog.ProjectDialogs;

@w1.j.n.a.e(
   c = "com.zenvezo.discovermobile.projectmanager.menu.MenuFragment$importTracker$1$sanitizationStarted$1",
   f = "MenuFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SanitizationStartedAction extends w1.j.n.a.h implements w1.l.b.p {
   public x1.a.b0 scope;
   public final ImportResultHandler owner;

   public SanitizationStartedAction(ImportResultHandler owner, w1.j.d completion) {
      super(2, completion);
      this.owner = owner;
   }

   // create
   @Override
   public final w1.j.d<w1.h> f(Object value, w1.j.d<?> completion) {
      w1.l.c.i.f(completion, "completion");
      SanitizationStartedAction action = new SanitizationStartedAction(owner, completion);
      action.scope = (x1.a.b0) value;
      return (w1.j.d<w1.h>) (w1.j.d) action;
   }

   // invoke
   @Override
   public final Object d(Object value, Object completion) {
      return ((SanitizationStartedAction) this.f(value, (w1.j.d) completion)).g(w1.h.a);
   }

   // invokeSuspend: shows the "processing imported project" progress dialog
   @Override
   public final Object g(Object result) {
      r1.f.a.b.c.p.e.y0(result);
      Context it = owner.menuFragment.z();
      // With no context nothing is shown and the previous dialog stays up.
      if (it != null) {
         String unzippingMessage = it.getResources().getString(R.string.processing_imported_project);
         ProgressDialog dialog = new ProgressDialog(it);
         dialog.setMessage(unzippingMessage);
         dialog.setCancelable(false);
         dialog.setIndeterminate(false);
         // The previous dialog is dismissed so only this one remains in the shared slot.
         ProgressDialog previous = ProjectDialogs.progressDialog;
         if (previous != null) {
            previous.dismiss();
         }
         ProjectDialogs.progressDialog = null;
         ProjectDialogs.progressDialog = dialog;
         dialog.show();
      }

      return w1.h.a;
   }
}
