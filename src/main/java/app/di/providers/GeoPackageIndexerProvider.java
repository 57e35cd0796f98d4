/*
 * Supplies a GeoPackageExportSanitizer built over a GeoPackageManager for the module's context.
 */
package app.di.providers;

import java.util.Objects;

import mil.nga.geopackage.GeoPackageManager;
import mil.nga.geopackage.GeoPackageFactory;

import app.geopackage.export.GeoPackageExportSanitizer;

public final class GeoPackageIndexerProvider implements javax.inject.Provider {
    public final AppDataModule module;

    @Override
    public Object get() {
        AppDataModule module = this.module;
        // A null module fails fast with NullPointerException before the factory is called.
        Objects.requireNonNull(module);
        GeoPackageManager manager = GeoPackageFactory.getManager(module.context);
        // Throws if the factory returns null. Every call creates a new sanitizer.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(manager, "GeoPackageFactory.getManager(context)");
        return new GeoPackageExportSanitizer(manager);
    }

    public GeoPackageIndexerProvider(AppDataModule module) {
        this.module = module;
    }
}
