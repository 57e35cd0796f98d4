/*
 * Runs after the style reset task. It records style settings version 2 and then starts the layer
 * colour pass for the project name it was built with; that pass ends in LayerStyleCallback. The
 * result string is unused.
 */
package app.splash.startup;

import app.geopackage.load.StyleCompleteCallback;

public final class LegacyStyleCallback implements StyleCompleteCallback {
    public final SplashPresenterImpl presenter;

    public final String styleName;

    @Override
    public final void onComplete(String arg1) {
        SplashPresenterImpl presenter = this.presenter;
        String currentStyleName = this.styleName;
        presenter.styleSource.backupSettings.setStyleSettingsVersion(2);
        presenter.loadLayerColors(currentStyleName);
    }

    public LegacyStyleCallback(SplashPresenterImpl splashPresenterImpl, String str) {
        this.presenter = splashPresenterImpl;
        this.styleName = str;
    }
}
