package settings.store;

public final class ProjectSettingsProvider implements v1.a.a {
    public final v1.a.a<Settings2> settingsProvider;

    @Override
    public Object get() {
        // Builds a new helper on every get(), filled from the wrapped provider.
        ProjectSettingsHelper helper = new ProjectSettingsHelper();
        helper.syleMexSettings = this.settingsProvider.get();
        return helper;
    }

    public ProjectSettingsProvider(v1.a.a<Settings2> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }
}
