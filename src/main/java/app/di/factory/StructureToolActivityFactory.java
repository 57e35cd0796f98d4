/*
 * Builds the members injector for a StructureToolActivity: create() casts the target, rejects null
 * with NullPointerException, and returns a new StructureToolInjector bound to the shared
 * AppComponent.
 */
package app.di.factory;

import com.zenvezo.discovermobile.structuretools.activity.StructureToolActivity;

import java.util.Objects;

public final class StructureToolActivityFactory implements dagger.android.AndroidInjector.Factory {
    public final AppComponent component;

    public StructureToolActivityFactory(AppComponent appComponent, SyntheticAccess access) {
        component = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object o) {
        // Any target that is not a StructureToolActivity fails here with ClassCastException.
        StructureToolActivity structureToolActivity = (StructureToolActivity) o;
        Objects.requireNonNull(structureToolActivity);
        return new StructureToolInjector(component, structureToolActivity);
    }
}
