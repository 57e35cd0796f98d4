/*
 * Static initialization reads the schedulers from the holder classes d, a, b and c, in that order,
 * and checks each for null. It keeps the computation scheduler in a_3 and the I/O scheduler in
 * b_3. Because each read loads its holder class, the first access to e creates all four
 * schedulers.
 */
package u1.a.a.g;

import java.util.Objects;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.schedulers.TrampolineScheduler;

/**
 * Reading each holder's field loads that class and checks that its instance is not null. Any
 * failure is wrapped by ExceptionHelper.wrapOrThrow and rethrown, which makes loading this class fail.
 */
public abstract class e {
    /**
     * The computation scheduler read from a.a.
     */
    public static final Scheduler a_3;
    /**
     * The I/O scheduler read from b.a.
     */
    public static final Scheduler b_3;

    static {
        try {
            // d is read first, so the single-thread scheduler is created here even though e keeps
            // no field for it.
            Objects.requireNonNull(d.a, "Scheduler Supplier result can't be null");
        } catch (Throwable error) {
            throw io.reactivex.rxjava3.internal.util.ExceptionHelper.wrapOrThrow(error);
        }
        Scheduler firstScheduler;
        try {
            firstScheduler = a.a;
            Objects.requireNonNull(firstScheduler, "Scheduler Supplier result can't be null");
        } catch (Throwable error) {
            throw io.reactivex.rxjava3.internal.util.ExceptionHelper.wrapOrThrow(error);
        }
        a_3 = firstScheduler;
        Scheduler secondScheduler;
        try {
            secondScheduler = b.a;
            Objects.requireNonNull(secondScheduler, "Scheduler Supplier result can't be null");
        } catch (Throwable error) {
            throw io.reactivex.rxjava3.internal.util.ExceptionHelper.wrapOrThrow(error);
        }
        b_3 = secondScheduler;
        TrampolineScheduler firstInstance = TrampolineScheduler.instance();
        TrampolineScheduler secondInstance = TrampolineScheduler.instance();
        try {
            // The new-thread holder c is loaded and checked last.
            Objects.requireNonNull(c.a, "Scheduler Supplier result can't be null");
        } catch (Throwable error) {
            throw io.reactivex.rxjava3.internal.util.ExceptionHelper.wrapOrThrow(error);
        }
    }
}
