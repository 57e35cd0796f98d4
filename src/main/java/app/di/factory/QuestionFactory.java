/*
 * Builds the members injector for a GeofenceSelectorFragment: create() casts the target, rejects
 * null with NullPointerException, and returns a new QuestionInjector bound to the AppComponent.
 */
package app.di.factory;

import app.main.core.ui.geofence.GeofenceSelectorFragment;

import java.util.Objects;

public final class QuestionFactory implements dagger.android.AndroidInjector.Factory {
    public final AppComponent component;

    public QuestionFactory(AppComponent appComponent, SyntheticAccess access) {
        component = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object o) {
        // Any other target type fails here with ClassCastException before an injector exists.
        GeofenceSelectorFragment createGeofenceFragment = (GeofenceSelectorFragment) o;
        Objects.requireNonNull(createGeofenceFragment);
        return new QuestionInjector(component, createGeofenceFragment);
    }
}
