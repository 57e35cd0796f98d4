package app.ui.exit.navigation;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Starts the {@link Intent} from the activity, then finishes the
 * activity and drops the reference to it.
 */
public final class IntentLaunchTask implements Runnable {
    public final Intent intent;
    public AppCompatActivity activity;

    public IntentLaunchTask(@NonNull Intent intent, AppCompatActivity activity) {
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
