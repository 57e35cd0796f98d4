package app.async;

import w1.j.n.a.e;
import w1.j.n.a.h;
import w1.l.b.p;
import w1.l.c.i;

import x1.a.b0;

/**
 * Runs task.asyncBlock and returns its value. The body never suspends, so it completes in one
 * step.
 */
@e(c = "com.zenvezo.discovermobile.projectmanager.extensions.ExtensionsKt$executeAsyncTask$1$result$1", f = "Extensions.kt", l = {}, m = "invokeSuspend")
public final class ResultCoroutine extends h implements p {

    public b0 p$;
    public final ExecuteAsyncTaskCoroutine task;

    @Override
    public final w1.j.d<w1.h> f(Object obj, w1.j.d<?> completion) {
        i.f(completion, "completion");
        ResultCoroutine dummy = new ResultCoroutine(this.task, completion);
        dummy.p$ = (b0) obj;
        return (w1.j.d<w1.h>) (w1.j.d) dummy;
    }

    @Override
    public final Object d(Object dummy, Object completion) {
        w1.j.d dummy2 = (w1.j.d) completion;
        i.f(dummy2, "completion");
        ExecuteAsyncTaskCoroutine task = this.task;
        dummy2.getContext();
        b0 scope = (b0) dummy;
        r1.f.a.b.c.p.e.y0(w1.h.a);
        return task.asyncBlock.invoke();
    }

    @Override
    public final Object g(Object result) {
        r1.f.a.b.c.p.e.y0(result);
        return this.task.asyncBlock.invoke();
    }

    public ResultCoroutine(ExecuteAsyncTaskCoroutine taskExecute, w1.j.d completion) {
        super(2, completion);
        this.task = taskExecute;
    }
}
