/*
 * A Runnable whose int kind picks one of four fixed effects on run: hide the shared loading
 * spinner, set ToastThrottle.canShow, set ToastGate.enabled, or do nothing. The four shared
 * instances cover every kind that run handles.
 */
package unnamed;

import app.ui.field.filter.ToastThrottle;
import app.ui.spinner2.LoadingSpinnerHandler;
import app.constraints.ToastGate;

public final class ActionRunnable implements Runnable {

    public final int kind;

    public ActionRunnable(int kind) {
        this.kind = kind;
    }

    public static final ActionRunnable FLUSH_TASK = new ActionRunnable(0);
    public static final ActionRunnable ENABLE_THROTTLE_TASK = new ActionRunnable(1);
    public static final ActionRunnable ENABLE_GATE_TASK = new ActionRunnable(2);
    public static final ActionRunnable NOOP_TASK = new ActionRunnable(3);

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LoadingSpinnerHandler.holder.getInstance().hide();
                return;
            case 1:
                ToastThrottle.canShow = true;
                return;
            case 2:
                ToastGate.enabled = true;
                return;
            case 3:
                return;
        }
        // Any kind outside 0 to 3 ends here, and throw null raises a NullPointerException.
        throw null;
    }
}
