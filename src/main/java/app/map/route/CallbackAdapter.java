package app.map.route;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackAdapter implements io.reactivex.rxjava3.functions.Consumer {

    public final Function1 action;

    public CallbackAdapter(Function1 callback) {
        this.action = callback;
    }

    /**
     * Every value is passed straight to action.invoke. Nothing is returned to the caller.
     */
    @Override
    public final void accept(Object obj) {
        Intrinsics.checkExpressionValueIsNotNull(this.action.invoke(obj), "invoke(...)");
    }
}
