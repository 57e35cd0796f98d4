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
        createPolygonFragment.injector = component.createInjector();
        createPolygonFragment.mapConfig = AppComponent.createMapConfig(component);
        // Set after injector and mapConfig. A new presenter is made per call, and the
        // constructor's fragment is not kept.
        createPolygonFragment.presenter12 = new CreatePolygonPresenter();
    }
}
