package u1.a.a.g;

import java.util.Objects;

import u1.a.a.b.f;
import u1.a.a.e.g.w;

/**
 * Reading each holder's field loads that class and checks that its instance is not null. Any
 * failure is wrapped by u1.a.a.e.h.c.b and rethrown, which makes loading this class fail.
 */
public abstract class e {
    public static final f a_3;
    public static final f b_3;

    static {
        try {
            Objects.requireNonNull(d.a, "Scheduler Supplier result can't be null");
        } catch (Throwable error) {
            throw u1.a.a.e.h.c.b(error);
        }
        f firstScheduler;
        try {
            firstScheduler = a.a;
            Objects.requireNonNull(firstScheduler, "Scheduler Supplier result can't be null");
        } catch (Throwable error) {
            throw u1.a.a.e.h.c.b(error);
        }
        a_3 = firstScheduler;
        f secondScheduler;
        try {
            secondScheduler = b.a;
            Objects.requireNonNull(secondScheduler, "Scheduler Supplier result can't be null");
        } catch (Throwable error) {
            throw u1.a.a.e.h.c.b(error);
        }
        b_3 = secondScheduler;
        w firstInstance = w.b_3;
        w secondInstance = w.b_3;
        try {
            Objects.requireNonNull(c.a, "Scheduler Supplier result can't be null");
        } catch (Throwable error) {
            throw u1.a.a.e.h.c.b(error);
        }
    }
}
