/*
 * Holds the static handler that SpinnerHandlerFactory returns for lazyInstance.
 */
package app.ui.spinner2;

public abstract class SpinnerHandlerCompanion {
    public static final SpinnerHandlerCompanion INSTANCE = null;
    public static final LoadingSpinnerHandler handler = new LoadingSpinnerHandler(null);
}
