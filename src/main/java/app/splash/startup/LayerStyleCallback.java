/*
 * Last step of the style upgrade chain. When the colour task completes, it records style settings
 * version 3 and hands off to the presenter's navigation, ignoring the result string.
 */
package app.splash.startup;

import app.geopackage.load.StyleCompleteCallback;

public final class LayerStyleCallback implements StyleCompleteCallback {
    public final SplashPresenterImpl presenter;

    @Override
    public final void onComplete(String arg1) {
        SplashPresenterImpl presenter = this.presenter;
        presenter.styleSource.backupSettings.setStyleSettingsVersion(3);
        presenter.navigateNext();
    }

    public LayerStyleCallback(SplashPresenterImpl splashPresenterImpl) {
        this.presenter = splashPresenterImpl;
    }
}
