/*
 * Injects a PointLayerStyleFragment. It sets the Android injector, then builds a
 * PointLayerStylePresenterImpl from a new TabStyleData, a new SymbolCategoryPresenter and the
 * graph's appRepository.
 */
package app.di.factory;

import app.lorvinia.style.tabs.TabStyleData;
import app.style.point.layer.PointLayerStyleFragment;
import app.style.point.layer.PointLayerStylePresenterImpl;
import app.symbol.category.SymbolCategoryPresenter;

import java.util.Objects;

public final class ExportMembersInjector implements dagger.android.AndroidInjector {
    public final AppComponent graph;

    public ExportMembersInjector(AppComponent appComponent, PointLayerStyleFragment pointLayerStyleFragment) {
        this.graph = appComponent;
    }

    @Override
    public void inject(Object obj) {
        PointLayerStyleFragment expanderFragment = (PointLayerStyleFragment) obj;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(expanderFragment, this.graph.createInjector());
        Objects.requireNonNull(this.graph);
        PointLayerStylePresenterImpl pointLayerStylePresenterImpl = new PointLayerStylePresenterImpl();
        TabStyleData tabStyleData = new TabStyleData();
        pointLayerStylePresenterImpl.styleMapper = tabStyleData;
        SymbolCategoryPresenter symbolCategoryPresenter = new SymbolCategoryPresenter();
        // The SymbolCategoryPresenter is created per inject call, with no fields set here.
        pointLayerStylePresenterImpl.symbolCategoryPresenter = symbolCategoryPresenter;
        pointLayerStylePresenterImpl.useCaseFactory = this.graph.appRepository.get();
        // The presenter is assigned only after all three of its fields are filled.
        expanderFragment.presenter = pointLayerStylePresenterImpl;
    }
}
