/*
 * The accessor for the shared LoadingSpinnerHandler: getInstance returns the value of
 * LoadingSpinnerHandler.lazyInstance, computing it on the first call.
 */
package app.ui.spinner2;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class SpinnerHandlerHolder {

    /**
     * Built once in the static block, holding a single property reference named instance.
     */
    public static final KProperty[] properties;

    static {
        KProperty[] props = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SpinnerHandlerHolder.class), "instance",
                "getInstance()Lcom/zenvezo/discovermobile/fragments/loadingspinner/LoadingSpinnerHandler;");
        props[0] = Reflection.property1(reference);
        properties = props;
    }

    public SpinnerHandlerHolder(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

    public final LoadingSpinnerHandler getInstance() {
        kotlin.Lazy lazy = LoadingSpinnerHandler.lazyInstance;
        SpinnerHandlerHolder holder = LoadingSpinnerHandler.holder;
        KProperty property = SpinnerHandlerHolder.properties[0];
        // Only the lazy value decides the result, and repeated calls return the same handler.
        return (LoadingSpinnerHandler) lazy.getValue();
    }
}
