/*
 * Applied to an open GeoPackage, maps row id of tableName to a LatLng. It runs a
 * FeatureCentroidMapper on that table's feature DAO through FeatureDaoAccessor. The result is cast
 * to LatLng, so any other non-null type throws ClassCastException.
 */
package app.geopackage.query;

import com.google.android.gms.maps.model.LatLng;

import app.cache.feature.FeatureDaoAccessor;
import mil.nga.geopackage.GeoPackage;

/** A lookup of the lat-lng value of a feature row. */
public final class LatLngLookup implements GeoPackageFunction {

    public final FeatureRowSource source;
    public final Long id;
    public final String tableName;

    public LatLngLookup(FeatureRowSource source, Long id, String tableName){
        this.source = source;
        this.id = id;
        this.tableName = tableName;
    }

    public Object apply(GeoPackage geopackage){
        // A new LatLng(0.0, 0.0) is built on each call and passed to the mapper together with the
        // source and id.
        LatLng defaultLatLng = new LatLng(0.0, 0.0);
        return (LatLng) FeatureDaoAccessor.INSTANCE.useFeatureDao(geopackage, tableName,
                new FeatureCentroidMapper(source, id, defaultLatLng));
    }
}
