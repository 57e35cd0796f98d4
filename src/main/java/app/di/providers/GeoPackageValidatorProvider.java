/*
 * Supplies a GeoPackageSanitizer built over a GeoPackageManager for the module's context.
 */
package app.di.providers;

import java.util.Objects;

import mil.nga.geopackage.GeoPackageManager;
import mil.nga.geopackage.GeoPackageFactory;

import app.geopackage.sanitize2.GeoPackageSanitizer;

public final class GeoPackageValidatorProvider implements javax.inject.Provider {
    public final AppDataModule module;

    @Override
    public Object get() {
        AppDataModule module = this.module;
        // Throws NullPointerException for a null module before any manager is requested.
        Objects.requireNonNull(module);
        GeoPackageManager manager = GeoPackageFactory.getManager(module.context);
        // A null manager throws here. Each get() hands back a separate sanitizer.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(manager, "GeoPackageFactory.getManager(context)");
        return new GeoPackageSanitizer(manager);
    }

    public GeoPackageValidatorProvider(AppDataModule module) {
        this.module = module;
    }
}
