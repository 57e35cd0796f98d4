/*
 * Builds the members injector for a ManagerFragment: create() casts the target, rejects null, and
 * returns a new ManagerFragmentInjector bound to the AppComponent.
 */
package app.di.factory;

import com.zenvezo.discovermobile.manager.ManagerFragment;

import java.util.Objects;

public final class ManagerFragmentFactory implements dagger.android.AndroidInjector.Factory {
    public final AppComponent component;

    public ManagerFragmentFactory(AppComponent appComponent, SyntheticAccess access) {
        component = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object o) {
        // A target of another type fails here with ClassCastException; null passes the cast and
        // fails on the next check.
        ManagerFragment managerFragment = (ManagerFragment) o;
        Objects.requireNonNull(managerFragment);
        return new ManagerFragmentInjector(component, managerFragment);
    }
}
