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
public final class ServiceContainerProvider implements v1.a.a {

    public final v1.a.a<LayerContainer> storageProvider;

    public final v1.a.a<PointUseCase> locationProvider;

    public final v1.a.a<LineUseCase> routeProvider;

    public final v1.a.a<PolygonEditUseCase> mapProvider;

    public final v1.a.a<EditItem> tileProvider;

    public final v1.a.a<StructureFieldReader> cacheProvider;

    public final v1.a.a<VisibleFieldProvider> geoProvider;

    public final v1.a.a<FieldTypeResolver> networkProvider;

    public final v1.a.a<GeofenceRepository> trackProvider;

    public final v1.a.a<BackupSettings> syncProvider;

    public final v1.a.a<UnitFormatter> viewProvider;

    public final v1.a.a<MapPreferences> loaderProvider;

    public final v1.a.a<IntPreferenceReader> dataProvider;

    public final v1.a.a<LayerRepository> nodeProvider;

    public final v1.a.a<ParameterQuery> sensorProvider;

    public final v1.a.a<FeatureLoader> layerProvider;

    public final v1.a.a<SyncDependencies> exportProvider;

    public final v1.a.a<TextModeProvider> filterProvider;

    public final v1.a.a<AreaUseCase> settingsProvider;

    public final v1.a.a<AnalyticsTracker> analyticsProvider;

    /**
     * Argument order follows the field order of ServiceContainer. Each provider carries its type
     * argument, so passing a provider for the wrong type fails to compile. Names here, like the
     * container's field names, do not describe the provided type.
     */
    public ServiceContainerProvider(v1.a.a<LayerContainer> storageProvider, v1.a.a<PointUseCase> locationProvider,
                                    v1.a.a<LineUseCase> routeProvider, v1.a.a<PolygonEditUseCase> mapProvider,
                                    v1.a.a<EditItem> tileProvider, v1.a.a<StructureFieldReader> cacheProvider,
                                    v1.a.a<VisibleFieldProvider> geoProvider, v1.a.a<FieldTypeResolver> networkProvider,
                                    v1.a.a<GeofenceRepository> trackProvider, v1.a.a<BackupSettings> syncProvider,
                                    v1.a.a<UnitFormatter> viewProvider, v1.a.a<MapPreferences> loaderProvider,
                                    v1.a.a<IntPreferenceReader> dataProvider, v1.a.a<LayerRepository> nodeProvider,
                                    v1.a.a<ParameterQuery> sensorProvider, v1.a.a<FeatureLoader> layerProvider,
                                    v1.a.a<SyncDependencies> exportProvider, v1.a.a<TextModeProvider> filterProvider,
                                    v1.a.a<AreaUseCase> settingsProvider, v1.a.a<AnalyticsTracker> analyticsProvider) {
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
        container.storageModule = (storageProvider.get());
        container.locationModule = (locationProvider.get());
        container.routeModule = (routeProvider.get());
        container.mapModule = (mapProvider.get());
        container.tileModule = (tileProvider.get());
        container.cacheModule = (cacheProvider.get());
        container.geoModule = (geoProvider.get());
        container.networkModule = (networkProvider.get());
        container.trackModule = (trackProvider.get());
        container.syncModule = (syncProvider.get());
        container.viewModule = (viewProvider.get());
        container.loaderModule = (loaderProvider.get());
        container.dataModule = (dataProvider.get());
        container.nodeModule = (nodeProvider.get());
        container.sensorModule = (sensorProvider.get());
        container.layerModule = (layerProvider.get());
        container.exportModule = (exportProvider.get());
        container.filterModule = (filterProvider.get());
        container.settingsModule = (settingsProvider.get());
        container.analyticsModule = (analyticsProvider.get());
        // The return type is Object, so callers must cast the result to ServiceContainer.
        return container;
    }
}
