/*
 * Fluent builder: each setter stores one module and returns the builder so calls chain, and create
 * passes the application and the five modules to AppComponent. Setters reject null at once with
 * NullPointerException, so a null field at create means its setter was never called; calling a
 * setter again replaces the earlier module.
 */
package app.di.factory;

import com.zenvezo.discovermobile.DiscoverApplication;

import java.util.Objects;

import app.di.providers.AppDataModule;
import app.mobile.core.di.ContextModule;

/**
 * Collects the modules of an {@link AppComponent} and builds it for the application. Each module
 * must be set once before create; a missing one fails there with IllegalStateException.
 */
public final class AppComponentBuilder {
    /**
     * Each module field stays null until its setter runs; create reads them all.
     */
    public ContextModule contextModule;
    public ServiceModule serviceModule;
    public ModuleStub moduleStub;
    public AppDataModule appDataModule;
    public ContextHolder contextHolder;

    public AppComponentBuilder contextModule(ContextModule module) {
        this.contextModule = Objects.requireNonNull(module);
        return this;
    }

    public AppComponentBuilder serviceModule(ServiceModule module) {
        this.serviceModule = Objects.requireNonNull(module);
        return this;
    }

    public AppComponentBuilder moduleStub(ModuleStub module) {
        this.moduleStub = Objects.requireNonNull(module);
        return this;
    }

    public AppComponentBuilder appDataModule(AppDataModule module) {
        this.appDataModule = Objects.requireNonNull(module);
        return this;
    }

    public AppComponentBuilder contextHolder(ContextHolder module) {
        this.contextHolder = Objects.requireNonNull(module);
        return this;
    }

    /**
     * Builds the component for this application. Its inject(Object) accepts the application
     * only.
     */
    @SuppressWarnings("unchecked")
    public dagger.android.AndroidInjector<DiscoverApplication> create(DiscoverApplication application) {
        // The application is checked first, so a null application fails with NullPointerException
        // even when modules are missing.
        Objects.requireNonNull(application);
        requireSet(contextModule, ContextModule.class);
        requireSet(serviceModule, ServiceModule.class);
        requireSet(moduleStub, ModuleStub.class);
        requireSet(appDataModule, AppDataModule.class);
        requireSet(contextHolder, ContextHolder.class);
        // The argument order differs from the field order, so keep it matched to AppComponent's
        // constructor when adding a module.
        return new AppComponent(contextHolder, moduleStub, contextModule, serviceModule, appDataModule, application, null);
    }

    private static void requireSet(Object module, Class<?> moduleClass) {
        if (module == null) {
            // For example, a missing ContextModule gives "app.mobile.core.di.ContextModule must be
            // set".
            throw new IllegalStateException(moduleClass.getCanonicalName() + " must be set");
        }
    }
}
