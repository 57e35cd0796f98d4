/*
 * Shows a long toast telling the user that the current project was exported successfully. The
 * toast names that project. invoke builds a fresh instance through create for the given scope and
 * continuation and runs invokeSuspend once with Unit. invokeSuspend has no suspension points and
 * finishes in that one call. Unlike the failure notifier, the message is fixed and does not depend
 * on any result value. When the fragment is detached and has no context, nothing is shown.
 */
package app.menu;

import android.content.Context;
import android.widget.Toast;

import com.zenvezo.discovermobile.projectmanager.R;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.zenvezo.discovermobile.projectmanager.menu.MenuFragment$backupSucceeded$1", f = "MenuFragment.kt", l = {}, m = "invokeSuspend")
public final class BackupSucceededNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    public final MenuFragment fragment;

    public BackupSucceededNotifier(MenuFragment menuFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = menuFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkParameterIsNotNull(completion, "completion");
        // Each launch gets its own instance sharing only the fragment reference, so state from one
        // run never leaks into another.
        BackupSucceededNotifier backupSucceededNotifier = new BackupSucceededNotifier(this.fragment, completion);
        backupSucceededNotifier.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) backupSucceededNotifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BackupSucceededNotifier) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Propagates a failed resume value as an exception before touching the fragment.
        kotlin.ResultKt.throwOnFailure(obj);
        Context context = this.fragment.getContext();
        if (context != null) {
            Intrinsics.checkExpressionValueIsNotNull(context, "ctx");
            String projectName = this.fragment.getMenuViewModel().projectName;
            // A missing project name becomes an empty string, keeping the format call from
            // printing null.
            if (projectName == null) {
                projectName = "";
            }
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(projectName, "projectToExport");
            int message = R.string.export_succeeded;
            String string = context.getResources().getString(message);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.resources.getStr\u2026.string.export_succeeded)");
            // The project name fills the success string's format slot; with no slot, the string is
            // shown as is.
            String format = String.format(string, Arrays.copyOf(new Object[]{projectName}, 1));
            Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
            Toast.makeText(context, format, Toast.LENGTH_LONG).show();
        }
        return Unit.INSTANCE;
    }
}
