/*
 * Provider that wraps a GeoPackageManager for the module's context in a new PickListLookup.
 */
package app.di.providers;

import mil.nga.geopackage.GeoPackageManager;
import mil.nga.geopackage.GeoPackageFactory;

import app.geopackage.picklist.PickListLookup;

public final class GeoPackageExporterProvider implements javax.inject.Provider {
    public final AppDataModule module;

    @Override
    public Object get() {
        // No caching: each call builds its own manager and lookup, and a null manager throws.
        GeoPackageManager manager = GeoPackageFactory.getManager(this.module.context);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(manager, "GeoPackageFactory.getManager(context)");
        return new PickListLookup(manager);
    }

    public GeoPackageExporterProvider(AppDataModule module) {
        this.module = module;
    }
}
