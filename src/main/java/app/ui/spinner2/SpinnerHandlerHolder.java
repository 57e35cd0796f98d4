package app.ui.spinner2;

import java.util.Objects;

import w1.l.c.m;
import w1.l.c.o;
import w1.o.g;

public final class SpinnerHandlerHolder {

    /**
     * Single property reference to getInstance. getInstance reads it but returns the lazy value
     * directly.
     */
    public static final g[] properties;

    static {
        g[] props = new g[1];
        m reference = new m(o.a(SpinnerHandlerHolder.class), "instance",
                "getInstance()Lcom/zenvezo/discovermobile/fragments/loadingspinner/LoadingSpinnerHandler;");
        Objects.requireNonNull(o.a);
        props[0] = reference;
        properties = props;
    }

    public SpinnerHandlerHolder(w1.l.c.g marker) {}

    /**
     * Returns whatever lazyInstance yields. Its factory takes that from
     * SpinnerHandlerCompanion.handler.
     */
    public final LoadingSpinnerHandler getInstance() {
        w1.b lazy = LoadingSpinnerHandler.lazyInstance;
        SpinnerHandlerHolder holder = LoadingSpinnerHandler.holder;
        g property = SpinnerHandlerHolder.properties[0];
        return (LoadingSpinnerHandler) ((w1.f) lazy).a();
    }
}
