/*
 * Shared projection constant for the WGS 84 coordinate system, code 4326.
 */
package app.sync;

import app.models.ProjectionModel;

public abstract class GeoConstants {
    public static final ProjectionModel wgs84 = new ProjectionModel("WGS 84", "GPS World", "4326");

}
