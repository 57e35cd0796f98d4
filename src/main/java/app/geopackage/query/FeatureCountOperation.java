/*
 * Counts a feature table's rows through its FeatureDao, cast from the object passed in, while
 * onMissing supplies 0 as the result for the missing case.
 */
package app.geopackage.query;

import mil.nga.geopackage.features.user.FeatureDao;
import app.cache.feature.FeatureDaoUsage;

public class FeatureCountOperation implements FeatureDaoUsage {
  @Override
  public Object onMissing() {
    return 0;
  }

  @Override
  public Object useDao(Object featureDao) {
    return ((FeatureDao) featureDao).count();
  }

  public FeatureCountOperation(GeoPackageLayers layers) {
  }
}
