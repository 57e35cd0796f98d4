/*
 * Creates a FeatureLoader on each get call and fills its reader and settings from the two
 * providers. Both must be set before findFeatureIndex runs.
 */
package app.features;

import javax.inject.Provider;

import app.geopackage.query.ThematicReader;
import app.sync.SyncController;

public final class FeatureLoaderFactory implements Provider {
    public final Provider<ThematicReader> geoPackageProvider;

    public final Provider<SyncController> settingsProvider;

    public FeatureLoaderFactory(
            Provider<ThematicReader> geoPackageProvider,
            Provider<SyncController> settingsProvider
    ) {
        super();
        this.geoPackageProvider = geoPackageProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        // Each call yields a separate loader with freshly provided dependencies.
        final FeatureLoader loader = new FeatureLoader();
        loader.geoPackage = geoPackageProvider.get();
        loader.settings = settingsProvider.get();
        return loader;
    }
}
