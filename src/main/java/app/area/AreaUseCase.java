/*
 * Line-editing use case for clipped tracks, with the fixed table and field names its callers look
 * up. It can also check whether the current project holds the tracking table. Both public fields
 * must be set before use; the factory does this.
 */
package app.area;

import app.geopackage.query.GeoPackageSource;
import app.geopackage.query.TrackingTableCheck;
import map.layer.marker.Searchable;
import app.sync.SyncController;
import app.edit.line.LineUseCase;

public final class AreaUseCase extends LineUseCase {
    public Searchable trackingRepository;

    public SyncController settings;

    public final boolean getHasTable() {
        // Opens the project named by the settings and runs the tracking-table check on it; the
        // trackingRepository must be a GeoPackageSource.
        final String projectName = settings.getName();
        final GeoPackageSource source = (GeoPackageSource) trackingRepository;
        return (Boolean) source.opener.openAndApply(projectName, TrackingTableCheck.INSTANCE);
    }

    // Column and table names of the clipped tracks
    public final String getLengthField() {
        return "length";
    }

    public final String getClippedTable() {
        return "tracks_dm_clipped";
    }

    /**
     * The area calculation task matches this name against feature field names to find each line's
     * unit.
     */
    public final String getUnitField() {
        return "unit";
    }

    public AreaUseCase() {
        super();
    }
}
