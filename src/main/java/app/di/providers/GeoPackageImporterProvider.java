/*
 * Supplies a ValidationRuleReader built over a GeoPackageManager for the module's context.
 */
package app.di.providers;

import mil.nga.geopackage.GeoPackageManager;
import mil.nga.geopackage.GeoPackageFactory;

import app.geopackage.picklist.ValidationRuleReader;

public final class GeoPackageImporterProvider implements javax.inject.Provider {
    public final AppDataModule module;

    @Override
    public Object get() {
        AppDataModule module = this.module;
        // Reading Companion does not feed into the returned reader.
        Object companion = ValidationRuleReader.Companion;
        GeoPackageManager manager = GeoPackageFactory.getManager(module.context);
        // A null manager throws here. Otherwise each get() returns a separate reader instance.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(manager, "GeoPackageFactory.getManager(context)");
        return new ValidationRuleReader(manager);
    }

    public GeoPackageImporterProvider(AppDataModule module) {
        this.module = module;
    }
}
