/*
 * Lists the user-editable columns of one feature table as FieldSpec entries for a form. apply
 * reads the table's feature columns and its geometry column through GeoPackageFeatureUtils. It
 * keeps each column that is not an app column, a system column, the primary key or the geometry
 * column.
 */
package app.geopackage.query;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.map.util.MapDomainUtils;
import app.model.FieldSpec;
import app.parameters.FieldType2;
import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.db.GeoPackageDataType;
import mil.nga.geopackage.features.columns.GeometryColumns;
import mil.nga.geopackage.features.user.FeatureColumn;

public final class LayerColumnLister implements GeoPackageFunction {

    public final String tableName;

    @Override
    public final Object apply(GeoPackage gp){
        String table = this.tableName;
        List<FeatureColumn> columns = GeoPackageFeatureUtils.getFeatureColumns(gp, table);
        GeometryColumns geometryColumns;
        try {
            geometryColumns = GeoPackageFeatureUtils.getGeometryColumns(gp, table);
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
        List<FieldSpec> result = new ArrayList<>();

        for (FeatureColumn col : columns) {
            String fieldName = col.getName();
            // Columns whose names start with the app's prefix hold the app's own bookkeeping and
            // are never shown as fields.
            if (!fieldName.startsWith("dm_disc_mobile") &&
                    !Arrays.asList(GeoPackageFeatureUtils.systemColumns).contains(fieldName) &&
                    !col.isPrimaryKey() &&
                    !geometryColumns.getColumnName().equals(fieldName)) {
                GeoPackageDataType dataType = col.getDataType();
                FieldType2 fieldType = MapDomainUtils.toFieldDataType(dataType);
                // Names are lowercased here, and because primary keys were filtered out above, the
                // last flag is always false.
                result.add(new FieldSpec(fieldType, fieldName.toLowerCase(), col.isPrimaryKey()));
            }
        }

        return result;
    }

    public LayerColumnLister(String tableName) {
        this.tableName = tableName;
    }

}
