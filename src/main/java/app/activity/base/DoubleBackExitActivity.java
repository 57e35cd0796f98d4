package app.activity.base;

import android.os.Handler;
import android.widget.Toast;

import dagger.android.support.DaggerAppCompatActivity;

import unnamed.DeferredActionRunnable;

public abstract class DoubleBackExitActivity extends DaggerAppCompatActivity {
    public ExitResetTask resetTask;
    public Handler handler;
    public Toast toast;

    @Override
    public void onBackPressed() {

        // Task and handler are created together on the first press, so from then on both are
        // non-null.
        if (resetTask == null) {
            resetTask = new ExitResetTask(this);
            handler = new Handler();
        }


        // cancel and setting to null so we know it's been canceled and we can re-create it.
        if (toast != null) {
            toast.cancel();
        }

        toast = null;

        ExitResetTask task = resetTask;

        if (task == null) {
            throw null;
        } else if (!task.exitPending) {
            // First press arms the flag and shows the message; a second press before the reset
            // runs takes the else branch.
            task.exitPending = true;
            toast = Toast.makeText(
                    getApplicationContext(), getMessageResId(), Toast.LENGTH_SHORT
            );
            if (toast != null) {
                toast.show();
            }

            // Handler.postDelayed postpones the runnable by the determined delay.
            // Consequently the pending exit flag is cleared after 2 seconds.

            Handler h = handler;
            if (h == null) {
                throw null;
            }

            h.postDelayed(resetTask, 2000L);
        } else {
            Handler h = handler;
            if (h == null) {
                throw null;
            }
            final int i = 100;
            // A second press within the window runs the deferred action after 100 ms.
            h.postDelayed(new DeferredActionRunnable(3, this), i);
        }
    }

    public abstract int getMessageResId();
}
