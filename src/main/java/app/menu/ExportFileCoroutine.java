/*
 * Runs the export copy as a coroutine body tied to one ExportAsyncTask: it reads the task's
 * context, Uri and file and returns whatever FileCopier.copyFile gives for them with a false final
 * argument. create makes a fresh instance for the same task and records the launching scope.
 * invoke runs the copy directly for the given completion. invokeSuspend does the same after
 * rethrowing a failed resume result.
 */
package app.menu;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.storage.copy.FileCopier;

public final class ExportFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    public final ExportAsyncTask task;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Continuation completion = (Continuation) p2;
        ExportAsyncTask task = this.task;
        completion.getContext();
        ResultKt.throwOnFailure(Unit.INSTANCE);
        Context ctx = task.context;
        Uri uri = task.uri;
        File fileToExport = task.fileToExport;
        return FileCopier.copyFile(ctx, uri, fileToExport, false);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Context ctx = this.task.context;
        ExportAsyncTask task = this.task;
        Uri uri = task.uri;
        File fileToExport = task.fileToExport;
        return FileCopier.copyFile(ctx, uri, fileToExport, false);
    }

    public ExportFileCoroutine(ExportAsyncTask task, Continuation completion) {
        // The arity 2 matches the two parameters of Function2.invoke.
        super(2, completion);
        this.task = task;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        ExportFileCoroutine coroutine = new ExportFileCoroutine(task, completion);
        coroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
