/*
 * Presenter contract for the splash screen, adding an entry point that loads the map style.
 */
package app.splash.startup;

import app.mvp.Presenter;

public interface SplashPresenter extends Presenter<SplashView> {
    void loadStyle();
}
