/*
 * Builds and holds the app's GeoPackage services and preference-backed services, all created in
 * the constructor in dependency order. The GeoPackageManager comes first and feeds the opener, the
 * thematic reader and the layer service. A Gson-backed StyleHolder is shared by the style layer
 * store and the string map reader. A process-wide LayerStore is created at most once under its
 * lock, and then GeoPackageLayers combines the manager, opener, layer store, style store and
 * thematic reader.
 */
package app.di.factory;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.locks.Lock;

import mil.nga.geopackage.GeoPackageManager;
import mil.nga.geopackage.GeoPackageFactory;

import app.geopackage.query.GeoPackageLayers;
import app.geopackage.query.GeoPackageOpener;
import app.geopackage.query.SharedPreferencesSettings;
import app.geopackage.query.SharedPrefsStringMapReader;
import app.geopackage.query.StyleLayerStore;
import app.geopackage.query.ThematicReader;
import app.geopackage.mapping.schema.LayerStore;
import app.style.parse.StyleHolder;
import app.sync.SyncController;
import map.layer.marker.Sortable;

public class ServiceModule {
    public Context context;
    public SharedPreferences preferences;
    public GeoPackageManager geoPackageManager;

    // Persistence Services
    public GeoPackageOpener geoPackageOpener;
    public GeoPackageLayers geoPackageLayers;
    public SyncController tileDaoProvider;
    public ThematicReader thematicReader;
    public Sortable stringMapReader;
    public StyleLayerStore styleLayerStore;

    public ServiceModule (Context context, SharedPreferences preferences) {
        this.context = context;
        // The manager is stored and also reused for the opener; both must exist before
        // GeoPackageLayers is built at the end.
        GeoPackageManager manager = this.geoPackageManager = GeoPackageFactory.getManager(context);
        this.geoPackageOpener = new GeoPackageOpener(manager);
        this.preferences = preferences;

        // A settings object backed by the same preferences, held in a field typed SyncController.
        this.tileDaoProvider = new SharedPreferencesSettings(preferences);

        // Gson instance shared by the style stores.
        com.google.gson.internal.Excluder excluder = com.google.gson.internal.Excluder.DEFAULT;
        com.google.gson.LongSerializationPolicy longSerializationPolicy = com.google.gson.LongSerializationPolicy.DEFAULT;
        com.google.gson.FieldNamingPolicy fieldNamingPolicy = com.google.gson.FieldNamingPolicy.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        List<com.google.gson.TypeAdapterFactory> factories = new ArrayList<>();
        List hierarchyFactories = new ArrayList<>();
        int size = factories.size();
        int capacity = hierarchyFactories.size() + size + 3;
        ArrayList allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        // The 17-argument Gson constructor is package-private; GsonBuilder.create() passes it these same defaults.
        com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();
        // One StyleHolder is passed to both the style store and the string map reader, so both use
        // the same Gson instance.
        StyleHolder styleHolder = new StyleHolder(gson);
        this.styleLayerStore = new StyleLayerStore(this.preferences, styleHolder);

        this.thematicReader = new ThematicReader(this.geoPackageManager);
        this.stringMapReader = new SharedPrefsStringMapReader(this.preferences, styleHolder);

        // Lazily creates the shared MappingSchema instance.
        SharedPreferences schemaPreferences = this.preferences;
        // Double-checked creation: the outer check skips the lock once the instance exists. The
        // inner check, made under the lock, stops a thread that waited on the lock from building a
        // second LayerStore.
        if (LayerStore.instance == null) {
            Lock lock;
            try {
                lock = LayerStore.lock;
                lock.lock();
                if (LayerStore.instance == null) {
                    LayerStore schema = new LayerStore(schemaPreferences);
                    // initialize() runs before the field is assigned, so if it throws, the
                    // instance stays null and the next construction tries again.
                    schema.initialize();
                    LayerStore.instance = schema;
                }
            } catch (Throwable e) {
                LayerStore.lock.unlock();
                throw e;
            }
            lock.unlock();
        }

        // Reads LayerStore.instance after the block; it is non-null once any construction has
        // succeeded.
        this.geoPackageLayers = new GeoPackageLayers(
                this.geoPackageManager,
                this.geoPackageOpener,
                LayerStore.instance,
                this.styleLayerStore,
                this.thematicReader);
    }
}
