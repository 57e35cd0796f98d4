/*
 * Same shape as ResultCoroutine, but runs the block field of an ExecuteAsyncTaskSecondCoroutine.
 * create returns a fresh instance bound to the same task and completion. invokeSuspend rethrows a
 * failed resume value and then runs the block, while invoke calls the block directly. The value
 * the block returns becomes the coroutine's result.
 */
package app.async;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.zenvezo.discovermobile.projectmanager.extensions.ExtensionsKt$executeAsyncTask$2$1",
        f = "Extensions.kt",
        l = {},
        m = "invokeSuspend"
)
public final class TaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Receiver scope stored by create; not read anywhere in this class.
    public CoroutineScope p$;
    public final ExecuteAsyncTaskSecondCoroutine task;

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object scope, kotlin.coroutines.Continuation<?> completion) {
        Intrinsics.checkParameterIsNotNull(completion, "completion");
        TaskCoroutine coroutine = new TaskCoroutine(this.task, completion);
        coroutine.p$ = (CoroutineScope) scope;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
        Intrinsics.checkParameterIsNotNull(continuation, "completion");
        ExecuteAsyncTaskSecondCoroutine task = this.task;
        continuation.getContext();
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        kotlin.ResultKt.throwOnFailure(kotlin.Unit.INSTANCE);
        // invoke and invokeSuspend both end in the same block call, so a direct invoke and a
        // resumed coroutine give the same result.
        return task.block.invoke();
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);
        return this.task.block.invoke();
    }

    public TaskCoroutine(ExecuteAsyncTaskSecondCoroutine task, kotlin.coroutines.Continuation completion) {
        // Arity 2 matches Function2: receiver scope plus continuation.
        super(2, completion);
        this.task = task;
    }
}
