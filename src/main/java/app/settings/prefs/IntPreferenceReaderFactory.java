/*
 * Provider that builds a new IntPreferenceReader on each get call from an injected LayerLookup and
 * SyncController.
 */
package app.settings.prefs;

import app.geopackage.query.LayerLookup;
import app.sync.SyncController;

public final class IntPreferenceReaderFactory implements javax.inject.Provider {
    public final javax.inject.Provider<LayerLookup> prefsProvider;
    public final javax.inject.Provider<SyncController> projectProvider;

    public IntPreferenceReaderFactory(javax.inject.Provider<LayerLookup> prefsProvider, javax.inject.Provider<SyncController> projectProvider) {
        this.prefsProvider = prefsProvider;
        this.projectProvider = projectProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Every call pulls fresh values from both providers, so sharing depends on their scopes.
        // The reader is returned as a raw Object.
        IntPreferenceReader intPreferenceReader = new IntPreferenceReader();
        intPreferenceReader.prefs = this.prefsProvider.get();
        intPreferenceReader.project = this.projectProvider.get();
        return intPreferenceReader;
    }
}
