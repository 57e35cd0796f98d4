/*
 * Assembles a ServiceContainer from twenty injected providers, one per service. The constructor
 * only stores the providers, and nothing is created until get is called. Each get call then builds
 * a fresh container and asks every provider for its value once, in the container's field order.
 * Whether two containers share a service instance therefore depends on how each provider is
 * scoped. The class implements the raw Provider type, so get returns Object and callers cast the
 * result to ServiceContainer.
 */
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

public final class ServiceContainerProvider implements javax.inject.Provider {

    /**
     * Each provider field is final and is set once in the constructor; get reads these fields but
     * never replaces them.
     */
    public final javax.inject.Provider<LayerContainer> layerContainerProvider;

    public final javax.inject.Provider<PointUseCase> pointUseCaseProvider;

    public final javax.inject.Provider<LineUseCase> lineUseCaseProvider;

    public final javax.inject.Provider<PolygonEditUseCase> polygonEditUseCaseProvider;

    public final javax.inject.Provider<EditItem> editItemProvider;

    public final javax.inject.Provider<StructureFieldReader> structureFieldReaderProvider;

    /**
     * Provider of the VisibleFieldProvider service, which is why the name carries a doubled
     * suffix.
     */
    public final javax.inject.Provider<VisibleFieldProvider> visibleFieldProviderProvider;

    public final javax.inject.Provider<FieldTypeResolver> fieldTypeResolverProvider;

    public final javax.inject.Provider<GeofenceRepository> geofenceRepositoryProvider;

    public final javax.inject.Provider<BackupSettings> backupSettingsProvider;

    public final javax.inject.Provider<UnitFormatter> unitFormatterProvider;

    public final javax.inject.Provider<MapPreferences> mapPreferencesProvider;

    public final javax.inject.Provider<IntPreferenceReader> intPreferenceReaderProvider;

    public final javax.inject.Provider<LayerRepository> layerRepositoryProvider;

    public final javax.inject.Provider<ParameterQuery> parameterQueryProvider;

    public final javax.inject.Provider<FeatureLoader> featureLoaderProvider;

    public final javax.inject.Provider<SyncDependencies> syncDependenciesProvider;

    /**
     * Likewise, this is the provider of the TextModeProvider service.
     */
    public final javax.inject.Provider<TextModeProvider> textModeProviderProvider;

    public final javax.inject.Provider<AreaUseCase> areaUseCaseProvider;

    public final javax.inject.Provider<AnalyticsTracker> analyticsProvider;

    /**
     * Argument order follows the field order of ServiceContainer. Each provider carries its type
     * argument, so passing a provider for the wrong type fails to compile.
     */
    public ServiceContainerProvider(javax.inject.Provider<LayerContainer> layerContainerProvider, javax.inject.Provider<PointUseCase> pointUseCaseProvider,
                                    javax.inject.Provider<LineUseCase> lineUseCaseProvider, javax.inject.Provider<PolygonEditUseCase> polygonEditUseCaseProvider,
                                    javax.inject.Provider<EditItem> editItemProvider, javax.inject.Provider<StructureFieldReader> structureFieldReaderProvider,
                                    javax.inject.Provider<VisibleFieldProvider> visibleFieldProviderProvider, javax.inject.Provider<FieldTypeResolver> fieldTypeResolverProvider,
                                    javax.inject.Provider<GeofenceRepository> geofenceRepositoryProvider, javax.inject.Provider<BackupSettings> backupSettingsProvider,
                                    javax.inject.Provider<UnitFormatter> unitFormatterProvider, javax.inject.Provider<MapPreferences> mapPreferencesProvider,
                                    javax.inject.Provider<IntPreferenceReader> intPreferenceReaderProvider, javax.inject.Provider<LayerRepository> layerRepositoryProvider,
                                    javax.inject.Provider<ParameterQuery> parameterQueryProvider, javax.inject.Provider<FeatureLoader> featureLoaderProvider,
                                    javax.inject.Provider<SyncDependencies> syncDependenciesProvider, javax.inject.Provider<TextModeProvider> textModeProviderProvider,
                                    javax.inject.Provider<AreaUseCase> areaUseCaseProvider, javax.inject.Provider<AnalyticsTracker> analyticsProvider) {
        // Providers are stored as given with no null check, so a null provider only surfaces as a
        // NullPointerException when get calls it.
        this.layerContainerProvider = layerContainerProvider;
        this.pointUseCaseProvider = pointUseCaseProvider;
        this.lineUseCaseProvider = lineUseCaseProvider;
        this.polygonEditUseCaseProvider = polygonEditUseCaseProvider;
        this.editItemProvider = editItemProvider;
        this.structureFieldReaderProvider = structureFieldReaderProvider;
        this.visibleFieldProviderProvider = visibleFieldProviderProvider;
        this.fieldTypeResolverProvider = fieldTypeResolverProvider;
        this.geofenceRepositoryProvider = geofenceRepositoryProvider;
        this.backupSettingsProvider = backupSettingsProvider;
        this.unitFormatterProvider = unitFormatterProvider;
        this.mapPreferencesProvider = mapPreferencesProvider;
        this.intPreferenceReaderProvider = intPreferenceReaderProvider;
        this.layerRepositoryProvider = layerRepositoryProvider;
        this.parameterQueryProvider = parameterQueryProvider;
        this.featureLoaderProvider = featureLoaderProvider;
        this.syncDependenciesProvider = syncDependenciesProvider;
        this.textModeProviderProvider = textModeProviderProvider;
        this.areaUseCaseProvider = areaUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Calls the twenty providers one after another on the calling thread. If any provider throws,
     * the exception leaves get and the partly filled container is dropped, because the container
     * is only returned at the end.
     */
    @Override
    public Object get() {
        // A new container is made on every call, and this class never caches it.
        ServiceContainer container = new ServiceContainer();
        // Each field takes whatever its matching provider returns; no null check is made here.
        container.layerContainer = (layerContainerProvider.get());
        container.pointUseCase = (pointUseCaseProvider.get());
        container.lineUseCase = (lineUseCaseProvider.get());
        container.polygonEditUseCase = (polygonEditUseCaseProvider.get());
        container.editItem = (editItemProvider.get());
        container.structureFieldReader = (structureFieldReaderProvider.get());
        container.visibleFieldProvider = (visibleFieldProviderProvider.get());
        container.fieldTypeResolver = (fieldTypeResolverProvider.get());
        container.geofenceRepository = (geofenceRepositoryProvider.get());
        container.backupSettings = (backupSettingsProvider.get());
        container.unitFormatter = (unitFormatterProvider.get());
        container.mapPreferences = (mapPreferencesProvider.get());
        container.intPreferenceReader = (intPreferenceReaderProvider.get());
        container.layerRepository = (layerRepositoryProvider.get());
        container.parameterQuery = (parameterQueryProvider.get());
        container.featureLoader = (featureLoaderProvider.get());
        // The sync bundle is requested like any other service, so whatever builds it is asked
        // again on every call to get.
        container.syncDependencies = (syncDependenciesProvider.get());
        container.textModeProvider = (textModeProviderProvider.get());
        container.areaUseCase = (areaUseCaseProvider.get());
        // The tracker from analyticsProvider goes into analyticsModule, the only field whose name
        // does not mirror its provider's name.
        container.analyticsModule = (analyticsProvider.get());
        return container;
    }
}
