/*
 * Injects a PolygonBorderLayerFragment: sets its dagger.android injector, writes a style config
 * into the presenter field declared on LineLayerStyleFragment, and then writes a new
 * PolygonBorderLayerOptions into presenter as seen from the fragment's own type. Only the
 * component is kept from the constructor.
 */
package app.di.factory;

import app.lorvinia.style.tabs.TabStyleData;
import app.discover.polygon.style.border.PolygonBorderLayerFragment;
import app.discover.polygon.style.border.PolygonBorderLayerOptions;
import app.ui.opacity.OpacityPresenterImpl;
import app.symbol.category.SymbolCategoryPresenter;

import java.util.Objects;

public final class StopInjector implements dagger.android.AndroidInjector {
    public final AppComponent component;

    public StopInjector(AppComponent appComponent, PolygonBorderLayerFragment polygonBorderLayerFragment) {
        component = appComponent;
    }

    @Override
    public void inject(Object o) {
        PolygonBorderLayerFragment polygonBorderLayerFragment = (PolygonBorderLayerFragment) o;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(polygonBorderLayerFragment, component.createInjector());
        ((app.ui.style.linelayer.LineLayerStyleFragment) polygonBorderLayerFragment).presenter = AppComponent.provideStyleConfig(component);
        Objects.requireNonNull(component);
        // The options object is built new on each inject() with its own TabStyleData,
        // SymbolCategoryPresenter and OpacityPresenterImpl, so injected fragments never share
        // these helpers.
        PolygonBorderLayerOptions polygonBorderLayerOptions = new PolygonBorderLayerOptions();
        polygonBorderLayerOptions.styleMapper = new TabStyleData();
        polygonBorderLayerOptions.symbolCategoryPresenter = new SymbolCategoryPresenter();
        polygonBorderLayerOptions.opacityPresenter = new OpacityPresenterImpl();
        // Because the cast above selects the field by its static type, this write targets
        // presenter as resolved on PolygonBorderLayerFragment.
        polygonBorderLayerFragment.presenter = polygonBorderLayerOptions;
    }
}
