/*
 * Base for a sync component that collects callbacks in lists and runs the pending ones together
 * through an Android Handler, one second after a flush is first requested. Subclasses supply the
 * name, counts, coordinate systems and the result that submit returns.
 */
package app.sync;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import app.models.ProjectionModel;
import app.units.DistanceUnit;

public abstract class SyncController {

    /**
     * True from the moment a flush is posted until PendingFlush.run finishes; while it is true,
     * further scheduleFlush calls do nothing.
     */
    public boolean flushScheduled;

    public final Object lock = new Object();

    public List<Callback> pendingTasks = new ArrayList<>();
    public List<Callback> queuedListeners = new ArrayList<>();
    public List<Callback> completedListeners = new ArrayList<>();
    public List<Callback> failedListeners = new ArrayList<>();
    public List<Callback> retryListeners = new ArrayList<>();
    public List<Callback> cancelledListeners = new ArrayList<>();
    public List<Callback> idleListeners = new ArrayList<>();
    public abstract String getName();
    public abstract int getType2();
    public abstract int getCount();
    public abstract ProjectionModel getCoordinateSystem();
    public abstract List<ProjectionModel> getCoordinateSystems();
    /**
     * Adds the callback to queuedListeners unless it is null or already present by equals, then
     * returns whatever the subclass's createResult builds.
     */
    public DistanceUnit submit(Callback callback) {
        if (callback != null && !queuedListeners.contains(callback)) {
            queuedListeners.add(callback);
        }

        return createResult();
    }


    public Handler handler;



    public abstract DistanceUnit createResult();

    public Callback onStartListener;
    public Callback onStopListener;
    public Callback onErrorListener;
    public Callback onSuccessListener;
    public Callback onCancelListener;
    public Callback onProgressListener;
    public Callback onResumeListener;
    public Callback onPauseListener;
    public Callback onRetryListener;
    public Callback onTimeoutListener;
    public Callback onDataListener;
    public Callback onUpdateListener;
    public Callback onCompleteListener;
    public Callback onFinishListener;


    // Notifies the pending tasks once, one second after the first request.
    public final void scheduleFlush() {
        if (flushScheduled) {
            return;
        }

        flushScheduled = true;
        if (handler == null) {
            // The no-argument Handler binds to the calling thread's Looper and throws if that
            // thread has none, so the first flush must be requested from a Looper thread.
            handler = new Handler();
        }

        handler.postDelayed(new PendingFlush(this), 1000);
    }



    public final void notifyListeners(List<Callback> listeners) {
        // Iterates over a copy, so a callback that changes the list while running causes no
        // ConcurrentModificationException.
        List<Callback> snapshot = new ArrayList<>(listeners);
        for (Callback item : snapshot) {
            item.invoke();
        }
    }


    public final void addPending(Callback callback) {
        synchronized (lock) {
            // Null and duplicate callbacks are ignored, so each distinct callback appears at most
            // once in pendingTasks.
            if (callback == null) {
                return;
            }

            if (pendingTasks.contains(callback)) {
                return;
            } else {
                pendingTasks.add(callback);
            }
        }
    }
}
