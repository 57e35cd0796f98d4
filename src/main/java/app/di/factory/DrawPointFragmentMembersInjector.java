/*
 * Injects a DrawPointFragment with three things: its Android injector from the component, the
 * presenter inherited from ExpanderFragmentBase taken from the component's map config, and a new
 * DrawPointPresenter.
 */
package app.di.factory;

import app.drawpoint.DrawPointFragment;
import app.drawpoint.DrawPointPresenter;

public final class DrawPointFragmentMembersInjector implements dagger.android.AndroidInjector {
    public final AppComponent appComponent;

    public DrawPointFragmentMembersInjector(
            AppComponent appComponent,
            DrawPointFragment drawPointFragment) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public void inject(Object instance) {
        DrawPointFragment drawPointFragment = (DrawPointFragment) instance;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(drawPointFragment, this.appComponent.createInjector());
        ((app.ui.lorvinia.ExpanderFragmentBase) drawPointFragment).presenter = AppComponent.provideMapConfig(this.appComponent);
        // A new presenter is created on each inject() call, so a re-injected fragment loses the
        // state of its previous presenter.
        drawPointFragment.drawPointPresenter = new DrawPointPresenter();
    }
}
