/*
 * Builds a map from lower-cased column name to the app's FieldType2 for the editable columns of a
 * feature table. Columns come from the table's feature columns in declared order, and the map is a
 * LinkedHashMap so that order is kept. Columns starting with dm_disc_mobile, system columns, the
 * primary key and the geometry column are left out. If reading the geometry columns throws a
 * RuntimeException, an empty map is returned instead.
 */
package app.geopackage.query;

import android.util.ArrayMap;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.map.util.MapDomainUtils;
import app.parameters.FieldType2;
import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.db.GeoPackageDataType;
import mil.nga.geopackage.features.columns.GeometryColumns;
import mil.nga.geopackage.features.user.FeatureColumn;

public final class ColumnTypeMapQuery implements GeoPackageFunction {
   public final String tableName;

    public ColumnTypeMapQuery(String tableName) {
        this.tableName = tableName;
    }

   @Override
   public final Object apply(GeoPackage geoPackage) {
      String tableName = this.tableName;
      // This is fetched before the try block, so a failure here is not caught and reaches the
      // caller.
      List<FeatureColumn> columns = GeoPackageFeatureUtils.getFeatureColumns(geoPackage, tableName);
      GeometryColumns geometryColumns;
      List<String> systemColumns;
      GeoPackageDataType dataType;
      try {
         geometryColumns = GeoPackageFeatureUtils.getGeometryColumns(geoPackage, tableName);
      } catch (RuntimeException e) {
         Map emptyMap = new ArrayMap<>();
         return emptyMap;
      }

      LinkedHashMap fieldTypes = new LinkedHashMap<>();
      Iterator<FeatureColumn> iterator = columns.iterator();

      while (iterator.hasNext()) {
         FeatureColumn column = iterator.next();
         String name = column.getName();
         systemColumns = Arrays.asList(GeoPackageFeatureUtils.systemColumns);
         boolean isSystemColumn;
         if (systemColumns.contains(column.getName())) {
            isSystemColumn = true;
         } else {
            isSystemColumn = false;
         }

         // The geometry column is matched by exact, case-sensitive name.
         if (!name.startsWith("dm_disc_mobile") && !isSystemColumn && !column.isPrimaryKey()
                 && !geometryColumns.getColumnName().equals(column.getName())) {
            dataType = column.getDataType();
            FieldType2 fieldType = MapDomainUtils.toFieldDataType(dataType);
            // Because keys are lower-cased, two columns that differ only in case share one entry:
            // the later column's type wins, but the entry keeps the first column's position.
            String key = column.getName().toLowerCase();
           ((Map) fieldTypes).put(key, fieldType);
         }
      }

      return fieldTypes;
   }
}
