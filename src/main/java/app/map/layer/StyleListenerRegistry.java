/*
 * Ordered list of styling callbacks. addStyleMethod appends one, and applyStyles runs every
 * registered callback on the given value in the order they were added.
 */
package app.map.layer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StyleListenerRegistry<T> {
    public List<Function1<T, Unit>> styleMethods;

    public StyleListenerRegistry() {
        this.styleMethods = new ArrayList();
    }


    public final void addStyleMethod(Function1<? super T, Unit> styleMethod) {
        Intrinsics.checkParameterIsNotNull(styleMethod, "styleMethod");
        // Duplicates are kept and run once per registration.
        this.styleMethods.add((Function1<T, Unit>) styleMethod);
    }

    public final void applyStyles(T t) {
        for (Function1<T, Unit> styleMethod : this.styleMethods) {
            styleMethod.invoke(t);
        }
    }
}
