/*
 * Provider that builds a ProjectInfoRepository on a GeoPackageManager for the module's context.
 */
package app.di.providers;

import mil.nga.geopackage.GeoPackageManager;
import mil.nga.geopackage.GeoPackageFactory;

import app.geopackage.projects.ProjectInfoRepository;

public final class GeoPackageMetadataDaoProvider implements javax.inject.Provider {
    public final AppDataModule module;

    @Override
    public Object get() {
        // A new manager and repository come from each get(). A null manager throws at the next
        // check.
        GeoPackageManager manager = GeoPackageFactory.getManager(this.module.context);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(manager, "GeoPackageFactory.getManager(context)");
        return new ProjectInfoRepository(manager);
    }

    public GeoPackageMetadataDaoProvider(AppDataModule module) {
        this.module = module;
    }
}
