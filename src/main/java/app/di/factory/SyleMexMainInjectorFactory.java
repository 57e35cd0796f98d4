package app.di.factory;

import com.zenvezo.discovermobile.sylemex_ui.activities.main.SyleMexMainActivity;

import java.util.Objects;

import app.mobile.core.sylemex.di.module.MainActivityModule;

/**
 *  A Factory for a FactoryMethod to create the MainActivityInjector.
 */
public final class SyleMexMainInjectorFactory implements dagger.android.AndroidInjector.Factory {
    public final AppComponent appComponent;

    public SyleMexMainInjectorFactory(
            AppComponent appComponent,
            FrameProviderA frameProvider) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
        // The instance must be a SyleMexMainActivity; any other type throws ClassCastException.
        // Null is rejected by requireNonNull.
        SyleMexMainActivity activity = (SyleMexMainActivity) instance;
        Objects.requireNonNull(activity);
        // Creates a new MainActivityModule for each activity instead of sharing one.
        return new MainActivityInjector(
                this.appComponent,
                new MainActivityModule(),
                activity, null);
    }
}
