/*
 * Completion callback that ignores its result string and sends the presenter straight to
 * navigateNext once a full style application finishes.
 */
package app.splash.startup;

import app.geopackage.load.StyleCompleteCallback;

public final class NavigationCallback implements StyleCompleteCallback {
    public final SplashPresenterImpl presenter;

    @Override
    public final void onComplete(String arg2) {
        this.presenter.navigateNext();
    }

    public NavigationCallback(SplashPresenterImpl splashPresenterImpl) {
        this.presenter = splashPresenterImpl;
    }
}
