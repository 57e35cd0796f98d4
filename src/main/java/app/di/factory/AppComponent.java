/*
 * Builds one Dagger object graph for the application and hands out per-class Android injectors.
 * The constructor first creates an injector-factory provider for each of the 68 activity,
 * fragment, panel and listener classes. It then chains service-module providers into the point,
 * line, polygon and area use cases and into the shared ServiceContainer, and after that builds the
 * location, project, media and cleanup providers that UseCaseHolder gathers. createInjector maps
 * each of those 68 classes to its injector-factory provider, and inject installs that dispatcher
 * on the application. The static provide methods build presenters on demand from this component's
 * dataModule and its cached ServiceContainer.
 */
package app.di.factory;

import android.content.ContentResolver;
import android.content.SharedPreferences;

import app.prefs.holder.PreferencesHolder;
import app.prefs.holder.PreferencesHolderProvider;
import app.geopackage.query.AudioChunkStore;
import app.geopackage.query.ContextFeatureShapeFactory;
import app.geopackage.query.GeoPackageHolder;
import app.geopackage.query.GeoPackageLayers;
import app.geopackage.query.LayerLookup;
import app.geopackage.query.PhotoChunkStore;
import app.geopackage.query.StyleLayerStore;
import app.geopackage.query.ThematicReader;
import map.layer.marker.Clickable;
import map.layer.marker.Editable2;
import map.layer.marker.Renderable;
import map.layer.marker.Savable;
import map.layer.marker.Searchable;
import map.layer.marker.Selectable;
import map.layer.marker.Sortable;
import app.sync.ServiceContainer;
import app.sync.ServiceContainerProvider;
import app.sync.SyncController;
import app.sync.analytics.AnalyticsTracker;
import app.area.AreaUseCase;
import app.area.AreaUseCaseFactory;
import app.settings.backup.BackupSettings;
import app.settings.backup.BackupSettingsFactory;
import app.edit.line.LineUseCase;
import app.edit.line.LineUseCaseFactory;
import app.edit.point.PointUseCase;
import app.edit.point.PointUseCaseFactory;
import app.geo.editpolygon.EditPolygonUseCaseFactory;
import app.geo.editpolygon.PolygonEditUseCase;
import app.features.FeatureLoader;
import app.features.FeatureLoaderFactory;
import app.layer.fields.FieldTypeResolver;
import app.layer.fields.FieldTypeResolverFactory;
import app.geo.structure.parse.StructureFieldReader;
import app.geo.structure.parse.StructureFieldReaderFactory;
import app.geo.structure.parse.VisibleFieldProvider;
import app.geo.structure.parse.VisibleFieldProviderFactory;
import app.geo.geofence.GeofenceRepository;
import app.geo.geofence.GeofenceRepositoryFactory;
import app.layer.edit.EditItem;
import app.layer.edit.EditItemProvider;
import app.layers.model.LayerContainer;
import app.layers.model.LayerContainerFactory;
import app.settings.map.MapPreferences;
import app.settings.map.MapPreferencesFactory;
import app.settings.prefs.IntPreferenceReader;
import app.settings.prefs.IntPreferenceReaderFactory;
import app.data.query.ParameterQuery;
import app.data.query.ParameterQueryFactory;
import app.data.query.ResultSource;
import app.map.tasks.LayerRepository;
import app.map.tasks.LayerRepositoryFactory;
import app.sync.wiring.SyncDependencies;
import app.sync.wiring.SyncDependenciesProvider;
import app.textmode.TextModeProvider;
import app.textmode.TextModeProviderFactory;
import app.units.UnitFormatter;
import app.units.UnitFormatterFactory;
import app.mobile.core.di.ContextModule;
import app.brinetia.LocationControllerProvider;
import app.location.external.BrineTiaManager;
import app.location.external.BrineTiaManagerProvider;
import app.lorvinia.controller.ExpanderManager;
import app.lorvinia.controller.ViewModelHolder;
import app.map.pathdraw.PathDrawListener;
import app.location.gps.LocationController;
import app.location.gps.LocationControllerFactory;
import app.providers.MarkerProvider;
import app.providers.ProviderHolder;
import app.geopackage.load.MapStyleController;
import app.map.MapLayersHandler;
import app.map.MapLayersHandlerProvider;
import app.ui.menu.MenuDisabledFragment;
import app.ui.menu.SettingsMenuFragment;
import app.ui.spinner2.SpinnerFragment;
import app.di.providers.AppDataModule;
import app.di.providers.GeoPackageAttributeDaoProvider;
import app.di.providers.GeoPackageExporterProvider;
import app.di.providers.GeoPackageFeatureDaoProvider;
import app.di.providers.GeoPackageImporterProvider;
import app.di.providers.GeoPackageIndexerProvider;
import app.di.providers.GeoPackageMetadataDaoProvider;
import app.di.providers.GeoPackageRepositoryProvider;
import app.di.providers.GeoPackageSchemaDaoProvider;
import app.di.providers.GeoPackageTileDaoProvider;
import app.di.providers.GeoPackageValidatorProvider;
import app.di.providers.MediaStoreProvider;
import app.layers.menu.DemoProjectDialogFragment;
import app.layers.menu.ProjectDialogFragment;
import app.usecase.UseCaseHolder;
import app.usecase.UseCaseHolderFactory;
import app.project.backup.ProjectBackupManager;
import app.project.backup.ProjectBackupManagerProvider;
import app.layer.factory.ProjectBox;
import app.layer.factory.ProjectBoxProvider;
import app.layer.factory.ProjectCarrier;
import app.layer.factory.ProjectCarrierProvider;
import app.project.repair.ProjectCleanerProvider;
import app.project.repair.ProjectDesanitizer;
import app.project.clean.ProjectCleaner;
import app.project.clean.ProjectCleanerFactory;
import app.project.clean.ProjectSanitizer;
import app.photo.layer.AudioLayerMediaUseCase;
import app.photo.layer.AudioLayerUseCaseFactory;
import app.photo.layer.LayerItemsUseCase;
import app.photo.layer.LayerItemsUseCaseFactory;
import app.photo.layer.LayerMediaHolder;
import app.photo.layer.LayerMediaHolderFactory;
import app.photo.layer.LayerRowParams;
import app.photo.layer.LayerRowParamsFactory;
import app.photo.layer.LayerSaveParams;
import app.photo.layer.LayerSaveParamsFactory;
import app.photo.layer.MediaSaveParamsFactory;
import app.photo.layer.PhotoNameResolver;
import app.layer.spi.LayerItemSpec;
import app.layer.rules.FieldRuleLoader;
import app.layer.rules.RuleProcessorFactory;
import model.marker.Tagged;
import settings.store.ProjectSettingsHelper;
import settings.store.ProjectSettingsProvider;
import settings.store.Settings2;
import io.stream.StreamOpener;
import io.stream.StreamOpenerProvider;
import app.ui.exit.navigation.ActivityNavigator;
import app.ui.exit.navigation.ActivityNavigator_Factory;
import app.location.search.LocationSearchFragment;
import app.geopackage.picklist.PickListLookup;
import app.geopackage.projects.ProjectInfoRepository;
import app.resolver.ContentResolverHolder;
import app.geopackage.layers.MediaStore2;
import app.geopackage.layers.RowValueWriter;
import app.geopackage.tables.EditableStatusRepository;
import app.tools.fragment.dip.DipDirectionFragment;
import app.tools.fragment.dip.DipPlaneFragment;
import app.tool.fragment.LineationToolFragment;
import app.tool.fragment.PlaneToolFragment;
import app.ui.lorvinia.ExpanderPresenterBase;
import app.map.copy.CopyItemFragment;
import app.main.core.ui.geofence.GeofenceSelectorFragment;
import app.map.createline.CreateLineFragment;
import app.polyline.editor.PolylineEditFragment;
import app.polyline.editor.PolylineEditPresenter;
import app.map.lineentries.LineDataEntriesFragment;
import app.map.lineentries.LineDataEntriesPresenter;
import app.map.drawitem.DetailFragment;
import app.pathdata.entries.PathDataEntriesFragment;
import app.pathdata.style.EditPathStyleFragment;
import app.lorvinia.gpsaverage.PlaceholderFragment;
import app.point.create.CreatePointFragment;
import app.drawpoint.DrawPointFragment;
import app.map.util.MapDomainUtils;
import app.map.util.PointDataEntriesFragment;
import app.editstyle.EditPointStyleFragment;
import app.createpolygon.CreatePolygonFragment;
import app.polygon.draw.DrawPolygonFragment;
import app.polygon.entries.PolygonDataEntriesFragment;
import app.polygon.entries.PolygonDataEntriesPresenterImpl;
import app.polygon.geofence.GeofencePolygonDataEntriesFragment;
import app.map.polygon2.EditPolygonStyleFragment;
import app.lorvinia.style.StyleFragment;
import app.lorvinia.style.tabs.TabStyleData;
import app.style.geofence.GeofenceStyleFragment;
import app.style.layer.LayerStyleFragment;
import app.style.layer.border.BufferBorderStyleFragment;
import app.style.base2.BaseStyleFragment;
import app.ui.style.defaultline.DefaultStyleFragment;
import app.ui.style.linelayer.LineLayerStyleFragment;
import app.ui.style.linelayer.LineLayerStylePresenter;
import r1.b.a.b.a0.q.l.opacity.OpacityPickerFragment;
import app.lorvinia.style.tabs.point.defaultstyle.PointDefaultStyleFragment;
import app.style.point.layer.PointLayerStyleFragment;
import app.style.symbol.SymbolStyleFragment;
import app.map.style.defaults.BackgroundStyleFragment;
import app.map.style.defaults.PolygonStyleFragment;
import app.lorvinia.style.tabs.polygon.layerstyle.PolygonStyleTabsFragment;
import app.discover.polygon.style.background.PolygonBackgroundLayerFragment;
import app.discover.polygon.style.border.PolygonBorderLayerFragment;
import app.discover.polygon.style.foreground.PolygonForegroundLayerFragment;
import app.ui.themefragment.ThemeFragment;
import app.map.toggle2.MapToggleFragment;
import app.ui.opacity.OpacityPresenterImpl;
import app.symbol.category.SymbolCategoryPresenter;

import com.zenvezo.discovermobile.DiscoverApplication;
import com.zenvezo.discovermobile.activities.landingpage.LandingPageActivity;
import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.activities.projection.ProjectionActivity;
import com.zenvezo.discovermobile.activities.settings.SettingsActivity;
import com.zenvezo.discovermobile.activities.splash.SplashActivity;
import com.zenvezo.discovermobile.manager.ManagerFragment;
import com.zenvezo.discovermobile.map.MapFragment;
import com.zenvezo.discovermobile.sylemex_ui.activities.main.SyleMexMainActivity;
import com.zenvezo.discovermobile.sylemex_ui.fragments.dataentry.ItemDataEntryFragment;
import com.zenvezo.discovermobile.sylemex_ui.fragments.layeritems.LayerItemsFragment;
import com.zenvezo.discovermobile.panel.compass.CompassPanel;
import com.zenvezo.discovermobile.panel.navigator.NavigationPanel;
import com.zenvezo.discovermobile.panel.ruler.RulerPanel;
import com.zenvezo.discovermobile.projectmanager.sync.SyncActivity;
import com.zenvezo.discovermobile.structuretools.activity.StructureToolActivity;
import com.zenvezo.discovermobile.structuretools.calibration.CalibrationActivity;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

/**
 * Object graph for the app. The constructor creates every provider once, each after the providers
 * it reads, and inject(Object) gives the application an injector keyed by activity, fragment and panel
 * class. Providers are public fields so the injector factories and the static provide methods,
 * which all receive this instance, can reach them.
 */
public final class AppComponent implements dagger.android.AndroidInjector {
    /**
     * Read only by the static provide methods, which pass it to MapDomainUtils.createHandler; no
     * provider in the constructor is built from it.
     */
    public final ModuleStub dataModule;
    /**
     * Stored for later readers; inside the constructor the same module object is used only to
     * build analyticsTracker.
     */
    public final ContextHolder appModule;
    /**
     * Injector-factory providers run from here to syncActivityInjector. The declared factory type
     * and the provider class assigned to each field do not share names, so trace a field's pairing
     * through its assignment in the constructor and its put in createInjector, not through the
     * type name.
     */
    public javax.inject.Provider<MainActivityInjectorFactory> mainActivityInjector;
    public javax.inject.Provider<SplashActivityFactory> splashActivityInjector;
    public javax.inject.Provider<LandingInjectorFactory> landingPageActivityInjector;
    public javax.inject.Provider<SettingsInjectorFactory> settingsActivityInjector;
    public javax.inject.Provider<ProjectionActivityInjectorFactory> projectionActivityInjector;
    public javax.inject.Provider<StructureToolActivityFactory> structureToolActivityInjector;
    public javax.inject.Provider<CalibrationActivityInjectorFactory> calibrationActivityInjector;
    public javax.inject.Provider<MapFragmentFactory> mapFragmentInjector;
    public javax.inject.Provider<ManagerFragmentFactory> managerFragmentInjector;
    /**
     * Keyed to MapToggleFragment in createInjector, whatever its factory type is called.
     */
    public javax.inject.Provider<VehicleFactory> mapToggleFragmentInjector;
    public javax.inject.Provider<SummaryInjectorFactory> pointDataEntriesFragmentInjector;
    public javax.inject.Provider<ReportInjectorFactory> createLineFragmentInjector;
    public javax.inject.Provider<StatsInjectorFactory> createPolygonFragmentInjector;
    public javax.inject.Provider<ReportInjectorFactoryB> createPointFragmentInjector;
    public javax.inject.Provider<DrawPointFragmentFactory> drawPointFragmentInjector;
    public javax.inject.Provider<LineDataEntriesFragmentFactory> lineDataEntriesFragmentInjector;
    public javax.inject.Provider<SurveyInjectorFactory> pathDataEntriesFragmentInjector;
    /**
     * Serves app.map.createline2.CreateLineFragment, a different class from the CreateLineFragment
     * that createLineFragmentInjector serves.
     */
    public javax.inject.Provider<UnitDetailsFactory> lineDetailFragmentInjector;
    public javax.inject.Provider<DetailInjectorFactory> detailFragmentInjector;
    /**
     * Serves app.polygon.create.CreatePolygonFragment, which is distinct from the
     * CreatePolygonFragment keyed to createPolygonFragmentInjector.
     */
    public javax.inject.Provider<LayerFactory> polygonCreationFragmentInjector;
    public javax.inject.Provider<ProfileFragmentHolder> drawPolygonFragmentInjector;
    public javax.inject.Provider<ReadingInjectorFactory> editPointStyleFragmentInjector;
    public javax.inject.Provider<ChartInjectorFactory> polylineEditFragmentInjector;
    public javax.inject.Provider<RouteInjectorFactory> editPathStyleFragmentInjector;
    public javax.inject.Provider<ChartInjectorFactory2> editPolygonStyleFragmentInjector;
    /**
     * Keyed to PathDrawListener, so the map also holds a listener class besides activities,
     * fragments and panels.
     */
    public javax.inject.Provider<GroupInjectorFactory> pathDrawListenerInjector;
    /**
     * The ruler, compass and navigation entries are keyed to panel classes from the panel package.
     */
    public javax.inject.Provider<RulerPanelInjectorFactory> rulerPanelInjector;
    public javax.inject.Provider<CompassPanelInjectorFactory> compassPanelInjector;
    public javax.inject.Provider<NavigatorInjectorFactory> navigationPanelInjector;
    public javax.inject.Provider<RouteFactory> placeholderFragmentInjector;
    public javax.inject.Provider<TripFactory> polygonDataEntriesFragmentInjector;
    public javax.inject.Provider<ConfigInjectorFactory> geofencePolygonDataEntriesFragmentInjector;
    public javax.inject.Provider<DataInjectorFactory> styleFragmentInjector;
    public javax.inject.Provider<ExportInjectorFactory> pointLayerStyleFragmentInjector;
    public javax.inject.Provider<MapInjectorFactory> lineLayerStyleFragmentInjector;
    public javax.inject.Provider<PolygonStyleTabsFragmentFactory> polygonStyleTabsFragmentInjector;
    public javax.inject.Provider<BadgeFactory> opacityPickerFragmentInjector;
    public javax.inject.Provider<StopFactory> polygonBorderLayerFragmentInjector;
    public javax.inject.Provider<ItemListFactory> polygonBackgroundLayerFragmentInjector;
    public javax.inject.Provider<BufferBorderInjectorFactory> bufferBorderStyleFragmentInjector;
    public javax.inject.Provider<SectionInjectorFactory> polygonForegroundLayerFragmentInjector;
    public javax.inject.Provider<FilterInjectorFactory> geofenceStyleFragmentInjector;
    public javax.inject.Provider<LayerStyleFragmentFactory> layerStyleFragmentInjector;
    public javax.inject.Provider<EditorInjectorFactory> pointDefaultStyleFragmentInjector;
    public javax.inject.Provider<DeviceStatusInjectorFactory> defaultStyleFragmentInjector;
    public javax.inject.Provider<ViewInjectorFactory> polygonStyleFragmentInjector;
    /**
     * Serves app.lorvinia.style.layer.detail.LayerStyleFragment, a separate key from the
     * LayerStyleFragment served by layerStyleFragmentInjector.
     */
    public javax.inject.Provider<MapServiceAdapter> layerDetailStyleFragmentInjector;
    public javax.inject.Provider<CouponFactory> backgroundStyleFragmentInjector;
    /**
     * Serves the detail-package BackgroundStyleFragment; the imported BackgroundStyleFragment maps
     * to backgroundStyleFragmentInjector.
     */
    public javax.inject.Provider<CategoryInjectorFactory> backgroundDetailStyleFragmentInjector;
    public javax.inject.Provider<DialogFactory> settingsMenuFragmentInjector;
    public javax.inject.Provider<MapInjectorFactory2> menuDisabledFragmentInjector;
    public javax.inject.Provider<ScannerInjectorFactory> spinnerFragmentInjector;
    public javax.inject.Provider<ListInjectorFactory> symbolStyleFragmentInjector;
    public javax.inject.Provider<ReportDetailInjectorFactory> baseStyleFragmentInjector;
    public javax.inject.Provider<ThemeFragmentInjectorFactory> themeFragmentInjector;
    public javax.inject.Provider<TrackInjectorFactory2> locationSearchFragmentInjector;
    public javax.inject.Provider<QuestionFactory> geofenceSelectorFragmentInjector;
    public javax.inject.Provider<StatusInjectorFactory> planeToolFragmentInjector;
    public javax.inject.Provider<TrackInjectorFactory> lineationToolFragmentInjector;
    public javax.inject.Provider<ItemInjectorFactory> dipPlaneFragmentInjector;
    public javax.inject.Provider<ApiFactory> dipDirectionFragmentInjector;
    public javax.inject.Provider<MeasurementInjectorFactory> copyItemFragmentInjector;
    public javax.inject.Provider<DataEntryInjectorFactory> itemDataEntryFragmentInjector;
    public javax.inject.Provider<LayerItemsFragmentFactory> layerItemsFragmentInjector;
    public javax.inject.Provider<ProjectionViewModelFactory> projectDialogFragmentInjector;
    public javax.inject.Provider<DemoProjectDialogFragmentFactory> demoProjectDialogFragmentInjector;
    /**
     * SyleMexMainActivity has its own entry, separate from the one for MainActivity.
     */
    public javax.inject.Provider<SyleMexMainInjectorFactory> syleMexMainActivityInjector;
    public javax.inject.Provider<SyncInjectorFactory> syncActivityInjector;
    /**
     * This is not an injector and is never put in the createInjector map. It holds this
     * component's caching wrapper around the static ViewModelHolder.factory.
     */
    public javax.inject.Provider<ExpanderManager> expanderManager;

    /**
     * Builds a new PolylineEditPresenter on every call, and nothing here caches it. requireNonNull
     * makes a null component fail at once with NullPointerException. The useCaseFactory comes from
     * appRepository, which the constructor always leaves as a DoubleCheck, so this presenter and
     * those from the other provide methods share one ServiceContainer instance.
     */
    public static PolylineEditPresenter provideUnitSettings(AppComponent instance) {
        Objects.requireNonNull(instance);
        PolylineEditPresenter result = new PolylineEditPresenter();
        ModuleStub dataModule = instance.dataModule;
        // Runs for its effect on dataModule only; nothing it returns is stored on the presenter.
        MapDomainUtils.createHandler(dataModule);
        ServiceContainer appFactory = instance.appRepository.get();
        result.useCaseFactory = appFactory;
        return result;
    }

    /**
     * Same pattern as provideUnitSettings, but two fields are filled. Both get() calls go to the
     * cached appRepository, so they return one object: result.dataModel == result.serviceContainer
     * holds for every presenter built here.
     */
    public static PolygonDataEntriesPresenterImpl provideDisplaySettings(AppComponent instance) {
        Objects.requireNonNull(instance);
        PolygonDataEntriesPresenterImpl result = new PolygonDataEntriesPresenterImpl();
        ModuleStub dataModule = instance.dataModule;
        MapDomainUtils.createHandler(dataModule);
        ServiceContainer provider = instance.appRepository.get();
        result.dataModel = provider;
        ServiceContainer repository = instance.appRepository.get();
        result.serviceContainer = repository;
        return result;
    }

    /**
     * Reads nothing from the component after the null check. It assembles the presenter from three
     * newly constructed helpers, so two calls return presenters that share no styleMapper,
     * symbolCategoryPresenter or opacityPresenter object.
     */
    public static LineLayerStylePresenter provideStyleConfig(AppComponent instance) {
        Objects.requireNonNull(instance);
        LineLayerStylePresenter result = new LineLayerStylePresenter();
        TabStyleData data = new TabStyleData();
        result.styleMapper = data;
        SymbolCategoryPresenter categoryPresenter = new SymbolCategoryPresenter();
        result.symbolCategoryPresenter = categoryPresenter;
        OpacityPresenterImpl impl = new OpacityPresenterImpl();
        result.opacityPresenter = impl;
        return result;
    }

    /**
     * Has no explicit requireNonNull, yet a null instance still fails with NullPointerException,
     * here at the appRepository read. The presenter field receives the same cached
     * ServiceContainer that the other provide methods hand out.
     */
    public static MapStyleController provideLayerConfig(AppComponent instance) {
        MapStyleController result = new MapStyleController();
        result.presenter = instance.appRepository.get();
        return result;
    }

    /**
     * Only constructs the presenter and runs createHandler on dataModule. No field is set from the
     * component, so the returned object keeps whatever its own constructor leaves.
     */
    public static ExpanderPresenterBase provideMapConfig(AppComponent instance) {
        Objects.requireNonNull(instance);
        ExpanderPresenterBase result = new ExpanderPresenterBase();
        ModuleStub dataModule = instance.dataModule;
        MapDomainUtils.createHandler(dataModule);
        return result;
    }

    /**
     * Like provideUnitSettings, except that the cached ServiceContainer goes into the dataModel
     * field.
     */
    public static LineDataEntriesPresenter provideDrawConfig(AppComponent instance) {
        Objects.requireNonNull(instance);
        LineDataEntriesPresenter result = new LineDataEntriesPresenter();
        ModuleStub dataModule = instance.dataModule;
        MapDomainUtils.createHandler(dataModule);
        ServiceContainer repository = instance.appRepository.get();
        result.dataModel = repository;
        return result;
    }

    /**
     * Root of the chain SharedPreferences, then PreferencesHolder, then LayerContainer. The
     * constructor casts this field back to PreferencesProvider to build the holder, so it must
     * hold that concrete class when the cast runs.
     */
    public javax.inject.Provider<SharedPreferences> preferencesProvider;
    public javax.inject.Provider<PreferencesHolder> preferencesHolder;
    public javax.inject.Provider<LayerContainer> layerContainer;
    /**
     * Shared by every editing and field-reading factory: pointUseCase, lineUseCase,
     * polygonEditUseCase, editItem, structureFieldReader, visibleFieldProvider, fieldTypeResolver
     * and areaUseCase all take it.
     */
    public javax.inject.Provider<Editable2> editable;
    /**
     * photoChunkStore and audioChunkStore are always passed together, photo before audio, into the
     * point, line, polygon, edit-item and area factories.
     */
    public javax.inject.Provider<PhotoChunkStore> photoChunkStore;
    public javax.inject.Provider<AudioChunkStore> audioChunkStore;
    public javax.inject.Provider<Savable> savable;
    /**
     * The most widely passed provider. Besides the editing use cases it reaches the field readers
     * and the geofence, backup, unit, map-preference, int-preference, parameter, feature-loader
     * and sync-dependency factories.
     */
    public javax.inject.Provider<SyncController> syncController;
    /**
     * There are three Renderable providers, each from a different service-module provider.
     * renderable feeds pointUseCase, lineRenderable feeds lineUseCase and areaUseCase, and
     * polygonRenderable feeds polygonEditUseCase and editItem.
     */
    public javax.inject.Provider<Renderable> renderable;
    public javax.inject.Provider<PointUseCase> pointUseCase;
    public javax.inject.Provider<Renderable> lineRenderable;
    public javax.inject.Provider<LineUseCase> lineUseCase;
    public javax.inject.Provider<Renderable> polygonRenderable;
    public javax.inject.Provider<PolygonEditUseCase> polygonEditUseCase;
    /**
     * Read only by editItem, so it has to be assigned before that factory is built.
     */
    public javax.inject.Provider<ContextFeatureShapeFactory> contextFeatureShapeFactory;
    public javax.inject.Provider<EditItem> editItem;
    /**
     * Passed to structureFieldReader, visibleFieldProvider and geofenceRepository.
     */
    public javax.inject.Provider<Selectable> selectable;
    /**
     * Read only by the two structure-field factories.
     */
    public javax.inject.Provider<GeoPackageHolder> geoPackageHolder;
    public javax.inject.Provider<StructureFieldReader> structureFieldReader;
    public javax.inject.Provider<VisibleFieldProvider> visibleFieldProvider;
    public javax.inject.Provider<FieldTypeResolver> fieldTypeResolver;
    /**
     * Shared by geofenceRepository and backupSettings.
     */
    public javax.inject.Provider<GeoPackageLayers> geoPackageLayers;
    public javax.inject.Provider<GeofenceRepository> geofenceRepository;
    public javax.inject.Provider<BackupSettings> backupSettings;
    /**
     * unitFormatter and mapPreferences each depend on syncController alone.
     */
    public javax.inject.Provider<UnitFormatter> unitFormatter;
    public javax.inject.Provider<MapPreferences> mapPreferences;
    /**
     * Its only consumer is intPreferenceReader.
     */
    public javax.inject.Provider<LayerLookup> layerLookup;
    public javax.inject.Provider<IntPreferenceReader> intPreferenceReader;
    /**
     * Its only consumer is layerRepository.
     */
    public javax.inject.Provider<StyleLayerStore> styleLayerStore;
    /**
     * The one service-side provider built from appModuleParam. layerRepository uses it, and it is
     * also passed directly as the last ServiceContainer argument.
     */
    public javax.inject.Provider<AnalyticsTracker> analyticsTracker;
    public javax.inject.Provider<LayerRepository> layerRepository;
    /**
     * resultSource feeds only parameterQuery, and thematicReader feeds only featureLoader.
     */
    public javax.inject.Provider<ResultSource> resultSource;
    public javax.inject.Provider<ParameterQuery> parameterQuery;
    public javax.inject.Provider<ThematicReader> thematicReader;
    public javax.inject.Provider<FeatureLoader> featureLoader;
    /**
     * clickable feeds only syncDependencies, sortable only textModeProvider and searchable only
     * areaUseCase.
     */
    public javax.inject.Provider<Clickable> clickable;
    public javax.inject.Provider<SyncDependencies> syncDependencies;
    public javax.inject.Provider<Sortable> sortable;
    public javax.inject.Provider<TextModeProvider> textModeProvider;
    public javax.inject.Provider<Searchable> searchable;
    public javax.inject.Provider<AreaUseCase> areaUseCase;
    /**
     * Holds the ServiceContainer built from twenty providers. brineTiaManager,
     * locationController, mapLayersHandler and the static provide methods all read it, so it must
     * be assigned before any of them is built.
     */
    public javax.inject.Provider<ServiceContainer> appRepository;
    /**
     * Cached provider built over appRepository, so it can be created only after the container
     * provider is assigned.
     */
    public javax.inject.Provider<BrineTiaManager> brineTiaManager;
    /**
     * Built from brineTiaManager and appRepository. externalLocationController wraps it in turn.
     */
    public javax.inject.Provider<LocationController> locationController;
    /**
     * Feeds both projectCarrier and projectBox, which reach UseCaseHolder as separate arguments.
     */
    public javax.inject.Provider<EditableStatusRepository> editableStatusRepository;
    public javax.inject.Provider<ProjectCarrier> projectCarrier;
    /**
     * Read only by layerItemsUseCase.
     */
    public javax.inject.Provider<LayerItemSpec> layerItemSpec;
    /**
     * Shared by layerItemsUseCase, fieldRuleLoader, photoNameResolver and audioLayerMediaUseCase.
     */
    public javax.inject.Provider<Tagged> tagged;
    public javax.inject.Provider<LayerItemsUseCase> layerItemsUseCase;
    /**
     * settings2 exists only to build projectSettingsHelper.
     */
    public javax.inject.Provider<Settings2> settings2;
    public javax.inject.Provider<ProjectSettingsHelper> projectSettingsHelper;
    public javax.inject.Provider<PickListLookup> pickListLookup;
    /**
     * Shared by fieldRuleLoader, layerSaveParams, layerMediaHolder and layerRowParams.
     */
    public javax.inject.Provider<RowValueWriter> rowValueWriter;
    public javax.inject.Provider<FieldRuleLoader> fieldRuleLoader;
    public javax.inject.Provider<ProjectBox> projectBox;
    /**
     * There are two MediaStore2 providers from different module providers. mediaStore2 feeds
     * photoNameResolver and mediaStore2b feeds audioLayerMediaUseCase, so exchanging them changes
     * which store each media path reads.
     */
    public javax.inject.Provider<MediaStore2> mediaStore2;
    /**
     * Required by layerSaveParams, layerMediaHolder and layerRowParams, and also handed straight
     * to UseCaseHolder.
     */
    public javax.inject.Provider<PhotoNameResolver> photoNameResolver;
    public javax.inject.Provider<MediaStore2> mediaStore2b;
    /**
     * Required by layerSaveParams and layerMediaHolder, and also handed straight to UseCaseHolder.
     */
    public javax.inject.Provider<AudioLayerMediaUseCase> audioLayerMediaUseCase;
    public javax.inject.Provider<LayerSaveParams> layerSaveParams;
    public javax.inject.Provider<LayerMediaHolder> layerMediaHolder;
    public javax.inject.Provider<LayerRowParams> layerRowParams;
    /**
     * Its only consumer is projectBackupManager.
     */
    public javax.inject.Provider<ProjectInfoRepository> projectInfoRepository;
    public javax.inject.Provider<ProjectBackupManager> projectBackupManager;
    /**
     * Start of the chain ContentResolver, then ContentResolverHolder, then StreamOpener. It is the
     * only use of the ContextModule argument.
     */
    public javax.inject.Provider<ContentResolver> contentResolver;
    public javax.inject.Provider<ContentResolverHolder> contentResolverHolder;
    public javax.inject.Provider<StreamOpener> streamOpener;
    public javax.inject.Provider<ProjectSanitizer> projectSanitizer;
    /**
     * projectCleaner is the app.project.clean type built from projectSanitizer.
     * projectRepairCleaner below is the app.project.repair type built from projectDesanitizer, and
     * both reach UseCaseHolder.
     */
    public javax.inject.Provider<ProjectCleaner> projectCleaner;
    public javax.inject.Provider<ProjectDesanitizer> projectDesanitizer;
    /**
     * Declared fully qualified because the imported ProjectCleaner names the app.project.clean
     * type held in projectCleaner.
     */
    public javax.inject.Provider<app.project.repair.ProjectCleaner> projectRepairCleaner;
    /**
     * Cached aggregate of the fourteen project-side providers.
     */
    public javax.inject.Provider<UseCaseHolder> useCaseHolder;
    /**
     * Built from the static ProviderHolder.provider as it stands when this component is
     * constructed.
     */
    public javax.inject.Provider<ActivityNavigator> activityNavigator;
    /**
     * The app.brinetia LocationController, which is a different type from the app.location.gps
     * LocationController held by locationController.
     */
    public javax.inject.Provider<app.brinetia.LocationController> externalLocationController;
    /**
     * Cached and built over appRepository, like brineTiaManager.
     */
    public javax.inject.Provider<MapLayersHandler> mapLayersHandler;

    /**
     * Module roles as used below: appModuleParam supplies analytics and is kept as appModule;
     * dataModuleParam is kept for the provide methods; contentResolverModuleParam supplies the
     * ContentResolver; serviceModuleParam supplies the map and edit services; appDataModuleParam
     * supplies the project and media providers. Order matters here. A field read before the line
     * that assigns it passes null into a factory. A factory gets the field's value at that moment,
     * so a later reassignment does not reach consumers already built.
     */
    public AppComponent(final ContextHolder appModuleParam, final ModuleStub dataModuleParam, final ContextModule contentResolverModuleParam, final ServiceModule serviceModuleParam, final AppDataModule appDataModuleParam, final DiscoverApplication application, final FrameProviderA frameProviderParam) {
        this.dataModule = dataModuleParam;
        this.appModule = appModuleParam;
        // These providers receive this component before any service field below is assigned. Any
        // service provider they use must therefore be read from the component at get() time, after
        // the constructor returns, because a read during construction still sees null.
        this.mainActivityInjector = new FrameProviderA(AppComponent.this);
        this.splashActivityInjector = new SplashActivityFactoryProvider(AppComponent.this);
        this.landingPageActivityInjector = new ServiceProviderA(AppComponent.this);
        this.settingsActivityInjector = new PlaceProvider(AppComponent.this);
        this.projectionActivityInjector = new ProjectionProvider(AppComponent.this);
        this.structureToolActivityInjector = new ReportFactory(AppComponent.this);
        this.calibrationActivityInjector = new SettingsProvider2(AppComponent.this);
        this.mapFragmentInjector = new MapFragmentProvider(AppComponent.this);
        this.managerFragmentInjector = new ManagerProvider(AppComponent.this);
        this.mapToggleFragmentInjector = new BeaconProvider(AppComponent.this);
        this.pointDataEntriesFragmentInjector = new ReportProvider(AppComponent.this);
        this.createLineFragmentInjector = new ExportProvider(AppComponent.this);
        this.createPolygonFragmentInjector = new SettingsProvider(AppComponent.this);
        this.createPointFragmentInjector = new LoggerProvider(AppComponent.this);
        this.drawPointFragmentInjector = new ChecklistProvider(AppComponent.this);
        this.lineDataEntriesFragmentInjector = new ClientProviderA(AppComponent.this);
        this.pathDataEntriesFragmentInjector = new ListProviderA(AppComponent.this);
        this.lineDetailFragmentInjector = new FormProviderA(AppComponent.this);
        this.detailFragmentInjector = new SyncProviderA(AppComponent.this);
        this.polygonCreationFragmentInjector = new StatusProviderA(AppComponent.this);
        this.drawPolygonFragmentInjector = new ProfileFactory(AppComponent.this);
        this.editPointStyleFragmentInjector = new SearchProvider(AppComponent.this);
        this.polylineEditFragmentInjector = new CacheProvider(AppComponent.this);
        this.editPathStyleFragmentInjector = new GroupProvider(AppComponent.this);
        this.editPolygonStyleFragmentInjector = new KeyProvider(AppComponent.this);
        this.pathDrawListenerInjector = new WalletProvider(AppComponent.this);
        this.rulerPanelInjector = new RulerPanelInjectorFactoryProvider(AppComponent.this);
        this.compassPanelInjector = new CompassPanelInjectorFactoryProvider(AppComponent.this);
        this.navigationPanelInjector = new NavigatorInjectorFactoryProvider(AppComponent.this);
        this.placeholderFragmentInjector = new SanitizeAction(AppComponent.this);
        this.polygonDataEntriesFragmentInjector = new TripFactoryProvider(AppComponent.this);
        this.geofencePolygonDataEntriesFragmentInjector = new ConfigInjectorFactoryProvider(AppComponent.this);
        this.styleFragmentInjector = new DataInjectorFactoryProvider(AppComponent.this);
        this.pointLayerStyleFragmentInjector = new SensorProvider(AppComponent.this);
        this.lineLayerStyleFragmentInjector = new MapInjectorFactoryProvider(AppComponent.this);
        this.polygonStyleTabsFragmentInjector = new PolygonStyleTabsProvider(AppComponent.this);
        this.opacityPickerFragmentInjector = new ProfileProvider(AppComponent.this);
        this.polygonBorderLayerFragmentInjector = new ConfigProvider(AppComponent.this);
        this.polygonBackgroundLayerFragmentInjector = new BookmarkProvider(AppComponent.this);
        this.bufferBorderStyleFragmentInjector = new DialogProviderA(AppComponent.this);
        this.polygonForegroundLayerFragmentInjector = new PreviewProviderA(AppComponent.this);
        this.geofenceStyleFragmentInjector = new FilterProviderA(AppComponent.this);
        this.layerStyleFragmentInjector = new CacheProviderA(AppComponent.this);
        this.pointDefaultStyleFragmentInjector = new EditorProviderA(AppComponent.this);
        this.defaultStyleFragmentInjector = new ViewProviderA(AppComponent.this);
        this.polygonStyleFragmentInjector = new TrackerProvider(AppComponent.this);
        this.layerDetailStyleFragmentInjector = new MapProvider(AppComponent.this);
        this.backgroundStyleFragmentInjector = new UserProvider(AppComponent.this);
        this.backgroundDetailStyleFragmentInjector = new WidgetProvider(AppComponent.this);
        this.settingsMenuFragmentInjector = new DialogFactoryProvider(AppComponent.this);
        this.menuDisabledFragmentInjector = new MenuDisabledProvider(AppComponent.this);
        this.spinnerFragmentInjector = new ScannerInjectorFactoryProvider(AppComponent.this);
        this.symbolStyleFragmentInjector = new ListInjectorFactoryProvider(AppComponent.this);
        this.baseStyleFragmentInjector = new ReportDetailInjectorFactoryProvider(AppComponent.this);
        this.themeFragmentInjector = new ThemeFragmentInjectorFactoryProvider(AppComponent.this);
        this.locationSearchFragmentInjector = new TrackInjectorFactory2Provider(AppComponent.this);
        this.geofenceSelectorFragmentInjector = new QuestionFactoryProvider(AppComponent.this);
        this.planeToolFragmentInjector = new ScanProvider(AppComponent.this);
        this.lineationToolFragmentInjector = new AlertProvider(AppComponent.this);
        this.dipPlaneFragmentInjector = new NotificationProvider(AppComponent.this);
        this.dipDirectionFragmentInjector = new ReminderProvider(AppComponent.this);
        this.copyItemFragmentInjector = new MeasurementProvider(AppComponent.this);
        this.itemDataEntryFragmentInjector = new AdapterProviderA(AppComponent.this);
        this.layerItemsFragmentInjector = new HelperProviderA(AppComponent.this);
        this.projectDialogFragmentInjector = new MapProviderA(AppComponent.this);
        this.demoProjectDialogFragmentInjector = new LayoutProviderA(AppComponent.this);
        this.syleMexMainActivityInjector = new SyleMexMainProvider(AppComponent.this);
        this.syncActivityInjector = new SyncProvider(AppComponent.this);
        // The shared static is wrapped in a new DoubleCheck unless it already is one. The static field
        // itself is not changed, so each component gets its own wrapper around it.
        javax.inject.Provider tempExpanderProvider = ViewModelHolder.factory;
        if (!(tempExpanderProvider instanceof dagger.internal.DoubleCheck)) {
            // DoubleCheck.provider returns a provider that calls the wrapped one on its first
            // get() and returns that same instance on every later get().
            tempExpanderProvider = dagger.internal.DoubleCheck.provider(tempExpanderProvider);
        }
        this.expanderManager = tempExpanderProvider;
        // Each provider built from serviceModuleParam takes only that module; the factories
        // further down combine them.
        this.preferencesProvider = new PreferencesProvider(serviceModuleParam);
        // The cast cannot fail because the field was assigned a PreferencesProvider on the line
        // above. Replacing that assignment with another Provider type would make this cast throw
        // ClassCastException.
        PreferencesProvider bookmarkRepo = (PreferencesProvider) this.preferencesProvider;
        this.preferencesHolder = new PreferencesHolderProvider(bookmarkRepo);
        // Same reasoning as the previous cast, applied to the PreferencesHolderProvider just
        // assigned.
        PreferencesHolderProvider bookmarkRepo2 = (PreferencesHolderProvider) this.preferencesHolder;
        this.layerContainer = new LayerContainerFactory(bookmarkRepo2);
        this.editable = new TimelineProvider(serviceModuleParam);
        this.photoChunkStore = new DisplayProviderA(serviceModuleParam);
        this.audioChunkStore = new ContextProvider(serviceModuleParam);
        this.savable = new GeoPackageLoaderProvider(serviceModuleParam);
        this.syncController = new EntityProvider(serviceModuleParam);
        this.renderable = new ThemeProviderA(serviceModuleParam);
        // Factory arguments are positional, and several types repeat, so keep their order in line
        // with each factory's constructor.
        // The point, line and polygon use cases share editable, both chunk stores, savable and
        // syncController. Only the Renderable differs between them.
        this.pointUseCase = new PointUseCaseFactory(this.editable, this.photoChunkStore, this.audioChunkStore, this.savable, this.syncController, this.renderable);
        this.lineRenderable = new SessionCacheProvider(serviceModuleParam);
        this.lineUseCase = new LineUseCaseFactory(this.editable, this.photoChunkStore, this.audioChunkStore, this.savable, this.syncController, this.lineRenderable);
        this.polygonRenderable = new ThemeProviderB(serviceModuleParam);
        this.polygonEditUseCase = new EditPolygonUseCaseFactory(this.editable, this.photoChunkStore, this.audioChunkStore, this.savable, this.syncController, this.polygonRenderable, this.editable);
        this.contextFeatureShapeFactory = new StorageProvider(serviceModuleParam);
        // Built after contextFeatureShapeFactory, its last argument, and it receives
        // polygonRenderable instead of a Renderable of its own.
        this.editItem = new EditItemProvider(this.editable, this.photoChunkStore, this.audioChunkStore, this.savable, this.syncController, this.polygonRenderable, this.editable, this.syncController, this.contextFeatureShapeFactory);
        this.selectable = new LocationProvider(serviceModuleParam);
        this.geoPackageHolder = new ToolbarProviderA(serviceModuleParam);
        // structureFieldReader and visibleFieldProvider take the same five providers in the same
        // order: savable, editable, selectable, geoPackageHolder, syncController.
        this.structureFieldReader = new StructureFieldReaderFactory(this.savable, this.editable, this.selectable, this.geoPackageHolder, this.syncController);
        this.visibleFieldProvider = new VisibleFieldProviderFactory(this.savable, this.editable, this.selectable, this.geoPackageHolder, this.syncController);
        this.fieldTypeResolver = new FieldTypeResolverFactory(this.editable, this.syncController, this.savable);
        this.geoPackageLayers = new ActivityProvider(serviceModuleParam);
        // Needs geoPackageLayers and selectable, both assigned above, plus syncController.
        this.geofenceRepository = new GeofenceRepositoryFactory(this.geoPackageLayers, this.selectable, this.syncController);
        this.backupSettings = new BackupSettingsFactory(this.geoPackageLayers, this.syncController);
        this.unitFormatter = new UnitFormatterFactory(this.syncController);
        this.mapPreferences = new MapPreferencesFactory(this.syncController);
        this.layerLookup = new PanelProviderA(serviceModuleParam);
        this.intPreferenceReader = new IntPreferenceReaderFactory(this.layerLookup, this.syncController);
        this.styleLayerStore = new PreferencesProvider2(serviceModuleParam);
        // Must exist before layerRepository and before the ServiceContainer, because both take it.
        this.analyticsTracker = new AnalyticsTrackerProvider(appModuleParam);
        // Wrapped in DoubleCheck unless the factory already is one. featureLoader, syncDependencies,
        // textModeProvider, areaUseCase and the later services use the same step. Providers
        // without it, such as pointUseCase or editItem, are handed on exactly as constructed.
        javax.inject.Provider tempLayerRepoFactory = new LayerRepositoryFactory(this.styleLayerStore, this.analyticsTracker);
        if (!(tempLayerRepoFactory instanceof dagger.internal.DoubleCheck)) {
            tempLayerRepoFactory = dagger.internal.DoubleCheck.provider(tempLayerRepoFactory);
        }
        this.layerRepository = tempLayerRepoFactory;
        this.resultSource = new NetworkSessionProvider(serviceModuleParam);
        this.parameterQuery = new ParameterQueryFactory(this.resultSource, this.syncController);
        this.thematicReader = new CachedServiceProvider(serviceModuleParam);
        // featureLoader combines thematicReader with syncController and is cached like
        // layerRepository.
        javax.inject.Provider tempFeatureLoaderFactory = new FeatureLoaderFactory(this.thematicReader, this.syncController);
        if (!(tempFeatureLoaderFactory instanceof dagger.internal.DoubleCheck)) {
            tempFeatureLoaderFactory = dagger.internal.DoubleCheck.provider(tempFeatureLoaderFactory);
        }
        this.featureLoader = tempFeatureLoaderFactory;
        this.clickable = new GeoPackageInstallerProvider(serviceModuleParam);
        // syncDependencies needs clickable, which was assigned just before.
        javax.inject.Provider tempSyncDependencies = new SyncDependenciesProvider(this.syncController, this.clickable);
        if (!(tempSyncDependencies instanceof dagger.internal.DoubleCheck)) {
            tempSyncDependencies = dagger.internal.DoubleCheck.provider(tempSyncDependencies);
        }
        this.syncDependencies = tempSyncDependencies;
        this.sortable = new FilterProvider(serviceModuleParam);
        // textModeProvider depends only on sortable.
        javax.inject.Provider<TextModeProvider> tempTextModeFactory = new TextModeProviderFactory(this.sortable);
        if (!(tempTextModeFactory instanceof dagger.internal.DoubleCheck)) {
            tempTextModeFactory = dagger.internal.DoubleCheck.provider(tempTextModeFactory);
        }
        this.textModeProvider = tempTextModeFactory;
        this.searchable = new ServiceProvider(serviceModuleParam);
        // Eight arguments: the five shared editing providers, lineRenderable, searchable, and
        // syncController as the last one.
        javax.inject.Provider tempAreaUseCaseFactory = new AreaUseCaseFactory(this.editable, this.photoChunkStore, this.audioChunkStore, this.savable, this.syncController, this.lineRenderable, this.searchable, this.syncController);
        if (!(tempAreaUseCaseFactory instanceof dagger.internal.DoubleCheck)) {
            tempAreaUseCaseFactory = dagger.internal.DoubleCheck.provider(tempAreaUseCaseFactory);
        }
        this.areaUseCase = tempAreaUseCaseFactory;
        // Argument order follows ServiceContainerProvider's constructor, from layerContainer first
        // to analyticsTracker last. Cached entries among them, such as layerRepository or
        // areaUseCase, give the container the same instances that other readers of those fields
        // get.
        javax.inject.Provider tempServiceContainerProvider = new ServiceContainerProvider(
                this.layerContainer,
                this.pointUseCase,
                this.lineUseCase,
                this.polygonEditUseCase,
                this.editItem,
                this.structureFieldReader,
                this.visibleFieldProvider,
                this.fieldTypeResolver,
                this.geofenceRepository,
                this.backupSettings,
                this.unitFormatter,
                this.mapPreferences,
                this.intPreferenceReader,
                this.layerRepository,
                this.parameterQuery,
                this.featureLoader,
                this.syncDependencies,
                this.textModeProvider,
                areaUseCase,
                this.analyticsTracker
        );
        if (!(tempServiceContainerProvider instanceof dagger.internal.DoubleCheck)) {
            tempServiceContainerProvider = dagger.internal.DoubleCheck.provider(tempServiceContainerProvider);
        }
        this.appRepository = tempServiceContainerProvider;
        // brineTiaManager reads appRepository, and locationController reads both appRepository
        // and brineTiaManager. That fixes the order of these three blocks.
        javax.inject.Provider brineTiaManagerFactory = new BrineTiaManagerProvider(this.appRepository);
        if (!(brineTiaManagerFactory instanceof dagger.internal.DoubleCheck)) {
            brineTiaManagerFactory = dagger.internal.DoubleCheck.provider(brineTiaManagerFactory);
        }
        this.brineTiaManager = brineTiaManagerFactory;
        // Takes brineTiaManager before appRepository. Both are cached, so the location controller
        // shares its manager and container instances with every other reader.
        javax.inject.Provider locationControllerFactory = new LocationControllerFactory(this.brineTiaManager, this.appRepository);
        if (!(locationControllerFactory instanceof dagger.internal.DoubleCheck)) {
            locationControllerFactory = dagger.internal.DoubleCheck.provider(locationControllerFactory);
        }
        this.locationController = locationControllerFactory;
        // From here to projectRepairCleaner the roots come from appDataModuleParam. The provider
        // class names do not match the field types (GeoPackageAttributeDaoProvider fills
        // editableStatusRepository), so trace the wiring by field.
        this.editableStatusRepository = new GeoPackageAttributeDaoProvider(appDataModuleParam);
        this.projectCarrier = new ProjectCarrierProvider(this.editableStatusRepository);
        this.layerItemSpec = new GeoPackageTileDaoProvider(appDataModuleParam);
        this.tagged = new GeoPackageImporterProvider(appDataModuleParam);
        // The raw Provider cast stores the factory in a field with a different declared element
        // type. That element type goes unchecked, so a mismatch would show up only as a
        // ClassCastException where a consumer uses the value.
        this.layerItemsUseCase = (javax.inject.Provider) new LayerItemsUseCaseFactory(this.layerItemSpec, this.tagged);
        this.settings2 = new MediaStoreProvider(appDataModuleParam);
        this.projectSettingsHelper = new ProjectSettingsProvider(this.settings2);
        this.pickListLookup = new GeoPackageExporterProvider(appDataModuleParam);
        this.rowValueWriter = new GeoPackageFeatureDaoProvider(appDataModuleParam);
        // pickListLookup is written without this, but it is the same field assigned just above, so
        // the assignment order still governs it.
        this.fieldRuleLoader = new RuleProcessorFactory(this.tagged, pickListLookup, this.rowValueWriter);
        this.projectBox = new ProjectBoxProvider(editableStatusRepository);
        this.mediaStore2 = new GeoPackageSchemaDaoProvider(appDataModuleParam);
        // photoNameResolver must be assigned before layerSaveParams, layerMediaHolder and
        // layerRowParams, which all take it.
        this.photoNameResolver = (javax.inject.Provider) new MediaSaveParamsFactory(this.tagged, this.mediaStore2);
        this.mediaStore2b = new GeoPackageRepositoryProvider(appDataModuleParam);
        // audioLayerMediaUseCase must be assigned before layerSaveParams and layerMediaHolder.
        // layerRowParams takes only rowValueWriter and photoNameResolver.
        this.audioLayerMediaUseCase = (javax.inject.Provider) new AudioLayerUseCaseFactory(this.tagged, this.mediaStore2b);
        this.layerSaveParams = (javax.inject.Provider) new LayerSaveParamsFactory(this.rowValueWriter, this.photoNameResolver, this.audioLayerMediaUseCase);
        this.layerMediaHolder = (javax.inject.Provider) new LayerMediaHolderFactory(this.rowValueWriter, this.photoNameResolver, this.audioLayerMediaUseCase);
        this.layerRowParams = (javax.inject.Provider) new LayerRowParamsFactory(this.rowValueWriter, this.photoNameResolver);
        this.projectInfoRepository = new GeoPackageMetadataDaoProvider(appDataModuleParam);
        // projectInfoRepository is used only here.
        this.projectBackupManager = new ProjectBackupManagerProvider(this.projectInfoRepository);
        this.contentResolver = new ContentResolverModule(contentResolverModuleParam);
        // Each step of the resolver chain wraps the provider before it, so StreamOpener can be
        // built only after the holder.
        this.contentResolverHolder = (javax.inject.Provider) new app.resolver.ContentResolverFactory(this.contentResolver);
        this.streamOpener = new StreamOpenerProvider(this.contentResolverHolder);
        // projectSanitizer and projectDesanitizer are separate module providers, each feeding one
        // of the two cleaner types.
        this.projectSanitizer = new GeoPackageValidatorProvider(appDataModuleParam);
        this.projectCleaner = new ProjectCleanerFactory(this.projectSanitizer);
        this.projectDesanitizer = new GeoPackageIndexerProvider(appDataModuleParam);
        this.projectRepairCleaner = new ProjectCleanerProvider(this.projectDesanitizer);
        // Fourteen providers, in the order of UseCaseHolderFactory's parameter list. Each must
        // already be assigned, which is why this block comes after the whole project-side chain.
        javax.inject.Provider tempUseCaseHolderFactory = new UseCaseHolderFactory(
                this.projectCarrier,
                this.layerItemsUseCase,
                this.projectSettingsHelper,
                this.fieldRuleLoader,
                this.projectBox,
                this.layerSaveParams,
                this.layerMediaHolder,
                this.layerRowParams,
                this.photoNameResolver,
                this.audioLayerMediaUseCase,
                this.projectBackupManager,
                this.streamOpener,
                this.projectCleaner,
                this.projectRepairCleaner
        );
        if (!(tempUseCaseHolderFactory instanceof dagger.internal.DoubleCheck)) {
            tempUseCaseHolderFactory = dagger.internal.DoubleCheck.provider(tempUseCaseHolderFactory);
        }
        this.useCaseHolder = tempUseCaseHolderFactory;
        // The static is read once, here. The navigator factory receives the value seen at this
        // moment, so assigning ProviderHolder.provider later does not reach this component.
        MarkerProvider componentReference = ProviderHolder.provider;
        javax.inject.Provider activityManager = new ActivityNavigator_Factory(componentReference);
        if (!(activityManager instanceof dagger.internal.DoubleCheck)) {
            activityManager = dagger.internal.DoubleCheck.provider(activityManager);
        }
        this.activityNavigator = activityManager;
        // Wraps the cached locationController, so the external controller is built over the same
        // LocationController instance that other readers get.
        javax.inject.Provider tempExternalLocationController = new LocationControllerProvider(this.locationController);
        if (!(tempExternalLocationController instanceof dagger.internal.DoubleCheck)) {
            tempExternalLocationController = dagger.internal.DoubleCheck.provider(tempExternalLocationController);
        }
        this.externalLocationController = tempExternalLocationController;
        javax.inject.Provider tempMapLayersHandler = new MapLayersHandlerProvider(this.appRepository);
        if (!(tempMapLayersHandler instanceof dagger.internal.DoubleCheck)) {
            tempMapLayersHandler = dagger.internal.DoubleCheck.provider(tempMapLayersHandler);
        }
        this.mapLayersHandler = tempMapLayersHandler;
    }

    /**
     * Returns a new AppComponentBuilder on every call, so builders share no state through this
     * method.
     */
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Expects the DiscoverApplication; any other object throws ClassCastException at the cast.
     * Each call builds a fresh dispatcher through createInjector and installs it as the
     * application's Android injector, replacing any injector set before.
     */
    @Override
    public void inject(Object instance) {
        DiscoverApplication application = (DiscoverApplication) instance;
        dagger.android.DaggerApplication_MembersInjector.injectAndroidInjector(application, createInjector());
    }

    /**
     * Maps each injectable class to its injector-factory provider; Dagger's dispatcher looks up a
     * target's class in this map to learn how to inject it. Every call fills a new map, but the
     * provider objects placed in it are the same fields each time.
     */
    public final DispatchingAndroidInjector<Object> createInjector() {
        // Sized for the 68 put calls that follow. Adding an injectable class means adding a field,
        // its assignment in the constructor and a put here.
        Map tempNodeClasses = dagger.internal.DaggerCollections.newLinkedHashMapWithExpectedSize(68);
        tempNodeClasses.put(MainActivity.class, this.mainActivityInjector);
        tempNodeClasses.put(SplashActivity.class, this.splashActivityInjector);
        tempNodeClasses.put(LandingPageActivity.class, this.landingPageActivityInjector);
        tempNodeClasses.put(SettingsActivity.class, this.settingsActivityInjector);
        tempNodeClasses.put(ProjectionActivity.class, this.projectionActivityInjector);
        tempNodeClasses.put(StructureToolActivity.class, this.structureToolActivityInjector);
        tempNodeClasses.put(CalibrationActivity.class, this.calibrationActivityInjector);
        tempNodeClasses.put(MapFragment.class, this.mapFragmentInjector);
        tempNodeClasses.put(ManagerFragment.class, this.managerFragmentInjector);
        tempNodeClasses.put(MapToggleFragment.class, this.mapToggleFragmentInjector);
        tempNodeClasses.put(PointDataEntriesFragment.class, this.pointDataEntriesFragmentInjector);
        tempNodeClasses.put(CreateLineFragment.class, this.createLineFragmentInjector);
        tempNodeClasses.put(CreatePolygonFragment.class, this.createPolygonFragmentInjector);
        tempNodeClasses.put(CreatePointFragment.class, this.createPointFragmentInjector);
        tempNodeClasses.put(DrawPointFragment.class, this.drawPointFragmentInjector);
        tempNodeClasses.put(LineDataEntriesFragment.class, this.lineDataEntriesFragmentInjector);
        tempNodeClasses.put(PathDataEntriesFragment.class, this.pathDataEntriesFragmentInjector);
        // Keys are Class objects, so same-named classes from different packages, such as the two
        // CreateLineFragment types, remain separate entries. Putting the same class twice would
        // silently keep only the later provider.
        tempNodeClasses.put(app.map.createline2.CreateLineFragment.class, this.lineDetailFragmentInjector);
        tempNodeClasses.put(DetailFragment.class, this.detailFragmentInjector);
        tempNodeClasses.put(app.polygon.create.CreatePolygonFragment.class, this.polygonCreationFragmentInjector);
        tempNodeClasses.put(DrawPolygonFragment.class, this.drawPolygonFragmentInjector);
        tempNodeClasses.put(EditPointStyleFragment.class, this.editPointStyleFragmentInjector);
        tempNodeClasses.put(PolylineEditFragment.class, this.polylineEditFragmentInjector);
        tempNodeClasses.put(EditPathStyleFragment.class, this.editPathStyleFragmentInjector);
        tempNodeClasses.put(EditPolygonStyleFragment.class, this.editPolygonStyleFragmentInjector);
        tempNodeClasses.put(PathDrawListener.class, this.pathDrawListenerInjector);
        tempNodeClasses.put(RulerPanel.class, this.rulerPanelInjector);
        tempNodeClasses.put(CompassPanel.class, this.compassPanelInjector);
        tempNodeClasses.put(NavigationPanel.class, this.navigationPanelInjector);
        tempNodeClasses.put(PlaceholderFragment.class, this.placeholderFragmentInjector);
        tempNodeClasses.put(PolygonDataEntriesFragment.class, this.polygonDataEntriesFragmentInjector);
        tempNodeClasses.put(GeofencePolygonDataEntriesFragment.class, this.geofencePolygonDataEntriesFragmentInjector);
        tempNodeClasses.put(StyleFragment.class, this.styleFragmentInjector);
        tempNodeClasses.put(PointLayerStyleFragment.class, this.pointLayerStyleFragmentInjector);
        tempNodeClasses.put(LineLayerStyleFragment.class, this.lineLayerStyleFragmentInjector);
        tempNodeClasses.put(PolygonStyleTabsFragment.class, this.polygonStyleTabsFragmentInjector);
        tempNodeClasses.put(OpacityPickerFragment.class, this.opacityPickerFragmentInjector);
        tempNodeClasses.put(PolygonBorderLayerFragment.class, this.polygonBorderLayerFragmentInjector);
        tempNodeClasses.put(PolygonBackgroundLayerFragment.class, this.polygonBackgroundLayerFragmentInjector);
        tempNodeClasses.put(BufferBorderStyleFragment.class, this.bufferBorderStyleFragmentInjector);
        tempNodeClasses.put(PolygonForegroundLayerFragment.class, this.polygonForegroundLayerFragmentInjector);
        tempNodeClasses.put(GeofenceStyleFragment.class, this.geofenceStyleFragmentInjector);
        tempNodeClasses.put(LayerStyleFragment.class, this.layerStyleFragmentInjector);
        tempNodeClasses.put(PointDefaultStyleFragment.class, this.pointDefaultStyleFragmentInjector);
        tempNodeClasses.put(DefaultStyleFragment.class, this.defaultStyleFragmentInjector);
        tempNodeClasses.put(PolygonStyleFragment.class, this.polygonStyleFragmentInjector);
        tempNodeClasses.put(app.lorvinia.style.layer.detail.LayerStyleFragment.class, this.layerDetailStyleFragmentInjector);
        tempNodeClasses.put(BackgroundStyleFragment.class, this.backgroundStyleFragmentInjector);
        tempNodeClasses.put(app.lorvinia.style.layer.detail.BackgroundStyleFragment.class, this.backgroundDetailStyleFragmentInjector);
        tempNodeClasses.put(SettingsMenuFragment.class, this.settingsMenuFragmentInjector);
        tempNodeClasses.put(MenuDisabledFragment.class, this.menuDisabledFragmentInjector);
        tempNodeClasses.put(SpinnerFragment.class, this.spinnerFragmentInjector);
        tempNodeClasses.put(SymbolStyleFragment.class, this.symbolStyleFragmentInjector);
        tempNodeClasses.put(BaseStyleFragment.class, this.baseStyleFragmentInjector);
        tempNodeClasses.put(ThemeFragment.class, this.themeFragmentInjector);
        tempNodeClasses.put(LocationSearchFragment.class, this.locationSearchFragmentInjector);
        tempNodeClasses.put(GeofenceSelectorFragment.class, this.geofenceSelectorFragmentInjector);
        tempNodeClasses.put(PlaneToolFragment.class, this.planeToolFragmentInjector);
        tempNodeClasses.put(LineationToolFragment.class, this.lineationToolFragmentInjector);
        tempNodeClasses.put(DipPlaneFragment.class, this.dipPlaneFragmentInjector);
        tempNodeClasses.put(DipDirectionFragment.class, this.dipDirectionFragmentInjector);
        tempNodeClasses.put(CopyItemFragment.class, this.copyItemFragmentInjector);
        tempNodeClasses.put(ItemDataEntryFragment.class, this.itemDataEntryFragmentInjector);
        tempNodeClasses.put(LayerItemsFragment.class, this.layerItemsFragmentInjector);
        tempNodeClasses.put(ProjectDialogFragment.class, this.projectDialogFragmentInjector);
        tempNodeClasses.put(DemoProjectDialogFragment.class, this.demoProjectDialogFragmentInjector);
        tempNodeClasses.put(SyleMexMainActivity.class, this.syleMexMainActivityInjector);
        tempNodeClasses.put(SyncActivity.class, this.syncActivityInjector);
        // With 68 entries the map is never empty here, so the unmodifiable view is always chosen,
        // and nothing can add injectors to it afterwards.
        Map tempNodeMap = tempNodeClasses.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(tempNodeClasses);
        // No injector is keyed by class-name string, so this second map stays empty.
        Map tempStringMap = Collections.emptyMap();
        return DispatchingAndroidInjector_Factory.newInstance(tempNodeMap, tempStringMap);
    }
}
