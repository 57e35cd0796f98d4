/*
 * Layer tool that checks a geometry type against a shared static list, with its own layer drawable
 * and priority 5.
 */
package app.layer.type;

import java.util.Arrays;
import java.util.List;

import app.models.GeometryType2;
import mil.nga.sf.GeometryType;
import com.zenvezo.discovermobile.R;

public class GeometryCollectionLayerType extends MapTool {
  /**
   * Arrays.asList gives a fixed-size list, so entries can be replaced but not added or removed.
   */
  public static List<GeometryType> geometryTypes =
      Arrays.asList(GeometryType.GEOMETRY, GeometryType.GEOMETRYCOLLECTION);

  @Override
  public boolean supports(GeometryType2 geometryType) {
    return geometryTypes.contains(geometryType);
  }
  @Override
  public int getNameRes() {
    return R.drawable.ic_layer_geometry_collection;
  }
  @Override
  public int getPriority() {
    return 5;
  }
}
