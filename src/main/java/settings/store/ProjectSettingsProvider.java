/*
 * Creates a new ProjectSettingsHelper on each get() and fills its syleMexSettings from the wrapped
 * provider, which must supply a ProjectPreferences.
 */
package settings.store;

public final class ProjectSettingsProvider implements javax.inject.Provider {
    public final javax.inject.Provider<Settings2> settingsProvider;

    @Override
    public Object get() {
        ProjectSettingsHelper helper = new ProjectSettingsHelper();
        helper.syleMexSettings = this.settingsProvider.get();
        return helper;
    }

    public ProjectSettingsProvider(javax.inject.Provider<Settings2> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }
}
