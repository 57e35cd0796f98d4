package app.menu;

import android.app.ProgressDialog;
import android.content.Context;

import com.zenvezo.discovermobile.projectmanager.R;

import java.util.Arrays;

import app.project.dialog.ProjectDialogs;

@w1.j.n.a.e(
   c = "com.zenvezo.discovermobile.projectmanager.menu.MenuFragment$getSanitizeForShareTracker$1$sanitizeStarted$1",
   f = "MenuFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SanitizeStartedAction extends w1.j.n.a.h implements w1.l.b.p {
   public x1.a.b0 scope;
   public final ShareCallback owner;

   public SanitizeStartedAction(ShareCallback owner, w1.j.d completion) {
      super(2, completion);
      this.owner = owner;
   }

   // create
   @Override
   public final w1.j.d<w1.h> f(Object value, w1.j.d<?> completion) {
      w1.l.c.i.f(completion, "completion");
      // Each invocation gets a fresh instance bound to the same owner, so scope is set per run.
      SanitizeStartedAction funSanitizeStartedAction = new SanitizeStartedAction(owner, completion);
      funSanitizeStartedAction.scope = (x1.a.b0) value;
      return (w1.j.d<w1.h>) (w1.j.d) funSanitizeStartedAction;
   }

   // invoke
   @Override
   public final Object d(Object value, Object completion) {
      return ((SanitizeStartedAction) this.f(value, (w1.j.d) completion)).g(w1.h.a);
   }

   // invokeSuspend: shows the "preparing export" progress dialog
   @Override
   public final Object g(Object result) {
      r1.f.a.b.c.p.e.y0(result);
      Context context = owner.menuFragment.z();
      if (context != null) {
         String projectName = owner.projectName;
         w1.l.c.i.f(projectName, "projectName");
         String format = context.getResources().getString(R.string.preparing_export);
         // The project name fills the single format argument of the preparing_export string.
         String message = String.format(format, Arrays.copyOf(new Object[]{projectName}, 1));
         ProgressDialog dialog = new ProgressDialog(context);
         dialog.setMessage(message);
         dialog.setCancelable(false);
         dialog.setIndeterminate(false);
         // Only one progress dialog is tracked at a time; the previous one is dismissed before
         // this one takes the shared slot.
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
