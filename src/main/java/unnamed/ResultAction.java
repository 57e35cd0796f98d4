/*
 * Function0 with four shared instances, each sending one signal through an app-wide live data.
 * Kinds 0 to 2 post a new Event of Unit to the dismiss, show-message and refresh streams. Kind 3
 * clears the action mode by setting it to null.
 */
package unnamed;

import app.events.ActionModeLiveData;
import app.events.DismissEventLiveData;
import app.events.Event;
import app.events.RefreshEventLiveData;
import app.events.ShowMessageEventLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResultAction extends Lambda implements Function0 {

    public final int kind;

    public ResultAction(int kind) {
        super(0);
        this.kind = kind;
    }

    public static final ResultAction DEFAULT_TASK = new ResultAction(0);
    public static final ResultAction REPORT_TASK = new ResultAction(1);
    public static final ResultAction EXPORT_TASK = new ResultAction(2);
    public static final ResultAction CLEAR_TASK = new ResultAction(3);

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // A new Event wraps Unit on every call, so repeated calls never post the same
                // object twice.
                DismissEventLiveData.INSTANCE.setValue(new Event<>(Unit.INSTANCE));
                return Unit.INSTANCE;
            case 1:
                ShowMessageEventLiveData.INSTANCE.setValue(new Event<>(Unit.INSTANCE));
                return Unit.INSTANCE;
            case 2:
                RefreshEventLiveData.INSTANCE.setValue(new Event<>(Unit.INSTANCE));
                return Unit.INSTANCE;
            case 3:
                // Clearing to null lets SyleMexToolbarClickListener set a new mode, because it
                // only sets one while the value is null.
                ActionModeLiveData.INSTANCE.setValue(null);
                return Unit.INSTANCE;
        }
        // Other kinds throw NullPointerException.
        throw null;
    }
}
