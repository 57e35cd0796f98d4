package app.ui.spinner2;

import w1.l.c.j;

public final class SpinnerHandlerFactory extends j implements w1.l.b.a {
    public static final SpinnerHandlerFactory INSTANCE = new SpinnerHandlerFactory();

    public SpinnerHandlerFactory() {
        super(0);
    }

    /**
     * Returns the one shared SpinnerHandlerCompanion.handler on every call and never builds a new
     * handler.
     */
    @Override
    public Object invoke() {
        SpinnerHandlerCompanion companion = SpinnerHandlerCompanion.INSTANCE;
        return SpinnerHandlerCompanion.handler;
    }
}
