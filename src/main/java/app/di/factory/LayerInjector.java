/*
 * Injects a CreatePolygonFragment: sets its dagger.android injector, a map config through its
 * ExpanderFragmentBase view, and a new CreatePolygonPresenter. Only the component is kept from the
 * constructor.
 */
package app.di.factory;

import app.polygon.create.CreatePolygonFragment;
import app.polygon.create.CreatePolygonPresenter;

public final class LayerInjector implements dagger.android.AndroidInjector {
    public final AppComponent component;

    public LayerInjector(AppComponent appComponent, CreatePolygonFragment createPolygonFragment) {
        component = appComponent;
    }

    @Override
    public void inject(Object o) {
        CreatePolygonFragment createPolygonFragment = (CreatePolygonFragment) o;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(createPolygonFragment, component.createInjector());
        ((app.ui.lorvinia.ExpanderFragmentBase) createPolygonFragment).presenter = AppComponent.provideMapConfig(component);
        // The prior write went through an ExpanderFragmentBase cast, which in Java selects the
        // presenter field declared by that type; this one resolves presenter on
        // CreatePolygonFragment.
        createPolygonFragment.presenter = new CreatePolygonPresenter();
    }
}
