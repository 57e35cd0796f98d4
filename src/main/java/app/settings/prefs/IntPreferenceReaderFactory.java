package app.settings.prefs;

import app.geopackage.query.LayerLookup;
import app.sync.SyncController;

public final class IntPreferenceReaderFactory implements v1.a.a {
    public final v1.a.a<LayerLookup> prefsProvider;
    public final v1.a.a<SyncController> projectProvider;

    public IntPreferenceReaderFactory(v1.a.a<LayerLookup> prefsProvider, v1.a.a<SyncController> projectProvider) {
        this.prefsProvider = prefsProvider;
        this.projectProvider = projectProvider;
    }

    /**
     * Each call builds a new IntPreferenceReader and pulls prefs and project from their providers
     * at that time; no instance is kept here.
     */
    @Override // v1.a.a
    public Object get() {
        IntPreferenceReader intPreferenceReader = new IntPreferenceReader();
        intPreferenceReader.prefs = this.prefsProvider.get();
        intPreferenceReader.project = this.projectProvider.get();
        return intPreferenceReader;
    }
}
