package app.async;

import w1.j.n.a.e;
import w1.j.n.a.h;
import w1.l.b.p;
import w1.l.c.i;

import x1.a.b0;

/**
 * Runs task.block and returns its value. The body never suspends, so one step completes it.
 */
@e(
        c = "com.zenvezo.discovermobile.projectmanager.extensions.ExtensionsKt$executeAsyncTask$2$1",
        f = "Extensions.kt",
        l = {},
        m = "invokeSuspend"
)
public final class TaskCoroutine extends h implements p {

    public b0 p$;
    public final ExecuteAsyncTaskSecondCoroutine task;

    @Override
    public final w1.j.d<w1.h> f(Object scope, w1.j.d<?> completion) {
        i.f(completion, "completion");
        TaskCoroutine coroutine = new TaskCoroutine(this.task, completion);
        coroutine.p$ = (b0) scope;
        return (w1.j.d<w1.h>) (w1.j.d) coroutine;
    }

    @Override
    public final Object d(Object scope, Object completion) {
        w1.j.d continuation = (w1.j.d) completion;
        i.f(continuation, "completion");
        ExecuteAsyncTaskSecondCoroutine task = this.task;
        continuation.getContext();
        b0 coroutineScope = (b0) scope;
        r1.f.a.b.c.p.e.y0(w1.h.a);
        return task.block.invoke();
    }

    @Override
    public final Object g(Object $result) {
        r1.f.a.b.c.p.e.y0($result);
        return this.task.block.invoke();
    }

    public TaskCoroutine(ExecuteAsyncTaskSecondCoroutine task, w1.j.d completion) {
        super(2, completion);
        this.task = task;
    }
}
