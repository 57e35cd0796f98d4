/*
 * Builds a LabeledFeatures form model for one feature row, as a FeatureDaoUsage callback on a
 * feature table's DAO. useDao fetches the row by id through FeatureRowSource.queryFeatureRow. It
 * turns each user column into a FieldSpec whose default is the row's current value and passes the
 * list to the source's createFeatureResult. A missing row gives null, and so does onMissing.
 */
package app.geopackage.query;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import app.cache.feature.FeatureDaoUsage;
import app.map.util.MapDomainUtils;
import app.models.LabeledFeatures;
import app.model.FieldSpec;
import app.parameters.FieldType2;
import mil.nga.geopackage.db.GeoPackageDataType;
import mil.nga.geopackage.features.user.FeatureDao;
import mil.nga.geopackage.features.user.FeatureRow;
import mil.nga.geopackage.user.ColumnValue;

public class FeatureRowConverter implements FeatureDaoUsage {
    public final FeatureRowSource source;
    public final Long featureId;
    public final String tableName;

    public FeatureRowConverter(FeatureRowSource source, Long featureId, LabeledFeatures defaultResult, String tableName) {
        this.source = source;
        this.featureId = featureId;
        this.tableName = tableName;
    }

    @Override
    public Object useDao(Object o) {
        LabeledFeatures labeledFeatures;
        FeatureDao featureDao = (FeatureDao)o;
        FeatureRow row = FeatureRowSource.queryFeatureRow(this.source, featureDao, this.featureId);
        LabeledFeatures result;

        if (row == null) {
            result = null;
        } else {
            FeatureRowSource source = this.source;
            String tableName = this.tableName;
            FeatureRow row2 = row;
            FeatureDao dao = featureDao;

            FeatureRow row3 = row2;
            GeoPackageDataType geomType = row3.getGeometryColumn().getDataType();
            Set<Map.Entry<String, ColumnValue>> entrySet = row3.getAsMap();
            ArrayList<FieldSpec> fields = new ArrayList<>();

            for (Map.Entry<String, ? extends ColumnValue> entry : entrySet) {
                String key = entry.getKey();
                // The app's own columns and the geometry are no form fields (LayerColumnLister
                // leaves them out too); as fields, a save would write them over the id and stamp
                // it sets.
                if (key.startsWith("dm_disc_mobile") || Arrays.asList(GeoPackageFeatureUtils.systemColumns).contains(key)
                        || key.equals(row3.getGeometryColumnName())) {
                    continue;
                }
                ColumnValue value = (ColumnValue) entry.getValue();
                // Each field's type is mapped from the column's GeoPackage data type by
                // MapDomainUtils, and the flag is true only for the column the DAO names as its
                // primary key.
                FieldType2 fieldType = MapDomainUtils.toFieldDataType(row3.getColumn(key).getDataType());
                // Unlike LayerColumnLister, this loop keeps the names in their original case and
                // has no primary-key check of its own.
                FieldSpec spec = new FieldSpec(fieldType, key.toString(), key.equals(dao.getPkColumnName()));
                // The default is the value stored in the row, so the form opens with the feature's
                // current data.
                spec.defaultValue = value.getValue();
                fields.add(spec);
            }

            // The row and DAO travel with the field list, but createFeatureResult in
            // FeatureRowSource builds its result from the table name and fields alone.
            result = source.createFeatureResult(row, dao, tableName, fields);
        }

        labeledFeatures = result;
        return labeledFeatures;
    }

    @Override
    public Object onMissing() {
        return null;
    }
}
