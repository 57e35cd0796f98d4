/*
 * Feature DAO callback that reads every row's geometry and primary key through a raw two-column
 * query. It converts each non-empty geometry to a Google Maps shape in the DAO's projection and
 * appends it as a ShapeEntry to the caller's list. useDao and onMissing both return that same
 * list, so the caller's list object is the result and is changed in place.
 */
package app.geopackage.query;

import android.database.Cursor;
import android.util.Log;

import java.util.List;

import app.cache.feature.FeatureDaoUsage;
import map.layer.model.shape.ShapeEntry;
import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.features.user.FeatureDao;
import mil.nga.geopackage.geom.GeoPackageGeometryData;
import mil.nga.geopackage.map.geom.GoogleMapShape;
import mil.nga.geopackage.map.geom.GoogleMapShapeConverter;
import mil.nga.sf.Geometry;

public class FeatureShapeLoader implements FeatureDaoUsage {
    public final GeoPackage geoPackage;
    public final List shapes;
    public final String tableName;

    @Override
    public Object onMissing() {
        return this.shapes;
    }

    @Override
    public Object useDao(Object count) {
        FeatureDao featureDao = (FeatureDao)count;
        GoogleMapShapeConverter shapeConverter = new GoogleMapShapeConverter(featureDao.getProjection());
        shapeConverter.setSimplifyTolerance(0.0D);
        // The column order fixes the cursor layout: the geometry blob is at index 0 and the
        // primary key at index 1, as read below.
        String query = featureDao.querySQL(new String[]{featureDao.getGeometryColumnName(), featureDao.getTable().getPkColumn().getName()});
        Cursor featureCursor = geoPackage.rawQuery(query, new String[0]);

        try {
            while(featureCursor.moveToNext()) {
                // Failures are caught per row and logged with the table name and cursor position,
                // and the loop moves on, so one bad row does not stop the rest.
                try {
                    byte[] geometryBytes = featureCursor.getBlob(0);
                    GeoPackageGeometryData geometryData = new GeoPackageGeometryData(geometryBytes);
                    // A row whose geometry is empty or decodes to null adds no entry.
                    if (!geometryData.isEmpty()) {
                        Geometry geometry = geometryData.getGeometry();
                        if (geometry != null) {
                            long featureId = featureCursor.getLong(1);
                            GoogleMapShape shape = shapeConverter.toShape(geometry);
                            this.shapes.add(new ShapeEntry(featureId, shape));
                        }
                    }
                } catch (Exception e) {
                    Log.e(GeoPackageValueFormatter.class.getSimpleName(), "Failed to display feature. , feature table: " + this.tableName + ", row: " + featureCursor.getPosition(), e);
                }
            }
        } catch (Throwable error) {
            try {
                featureCursor.close();
            } catch (Throwable closeError) {
                error.addSuppressed(closeError);
            }
            throw error;
        }
        featureCursor.close();
        return this.shapes;
    }

    public FeatureShapeLoader(GeoPackageValueFormatter formatter, GeoPackage geoPackage, List shapes, String tableName) {
        this.geoPackage = geoPackage;
        this.shapes = shapes;
        this.tableName = tableName;
    }
}
