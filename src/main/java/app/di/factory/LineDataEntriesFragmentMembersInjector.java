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
        // Throws ClassCastException for any other type.
        LineDataEntriesFragment lineDataEntriesFragment = (LineDataEntriesFragment) instance;
        lineDataEntriesFragment.injector = this.appComponent.createInjector();
        // Both configs come from the shared component and are reassigned on every injection.
        lineDataEntriesFragment.mapConfig = AppComponent.provideMapConfig(this.appComponent);
        lineDataEntriesFragment.drawConfig = AppComponent.provideDrawConfig(this.appComponent);
    }
}
