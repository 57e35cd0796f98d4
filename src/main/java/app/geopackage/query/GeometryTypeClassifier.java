/*
 * Feature DAO callback that reads the table's declared geometry type and tests its membership in
 * the point, line and polygon type sets kept on GeoPackageValueFormatter, in that order.
 */
package app.geopackage.query;

import mil.nga.geopackage.GeoPackageException;
import mil.nga.geopackage.features.user.FeatureDao;
import mil.nga.sf.GeometryType;
import app.cache.feature.FeatureDaoUsage;
import app.map.layer.ShapeKind;

/**
 * Maps a feature table's geometry type to a ShapeKind. Any type outside the point, line and
 * polygon sets gives UNKNOWN.
 */
public class GeometryTypeClassifier implements FeatureDaoUsage {
    public final String tableName;

    @Override
    public Object useDao(Object count) {
        ShapeKind kind = ShapeKind.UNKNOWN;
        GeometryType geometryType = null;
        FeatureDao featureDao = (FeatureDao)count;
        try {
            // A GeoPackageException while reading the type gives UNKNOWN rather than failing.
            geometryType = featureDao.getGeometryType();
        } catch (GeoPackageException ignored) {
            return kind;
        }

        if (GeoPackageValueFormatter.pointTypes.contains(geometryType)) {
            return ShapeKind.POINT;
        } else if (GeoPackageValueFormatter.lineTypes.contains(geometryType)) {
            return ShapeKind.LINE;
        } else if (GeoPackageValueFormatter.polygonTypes.contains(geometryType)) {
            // A polygon table named exactly geofence_clipped is classed as GEOFENCE, and the name
            // comparison is case-sensitive.
            if (tableName.equals("geofence_clipped")) {
                return ShapeKind.GEOFENCE;
            } else {
                return ShapeKind.POLYGON;
            }
        }
        return kind;
    }

    @Override
    public Object onMissing() {
        // With no DAO the kind is UNKNOWN, the same as for an unrecognised type.
        return ShapeKind.UNKNOWN;
    }

    public GeometryTypeClassifier(GeoPackageValueFormatter formatter, ShapeKind kind, String tableName) {
        this.tableName = tableName;
    }
}
