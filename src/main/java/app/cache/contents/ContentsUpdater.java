/*
 * Keeps the GeoPackage contents row of a feature table current after edits: one method sets the
 * stored bounding box to the union of the given geometries' envelopes, and the other stamps the
 * current time as the last change. Both reach the Contents through the DAO's geometry columns,
 * change it in memory and write it back through the GeoPackage's contents DAO. Both catch any
 * exception and only log it, so callers never see a failure.
 */
package app.cache.contents;

import android.util.Log;

import java.util.Date;
import java.util.List;

import mil.nga.geopackage.BoundingBox;
import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.contents.Contents;
import mil.nga.geopackage.features.user.FeatureDao;
import mil.nga.geopackage.tiles.TileBoundingBoxUtils;
import mil.nga.sf.Geometry;
import mil.nga.sf.GeometryEnvelope;
import mil.nga.sf.util.GeometryEnvelopeBuilder;

public abstract class ContentsUpdater {
    public static final String TAG = "a";

    /**
     * Folds each geometry's envelope into a running union, and the first envelope seeds it because
     * the union helper takes two boxes. Example: boxes (0,0)-(1,1) and (2,-1)-(3,0) give
     * (0,-1)-(3,1). The previously stored box is not part of the union, so it is replaced rather
     * than grown.
     */
    public static void updateBoundingBox(GeoPackage gp, FeatureDao featureDao, List<Geometry> geometries) {
        try {
            Contents contents = featureDao.getGeometryColumns().getContents();
            BoundingBox boundingBox = null;
            for (Geometry geometry : geometries) {
                GeometryEnvelope geometryEnvelope = GeometryEnvelopeBuilder.buildEnvelope(geometry);
                BoundingBox boundingBoxOfGeometries = new BoundingBox(geometryEnvelope);
                if (boundingBox == null) {
                    boundingBox = boundingBoxOfGeometries;
                } else {
                    boundingBox = TileBoundingBoxUtils.union(boundingBox, boundingBoxOfGeometries);
                }
            }
            // An empty list leaves boundingBox null, so nothing is written.
            if (boundingBox != null) {
                contents.setBoundingBox(boundingBox);
                gp.getContentsDao().update(contents);
            }
        } catch (Exception e) {
            Log.e(TAG, String.format("Failed to update contents last change date. GeoPackage: %s, Table: %s",
                    gp.getName(), featureDao.getTableName()), e);
        }
    }

    public static void updateLastChange(GeoPackage gp, FeatureDao featureDao) {
        try {
            Contents contents = featureDao.getGeometryColumns().getContents();
            contents.setLastChange(new Date());
            gp.getContentsDao().update(contents);
        } catch (Exception e) {
            Log.e(TAG, String.format("Failed to update contents last change date. GeoPackage: %s, Table: %s",
                    gp.getName(), featureDao.getTableName()), e);
        }
    }

}
