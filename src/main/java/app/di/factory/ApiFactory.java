/*
 * Turns an injection target into the members injector for a DipDirectionFragment, giving each new
 * AdapterFieldsInjector the shared AppComponent as its source of dependencies.
 */
package app.di.factory;

import app.tools.fragment.dip.DipDirectionFragment;

import java.util.Objects;

public final class ApiFactory implements dagger.android.AndroidInjector.Factory {
    public final AppComponent component;

    public ApiFactory(AppComponent appComponent, SyntheticAccess access) {
        component = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object o) {
        // A null target passes this cast and is then rejected with NullPointerException; a target
        // of any other type fails here with ClassCastException.
        DipDirectionFragment adapterFragment = (DipDirectionFragment) o;
        Objects.requireNonNull(adapterFragment);
        return new AdapterFieldsInjector(component, adapterFragment);
    }
}
