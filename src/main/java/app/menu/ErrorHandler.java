/*
 * Coroutine exception handler that turns an uncaught failure into the import-failure dialog on the
 * menu fragment. A FileNameException, such as the one DisplayNameResolver throws, maps to
 * FAILED_PERMISSION_DENIED; every other throwable maps to UNK. Nothing is shown when the fragment
 * has no context.
 */
package app.menu;

import android.content.Context;

import com.zenvezo.discovermobile.projectmanager.exceptions.FileNameException;
import app.project.dialog.ProjectDialogs;
import app.project.status.ExportStatus;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final MenuFragment fragment;

    /**
     * The key is passed straight to the context element, so the handler is registered under
     * whatever key the caller supplies.
     */
    public ErrorHandler(CoroutineContext.Key key, MenuFragment menuFragment) {
        super(key);
        this.fragment = menuFragment;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(exception, "exception");
        Context fragmentContext = this.fragment.getContext();
        if (fragmentContext != null) {
            Intrinsics.checkExpressionValueIsNotNull(fragmentContext, "it");
            Intrinsics.checkParameterIsNotNull(exception, "throwable");
            ProjectDialogs.showImportFailure(fragmentContext, exception instanceof FileNameException ? ExportStatus.FAILED_PERMISSION_DENIED : ExportStatus.UNK, null);
        }
    }
}
