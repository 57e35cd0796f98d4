/*
 * Provider that returns a new RowValueWriter backed by a GeoPackageManager for the module's
 * context.
 */
package app.di.providers;

import mil.nga.geopackage.GeoPackageManager;
import mil.nga.geopackage.GeoPackageFactory;

import app.geopackage.layers.RowValueWriter;

public final class GeoPackageFeatureDaoProvider implements javax.inject.Provider {
    public final AppDataModule module;

    @Override
    public Object get() {
        // Every get() builds a new writer. A null manager from the factory throws before
        // construction.
        GeoPackageManager manager = GeoPackageFactory.getManager(this.module.context);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(manager, "GeoPackageFactory.getManager(context)");
        return new RowValueWriter(manager);
    }

    public GeoPackageFeatureDaoProvider(AppDataModule module) {
        this.module = module;
    }
}
