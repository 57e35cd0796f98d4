package app.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * Helpers for dialog work that has to run on the main thread from background callbacks.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    /**
     * Runs the action on the main dispatcher as a coroutine of the given scope, so it is dropped
     * when the scope is cancelled before it runs.
     */
    public static Job launchInScope(CoroutineScope scope, Function0<?> action) {
        return BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (coroutineScope, continuation) -> {
            action.invoke();
            return Unit.INSTANCE;
        });
    }
}
