package app.layers.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine ProjectNameObserver launches for a newly selected project: it runs
 * PrepareModelsCoroutine (rules and layers of the project, then the clear event) in the launching
 * scope.
 */
public final class PrepareProjectJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    public int label;
    public final LayerSummaryViewModel viewModel;
    public final String projectName;

    public PrepareProjectJob(LayerSummaryViewModel viewModel, String projectName, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.projectName = projectName;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkParameterIsNotNull(continuation, "completion");
        PrepareProjectJob job = new PrepareProjectJob(this.viewModel, this.projectName, continuation);
        job.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) job;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PrepareProjectJob) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * First pass starts the preparation; when it suspends, the second pass runs on its resumption
     * and only rethrows a failure.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (this.label == 0) {
            this.label = 1;
            Object result = new PrepareModelsCoroutine(this.viewModel, this.projectName).invokeSuspend(this.scope, this);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }
}
