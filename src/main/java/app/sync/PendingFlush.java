/*
 * Delayed task that notifies the owner's pending tasks, then clears the owner's flag so a later
 * scheduleFlush can post again.
 */
package app.sync;

public final class PendingFlush implements Runnable {
    public final SyncController owner;

    @Override
    public final void run() {
        SyncController o = this.owner;
        o.notifyListeners(o.pendingTasks);
        o.flushScheduled = false;
    }

    public PendingFlush(SyncController owner) {
        this.owner = owner;
    }

}
