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
import app.mobile.core.gps.ExternalLocationController;
import app.brinetia.LocationControllerProvider;
import app.location.external.BrineTiaManager;
import app.location.external.BrineTiaManagerProvider;
import app.lorvinia.controller.ExpanderManager;
import app.mobile.core.map.controls.expander.ExpanderManagerFactory;
import app.map.pathdraw.PathDrawListener;
import app.mobile.core.map.location.LocationController;
import app.location.gps.LocationControllerFactory;
import app.mobile.core.map.navigation.NavigationHelper;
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
import app.mobile.core.project.usecase.cleanup.repair.ProjectRepairCleaner;
import app.mobile.core.project.usecase.cleanup.sanitize.ProjectCleaner;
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
import app.mobile.core.ui.line.detail.LineDetailFragment;
import app.polyline.editor.PolylineEditFragment;
import app.polyline.editor.PolylineEditPresenter;
import app.map.lineentries.LineDataEntriesFragment;
import app.map.lineentries.LineDataEntriesPresenter;
import app.mobile.core.ui.line.summary.DetailFragment;
import app.pathdata.entries.PathDataEntriesFragment;
import app.pathdata.style.EditPathStyleFragment;
import app.lorvinia.gpsaverage.PlaceholderFragment;
import app.point.create.CreatePointFragment;
import app.drawpoint.DrawPointFragment;
import app.map.util.MapDomainUtils;
import app.map.util.PointDataEntriesFragment;
import app.editstyle.EditPointStyleFragment;
import app.mobile.core.ui.polygon.add.PolygonCreationFragment;
import app.mobile.core.ui.polygon.create.CreatePolygonFragment;
import app.polygon.draw.DrawPolygonFragment;
import app.polygon.entries.PolygonDataEntriesFragment;
import app.polygon.entries.PolygonDataEntriesPresenterImpl;
import app.polygon.geofence.GeofencePolygonDataEntriesFragment;
import app.map.polygon2.EditPolygonStyleFragment;
import app.lorvinia.style.StyleFragment;
import app.lorvinia.style.tabs.TabStyleData;
import app.mobile.core.ui.styling.layers.layer.detail.BackgroundDetailStyleFragment;
import app.mobile.core.ui.styling.layers.layer.detail.LayerDetailStyleFragment;
import app.style.geofence.GeofenceStyleFragment;
import app.mobile.core.ui.styling.layers.layer.style.LayerStyleFragment;
import app.style.layer.border.BufferBorderStyleFragment;
import app.mobile.core.ui.styling.layers.line.base.BaseStyleFragment;
import app.ui.style.defaultline.DefaultStyleFragment;
import app.ui.style.linelayer.LineLayerStyleFragment;
import app.ui.style.linelayer.LineLayerStylePresenter;
import r1.b.a.b.a0.q.l.opacity.OpacityPickerFragment;
import app.lorvinia.style.tabs.point.defaultstyle.PointDefaultStyleFragment;
import app.style.point.layer.PointLayerStyleFragment;
import app.style.symbol.SymbolStyleFragment;
import app.mobile.core.ui.styling.layers.polygon.defaults.BackgroundStyleFragment;
import app.map.style.defaults.PolygonStyleFragment;
import app.lorvinia.style.tabs.polygon.layerstyle.PolygonStyleTabsFragment;
import app.discover.polygon.style.background.PolygonBackgroundLayerFragment;
import app.discover.polygon.style.border.PolygonBorderLayerFragment;
import app.discover.polygon.style.foreground.PolygonForegroundLayerFragment;
import app.ui.themefragment.ThemeFragment;
import app.mobile.core.ui.toggle.MapToggleFragment;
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

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

/**
 * Object graph for the app. The constructor creates every provider once, each after the providers
 * it reads, and a(Object) gives the application an injector keyed by activity, fragment and panel
 * class. Providers are public fields so the injector factories and the static provide methods,
 * which all receive this instance, can reach them.
 */
public final class AppComponent implements s1.b.b {
    /**
     * Kept for the static provide methods, which pass it to MapDomainUtils.createHandler before
     * building their presenter.
     */
    public final ModuleStub dataModule;
    /**
     * Also the source of the analytics provider; see the constructor.
     */
    public final ContextHolder appModule;
    /**
     * One injector factory per activity, fragment or panel. Each one is reached only through the
     * class it is put under in createInjector. The field name, not the generic type name, tells
     * which screen it serves. For example, mapToggleFragmentInjector holds a VehicleFactory and is
     * registered under MapToggleFragment.
     */
    public v1.a.a<MainActivityInjectorFactory> mainActivityInjector;
    public v1.a.a<SplashActivityFactory> splashActivityInjector;
    public v1.a.a<LandingInjectorFactory> landingPageActivityInjector;
    public v1.a.a<SettingsInjectorFactory> settingsActivityInjector;
    public v1.a.a<ProjectionActivityInjectorFactory> projectionActivityInjector;
    public v1.a.a<StructureToolActivityFactory> structureToolActivityInjector;
    public v1.a.a<CalibrationActivityInjectorFactory> calibrationActivityInjector;
    public v1.a.a<MapFragmentFactory> mapFragmentInjector;
    public v1.a.a<ManagerFragmentFactory> managerFragmentInjector;
    public v1.a.a<VehicleFactory> mapToggleFragmentInjector;
    public v1.a.a<SummaryInjectorFactory> pointDataEntriesFragmentInjector;
    public v1.a.a<ReportInjectorFactory> createLineFragmentInjector;
    public v1.a.a<StatsInjectorFactory> createPolygonFragmentInjector;
    public v1.a.a<ReportInjectorFactoryB> createPointFragmentInjector;
    public v1.a.a<DrawPointInjectorFactory> drawPointFragmentInjector;
    public v1.a.a<LineDataEntriesInjectorFactory> lineDataEntriesFragmentInjector;
    public v1.a.a<SurveyInjectorFactory> pathDataEntriesFragmentInjector;
    public v1.a.a<UnitDetailsFactory> lineDetailFragmentInjector;
    public v1.a.a<DetailInjectorFactory> detailFragmentInjector;
    public v1.a.a<LayerFactory> polygonCreationFragmentInjector;
    public v1.a.a<ProfileFragmentHolder> drawPolygonFragmentInjector;
    public v1.a.a<ReadingInjectorFactory> editPointStyleFragmentInjector;
    public v1.a.a<ChartInjectorFactory> polylineEditFragmentInjector;
    public v1.a.a<RouteInjectorFactory> editPathStyleFragmentInjector;
    public v1.a.a<ChartInjectorFactory2> editPolygonStyleFragmentInjector;
    public v1.a.a<GroupInjectorFactory> pathDrawListenerInjector;
    public v1.a.a<RulerPanelInjectorFactory> rulerPanelInjector;
    public v1.a.a<CompassPanelInjectorFactory> compassPanelInjector;
    public v1.a.a<NavigatorInjectorFactory> navigationPanelInjector;
    public v1.a.a<RouteFactory> placeholderFragmentInjector;
    public v1.a.a<TripFactory> polygonDataEntriesFragmentInjector;
    public v1.a.a<ConfigInjectorFactory> geofencePolygonDataEntriesFragmentInjector;
    public v1.a.a<DataInjectorFactory> styleFragmentInjector;
    public v1.a.a<ExportInjectorFactory> pointLayerStyleFragmentInjector;
    public v1.a.a<MapInjectorFactory> lineLayerStyleFragmentInjector;
    public v1.a.a<PolygonStyleTabsInjectorFactory> polygonStyleTabsFragmentInjector;
    public v1.a.a<BadgeFactory> opacityPickerFragmentInjector;
    public v1.a.a<StopFactory> polygonBorderLayerFragmentInjector;
    public v1.a.a<ItemListFactory> polygonBackgroundLayerFragmentInjector;
    public v1.a.a<ListInjectorFactory2> bufferBorderStyleFragmentInjector;
    public v1.a.a<SectionInjectorFactory> polygonForegroundLayerFragmentInjector;
    public v1.a.a<FilterInjectorFactory> geofenceStyleFragmentInjector;
    public v1.a.a<LayerStyleInjectorFactory> layerStyleFragmentInjector;
    public v1.a.a<EditorInjectorFactory> pointDefaultStyleFragmentInjector;
    public v1.a.a<DeviceStatusInjectorFactory> defaultStyleFragmentInjector;
    public v1.a.a<ViewInjectorFactory> polygonStyleFragmentInjector;
    public v1.a.a<MapServiceAdapter> layerDetailStyleFragmentInjector;
    public v1.a.a<CouponFactory> backgroundStyleFragmentInjector;
    public v1.a.a<CategoryInjectorFactory> backgroundDetailStyleFragmentInjector;
    public v1.a.a<DialogFactory> settingsMenuFragmentInjector;
    public v1.a.a<MapInjectorFactory2> menuDisabledFragmentInjector;
    public v1.a.a<ScannerInjectorFactory> spinnerFragmentInjector;
    public v1.a.a<ListInjectorFactory> symbolStyleFragmentInjector;
    public v1.a.a<ReportDetailInjectorFactory> baseStyleFragmentInjector;
    public v1.a.a<ThemeInjectorFactory> themeFragmentInjector;
    public v1.a.a<TrackInjectorFactory2> locationSearchFragmentInjector;
    public v1.a.a<QuestionFactory> geofenceSelectorFragmentInjector;
    public v1.a.a<StatusInjectorFactory> planeToolFragmentInjector;
    public v1.a.a<TrackInjectorFactory> lineationToolFragmentInjector;
    public v1.a.a<ItemInjectorFactory> dipPlaneFragmentInjector;
    public v1.a.a<ApiFactory> dipDirectionFragmentInjector;
    public v1.a.a<MeasurementInjectorFactory> copyItemFragmentInjector;
    public v1.a.a<DataEntryInjectorFactory> itemDataEntryFragmentInjector;
    public v1.a.a<LayerItemsInjectorFactory> layerItemsFragmentInjector;
    public v1.a.a<ProjectionViewModelFactory> projectDialogFragmentInjector;
    public v1.a.a<DemoProjectDialogInjectorFactory> demoProjectDialogFragmentInjector;
    public v1.a.a<SyleMexMainInjectorFactory> syleMexMainActivityInjector;
    public v1.a.a<SyncInjectorFactory> syncActivityInjector;
    /**
     * Built from the shared static ExpanderManagerFactory.instance, not from a module; see the
     * constructor.
     */
    public v1.a.a<ExpanderManager> expanderManager;

    /**
     * Builds a new PolylineEditPresenter on every call. It reads instance.appRepository, which the
     * constructor assigns only after most other providers, so call it only on a fully built
     * component.
     */
    public static PolylineEditPresenter provideUnitSettings(AppComponent instance) {
        // Fails at the start on a null component, before any module or provider is touched.
        Objects.requireNonNull(instance);
        PolylineEditPresenter result = new PolylineEditPresenter();
        ModuleStub dataModule = instance.dataModule;
        // Runs createHandler with the data module before the repository is fetched. The other
        // presenter methods that call it use the same order.
        MapDomainUtils.createHandler(dataModule);
        ServiceContainer appFactory = instance.appRepository.get();
        result.appRepository = appFactory;
        return result;
    }

    /**
     * Same preconditions as provideUnitSettings: a non-null, fully constructed component.
     */
    public static PolygonDataEntriesPresenterImpl provideDisplaySettings(AppComponent instance) {
        Objects.requireNonNull(instance);
        PolygonDataEntriesPresenterImpl result = new PolygonDataEntriesPresenterImpl();
        ModuleStub dataModule = instance.dataModule;
        MapDomainUtils.createHandler(dataModule);
        // dataStore and polygonPoints come from two separate get() calls. Whether they hold the
        // same object depends on the provider in appRepository, not on this method.
        ServiceContainer provider = instance.appRepository.get();
        result.dataStore = provider;
        ServiceContainer repository = instance.appRepository.get();
        result.polygonPoints = repository;
        return result;
    }

    /**
     * Every call creates new TabStyleData, SymbolCategoryPresenter and OpacityPresenterImpl
     * objects. Nothing is taken from the graph or shared between presenters; the component is only
     * null-checked.
     */
    public static LineLayerStylePresenter provideStyleConfig(AppComponent instance) {
        Objects.requireNonNull(instance);
        LineLayerStylePresenter result = new LineLayerStylePresenter();
        TabStyleData data = new TabStyleData();
        result.tabStyleData = data;
        SymbolCategoryPresenter categoryPresenter = new SymbolCategoryPresenter();
        result.symbolCategoryPresenter = categoryPresenter;
        OpacityPresenterImpl impl = new OpacityPresenterImpl();
        result.opacityPresenter = impl;
        return result;
    }

    /**
     * presenter is filled from the app repository provider. Like the other provide methods, this
     * needs the constructor to have run to the end.
     */
    public static MapStyleController provideLayerConfig(AppComponent instance) {
        MapStyleController result = new MapStyleController();
        result.presenter = instance.appRepository.get();
        return result;
    }

    /**
     * Returns an ExpanderPresenterBase with no fields taken from the graph. The only other effect
     * is the createHandler call with the data module.
     */
    public static ExpanderPresenterBase provideMapConfig(AppComponent instance) {
        Objects.requireNonNull(instance);
        ExpanderPresenterBase result = new ExpanderPresenterBase();
        ModuleStub dataModule = instance.dataModule;
        MapDomainUtils.createHandler(dataModule);
        return result;
    }

    /**
     * Same shape as provideUnitSettings: null check, createHandler, then appRepository into the
     * new presenter.
     */
    public static LineDataEntriesPresenter provideDrawConfig(AppComponent instance) {
        Objects.requireNonNull(instance);
        LineDataEntriesPresenter result = new LineDataEntriesPresenter();
        ModuleStub dataModule = instance.dataModule;
        MapDomainUtils.createHandler(dataModule);
        ServiceContainer repository = instance.appRepository.get();
        result.appRepository = repository;
        return result;
    }

    /**
     * Shared services. Several share a generic type (three Renderable, two MediaStore2, and many
     * SyncController arguments), so the compiler cannot catch one passed in place of another. The
     * constructor is the only record of which goes where.
     */
    public v1.a.a<SharedPreferences> preferencesProvider;
    public v1.a.a<PreferencesHolder> preferencesHolder;
    public v1.a.a<LayerContainer> layerContainer;
    public v1.a.a<Editable2> editable;
    public v1.a.a<PhotoChunkStore> photoChunkStore;
    public v1.a.a<AudioChunkStore> audioChunkStore;
    public v1.a.a<Savable> savable;
    public v1.a.a<SyncController> syncController;
    /**
     * renderable feeds only the point use case. lineRenderable feeds the line and area use cases.
     * polygonRenderable feeds the polygon edit use case and EditItem.
     */
    public v1.a.a<Renderable> renderable;
    public v1.a.a<PointUseCase> pointUseCase;
    public v1.a.a<Renderable> lineRenderable;
    public v1.a.a<LineUseCase> lineUseCase;
    public v1.a.a<Renderable> polygonRenderable;
    public v1.a.a<PolygonEditUseCase> polygonEditUseCase;
    public v1.a.a<ContextFeatureShapeFactory> contextFeatureShapeFactory;
    public v1.a.a<EditItem> editItem;
    public v1.a.a<Selectable> selectable;
    public v1.a.a<GeoPackageHolder> geoPackageHolder;
    public v1.a.a<StructureFieldReader> structureFieldReader;
    public v1.a.a<VisibleFieldProvider> visibleFieldProvider;
    public v1.a.a<FieldTypeResolver> fieldTypeResolver;
    public v1.a.a<GeoPackageLayers> geoPackageLayers;
    public v1.a.a<GeofenceRepository> geofenceRepository;
    public v1.a.a<BackupSettings> backupSettings;
    public v1.a.a<UnitFormatter> unitFormatter;
    public v1.a.a<MapPreferences> mapPreferences;
    public v1.a.a<LayerLookup> layerLookup;
    public v1.a.a<IntPreferenceReader> intPreferenceReader;
    public v1.a.a<StyleLayerStore> styleLayerStore;
    public v1.a.a<AnalyticsTracker> analyticsTracker;
    public v1.a.a<LayerRepository> layerRepository;
    public v1.a.a<ResultSource> resultSource;
    public v1.a.a<ParameterQuery> parameterQuery;
    public v1.a.a<ThematicReader> thematicReader;
    public v1.a.a<FeatureLoader> featureLoader;
    public v1.a.a<Clickable> clickable;
    public v1.a.a<SyncDependencies> syncDependencies;
    public v1.a.a<Sortable> sortable;
    public v1.a.a<TextModeProvider> textModeProvider;
    public v1.a.a<Searchable> searchable;
    public v1.a.a<AreaUseCase> areaUseCase;
    /**
     * Holds the ServiceContainer built from twenty providers. brineTiaManager,
     * locationController, mapLayersHandler and the static provide methods all read it, so it must
     * be assigned before any of them is built.
     */
    public v1.a.a<ServiceContainer> appRepository;
    public v1.a.a<BrineTiaManager> brineTiaManager;
    public v1.a.a<LocationController> locationController;
    public v1.a.a<EditableStatusRepository> editableStatusRepository;
    public v1.a.a<ProjectCarrier> projectCarrier;
    public v1.a.a<LayerItemSpec> layerItemSpec;
    public v1.a.a<Tagged> tagged;
    public v1.a.a<LayerItemsUseCase> layerItemsUseCase;
    public v1.a.a<Settings2> settings2;
    public v1.a.a<ProjectSettingsHelper> projectSettingsHelper;
    public v1.a.a<PickListLookup> pickListLookup;
    public v1.a.a<RowValueWriter> rowValueWriter;
    public v1.a.a<FieldRuleLoader> fieldRuleLoader;
    public v1.a.a<ProjectBox> projectBox;
    /**
     * mediaStore2 comes from GeoPackageSchemaDaoProvider and feeds photoNameResolver. mediaStore2b
     * comes from GeoPackageRepositoryProvider and feeds audioLayerMediaUseCase.
     */
    public v1.a.a<MediaStore2> mediaStore2;
    public v1.a.a<PhotoNameResolver> photoNameResolver;
    public v1.a.a<MediaStore2> mediaStore2b;
    public v1.a.a<AudioLayerMediaUseCase> audioLayerMediaUseCase;
    public v1.a.a<LayerSaveParams> layerSaveParams;
    public v1.a.a<LayerMediaHolder> layerMediaHolder;
    public v1.a.a<LayerRowParams> layerRowParams;
    public v1.a.a<ProjectInfoRepository> projectInfoRepository;
    public v1.a.a<ProjectBackupManager> projectBackupManager;
    public v1.a.a<ContentResolver> contentResolver;
    public v1.a.a<ContentResolverHolder> contentResolverHolder;
    public v1.a.a<StreamOpener> streamOpener;
    public v1.a.a<ProjectSanitizer> projectSanitizer;
    public v1.a.a<ProjectCleaner> projectCleaner;
    public v1.a.a<ProjectDesanitizer> projectDesanitizer;
    public v1.a.a<ProjectRepairCleaner> projectRepairCleaner;
    public v1.a.a<UseCaseHolder> useCaseHolder;
    public v1.a.a<ActivityNavigator> activityNavigator;
    public v1.a.a<ExternalLocationController> externalLocationController;
    public v1.a.a<MapLayersHandler> mapLayersHandler;

    /**
     * Module roles as used below: appModuleParam supplies analytics and is kept as appModule;
     * dataModuleParam is kept for the provide methods; contentResolverModuleParam supplies the
     * ContentResolver; serviceModuleParam supplies the map and edit services; appDataModuleParam
     * supplies the project and media providers. Order matters here. A field read before the line
     * that assigns it passes null into a factory. Locals copy the field's value at that moment, so
     * a later reassignment does not reach consumers already built.
     */
    public AppComponent(final ContextHolder appModuleParam, final ModuleStub dataModuleParam, final ContextModule contentResolverModuleParam, final ServiceModule serviceModuleParam, final AppDataModule appDataModuleParam, final DiscoverApplication application, final FrameProviderA frameProviderParam) {
        this.dataModule = dataModuleParam;
        this.appModule = appModuleParam;
        // The injector factories receive this component. They are created before any service
        // provider is assigned, so anything they read from it while being constructed would still
        // be null.
        this.mainActivityInjector = new FrameProviderA(AppComponent.this);
        this.splashActivityInjector = new SplashActivityProvider(AppComponent.this);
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
        this.rulerPanelInjector = new RulerPanelProvider(AppComponent.this);
        this.compassPanelInjector = new CompassPanelProvider(AppComponent.this);
        this.navigationPanelInjector = new NavigationPanelProvider(AppComponent.this);
        this.placeholderFragmentInjector = new RouteProvider(AppComponent.this);
        this.polygonDataEntriesFragmentInjector = new TripProvider(AppComponent.this);
        this.geofencePolygonDataEntriesFragmentInjector = new ConfigInjectorProvider(AppComponent.this);
        this.styleFragmentInjector = new DataInjectorProvider(AppComponent.this);
        this.pointLayerStyleFragmentInjector = new ExportInjectorProvider(AppComponent.this);
        this.lineLayerStyleFragmentInjector = new MapInjectorProvider(AppComponent.this);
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
        this.polygonStyleFragmentInjector = new PlayerProviderA(AppComponent.this);
        this.layerDetailStyleFragmentInjector = new MapProvider(AppComponent.this);
        this.backgroundStyleFragmentInjector = new UserProvider(AppComponent.this);
        this.backgroundDetailStyleFragmentInjector = new WidgetProvider(AppComponent.this);
        this.settingsMenuFragmentInjector = new SettingsMenuProvider(AppComponent.this);
        this.menuDisabledFragmentInjector = new MenuDisabledProvider(AppComponent.this);
        this.spinnerFragmentInjector = new SpinnerProvider(AppComponent.this);
        this.symbolStyleFragmentInjector = new SymbolStyleProvider(AppComponent.this);
        this.baseStyleFragmentInjector = new ReportDetailProvider(AppComponent.this);
        this.themeFragmentInjector = new ThemeInjectorProvider(AppComponent.this);
        this.locationSearchFragmentInjector = new TrackInjectorProvider2(AppComponent.this);
        this.geofenceSelectorFragmentInjector = new QuestionProvider(AppComponent.this);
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
        this.syncActivityInjector = new SyncActivityProvider(AppComponent.this);
        // The shared static is wrapped in a new s1.c.a unless it already is one. The static field
        // itself is not changed, so each component gets its own wrapper around it.
        v1.a.a tempExpanderProvider = ExpanderManagerFactory.instance;
        Object uninitialized = s1.c.a.a;
        if (!(tempExpanderProvider instanceof s1.c.a)) {
            tempExpanderProvider = new s1.c.a<>(tempExpanderProvider);
        }
        this.expanderManager = tempExpanderProvider;
        // Start of the preferences chain. Each step takes the provider built on the line before.
        this.preferencesProvider = new PreferencesProvider(serviceModuleParam);
        // The cast only holds because the line above assigned a PreferencesProvider. Putting a
        // different provider type there makes this throw ClassCastException. The concrete type is
        // what gets passed on.
        PreferencesProvider bookmarkRepo = (PreferencesProvider) this.preferencesProvider;
        this.preferencesHolder = new PreferencesHolderProvider(bookmarkRepo);
        PreferencesHolderProvider bookmarkRepo2 = (PreferencesHolderProvider) this.preferencesHolder;
        this.layerContainer = new LayerContainerFactory(bookmarkRepo2);
        // The next six providers come from the service module. They are the common inputs to the
        // point, line, polygon, edit-item and area use cases.
        this.editable = new TimelineProvider(serviceModuleParam);
        this.photoChunkStore = new DisplayProviderA(serviceModuleParam);
        this.audioChunkStore = new ContextProvider(serviceModuleParam);
        this.savable = new SettingsServiceProvider(serviceModuleParam);
        this.syncController = new EntityProvider(serviceModuleParam);
        this.renderable = new ThemeProviderA(serviceModuleParam);
        // Each local only aliases the field on its right at this moment; its name says nothing
        // about the contents. Factory arguments are positional, and several types repeat, so keep
        // their order in line with each factory's constructor.
        v1.a.a<Editable2> bookmarkRepo3 = this.editable;
        v1.a.a<PhotoChunkStore> appFactory = this.photoChunkStore;
        v1.a.a<AudioChunkStore> appRepo = this.audioChunkStore;
        v1.a.a<Savable> geoPackageStorage = this.savable;
        v1.a.a<SyncController> appManager = this.syncController;
        v1.a.a<Renderable> giConfig = this.renderable;
        // The point, line and polygon use cases share editable, both chunk stores, savable and
        // syncController. Only the Renderable differs between them.
        this.pointUseCase = new PointUseCaseFactory(bookmarkRepo3, appFactory, appRepo, geoPackageStorage, appManager, giConfig);
        this.lineRenderable = new SessionCacheProvider(serviceModuleParam);
        v1.a.a<Editable2> appManager2 = this.editable;
        v1.a.a<PhotoChunkStore> appFactory2 = this.photoChunkStore;
        v1.a.a<AudioChunkStore> appRepo2 = this.audioChunkStore;
        v1.a.a<Savable> geoPackageStorage2 = this.savable;
        v1.a.a<SyncController> runnableQueue = this.syncController;
        v1.a.a<Renderable> projectCreator = this.lineRenderable;
        this.lineUseCase = new LineUseCaseFactory(appManager2, appFactory2, appRepo2, geoPackageStorage2, runnableQueue, projectCreator);
        this.polygonRenderable = new ThemeProviderB(serviceModuleParam);
        v1.a.a<Editable2> timestamp = this.editable;
        v1.a.a<PhotoChunkStore> manageQueueController = this.photoChunkStore;
        v1.a.a<AudioChunkStore> notifyIndicator = this.audioChunkStore;
        v1.a.a<Savable> viewRepository = this.savable;
        v1.a.a<SyncController> quadrantBoundsCalculator = this.syncController;
        v1.a.a<Renderable> tileOverlayProvider = this.polygonRenderable;
        v1.a.a<Editable2> mapPresenter = this.editable;
        // editable is passed twice, as the first and the last argument.
        this.polygonEditUseCase = new EditPolygonUseCaseFactory(timestamp, manageQueueController, notifyIndicator, viewRepository, quadrantBoundsCalculator, tileOverlayProvider, mapPresenter);
        this.contextFeatureShapeFactory = new StorageProvider(serviceModuleParam);
        v1.a.a<Editable2> selectionInitializer = this.editable;
        v1.a.a<PhotoChunkStore> mediaStores = this.photoChunkStore;
        v1.a.a<AudioChunkStore> videoStore = this.audioChunkStore;
        v1.a.a<Savable> timestamp2 = this.savable;
        v1.a.a<SyncController> manageQueueController2 = this.syncController;
        v1.a.a<Renderable> notifyIndicator2 = this.polygonRenderable;
        v1.a.a<Editable2> keyboardInfoProvider = this.editable;
        v1.a.a<SyncController> flagCalculator = this.syncController;
        v1.a.a<ContextFeatureShapeFactory> frameProviderInternals = this.contextFeatureShapeFactory;
        // editable and syncController each appear twice. The Renderable here is polygonRenderable,
        // not renderable. The shape factory built just above goes last.
        this.editItem = new EditItemProvider(selectionInitializer, mediaStores, videoStore, timestamp2, manageQueueController2, notifyIndicator2, keyboardInfoProvider, flagCalculator, frameProviderInternals);
        this.selectable = new LocationProvider(serviceModuleParam);
        this.geoPackageHolder = new ToolbarProviderA(serviceModuleParam);
        v1.a.a<Savable> downloadRecorder = this.savable;
        v1.a.a<Editable2> metadataStore = this.editable;
        v1.a.a<Selectable> activeRegionsIndicatorController = this.selectable;
        v1.a.a<GeoPackageHolder> geoPackageHolder = this.geoPackageHolder;
        v1.a.a<SyncController> timestamp3 = this.syncController;
        // structureFieldReader and visibleFieldProvider take the same five providers in the same
        // order.
        this.structureFieldReader = new StructureFieldReaderFactory(downloadRecorder, metadataStore, activeRegionsIndicatorController, geoPackageHolder, timestamp3);
        v1.a.a<Savable> flagUpdater = this.savable;
        v1.a.a<Editable2> activeRegionsProvider = this.editable;
        v1.a.a<Selectable> giConfig2 = this.selectable;
        v1.a.a<GeoPackageHolder> geoPackageHolder2 = this.geoPackageHolder;
        v1.a.a<SyncController> entityManager = this.syncController;
        this.visibleFieldProvider = new VisibleFieldProviderFactory(flagUpdater, activeRegionsProvider, giConfig2, geoPackageHolder2, entityManager);
        v1.a.a<Editable2> eventProcessors = this.editable;
        v1.a.a<SyncController> clock = this.syncController;
        v1.a.a<Savable> timestampUpdater = this.savable;
        // Order here is editable, syncController, savable, which differs from the use cases above.
        this.fieldTypeResolver = new FieldTypeResolverFactory(eventProcessors, clock, timestampUpdater);
        this.geoPackageLayers = new ActivityProvider(serviceModuleParam);
        v1.a.a<GeoPackageLayers> frameProviderInternals2 = this.geoPackageLayers;
        v1.a.a<Selectable> manageQueueController3 = this.selectable;
        v1.a.a<SyncController> activation = this.syncController;
        // Needs geoPackageLayers, assigned on the line above, and selectable from earlier.
        this.geofenceRepository = new GeofenceRepositoryFactory(frameProviderInternals2, manageQueueController3, activation);
        v1.a.a<GeoPackageLayers> quadrantProcessor = this.geoPackageLayers;
        v1.a.a<SyncController> viewVisibilityController = this.syncController;
        this.backupSettings = new BackupSettingsFactory(quadrantProcessor, viewVisibilityController);
        v1.a.a<SyncController> downloadProcessor = this.syncController;
        this.unitFormatter = new UnitFormatterFactory(downloadProcessor);
        v1.a.a<SyncController> flagReader = this.syncController;
        this.mapPreferences = new MapPreferencesFactory(flagReader);
        this.layerLookup = new PanelProviderA(serviceModuleParam);
        v1.a.a<LayerLookup> notifyIndicator3 = this.layerLookup;
        v1.a.a<SyncController> quadrantProcessor2 = this.syncController;
        this.intPreferenceReader = new IntPreferenceReaderFactory(notifyIndicator3, quadrantProcessor2);
        this.styleLayerStore = new ConfigProvider2(serviceModuleParam);
        // Analytics is the only provider here taken from the app module rather than the service
        // module.
        this.analyticsTracker = new AnalyticsProvider(appModuleParam);
        v1.a.a<StyleLayerStore> activation2 = this.styleLayerStore;
        v1.a.a<AnalyticsTracker> serviceRunningController = this.analyticsTracker;
        // Wrapped in s1.c.a unless the factory already is one. featureLoader, syncDependencies,
        // textModeProvider, areaUseCase and the later services use the same step. Providers
        // without it, such as pointUseCase or editItem, are handed on exactly as constructed.
        v1.a.a tempLayerRepoFactory = new LayerRepositoryFactory(activation2, serviceRunningController);
        if (!(tempLayerRepoFactory instanceof s1.c.a)) {
            tempLayerRepoFactory = new s1.c.a<>(tempLayerRepoFactory);
        }
        this.layerRepository = tempLayerRepoFactory;
        this.resultSource = new NetworkSessionProvider(serviceModuleParam);
        v1.a.a<ResultSource> downloadRecorder2 = this.resultSource;
        v1.a.a<SyncController> archiveService = this.syncController;
        this.parameterQuery = new ParameterQueryFactory(downloadRecorder2, archiveService);
        this.thematicReader = new CachedServiceProvider(serviceModuleParam);
        v1.a.a<ThematicReader> flagCalculator2 = this.thematicReader;
        v1.a.a<SyncController> notificationManager = this.syncController;
        v1.a.a tempFeatureLoaderFactory = new FeatureLoaderFactory(flagCalculator2, notificationManager);
        Object uninitializedMarker = s1.c.a.a;
        if (!(tempFeatureLoaderFactory instanceof s1.c.a)) {
            tempFeatureLoaderFactory = new s1.c.a<>(tempFeatureLoaderFactory);
        }
        this.featureLoader = tempFeatureLoaderFactory;
        this.clickable = new SyncSettingsProvider(serviceModuleParam);
        v1.a.a<SyncController> frameProviderInternals3 = this.syncController;
        v1.a.a<Clickable> clock2 = this.clickable;
        v1.a.a tempSyncDependencies = new SyncDependenciesProvider(frameProviderInternals3, clock2);
        if (!(tempSyncDependencies instanceof s1.c.a)) {
            tempSyncDependencies = new s1.c.a<>(tempSyncDependencies);
        }
        this.syncDependencies = tempSyncDependencies;
        this.sortable = new FilterProvider(serviceModuleParam);
        v1.a.a<Sortable> quadrantProcessor3 = this.sortable;
        v1.a.a<TextModeProvider> tempTextModeFactory = new TextModeProviderFactory(quadrantProcessor3);
        if (!(tempTextModeFactory instanceof s1.c.a)) {
            tempTextModeFactory = new s1.c.a<>(tempTextModeFactory);
        }
        this.textModeProvider = tempTextModeFactory;
        this.searchable = new ServiceProvider(serviceModuleParam);
        v1.a.a<Editable2> clock3 = this.editable;
        v1.a.a<PhotoChunkStore> tileProcessor = this.photoChunkStore;
        v1.a.a<AudioChunkStore> quadrantController = this.audioChunkStore;
        v1.a.a<Savable> quadrantTracker = this.savable;
        v1.a.a<SyncController> handler = this.syncController;
        v1.a.a<Renderable> offsetCalculator = this.lineRenderable;
        v1.a.a<Searchable> geoPackageStorage3 = this.searchable;
        v1.a.a<SyncController> databaseProcessor = this.syncController;
        // The area use case takes lineRenderable and searchable, and it takes syncController
        // twice, fifth and last.
        v1.a.a tempAreaUseCaseFactory = new AreaUseCaseFactory(clock3, tileProcessor, quadrantController, quadrantTracker, handler, offsetCalculator, geoPackageStorage3, databaseProcessor);
        if (!(tempAreaUseCaseFactory instanceof s1.c.a)) {
            tempAreaUseCaseFactory = new s1.c.a<>(tempAreaUseCaseFactory);
        }
        this.areaUseCase = tempAreaUseCaseFactory;
        v1.a.a<LayerContainer> layerContainer = this.layerContainer;
        v1.a.a<PointUseCase> pointUseCase = this.pointUseCase;
        v1.a.a<LineUseCase> lineUseCase = this.lineUseCase;
        v1.a.a<PolygonEditUseCase> polygonEditUseCase = this.polygonEditUseCase;
        v1.a.a<EditItem> editItem = this.editItem;
        v1.a.a<StructureFieldReader> structureFieldReader = this.structureFieldReader;
        v1.a.a<VisibleFieldProvider> visibleFieldProvider = this.visibleFieldProvider;
        v1.a.a<FieldTypeResolver> fieldTypeResolver = this.fieldTypeResolver;
        v1.a.a<GeofenceRepository> geofenceRepository = this.geofenceRepository;
        v1.a.a<BackupSettings> backupSettings = this.backupSettings;
        v1.a.a<UnitFormatter> unitFormatter = this.unitFormatter;
        v1.a.a<MapPreferences> mapPreferences = this.mapPreferences;
        v1.a.a<IntPreferenceReader> intPreferenceReader = this.intPreferenceReader;
        v1.a.a<LayerRepository> layerRepository = this.layerRepository;
        v1.a.a<ParameterQuery> parameterQuery = this.parameterQuery;
        v1.a.a<FeatureLoader> featureLoader = this.featureLoader;
        v1.a.a<SyncDependencies> syncDependencies = this.syncDependencies;
        v1.a.a<TextModeProvider> textModeProvider = this.textModeProvider;
        v1.a.a<AnalyticsTracker> analyticsTracker = this.analyticsTracker;
        // Must stay after every provider it lists. areaUseCase here is the field, which already
        // holds the wrapped provider from above.
        v1.a.a tempServiceContainerProvider = new ServiceContainerProvider(
                layerContainer,
                pointUseCase,
                lineUseCase,
                polygonEditUseCase,
                editItem,
                structureFieldReader,
                visibleFieldProvider,
                fieldTypeResolver,
                geofenceRepository,
                backupSettings,
                unitFormatter,
                mapPreferences,
                intPreferenceReader,
                layerRepository,
                parameterQuery,
                featureLoader,
                syncDependencies,
                textModeProvider,
                areaUseCase,
                analyticsTracker
        );
        if (!(tempServiceContainerProvider instanceof s1.c.a)) {
            tempServiceContainerProvider = new s1.c.a<>(tempServiceContainerProvider);
        }
        this.appRepository = tempServiceContainerProvider;
        // brineTiaManager reads appRepository, and locationController reads both appRepository
        // and brineTiaManager. That fixes the order of these three blocks.
        v1.a.a<ServiceContainer> tempAppRepositoryProvider = this.appRepository;
        v1.a.a brineTiaManagerFactory = new BrineTiaManagerProvider(tempAppRepositoryProvider);
        if (!(brineTiaManagerFactory instanceof s1.c.a)) {
            brineTiaManagerFactory = new s1.c.a<>(brineTiaManagerFactory);
        }
        this.brineTiaManager = brineTiaManagerFactory;
        v1.a.a<BrineTiaManager> intermediateExternalManager = this.brineTiaManager;
        v1.a.a<ServiceContainer> finalAppRepository = this.appRepository;
        v1.a.a locationControllerFactory = new LocationControllerFactory(intermediateExternalManager, finalAppRepository);
        if (!(locationControllerFactory instanceof s1.c.a)) {
            locationControllerFactory = new s1.c.a<>(locationControllerFactory);
        }
        this.locationController = locationControllerFactory;
        // From here on, providers come from the app data module and feed UseCaseHolder. None of
        // them reads appRepository.
        this.editableStatusRepository = new GeoPackageAttributeDaoProvider(appDataModuleParam);
        v1.a.a<EditableStatusRepository> manifestStore = this.editableStatusRepository;
        this.projectCarrier = new ProjectCarrierProvider(manifestStore);
        this.layerItemSpec = new GeoPackageTileDaoProvider(appDataModuleParam);
        v1.a.a<LayerItemSpec> layerSpecBuilder = this.layerItemSpec;
        this.tagged = new GeoPackageImporterProvider(appDataModuleParam);
        v1.a.a<Tagged> layerItemProvider = this.tagged;
        this.layerItemsUseCase = new LayerItemsUseCaseFactory(layerSpecBuilder, layerItemProvider);
        this.settings2 = new MediaStoreProvider(appDataModuleParam);
        v1.a.a<Settings2> settings = this.settings2;
        this.projectSettingsHelper = new ProjectSettingsProvider(settings);
        this.pickListLookup = new GeoPackageExporterProvider(appDataModuleParam);
        this.rowValueWriter = new GeoPackageFeatureDaoProvider(appDataModuleParam);
        v1.a.a<Tagged> registry = this.tagged;
        v1.a.a<RowValueWriter> scanRunner = this.rowValueWriter;
        this.fieldRuleLoader = new RuleProcessorFactory(registry, pickListLookup, scanRunner);
        this.projectBox = new ProjectBoxProvider(editableStatusRepository);
        this.mediaStore2 = new GeoPackageSchemaDaoProvider(appDataModuleParam);
        v1.a.a<Tagged> settingsRenderer = this.tagged;
        v1.a.a<MediaStore2> mediaProjector = this.mediaStore2;
        // Uses mediaStore2. The audio use case below uses mediaStore2b.
        this.photoNameResolver = new MediaSaveParamsFactory(settingsRenderer, mediaProjector);
        this.mediaStore2b = new GeoPackageRepositoryProvider(appDataModuleParam);
        v1.a.a<Tagged> adapter = this.tagged;
        v1.a.a<MediaStore2> imageSaver = this.mediaStore2b;
        this.audioLayerMediaUseCase = new AudioLayerUseCaseFactory(adapter, imageSaver);
        v1.a.a<RowValueWriter> settingsLoader = this.rowValueWriter;
        v1.a.a<PhotoNameResolver> indexRepository = this.photoNameResolver;
        v1.a.a<AudioLayerMediaUseCase> viewRenderer = this.audioLayerMediaUseCase;
        // layerSaveParams and layerMediaHolder take the same three providers in the same order.
        // layerRowParams takes only the first two.
        this.layerSaveParams = new LayerSaveParamsFactory(settingsLoader, indexRepository, viewRenderer);
        v1.a.a<RowValueWriter> processor = this.rowValueWriter;
        v1.a.a<PhotoNameResolver> memoryCacheManager = this.photoNameResolver;
        v1.a.a<AudioLayerMediaUseCase> imageIndexer = this.audioLayerMediaUseCase;
        this.layerMediaHolder = new LayerMediaHolderFactory(processor, memoryCacheManager, imageIndexer);
        v1.a.a<RowValueWriter> reader = this.rowValueWriter;
        v1.a.a<PhotoNameResolver> videoMetadataExtractor = this.photoNameResolver;
        this.layerRowParams = new LayerRowParamsFactory(reader, videoMetadataExtractor);
        this.projectInfoRepository = new GeoPackageMetadataDaoProvider(appDataModuleParam);
        v1.a.a<ProjectInfoRepository> videoFrameGrabber = this.projectInfoRepository;
        this.projectBackupManager = new ProjectBackupManagerProvider(videoFrameGrabber);
        // Three-step chain: ContentResolver, then holder, then stream opener. Each step needs the
        // one before it.
        this.contentResolver = new ContentResolverModule(contentResolverModuleParam);
        v1.a.a<ContentResolver> videoFormatTester = this.contentResolver;
        this.contentResolverHolder = new app.resolver.ContentResolverFactory(videoFormatTester);
        v1.a.a<ContentResolverHolder> videoReader = this.contentResolverHolder;
        this.streamOpener = new StreamOpenerProvider(videoReader);
        this.projectSanitizer = new GeoPackageValidatorProvider(appDataModuleParam);
        v1.a.a<ProjectSanitizer> iconLoader = this.projectSanitizer;
        this.projectCleaner = new ProjectCleanerFactory(iconLoader);
        this.projectDesanitizer = new GeoPackageIndexerProvider(appDataModuleParam);
        v1.a.a<ProjectDesanitizer> drawerFactory = this.projectDesanitizer;
        this.projectRepairCleaner = new ProjectCleanerProvider(drawerFactory);
        v1.a.a<ProjectCarrier> tempProjectCarrierProvider = this.projectCarrier;
        v1.a.a<LayerItemsUseCase> tempLayerItemsUseCase = this.layerItemsUseCase;
        v1.a.a<ProjectSettingsHelper> tempProjectSettingsHelper = this.projectSettingsHelper;
        v1.a.a<FieldRuleLoader> tempRuleProcessorFactory = this.fieldRuleLoader;
        v1.a.a<ProjectBox> tempProjectBox = this.projectBox;
        v1.a.a<LayerSaveParams> tempLayerSaveParams = this.layerSaveParams;
        v1.a.a<LayerMediaHolder> tempLayerMediaHolder = this.layerMediaHolder;
        v1.a.a<LayerRowParams> tempLayerRowParams = this.layerRowParams;
        v1.a.a<PhotoNameResolver> tempPhotoNameResolver = this.photoNameResolver;
        v1.a.a<AudioLayerMediaUseCase> tempAudioLayerMediaUseCase = this.audioLayerMediaUseCase;
        v1.a.a<ProjectBackupManager> tempProjectBackupManager = this.projectBackupManager;
        v1.a.a<StreamOpener> tempStreamOpener = this.streamOpener;
        v1.a.a<ProjectCleaner> tempProjectCleaner = this.projectCleaner;
        v1.a.a<ProjectRepairCleaner> tempProjectRepairCleaner = this.projectRepairCleaner;
        // Fourteen providers, all assigned above. photoNameResolver and audioLayerMediaUseCase are
        // passed directly and also reach this holder inside layerSaveParams and layerMediaHolder.
        v1.a.a tempUseCaseHolderFactory = new UseCaseHolderFactory(
                tempProjectCarrierProvider,
                tempLayerItemsUseCase,
                tempProjectSettingsHelper,
                tempRuleProcessorFactory,
                tempProjectBox,
                tempLayerSaveParams,
                tempLayerMediaHolder,
                tempLayerRowParams,
                tempPhotoNameResolver,
                tempAudioLayerMediaUseCase,
                tempProjectBackupManager,
                tempStreamOpener,
                tempProjectCleaner,
                tempProjectRepairCleaner
        );
        if (!(tempUseCaseHolderFactory instanceof s1.c.a)) {
            tempUseCaseHolderFactory = new s1.c.a<>(tempUseCaseHolderFactory);
        }
        this.useCaseHolder = tempUseCaseHolderFactory;
        // ProviderHolder.provider is read once, here. A later change to that static field does not
        // reach this navigator.
        NavigationHelper componentReference = ProviderHolder.provider;
        v1.a.a activityManager = new ActivityNavigator_Factory(componentReference);
        if (!(activityManager instanceof s1.c.a)) {
            activityManager = new s1.c.a<>(activityManager);
        }
        this.activityNavigator = activityManager;
        v1.a.a<LocationController> locationMonitor = this.locationController;
        // Built on locationController, so it must come after that field is assigned.
        v1.a.a tempExternalLocationController = new LocationControllerProvider(locationMonitor);
        if (!(tempExternalLocationController instanceof s1.c.a)) {
            tempExternalLocationController = new s1.c.a<>(tempExternalLocationController);
        }
        this.externalLocationController = tempExternalLocationController;
        v1.a.a<ServiceContainer> syncStatusReceiver = this.appRepository;
        // Reads appRepository, like the presenters built by the static methods.
        v1.a.a tempMapLayersHandler = new MapLayersHandlerProvider(syncStatusReceiver);
        if (!(tempMapLayersHandler instanceof s1.c.a)) {
            tempMapLayersHandler = new s1.c.a<>(tempMapLayersHandler);
        }
        this.mapLayersHandler = tempMapLayersHandler;
    }

    @Override
    public void a(Object instance) {
        // Any object of another type throws ClassCastException here.
        DiscoverApplication application = (DiscoverApplication) instance;
        // Each call builds a new injector and replaces the one stored before.
        application.injector = createInjector();
    }

    /**
     * DispatchingAndroidInjector finds a factory by the class of the object being injected. A
     * class with no entry here cannot be injected through it, and a subclass needs its own key.
     */
    public final DispatchingAndroidInjector<Object> createInjector() {
        // 68 equals the number of put calls below. Keep it in step when adding or removing an
        // entry.
        Map tempNodeClasses = r1.f.a.b.c.p.e.c0(68);
        // Each class must appear once. Putting the same class twice keeps only the later provider,
        // with no error.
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
        tempNodeClasses.put(LineDetailFragment.class, this.lineDetailFragmentInjector);
        tempNodeClasses.put(DetailFragment.class, this.detailFragmentInjector);
        tempNodeClasses.put(PolygonCreationFragment.class, this.polygonCreationFragmentInjector);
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
        tempNodeClasses.put(LayerDetailStyleFragment.class, this.layerDetailStyleFragmentInjector);
        tempNodeClasses.put(BackgroundStyleFragment.class, this.backgroundStyleFragmentInjector);
        tempNodeClasses.put(BackgroundDetailStyleFragment.class, this.backgroundDetailStyleFragmentInjector);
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
        // The map is never empty here. The unmodifiable view means nothing holding the injector
        // can add or remove entries.
        Map tempNodeMap = tempNodeClasses.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(tempNodeClasses);
        // No string-keyed factories are registered, so every lookup goes through the class map.
        Map tempStringMap = Collections.emptyMap();
        return new DispatchingAndroidInjector<>(tempNodeMap, tempStringMap);
    }
}
