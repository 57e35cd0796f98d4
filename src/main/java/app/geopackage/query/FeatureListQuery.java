/*
 * Loads the shapes of one feature table by handing a FeatureShapeLoader to the shared feature DAO
 * accessor, and returns whatever that accessor yields.
 */
package app.geopackage.query;

import java.util.ArrayList;

import app.cache.feature.FeatureDaoAccessor;
import mil.nga.geopackage.GeoPackage;

public final class FeatureListQuery implements GeoPackageFunction {
   public final GeoPackageValueFormatter formatter;
   public final String tableName;

   public FeatureListQuery(GeoPackageValueFormatter formatter, String tableName) {
      this.formatter = formatter;
      this.tableName = tableName;
   }

   @Override
   public final Object apply(GeoPackage geoPackage) {
      GeoPackageValueFormatter formatter = this.formatter;
      String tableName = this.tableName;
      // A fresh list is made on each call and filled by the loader, so results from separate calls
      // do not share a list.
      ArrayList shapes = new ArrayList();
      return FeatureDaoAccessor.instance.useFeatureDao(geoPackage, tableName, new FeatureShapeLoader(formatter, geoPackage, shapes, tableName));
   }
}
