/*
 * Throttles toasts through one shared gate. showOnce shows a toast only while the static enabled
 * flag is true, then clears the flag and posts ENABLE_GATE_TASK after 500 ms. Toasts that arrive
 * while the gate is closed are dropped, and a null toast leaves the gate open.
 */
package app.constraints;

import android.os.Handler;
import android.widget.Toast;

import unnamed.ActionRunnable;

public final class ToastGate {

    public static final ToastGate instance = new ToastGate();

    public static boolean enabled = true;

    public static final Handler handler = new Handler();

    // Shows the toast and blocks further toasts for 500 ms
    public final void showOnce(Toast toast) {
        if (!enabled) {
            return;
        }
        if (toast != null) {
            toast.show();
            enabled = false;
            handler.postDelayed(ActionRunnable.ENABLE_GATE_TASK,500);
        }
    }
}
