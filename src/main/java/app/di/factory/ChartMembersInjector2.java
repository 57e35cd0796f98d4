/*
 * Fills an EditPolygonStyleFragment. It sets the fragment's Android injector, puts the
 * provideMapConfig result into the presenter field of ExpanderFragmentBase, and attaches a new
 * PolygonLayer built from the graph's appRepository and mapLayersHandler providers.
 */
package app.di.factory;

import app.map.util.MapDomainUtils;
import app.map.polygon2.EditPolygonStyleFragment;
import app.map.polygon2.PolygonLayer;

import java.util.Objects;

public final class ChartMembersInjector2 implements dagger.android.AndroidInjector {
    public final AppComponent graph;

    public ChartMembersInjector2(AppComponent appComponent, EditPolygonStyleFragment editPolygonStyleFragment) {
        this.graph = appComponent;
    }

    @Override
    public void inject(Object obj) {
        EditPolygonStyleFragment expanderFragment = (EditPolygonStyleFragment) obj;
        // The unnumbered cast below is needed because Java picks a field by its static type, so it
        // writes the presenter declared on ExpanderFragmentBase.
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(expanderFragment, this.graph.createInjector());
        ((app.ui.lorvinia.ExpanderFragmentBase) expanderFragment).presenter = AppComponent.provideMapConfig(this.graph);
        Objects.requireNonNull(this.graph);
        PolygonLayer polygonLayer = new PolygonLayer();
        MapDomainUtils.createHandler(this.graph.dataModule);
        polygonLayer.useCaseFactory = this.graph.appRepository.get();
        polygonLayer.mMapLayersHandler = this.graph.mapLayersHandler.get();
        // The PolygonLayer is attached only after both of its fields are set.
        expanderFragment.mEditPolygonStylePresenter = polygonLayer;
    }
}
