/*
 * Tells whether a row exists in one feature table of a GeoPackage by running a MobileIdZeroCheck,
 * built from the mapper, row id and a FALSE default, through FeatureDaoAccessor on the named
 * table.
 */
package app.geopackage.query;

import app.cache.feature.FeatureDaoAccessor;
import mil.nga.geopackage.GeoPackage;

public final class FeatureExistsQuery implements GeoPackageFunction {

  public final FeatureRowConverter2 mapper;
  public final String tableName;
  public final Long rowId;

  public FeatureExistsQuery(final FeatureRowConverter2 mapper, final String tableName, final Long rowId) {
    this.mapper = mapper;
    this.tableName = tableName;
    this.rowId = rowId;
  }

  /**
   * The accessor's result is cast to Boolean, so it must be a Boolean; any other type throws
   * ClassCastException and a null fails on unboxing.
   */
  @Override
  public Object apply(final GeoPackage geoPackageFile) {
    // Falls back to false when the feature table is not available
    return ((Boolean) FeatureDaoAccessor.INSTANCE.useFeatureDao(geoPackageFile, tableName,
        new MobileIdZeroCheck(mapper, rowId, Boolean.FALSE))).booleanValue();
  }
}
