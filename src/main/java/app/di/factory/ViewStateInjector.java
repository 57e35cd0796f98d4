/*
 * Sets only a PlaneToolFragment's Android injector, from graph.createInjector(). The inject method
 * works on the object it receives, and nothing else on the fragment is assigned.
 */
package app.di.factory;

import app.tool.fragment.PlaneToolFragment;

public final class ViewStateInjector implements dagger.android.AndroidInjector {
    public final AppComponent graph;

    public ViewStateInjector(AppComponent appComponent, PlaneToolFragment planeToolFragment) {
        this.graph = appComponent;
    }

    @Override
    public void inject(Object obj) {
        PlaneToolFragment viewStateFragment = (PlaneToolFragment) obj;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(viewStateFragment, this.graph.createInjector());
    }
}
