/*
 * Sets only the SpinnerFragment's Android injector, from graph.createInjector(). No presenter or
 * other field is assigned here.
 */
package app.di.factory;

import app.ui.spinner2.SpinnerFragment;

public final class ScannerMembersInjector implements dagger.android.AndroidInjector {
    public final AppComponent graph;

    public ScannerMembersInjector(AppComponent appComponent, SpinnerFragment spinnerFragment) {
        this.graph = appComponent;
    }

    @Override
    public void inject(Object obj) {
        SpinnerFragment expanderFragment = (SpinnerFragment) obj;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(expanderFragment, this.graph.createInjector());
    }
}
