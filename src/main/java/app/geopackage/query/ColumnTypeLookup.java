package app.geopackage.query;

import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.db.CoreSQLUtils;
import mil.nga.geopackage.db.CursorResult;
import mil.nga.geopackage.db.GeoPackageDataType;

public final class ColumnTypeLookup implements GeoPackageFunction {
   public final GeoPackageValueFormatter formatter;
   public final String tableName;
   public final String columnName;

   public ColumnTypeLookup(GeoPackageValueFormatter formatter, String tableName, String columnName) {
      this.formatter = formatter;
      this.tableName = tableName;
      this.columnName = columnName;
   }

   @Override
   public final Object apply(GeoPackage geoPackage) {
      String sql = String.format("PRAGMA table_info(%s)", CoreSQLUtils.quoteWrap(this.tableName));
      GeoPackageDataType type = null;
      try (CursorResult cursor = geoPackage.getConnection().wrapQuery(sql, null)) {
         while (cursor.moveToNext()) {
            // Both sides are lower-cased, so a column declared as Name matches a request for name.
            if (cursor.getString(cursor.getColumnIndex("name")).toLowerCase().equals(this.columnName.toLowerCase())) {
               String typeName = cursor.getString(cursor.getColumnIndex("type"));
               // Strip a size suffix such as DOUBLE(10,2) or TEXT(50) from the declared type
               if (typeName != null && typeName.endsWith(")") && typeName.contains("DOUBLE")) {
                  typeName = typeName.substring(0, typeName.indexOf("("));
               }
               // Everything from the first parenthesis on is cut, so TEXT(50) becomes TEXT; a type
               // with no trailing parenthesis passes through unchanged.
               if (typeName != null && typeName.endsWith(")") && typeName.contains("(")) {
                  try {
                     typeName = typeName.substring(0, typeName.indexOf("("));
                  } catch (NumberFormatException ignored) {
                  }
               }
               type = GeoPackageDataType.fromName(typeName);
               break;
            }
         }
      }
      return type;
   }
}
