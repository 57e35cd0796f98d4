/*
 * Holds one shared computation scheduler, created when this class loads.
 */
package u1.a.a.g;

import io.reactivex.rxjava3.core.Scheduler;

public abstract class a {
    public static final Scheduler a = new io.reactivex.rxjava3.internal.schedulers.ComputationScheduler();
}
