/*
 * Injects a CreatePolygonFragment: it sets the Android injector, puts provideMapConfig's result
 * into the ExpanderFragmentBase presenter field, and attaches a new CreatePolygonPresenter.
 */
package app.di.factory;

import app.createpolygon.CreatePolygonFragment;
import app.createpolygon.CreatePolygonPresenter;

public final class StatsMembersInjector implements dagger.android.AndroidInjector {
    public final AppComponent graph;

    public StatsMembersInjector(AppComponent appComponent, CreatePolygonFragment createPolygonFragment) {
        this.graph = appComponent;
    }

    @Override
    public void inject(Object obj) {
        CreatePolygonFragment expanderFragment = (CreatePolygonFragment) obj;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(expanderFragment, this.graph.createInjector());
        ((app.ui.lorvinia.ExpanderFragmentBase) expanderFragment).presenter = AppComponent.provideMapConfig(this.graph);
        CreatePolygonPresenter createPolygonPresenter = new CreatePolygonPresenter();
        // No fields of the CreatePolygonPresenter are set here, and each inject call makes a new
        // one.
        expanderFragment.polygonPresenter = createPolygonPresenter;
    }
}
