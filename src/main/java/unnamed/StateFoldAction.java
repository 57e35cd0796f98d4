/*
 * Two-argument fold steps over a coroutine context's elements, passing one ThreadState along.
 * COPY_IN (kind 1) calls updateThreadContext on each ThreadContextElement and saves the returned
 * value at slot b, then advances b. COPY_OUT (kind 0) passes the value saved at slot b to
 * restoreThreadContext and advances b the same way. Both return the same state object, so calls
 * can be chained element by element.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.ThreadContextElement;

public final class StateFoldAction extends Lambda implements Function2 {

    public final int kind;

    public StateFoldAction(int kind) {
        super(2);
        this.kind = kind;
    }

    public static final StateFoldAction COPY_OUT = new StateFoldAction(0);
    public static final StateFoldAction COPY_IN = new StateFoldAction(1);

    @Override
    public final Object invoke(Object param1, Object param2) {
        switch (kind) {
            case 0:
                kotlinx.coroutines.internal.ThreadState result = (kotlinx.coroutines.internal.ThreadState) param1;
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) param2;
                Intrinsics.checkParameterIsNotNull(result, "state");
                Intrinsics.checkParameterIsNotNull(element, "element");
                // Other elements are passed over without moving b, so the slots line up with the
                // thread context elements in the order they are visited.
                if (element instanceof ThreadContextElement) {
                    ((kotlinx.coroutines.CoroutineId) (ThreadContextElement) element).restoreThreadContext(result.c, result.a[result.b++]);
                }
                return result;
            case 1:
                result = (kotlinx.coroutines.internal.ThreadState) param1;
                element = (kotlin.coroutines.CoroutineContext.Element) param2;
                Intrinsics.checkParameterIsNotNull(result, "state");
                Intrinsics.checkParameterIsNotNull(element, "element");
                if (element instanceof ThreadContextElement) {
                    Object value = ((kotlinx.coroutines.CoroutineId) (ThreadContextElement) element).updateThreadContext(result.c);
                    // With two thread context elements, COPY_IN fills a[0] and a[1] and leaves b
                    // at 2.
                    result.a[result.b++] = value;
                }
                return result;
        }
        // Other kinds throw NullPointerException.
        throw null;
    }
}
