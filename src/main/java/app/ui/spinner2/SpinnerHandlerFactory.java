/*
 * The initializer for LoadingSpinnerHandler.lazyInstance. Each invoke returns the same static
 * SpinnerHandlerCompanion.handler, so the lazy value is that object.
 */
package app.ui.spinner2;

import kotlin.jvm.internal.Lambda;

public final class SpinnerHandlerFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final SpinnerHandlerFactory INSTANCE = new SpinnerHandlerFactory();

    public SpinnerHandlerFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        SpinnerHandlerCompanion companion = SpinnerHandlerCompanion.INSTANCE;
        return SpinnerHandlerCompanion.handler;
    }
}
