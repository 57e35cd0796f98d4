/*
 * Casts the incoming object to SettingsActivity and returns a SettingsMembersInjector that shares
 * this factory's AppComponent.
 */
package app.di.factory;

import com.zenvezo.discovermobile.activities.settings.SettingsActivity;

import java.util.Objects;

public final class SettingsInjectorFactory implements dagger.android.AndroidInjector.Factory {
    public final AppComponent graph;

    public SettingsInjectorFactory(AppComponent appComponent, FrameProviderA frameProviderA) {
        this.graph = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object obj) {
        SettingsActivity expanderFragment = (SettingsActivity) obj;
        // Null passes the cast, so this throws NullPointerException for it; a wrong type has
        // already failed with ClassCastException.
        Objects.requireNonNull(expanderFragment);
        return new SettingsMembersInjector(this.graph, expanderFragment);
    }
}
