/*
 * Reads the largest value of one column through a feature DAO and returns it as a single-item
 * list, or as an empty list when the column has no values.
 */
package app.geopackage.query;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.cache.feature.FeatureDaoUsage;
import mil.nga.geopackage.features.user.FeatureDao;

public final class MaxColumnValueQuery implements FeatureDaoUsage {
   public final String column;
   public final String table;

   public MaxColumnValueQuery(String column, String table) {
      this.column = column;
      this.table = table;
   }

   @Override
   public final Object useDao(Object daoObject) {
      FeatureDao dao = (FeatureDao)daoObject;
      String column = this.column;
      String table = this.table;
      // MAX gives NULL for an empty table or an all-NULL column, and COALESCE turns that NULL into
      // -1, which is then mapped to an empty list.
      String sql = String.format("SELECT COALESCE(MAX (%s), -1) FROM %s", column, table);
      Object results = dao.querySingleColumnTypedResults(sql, null);
      List values = null;
      if(((List)results).get(0) instanceof Long) {
         List resultList = (List)results;
         Long maxValue = (Long)resultList.get(0);
         // The -1 check applies only when the result is a Long; results of any other type are
         // returned as they are.
         if(maxValue.longValue() == -1L) {
            values = Collections.emptyList();
            return values;
         }
      }

      values = (List)results;
      return values;
   }

   @Override
   public final Object onMissing() {
      // A missing table gives an empty list, the same shape as the no-values case.
      return new ArrayList<>();
   }
}
