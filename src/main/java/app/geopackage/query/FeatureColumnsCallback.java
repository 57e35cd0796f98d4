/*
 * Returns the column list of a feature table through the DAO callback, and an empty list when the
 * table is missing, so callers can iterate without a null check.
 */
package app.geopackage.query;

import java.util.ArrayList;

import app.cache.feature.FeatureDaoUsage;
import mil.nga.geopackage.features.user.FeatureDao;

public final class FeatureColumnsCallback implements FeatureDaoUsage {
   @Override
   public final Object useDao(Object dao) {
      return ((FeatureDao)dao).getTable().getColumns();
   }

   @Override
   public final Object onMissing() {
      return new ArrayList<>();
   }
}
