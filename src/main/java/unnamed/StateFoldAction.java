package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import x1.a.c2;

/**
 * Two-argument fold step that takes the state first and an element second. Both kinds return the
 * same state object they were given.
 */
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
                x1.a.j2.z result = (x1.a.j2.z) param1;
                w1.j.h element = (w1.j.h) param2;
                Intrinsics.checkParameterIsNotNull(result, "state");
                Intrinsics.checkParameterIsNotNull(element, "element");
                // Only c2 elements use a slot, and b advances once for each. Example: over
                // elements [c2, other, c2], b goes from 0 to 2. Folding COPY_IN and then COPY_OUT
                // in the same order pairs each value with the element it came from.
                if (element instanceof c2) {
                    ((x1.a.y) (c2) element).s(result.c, result.a[result.b++]);
                }
                return result;
            case 1:
                result = (x1.a.j2.z) param1;
                element = (w1.j.h) param2;
                Intrinsics.checkParameterIsNotNull(result, "state");
                Intrinsics.checkParameterIsNotNull(element, "element");
                if (element instanceof c2) {
                    // The value read from the element is stored at a[b] and then b moves on, so a
                    // needs one slot per c2 element.
                    Object value = ((x1.a.y) (c2) element).x(result.c);
                    result.a[result.b++] = value;
                }
                return result;
        }
        // Any kind outside 0–1 throws a NullPointerException.
        throw null;
    }
}
