/*
 * Runs a FeatureCountQuery built from the column name and value against one feature table through
 * the shared feature DAO accessor, and returns whatever the accessor yields.
 */
package app.geopackage.query;

import app.cache.feature.FeatureDaoAccessor;
import mil.nga.geopackage.GeoPackage;

public final class RowCountQuery implements GeoPackageFunction {
   public final GeoPackageValueFormatter formatter;
   public final String tableName;
   public final String columnName;
   public final String value;

   public RowCountQuery(GeoPackageValueFormatter formatter, String tableName, String columnName, String value) {
      this.formatter = formatter;
      this.tableName = tableName;
      this.columnName = columnName;
      this.value = value;
   }

  @Override
  public final Object apply(GeoPackage geoPackage) {
      GeoPackageValueFormatter formatter = this.formatter;
      String tableName = this.tableName;
      String columnName = this.columnName;
      String value = this.value;
      // The formatter, column and value go to the count query; the table name is used only to
      // choose the DAO.
      return FeatureDaoAccessor.instance.useFeatureDao(geoPackage, tableName, new FeatureCountQuery(formatter, columnName, value));
   }
}
