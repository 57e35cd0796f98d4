package app.sync;

import app.area.AreaUseCase;
import app.data.query.ParameterQuery;
import app.edit.line.LineUseCase;
import app.edit.point.PointUseCase;
import app.features.FeatureLoader;
import app.geo.editpolygon.PolygonEditUseCase;
import app.geo.geofence.GeofenceRepository;
import app.geo.structure.parse.StructureFieldReader;
import app.geo.structure.parse.VisibleFieldProvider;
import app.layer.edit.EditItem;
import app.layer.fields.FieldTypeResolver;
import app.layers.model.LayerContainer;
import app.map.tasks.LayerRepository;
import app.settings.backup.BackupSettings;
import app.settings.map.MapPreferences;
import app.settings.prefs.IntPreferenceReader;
import app.sync.analytics.AnalyticsTracker;
import app.sync.wiring.SyncDependencies;
import app.textmode.TextModeProvider;
import app.units.UnitFormatter;

/**
 * Builds a new ServiceContainer on every get call, taking each dependency from the provider field
 * with the matching type.
 */
public final class ServiceContainerProvider implements javax.inject.Provider {

    public final javax.inject.Provider<LayerContainer> storageProvider;

    public final javax.inject.Provider<PointUseCase> locationProvider;

    public final javax.inject.Provider<LineUseCase> routeProvider;

    public final javax.inject.Provider<PolygonEditUseCase> mapProvider;

    public final javax.inject.Provider<EditItem> tileProvider;

    public final javax.inject.Provider<StructureFieldReader> cacheProvider;

    public final javax.inject.Provider<VisibleFieldProvider> geoProvider;

    public final javax.inject.Provider<FieldTypeResolver> networkProvider;

    public final javax.inject.Provider<GeofenceRepository> trackProvider;

    public final javax.inject.Provider<BackupSettings> syncProvider;

    public final javax.inject.Provider<UnitFormatter> viewProvider;

    public final javax.inject.Provider<MapPreferences> loaderProvider;

    public final javax.inject.Provider<IntPreferenceReader> dataProvider;

    public final javax.inject.Provider<LayerRepository> nodeProvider;

    public final javax.inject.Provider<ParameterQuery> sensorProvider;

    public final javax.inject.Provider<FeatureLoader> layerProvider;

    public final javax.inject.Provider<SyncDependencies> exportProvider;

    public final javax.inject.Provider<TextModeProvider> filterProvider;

    public final javax.inject.Provider<AreaUseCase> settingsProvider;

    public final javax.inject.Provider<AnalyticsTracker> analyticsProvider;

    /**
     * Argument order follows the field order of ServiceContainer. Each provider carries its type
     * argument, so passing a provider for the wrong type fails to compile. Names here, like the
     * container's field names, do not describe the provided type.
     */
    public ServiceContainerProvider(javax.inject.Provider<LayerContainer> storageProvider, javax.inject.Provider<PointUseCase> locationProvider,
                                    javax.inject.Provider<LineUseCase> routeProvider, javax.inject.Provider<PolygonEditUseCase> mapProvider,
                                    javax.inject.Provider<EditItem> tileProvider, javax.inject.Provider<StructureFieldReader> cacheProvider,
                                    javax.inject.Provider<VisibleFieldProvider> geoProvider, javax.inject.Provider<FieldTypeResolver> networkProvider,
                                    javax.inject.Provider<GeofenceRepository> trackProvider, javax.inject.Provider<BackupSettings> syncProvider,
                                    javax.inject.Provider<UnitFormatter> viewProvider, javax.inject.Provider<MapPreferences> loaderProvider,
                                    javax.inject.Provider<IntPreferenceReader> dataProvider, javax.inject.Provider<LayerRepository> nodeProvider,
                                    javax.inject.Provider<ParameterQuery> sensorProvider, javax.inject.Provider<FeatureLoader> layerProvider,
                                    javax.inject.Provider<SyncDependencies> exportProvider, javax.inject.Provider<TextModeProvider> filterProvider,
                                    javax.inject.Provider<AreaUseCase> settingsProvider, javax.inject.Provider<AnalyticsTracker> analyticsProvider) {
        // Providers are only stored; none is called here, so no dependency is created at
        // construction time.
        this.storageProvider = storageProvider;
        this.locationProvider = locationProvider;
        this.routeProvider = routeProvider;
        this.mapProvider = mapProvider;
        this.tileProvider = tileProvider;
        this.cacheProvider = cacheProvider;
        this.geoProvider = geoProvider;
        this.networkProvider = networkProvider;
        this.trackProvider = trackProvider;
        this.syncProvider = syncProvider;
        this.viewProvider = viewProvider;
        this.loaderProvider = loaderProvider;
        this.dataProvider = dataProvider;
        this.nodeProvider = nodeProvider;
        this.sensorProvider = sensorProvider;
        this.layerProvider = layerProvider;
        this.exportProvider = exportProvider;
        this.filterProvider = filterProvider;
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Returns a fresh container on each call. Whether the objects inside it are shared between
     * containers depends only on what each provider's get returns.
     */
    @Override
    public Object get() {
        // Dependencies are fetched one by one in field order, so a provider that throws aborts the
        // call and no container is returned.
        ServiceContainer container = new ServiceContainer();
        container.layerContainer = (storageProvider.get());
        container.pointUseCase = (locationProvider.get());
        container.lineUseCase = (routeProvider.get());
        container.polygonEditUseCase = (mapProvider.get());
        container.editItem = (tileProvider.get());
        container.structureFieldReader = (cacheProvider.get());
        container.visibleFieldProvider = (geoProvider.get());
        container.fieldTypeResolver = (networkProvider.get());
        container.geofenceRepository = (trackProvider.get());
        container.backupSettings = (syncProvider.get());
        container.unitFormatter = (viewProvider.get());
        container.mapPreferences = (loaderProvider.get());
        container.intPreferenceReader = (dataProvider.get());
        container.layerRepository = (nodeProvider.get());
        container.parameterQuery = (sensorProvider.get());
        container.featureLoader = (layerProvider.get());
        container.syncDependencies = (exportProvider.get());
        container.textModeProvider = (filterProvider.get());
        container.areaUseCase = (settingsProvider.get());
        container.analyticsModule = (analyticsProvider.get());
        // The return type is Object, so callers must cast the result to ServiceContainer.
        return container;
    }
}
