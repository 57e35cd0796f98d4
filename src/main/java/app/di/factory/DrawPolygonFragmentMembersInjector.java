package app.di.factory;

import app.polygon.draw.DrawPolygonFragment;
import app.polygon.draw.DrawPolygonPresenter;
import app.mobile.core.ui.line.detail.DetailPresenter;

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
        // Throws ClassCastException for any other type.
        DrawPolygonFragment drawPolygonFragment = (DrawPolygonFragment) instance;
        drawPolygonFragment.injector = this.appComponent.createInjector();
        // Map config is taken from the shared component, while both presenters are created fresh
        // on each call, replacing earlier ones.
        drawPolygonFragment.mapConfig = AppComponent.provideMapConfig(this.appComponent);
        drawPolygonFragment.detailPresenter = new DetailPresenter();
        drawPolygonFragment.presenter = new DrawPolygonPresenter();
    }
}
