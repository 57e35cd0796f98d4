package app.ui.exit.navigation;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import o1.b.a.q;

/**
 * Starts the {@link Intent} from the activity, then finishes the
 * activity and drops the reference to it.
 */
public final class IntentLaunchTask implements Runnable {
    public final Intent intent;
    public q activity;

    public IntentLaunchTask(@NonNull Intent intent, q activity) {
        this.intent = intent;
        this.activity = activity;
    }

    @Override
    public void run() {
        Activity launcher = activity;
        if (launcher != null) {
            launcher.startActivity(intent);
        }

        // Re-reads the field, so a task run a second time, after the reference is dropped, neither
        // starts nor finishes anything.
        Activity finishing = activity;
        if (finishing != null) {
            finishing.finish();
        }

        // Dropping the activity keeps a posted task from holding it after it has finished.
        activity = null;
    }
}
