/*
 * Gives a PolygonBackgroundLayerFragment its dagger.android injector and a new
 * PolygonBackgroundLayerPresenter that holds its own OpacityPresenterImpl. Only the component is
 * kept from the constructor; the fields go onto the object passed to inject().
 */
package app.di.factory;

import app.discover.polygon.style.background.PolygonBackgroundLayerFragment;
import app.discover.polygon.style.background.PolygonBackgroundLayerPresenter;
import app.ui.opacity.OpacityPresenterImpl;

import java.util.Objects;

public final class ItemListInjector implements dagger.android.AndroidInjector {
    public final AppComponent component;

    public ItemListInjector(AppComponent appComponent, PolygonBackgroundLayerFragment polygonBackgroundLayerFragment) {
        component = appComponent;
    }

    @Override
    public void inject(Object o) {
        PolygonBackgroundLayerFragment polygonBackgroundLayerFragment = (PolygonBackgroundLayerFragment) o;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(polygonBackgroundLayerFragment, component.createInjector());
        Objects.requireNonNull(component);
        // A new presenter and a new opacity presenter are made on each inject() call, so two
        // injected fragments never share them.
        PolygonBackgroundLayerPresenter polygonBackgroundLayerPresenter = new PolygonBackgroundLayerPresenter();
        polygonBackgroundLayerPresenter.opacityPickerPresenter = new OpacityPresenterImpl();
        polygonBackgroundLayerFragment.presenter = polygonBackgroundLayerPresenter;
    }
}
