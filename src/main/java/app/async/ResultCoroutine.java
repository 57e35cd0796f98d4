/*
 * Wraps the asyncBlock of an ExecuteAsyncTaskCoroutine as a two-argument suspend lambda, and the
 * coroutine's result is whatever that block returns. A coroutine builder calls create with its
 * scope and completion to get a fresh instance tied to the same task. It then resumes that
 * instance, so invokeSuspend runs the block. invoke runs the block at once without building an
 * instance. The block is called with no arguments, so the scope never reaches it.
 */
package app.async;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.zenvezo.discovermobile.projectmanager.extensions.ExtensionsKt$executeAsyncTask$1$result$1", f = "Extensions.kt", l = {}, m = "invokeSuspend")
public final class ResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Scope set by create on the new instance; nothing in this class reads it.
    public CoroutineScope p$;
    public final ExecuteAsyncTaskCoroutine task;

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        Intrinsics.checkParameterIsNotNull(completion, "completion");
        ResultCoroutine dummy = new ResultCoroutine(this.task, completion);
        dummy.p$ = (CoroutineScope) obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) dummy;
    }

    @Override
    public final Object invoke(Object dummy, Object completion) {
        kotlin.coroutines.Continuation dummy2 = (kotlin.coroutines.Continuation) completion;
        Intrinsics.checkParameterIsNotNull(dummy2, "completion");
        ExecuteAsyncTaskCoroutine task = this.task;
        dummy2.getContext();
        CoroutineScope scope = (CoroutineScope) dummy;
        kotlin.ResultKt.throwOnFailure(kotlin.Unit.INSTANCE);
        return task.asyncBlock.invoke();
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return this.task.asyncBlock.invoke();
    }

    public ResultCoroutine(ExecuteAsyncTaskCoroutine taskExecute, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.task = taskExecute;
    }
}
