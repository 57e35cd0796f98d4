/*
 * Builds a FeatureRow from the cursor's current position by reading every column of the cursor's
 * table into parallel type and value arrays. Geometry columns take the cursor's geometry. String
 * values in DATE or DATETIME columns go through DateConverter, then fall back to the UTC time-only
 * formats. Other non-string values are read by ResultUtils. A row with a null primary key is still
 * returned, but it is marked invalid and its position is added to the cursor's invalid positions;
 * without a table the result is null.
 */
package app.geopackage.mapping.feature;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import mil.nga.geopackage.GeoPackageException;
import mil.nga.geopackage.db.DateConverter;
import mil.nga.geopackage.db.GeoPackageDataType;
import mil.nga.geopackage.db.Result;
import mil.nga.geopackage.db.ResultUtils;
import mil.nga.geopackage.features.user.FeatureColumn;
import mil.nga.geopackage.features.user.FeatureCursor;
import mil.nga.geopackage.features.user.FeatureRow;
import mil.nga.geopackage.features.user.FeatureTable;

public class FeatureRowReader {

  public static final List<String> TIME_PATTERNS = new ArrayList<>();

  static {
    TIME_PATTERNS.add("HH:mm:ss.SSS'Z'");
    TIME_PATTERNS.add("HH:mm:ss'Z'");
  }

  /**
   * Built once from TIME_PATTERNS in the same order, each set to UTC, so the millisecond form is
   * tried before the seconds-only form; this block must follow the one that fills TIME_PATTERNS,
   * since static initializers run in textual order.
   */
  public static final List<SimpleDateFormat> TIME_FORMATS = new ArrayList<>();

  static {
    for (String fmt : TIME_PATTERNS) {
      SimpleDateFormat format = new SimpleDateFormat(fmt, Locale.getDefault());
      format.setTimeZone(TimeZone.getTimeZone("UTC"));
      TIME_FORMATS.add(format);
    }
  }

  public FeatureCursor cursor;

  public FeatureRowReader(FeatureCursor cursor) {
    this.cursor = cursor;
  }

  public FeatureRow readRow() {
    if (cursor.getTable() != null) {
      // Both arrays are sized by column count and filled by each column's index rather than by
      // loop order, so a column's type and value always share a slot.
      int[] types = new int[cursor.getTable().columnCount()];
      Object[] values = new Object[cursor.getTable().columnCount()];

      boolean valid = true;

      for (FeatureColumn column : cursor.getTable().getColumns()) {
        int index = column.getIndex();
        int columnType = cursor.getType(index);
        // A null primary key does not stop the read; it only flags the row, which is marked
        // invalid after getRow builds it.
        if (column.isPrimaryKey() && columnType == ResultUtils.FIELD_TYPE_NULL) {
          valid = false;
        }
        types[index] = columnType;

        Object fieldValue = null;

        if (column.isGeometry()) {
          fieldValue = cursor.getGeometry();
        } else {
          int valueIndex = column.getIndex();
          GeoPackageDataType geoPackageDataType = column.getDataType();
          if (cursor.getType(valueIndex) == ResultUtils.FIELD_TYPE_STRING) {
            String text = cursor.getString(valueIndex);
            if (geoPackageDataType != GeoPackageDataType.DATE && geoPackageDataType != GeoPackageDataType.DATETIME) {
              fieldValue = text;
            } else {
              DateConverter converter = DateConverter.converter(geoPackageDataType);
              try {
                fieldValue = converter.dateValue(text);
              } catch (GeoPackageException e) {
                // fall back to time-only formats; unparseable values become null
                fieldValue = null;
                if (text != null) {
                  // Example: "12:30:45Z" fails the millisecond pattern and parses with the
                  // seconds-only one; text matching neither pattern leaves the value null.
                  for (SimpleDateFormat format : TIME_FORMATS) {
                    try {
                      fieldValue = format.parse(text);
                      break;
                    } catch (ParseException ignored) {
                      // try the next format
                    }
                  }
                }
              }
            }
          } else {
            // Any value the cursor does not report as a string is read through ResultUtils by the
            // column's declared type, so DATE columns with non-string values skip the date
            // fallback.
            fieldValue = ResultUtils.getValue(cursor, valueIndex, geoPackageDataType);
          }
        }

        values[index] = fieldValue;
      }

      FeatureRow row = cursor.getRow(types, values);
      if (!valid) {
        cursor.getInvalidPositions().add(cursor.getPosition());
        row.setValid(false);
      }

      return row;
    }

    return null;
  }

}
