/*
 * Wires the reader's five collaborators exactly as the reader factory does, but each get() builds
 * a VisibleFieldProvider, so buildStructures on the result also yields the added visible field.
 * Every collaborator is fetched from its provider at get() time and assigned before the instance
 * is returned; the raw Provider type means callers get Object and must cast.
 */
package app.geo.structure.parse;

import app.geopackage.query.GeoPackageHolder;
import app.sync.SyncController;
import map.layer.marker.Editable2;
import map.layer.marker.Savable;
import map.layer.marker.Selectable;

import javax.inject.Provider;

public final class VisibleFieldProviderFactory implements Provider {
    public final Provider<Savable> fieldQueryProvider;

    public final Provider<Editable2> idCacheProvider;

    public final Provider<Selectable> attributeRepositoryProvider;

    public final Provider<GeoPackageHolder> documentCacheProvider;

    public final Provider<SyncController> picklistProvider;

    public VisibleFieldProviderFactory(Provider<Savable> fieldQueryProvider, Provider<Editable2> idCacheProvider, Provider<Selectable> attributeRepositoryProvider, Provider<GeoPackageHolder> documentCacheProvider, Provider<SyncController> picklistProvider) {
        this.fieldQueryProvider = fieldQueryProvider;
        this.idCacheProvider = idCacheProvider;
        this.attributeRepositoryProvider = attributeRepositoryProvider;
        this.documentCacheProvider = documentCacheProvider;
        this.picklistProvider = picklistProvider;
    }

    @Override
    public Object get() {
        // Declared as the base type because only inherited fields are set; the overridden
        // loadFields still applies through dynamic dispatch.
        StructureFieldReader instance = new VisibleFieldProvider();
        instance.fieldQuery = (Savable)((Provider)this.fieldQueryProvider).get();
        instance.idCache = (Editable2)((Provider)this.idCacheProvider).get();
        instance.attributeRepository = (Selectable)((Provider)this.attributeRepositoryProvider).get();
        instance.documentCache = (GeoPackageHolder)((Provider)this.documentCacheProvider).get();
        instance.picklistProvider = (SyncController)((Provider)this.picklistProvider).get();
        return instance;
    }
}
