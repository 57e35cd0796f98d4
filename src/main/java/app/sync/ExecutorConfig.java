/*
 * Holds one process-wide thread pool with a fixed number of threads and an unbounded queue of
 * waiting tasks.
 */
package app.sync;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorConfig {

    public static final ExecutorConfig nullInstance = null;

    public static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;
    public static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
    /**
     * For example, 8 processors give 7 threads, and 1 processor gives max(1, 0) = 1.
     */
    public static final int poolSize = Math.max(1, Runtime.getRuntime().availableProcessors() - 1);

    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(poolSize, poolSize, 1L, keepAliveUnit, workQueue);

}
