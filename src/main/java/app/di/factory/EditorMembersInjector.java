/*
 * Injects a PointDefaultStyleFragment: it sets the fragment's Android injector from the graph and
 * gives it a new PointStyleToggle whose styleMapper is a new TabStyleData.
 */
package app.di.factory;

import app.lorvinia.style.tabs.TabStyleData;
import app.lorvinia.style.tabs.point.defaultstyle.PointDefaultStyleFragment;
import app.lorvinia.style.tabs.point.defaultstyle.PointStyleToggle;

import java.util.Objects;

public final class EditorMembersInjector implements dagger.android.AndroidInjector {
    public final AppComponent graph;

    public EditorMembersInjector(AppComponent appComponent, PointDefaultStyleFragment pointDefaultStyleFragment) {
        this.graph = appComponent;
    }

    @Override
    public void inject(Object obj) {
        PointDefaultStyleFragment expanderFragment = (PointDefaultStyleFragment) obj;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(expanderFragment, this.graph.createInjector());
        Objects.requireNonNull(this.graph);
        PointStyleToggle pointStyleToggle = new PointStyleToggle();
        TabStyleData tabStyleData = new TabStyleData();
        pointStyleToggle.styleMapper = tabStyleData;
        // Each inject call builds its own toggle and TabStyleData, so two fragments never share
        // them.
        expanderFragment.presenter = pointStyleToggle;
    }
}
