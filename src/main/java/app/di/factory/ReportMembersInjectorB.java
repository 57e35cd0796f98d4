/*
 * Injects a CreatePointFragment: it sets the Android injector, puts provideMapConfig's result into
 * the ExpanderFragmentBase presenter field, and attaches a new CreatePointPresenter.
 */
package app.di.factory;

import app.point.create.CreatePointFragment;
import app.point.create.CreatePointPresenter;

public final class ReportMembersInjectorB implements dagger.android.AndroidInjector {
    public final AppComponent graph;

    public ReportMembersInjectorB(AppComponent appComponent, CreatePointFragment createPointFragment) {
        this.graph = appComponent;
    }

    @Override
    public void inject(Object obj) {
        CreatePointFragment expanderFragment = (CreatePointFragment) obj;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(expanderFragment, this.graph.createInjector());
        ((app.ui.lorvinia.ExpanderFragmentBase) expanderFragment).presenter = AppComponent.provideMapConfig(this.graph);
        CreatePointPresenter createPointPresenter = new CreatePointPresenter();
        // No fields of the CreatePointPresenter are set here, and each inject call makes a new
        // one.
        expanderFragment.mCreatePointPresenter = createPointPresenter;
    }
}
