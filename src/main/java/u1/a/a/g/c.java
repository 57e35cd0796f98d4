/*
 * Holds one shared new-thread scheduler, created when this class loads.
 */
package u1.a.a.g;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.schedulers.NewThreadScheduler;

public abstract class c {
    public static final Scheduler a = new NewThreadScheduler();
}
