package app.activity.base;

/**
 * Supplemental class for {@link DoubleBackExitActivity}. Clears the
 * pending exit flag once the back-press delay has passed.
 */
public final class ExitResetTask implements Runnable {
    /**
     * Set by DoubleBackExitActivity on the first back press; run() clears it.
     */
    public boolean exitPending;

    /**
     * The activity argument is not stored; the task only carries the flag.
     */
    public ExitResetTask(DoubleBackExitActivity activity) {}

    @Override
    public void run() {
        exitPending = false;
    }
}
