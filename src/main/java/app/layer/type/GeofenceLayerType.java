/*
 * Marks geofence geometries as handled by this polygon tool, giving them a layer drawable and
 * priority 4.
 */
package app.layer.type;

import app.models.GeometryType2;
import com.zenvezo.discovermobile.R;

public final class GeofenceLayerType extends PolygonTool {

  @Override
  public boolean supports(GeometryType2 geometryType) {
    return geometryType == GeometryType2.GEOFENCE;
  }
  @Override
  public int getNameRes() {
    return R.drawable.ic_layer_geofence;
  }
  @Override
  public int getPriority() {
    return 4;
  }
}
