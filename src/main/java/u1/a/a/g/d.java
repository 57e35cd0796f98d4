/*
 * Holds one shared single-thread scheduler, created when this class loads.
 */
package u1.a.a.g;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.schedulers.SingleScheduler;

public abstract class d {
    public static final Scheduler a = new SingleScheduler();
}
