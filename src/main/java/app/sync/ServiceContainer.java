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
 * Plain holder filled field by field in ServiceContainerProvider.get; every field stays null until
 * then. Field names do not describe the held type, so go by the declared type when wiring.
 */
public class ServiceContainer {

    public LayerContainer storageModule;

    public PointUseCase locationModule;

    public LineUseCase routeModule;

    public PolygonEditUseCase mapModule;

    public EditItem tileModule;

    public StructureFieldReader cacheModule;

    public VisibleFieldProvider geoModule;

    public FieldTypeResolver networkModule;

    public GeofenceRepository trackModule;

    public BackupSettings syncModule;

    public UnitFormatter viewModule;

    public MapPreferences loaderModule;

    public IntPreferenceReader dataModule;

    public LayerRepository nodeModule;

    public ParameterQuery sensorModule;

    public FeatureLoader layerModule;

    public SyncDependencies exportModule;

    public TextModeProvider filterModule;

    public AreaUseCase settingsModule;

    /**
     * Adding a field here needs a matching provider, constructor parameter and assignment in
     * ServiceContainerProvider.
     */
    public AnalyticsTracker analyticsModule;
}
