/*
 * Bundles the app's editing, layer, geometry, settings, formatting, query, sync and analytics
 * services into one object, so a consumer can receive all of them through a single injected value.
 * It has no behaviour of its own, and any holder of the container can read or reassign each public
 * field.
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

/**
 * Plain holder filled field by field in ServiceContainerProvider.get; every field stays null until
 * then.
 */
public class ServiceContainer {

    public LayerContainer layerContainer;

    public PointUseCase pointUseCase;

    public LineUseCase lineUseCase;

    public PolygonEditUseCase polygonEditUseCase;

    public EditItem editItem;

    public StructureFieldReader structureFieldReader;

    public VisibleFieldProvider visibleFieldProvider;

    public FieldTypeResolver fieldTypeResolver;

    public GeofenceRepository geofenceRepository;

    public BackupSettings backupSettings;

    public UnitFormatter unitFormatter;

    public MapPreferences mapPreferences;

    public IntPreferenceReader intPreferenceReader;

    public LayerRepository layerRepository;

    public ParameterQuery parameterQuery;

    public FeatureLoader featureLoader;

    /**
     * A bundle of the sync controller and a settings store, which has its own provider.
     */
    public SyncDependencies syncDependencies;

    public TextModeProvider textModeProvider;

    public AreaUseCase areaUseCase;

    /**
     * Holds the AnalyticsTracker; its name matches neither the type nor the provider field
     * analyticsProvider.
     */
    public AnalyticsTracker analyticsModule;
}
