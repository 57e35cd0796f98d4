package app.geo.structure.parse;

import app.geopackage.query.GeoPackageHolder;
import app.sync.SyncController;
import map.layer.marker.Editable2;
import map.layer.marker.Savable;
import map.layer.marker.Selectable;

import v1.a.a;

/**
 * Builds a new VisibleFieldProvider on every get(), so no instance is shared between callers.
 */
public final class VisibleFieldProviderFactory implements a {
    public final a<Savable> fieldQueryProvider;

    public final a<Editable2> idCacheProvider;

    public final a<Selectable> attributeRepositoryProvider;

    public final a<GeoPackageHolder> documentCacheProvider;

    public final a<SyncController> picklistProvider;

    public VisibleFieldProviderFactory(a<Savable> fieldQueryProvider, a<Editable2> idCacheProvider, a<Selectable> attributeRepositoryProvider, a<GeoPackageHolder> documentCacheProvider, a<SyncController> picklistProvider) {
        this.fieldQueryProvider = fieldQueryProvider;
        this.idCacheProvider = idCacheProvider;
        this.attributeRepositoryProvider = attributeRepositoryProvider;
        this.documentCacheProvider = documentCacheProvider;
        this.picklistProvider = picklistProvider;
    }

    @Override
    public Object get() {
        // Dependencies are set as fields after construction, with get() called once on each stored
        // field per instance. All five must be set before loadFields or buildStructures runs,
        // because both read picklistProvider.
        StructureFieldReader instance = new VisibleFieldProvider();
        instance.fieldQuery = (Savable)((a)this.fieldQueryProvider).get();
        instance.idCache = (Editable2)((a)this.idCacheProvider).get();
        instance.attributeRepository = (Selectable)((a)this.attributeRepositoryProvider).get();
        instance.documentCache = (GeoPackageHolder)((a)this.documentCacheProvider).get();
        instance.picklistProvider = (SyncController)((a)this.picklistProvider).get();
        return instance;
    }
}
