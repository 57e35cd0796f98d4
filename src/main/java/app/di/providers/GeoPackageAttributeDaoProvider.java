/*
 * Dependency provider that builds an EditableStatusRepository around a GeoPackageManager obtained
 * for the module's context.
 */
package app.di.providers;

import mil.nga.geopackage.GeoPackageManager;
import mil.nga.geopackage.GeoPackageFactory;

import app.geopackage.tables.EditableStatusRepository;

public final class GeoPackageAttributeDaoProvider implements javax.inject.Provider {
    public final AppDataModule module;

    @Override
    public Object get() {
        // Every get() obtains a manager and builds a new repository. A null manager throws at the
        // next check.
        GeoPackageManager manager = GeoPackageFactory.getManager(this.module.context);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(manager, "GeoPackageFactory.getManager(context)");
        return new EditableStatusRepository(manager);
    }

    public GeoPackageAttributeDaoProvider(AppDataModule module) {
        this.module = module;
    }
}
