/*
 * Shows a long toast telling the user that backing up the current project failed. The message text
 * is chosen from the failure result the notifier was built with. The coroutine machinery calls
 * invoke, which uses create to build a fresh instance bound to the given scope and continuation
 * and then runs invokeSuspend once with Unit. invokeSuspend never suspends, so the whole notice
 * happens in that single call. When the fragment has no context, nothing is shown.
 */
package app.menu;

import android.content.Context;
import android.widget.Toast;

import com.zenvezo.discovermobile.projectmanager.R;
import app.storage.result.SpaceResult;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.zenvezo.discovermobile.projectmanager.menu.MenuFragment$backupFailed$1", f = "MenuFragment.kt", l = {}, m = "invokeSuspend")
public final class BackupFailedNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    public final MenuFragment fragment;
    // Failure result whose ordinal picks the message: ordinal 1 gets the out-of-memory text and
    // every other ordinal gets the unknown-failure text.
    public final SpaceResult backupResponse;

    public BackupFailedNotifier(MenuFragment menuFragment, SpaceResult spaceResult, Continuation continuation) {
        super(2, continuation);
        this.fragment = menuFragment;
        this.backupResponse = spaceResult;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkParameterIsNotNull(completion, "completion");
        BackupFailedNotifier backupFailedNotifier = new BackupFailedNotifier(this.fragment, this.backupResponse, completion);
        backupFailedNotifier.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) backupFailedNotifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BackupFailedNotifier) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows at once if the resumed value carries a failure, before any UI work starts.
        kotlin.ResultKt.throwOnFailure(obj);
        Context context = this.fragment.getContext();
        if (context != null) {
            Intrinsics.checkExpressionValueIsNotNull(context, "ctx");
            String projectName = this.fragment.getMenuViewModel().projectName;
            // A null project name is formatted as an empty string, so the toast never shows the
            // text null.
            if (projectName == null) {
                projectName = "";
            }
            SpaceResult spaceResult = this.backupResponse;
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(projectName, "projectToExport");
            Intrinsics.checkParameterIsNotNull(spaceResult, "backupResponse");
            int message = R.string.backup_failed_unk;
            if (spaceResult.ordinal() == 1) {
                message = R.string.backup_failed_oom;
            }
            String string = context.getResources().getString(message);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.resources.getString(message)");
            // String.format fills the resource's format slot with the project name; if the
            // resource has no slot, the extra argument is ignored and the text appears unchanged.
            String format = String.format(string, Arrays.copyOf(new Object[]{projectName}, 1));
            Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
            Toast.makeText(context, format, Toast.LENGTH_LONG).show();
        }
        return Unit.INSTANCE;
    }
}
