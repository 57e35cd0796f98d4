/*
 * Reports whether a feature row still has a dm_disc_mobile_id of 0, the value that newly inserted
 * rows are given. A missing table, a missing row or a null value all give false.
 */
package app.geopackage.query;

import app.cache.feature.FeatureDaoUsage;
import mil.nga.geopackage.features.user.FeatureDao;
import mil.nga.geopackage.features.user.FeatureRow;

public class MobileIdZeroCheck implements FeatureDaoUsage {
    public final Long rowId;
    public final FeatureRowConverter2 helper;

    public MobileIdZeroCheck(FeatureRowConverter2 featureHelper, Long rowId, Boolean zero) {
        this.helper = featureHelper;
        this.rowId = rowId;
    }

    @Override
    public Object onMissing() {
        return Boolean.FALSE;
    }

    @Override
    public Object useDao(Object o) {
        FeatureDao dao = (FeatureDao) o;
        FeatureRow row = dao.queryForIdRow(rowId);
        if (row != null) {
            Object obj = row.getValue("dm_disc_mobile_id");
            if (obj != null) {
                // The value is compared with 0 as a Long when it is one, and as an Integer
                // otherwise.
                return obj instanceof Long ? ((Long) obj) == 0 : (Integer) obj == 0;
            }
        }

        return false;
    }
}
