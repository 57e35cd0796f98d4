/*
 * Injects a LineDataEntriesFragment with its Android injector, the ExpanderFragmentBase presenter
 * from the component's map config, and its line-entries presenter from the component's draw
 * config. Both presenters come from static AppComponent methods that are given the component, not
 * from providers held here.
 */
package app.di.factory;

import app.map.lineentries.LineDataEntriesFragment;

public final class LineDataEntriesFragmentMembersInjector implements dagger.android.AndroidInjector {
    public final AppComponent appComponent;

    public LineDataEntriesFragmentMembersInjector(
            AppComponent appComponent,
            LineDataEntriesFragment lineDataEntriesFragment) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public void inject(Object instance) {
        LineDataEntriesFragment lineDataEntriesFragment = (LineDataEntriesFragment) instance;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(lineDataEntriesFragment, this.appComponent.createInjector());
        ((app.ui.lorvinia.ExpanderFragmentBase) lineDataEntriesFragment).presenter = AppComponent.provideMapConfig(this.appComponent);
        lineDataEntriesFragment.mLineDataEntriesPresenter = AppComponent.provideDrawConfig(this.appComponent);
    }
}
