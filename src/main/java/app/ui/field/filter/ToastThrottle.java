/*
 * Drops toasts while a shared static flag is off. Each shown toast turns the flag off and posts a
 * task on a handler 500 ms later; a null toast leaves the flag unchanged.
 */
package app.ui.field.filter;

import android.os.Handler;
import android.widget.Toast;

import unnamed.ActionRunnable;

public final class ToastThrottle {
    public static boolean canShow = true;
    /**
     * new Handler() binds to the looper of the thread that first loads this class.
     */
    public static final Handler handler = new Handler();
    public static final ToastThrottle INSTANCE = new ToastThrottle();

    public final void show(Toast toast) {
        if (canShow) {
            if (toast != null) {
                toast.show();
                canShow = false;
                handler.postDelayed(ActionRunnable.ENABLE_THROTTLE_TASK, 500);
            }
        }
    }
}
