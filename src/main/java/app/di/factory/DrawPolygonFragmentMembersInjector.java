/*
 * Injects a DrawPolygonFragment with its Android injector and with the ExpanderFragmentBase
 * presenter taken from the component's map config. It also gives the fragment new
 * DrawItemPresenterImpl and DrawPolygonPresenter instances.
 */
package app.di.factory;

import app.polygon.draw.DrawPolygonFragment;
import app.polygon.draw.DrawPolygonPresenter;
import app.map.drawitem.DrawItemPresenterImpl;

/**
 *        The return value of the Constructor gets returned to the "create" Method of the Factory Class.
 */
public final class DrawPolygonFragmentMembersInjector implements dagger.android.AndroidInjector {
    public final AppComponent appComponent;

    public DrawPolygonFragmentMembersInjector(
            AppComponent appComponent,
            DrawPolygonFragment drawPolygonFragment) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public void inject(Object instance) {
        DrawPolygonFragment drawPolygonFragment = (DrawPolygonFragment) instance;
        // Sets the AndroidInjector that the fragment uses to inject its child fragments; it comes
        // from a new injector created by the component.
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(drawPolygonFragment, this.appComponent.createInjector());
        ((app.ui.lorvinia.ExpanderFragmentBase) drawPolygonFragment).presenter = AppComponent.provideMapConfig(this.appComponent);
        drawPolygonFragment.drawItemPresenter = new DrawItemPresenterImpl();
        // Both presenter objects are newly created on each inject() call, so any state held by
        // earlier presenters is dropped.
        drawPolygonFragment.presenter = new DrawPolygonPresenter();
    }
}
