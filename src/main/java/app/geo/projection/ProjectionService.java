/*
 * Converts a WGS84 longitude/latitude point into another coordinate reference system chosen by
 * EPSG number, using proj4j. getInstance lazily creates one shared instance; reproject builds
 * fresh CRS and transform objects on every call and never reads the categories map, which starts
 * with one empty entry.
 */
package app.geo.projection;

import java.util.Map;
import java.util.TreeMap;

import org.locationtech.proj4j.CRSFactory;
import org.locationtech.proj4j.CoordinateReferenceSystem;
import org.locationtech.proj4j.CoordinateTransform;
import org.locationtech.proj4j.CoordinateTransformFactory;
import org.locationtech.proj4j.ProjCoordinate;

import app.location.model.GpsLocation;

/**
 * Projektovanje koordinata.
 */
public class ProjectionService {
  public static ProjectionService instance;

  public static ProjectionService getInstance() {
    if (instance == null)
      instance = new ProjectionService();
    return instance;
  }

  public Map<String, Map<String, String>> categories;

  public ProjectionService() {
    categories = new TreeMap<>();
    categories.put("Other category", new TreeMap<>());
  }

  /**
   * Reproject the point from WGS84 to selected coordinate system.
   */
  public GpsLocation reproject(GpsLocation location, String epsgCode) {
    CRSFactory crsFact = new CRSFactory();
    CoordinateReferenceSystem crs1 = crsFact.createFromName("EPSG:4326");
    // epsgCode must be the bare code, since the prefix is added here: "EPSG:" plus "3857" gives
    // "EPSG:3857".
    CoordinateReferenceSystem crs2 = crsFact.createFromName("EPSG:" + epsgCode);
    ProjCoordinate p1 = new ProjCoordinate(location.longitude, location.latitude);
    ProjCoordinate p2 = new ProjCoordinate();

    CoordinateTransformFactory pFact = new CoordinateTransformFactory();
    CoordinateTransform trans = pFact.createTransform(crs1, crs2);
    trans.transform(p1, p2);

    // The projected y is passed first and x second; the other four fields are copied from the
    // input unchanged.
    return new GpsLocation(p2.y, p2.x, location.altitude, location.bearing, location.time, location.speed);
  }
}
