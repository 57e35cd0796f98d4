/*
 * Provider that creates a PhotoStore backed by a GeoPackageManager for the module's context.
 */
package app.di.providers;

import mil.nga.geopackage.GeoPackageManager;
import mil.nga.geopackage.GeoPackageFactory;

import app.geopackage.layers.PhotoStore;

public final class GeoPackageSchemaDaoProvider implements javax.inject.Provider {
    public final AppDataModule module;

    @Override
    public Object get() {
        // Nothing is cached, so each get() yields its own PhotoStore. A null manager throws.
        GeoPackageManager manager = GeoPackageFactory.getManager(this.module.context);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(manager, "GeoPackageFactory.getManager(context)");
        return new PhotoStore(manager);
    }

    public GeoPackageSchemaDaoProvider(AppDataModule module) {
        this.module = module;
    }
}
