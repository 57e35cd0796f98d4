/*
 * Provider that returns a new LayerItemsViewModel built on a GeoPackageManager for the module's
 * context.
 */
package app.di.providers;

import mil.nga.geopackage.GeoPackageManager;
import mil.nga.geopackage.GeoPackageFactory;

import app.geopackage.layers.LayerItemsViewModel;

public final class GeoPackageTileDaoProvider implements javax.inject.Provider {
    public final AppDataModule module;

    @Override
    public Object get() {
        // One manager and one new view model per call. A null manager throws first.
        GeoPackageManager manager = GeoPackageFactory.getManager(this.module.context);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(manager, "GeoPackageFactory.getManager(context)");
        return new LayerItemsViewModel(manager);
    }

    public GeoPackageTileDaoProvider(AppDataModule module) {
        this.module = module;
    }
}
