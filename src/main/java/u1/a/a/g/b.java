/*
 * Holds one shared I/O scheduler, created when this class loads.
 */
package u1.a.a.g;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.schedulers.IoScheduler;

public abstract class b {
    public static final Scheduler a = new IoScheduler();
}
