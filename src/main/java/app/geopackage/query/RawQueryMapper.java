/*
 * Runs a raw SQL query with its arguments on a GeoPackage's connection and collects, for each row,
 * the first column read as the given data type and passed through the formatter.
 */
package app.geopackage.query;

import java.util.ArrayList;
import java.util.List;

import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.GeoPackageException;
import mil.nga.geopackage.db.CursorResult;
import mil.nga.geopackage.db.GeoPackageDataType;

public final class RawQueryMapper implements GeoPackageFunction {

  public final GeoPackageValueFormatter mapper;
  public final String query;
  public final GeoPackageDataType dataType;
  public final String[] args;

  public RawQueryMapper(final GeoPackageValueFormatter mapper, final String query, final GeoPackageDataType dataType, final String[] args) {
    this.mapper = mapper;
    this.query = query;
    this.dataType = dataType;
    this.args = args;
  }

  @Override
  public Object apply(final GeoPackage geoPackageFile) {
    final List<Object> items = new ArrayList<>();
    // try-with-resources closes the cursor even when a non-GeoPackageException escapes the loop.
    try (CursorResult cursor = geoPackageFile.getConnection().wrapQuery(query, args)) {
      while (cursor.moveToNext()) {
        try {
          // Only column 0 is read; any further selected columns are ignored.
          items.add(mapper.formatValue(cursor.getValue(0, dataType), dataType));
        } catch (GeoPackageException e) {
          // values that cannot be read are skipped
        }
      }
    }
    return items;
  }

}
