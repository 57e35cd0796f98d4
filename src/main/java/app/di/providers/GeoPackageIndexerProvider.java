package app.di.providers;

import java.util.Objects;

import mil.nga.geopackage.GeoPackageManager;
import mil.nga.geopackage.factory.GeoPackageFactory;

import app.geopackage.export.GeoPackageExportSanitizer;

/**
 * Each get() returns a new GeoPackageExportSanitizer on a manager fetched from GeoPackageFactory.
 */
public final class GeoPackageIndexerProvider implements v1.a.a {
    public final AppDataModule module;

    @Override
    public Object get() {
        AppDataModule module = this.module;
        // A null module fails here with NullPointerException, before the factory is called.
        Objects.requireNonNull(module);
        GeoPackageManager manager = GeoPackageFactory.getManager(module.context);
        w1.l.c.i.b(manager, "GeoPackageFactory.getManager(context)");
        return new GeoPackageExportSanitizer(manager);
    }

    public GeoPackageIndexerProvider(AppDataModule module) {
        this.module = module;
    }
}
