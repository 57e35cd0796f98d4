/*
 * Provider that creates a new GeofenceRepository on each get() call and fills its three
 * dependencies from their providers at that moment. Each returned repository starts with its own
 * empty caches.
 */
package app.geo.geofence;

import javax.inject.Provider;

import app.geopackage.query.GeoPackageLayers;
import app.sync.SyncController;
import map.layer.marker.Selectable;

public final class GeofenceRepositoryFactory implements Provider {
    public final Provider<GeoPackageLayers> editorRepoProvider;
    public final Provider<Selectable> geofenceStoreProvider;
    public final Provider<SyncController> layerRepoProvider;

    @Override
    public Object get() {
        GeofenceRepository menuItem = new GeofenceRepository(); // new instance
        menuItem.editorRepo = editorRepoProvider.get(); // set fields
        menuItem.geofenceStore = geofenceStoreProvider.get();
        menuItem.layerRepo = layerRepoProvider.get();
        return menuItem; // return what provider should supply
    }

    public GeofenceRepositoryFactory(Provider<GeoPackageLayers> editorRepoProvider, Provider<Selectable> geofenceStoreProvider, Provider<SyncController> layerRepoProvider) {
        this.editorRepoProvider = editorRepoProvider;
        this.geofenceStoreProvider = geofenceStoreProvider;
        this.layerRepoProvider = layerRepoProvider;
    }
}
