/*
 * Injects a CreateLineFragment: it sets the Android injector, puts provideMapConfig's result into
 * the ExpanderFragmentBase presenter field, and attaches a new CreateLinePresenter.
 */
package app.di.factory;

import app.map.createline.CreateLineFragment;
import app.map.createline.CreateLinePresenter;

public final class ReportMembersInjector implements dagger.android.AndroidInjector {
    public final AppComponent graph;

    public ReportMembersInjector(AppComponent appComponent, CreateLineFragment createLineFragment) {
        this.graph = appComponent;
    }

    @Override
    public void inject(Object obj) {
        CreateLineFragment expanderFragment = (CreateLineFragment) obj;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(expanderFragment, this.graph.createInjector());
        ((app.ui.lorvinia.ExpanderFragmentBase) expanderFragment).presenter = AppComponent.provideMapConfig(this.graph);
        CreateLinePresenter createLinePresenter = new CreateLinePresenter();
        // No fields of the CreateLinePresenter are set here, and each inject call makes a new one.
        expanderFragment.mCreateLinePresenter = createLinePresenter;
    }
}
