/*
 * Converts values between the display formats in DateFormats and the text stored in GeoPackage
 * columns, and fetches distinct values of a column. parseValue goes from display text to storage
 * text. formatValue goes from a stored object to display text. getDistinctValues opens the package
 * twice through the opener: once to find the column type, and once to run a raw query mapped with
 * that type. The geometry type groups are shared static lists.
 */
package app.geopackage.query;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import app.data.query.ResultSource;
import map.form.field.DateFormats;
import mil.nga.geopackage.db.CoreSQLUtils;
import mil.nga.geopackage.db.GeoPackageDataType;
import mil.nga.sf.GeometryType;

public class GeoPackageValueFormatter implements ResultSource {

    /**
     * Date-times are stored to the minute, with a literal T between the date and the time.
     */
    public static final SimpleDateFormat storageDateTimeFormat =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");

    public static final SimpleDateFormat storageDateFormat =
            new SimpleDateFormat("yyyy-MM-dd");

    static {
        // Only the date-time format is given a fixed UTC zone here.
        storageDateTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }


    /**
     * These lists group geometry types into point, line and polygon kinds. Multi types sit in the
     * same group as their single forms.
     */
    public static List<GeometryType> pointTypes = Arrays.asList(GeometryType.POINT,
            GeometryType.MULTIPOINT);
    public static List<GeometryType> lineTypes = Arrays.asList(
            GeometryType.LINESTRING, GeometryType.MULTILINESTRING,
            GeometryType.CURVE, GeometryType.COMPOUNDCURVE,
            GeometryType.CIRCULARSTRING, GeometryType.MULTICURVE);
    public static List<GeometryType> polygonTypes = Arrays.asList(
            GeometryType.POLYGON, GeometryType.SURFACE, GeometryType.CURVEPOLYGON,
            GeometryType.TRIANGLE, GeometryType.POLYHEDRALSURFACE,
            GeometryType.TIN, GeometryType.MULTIPOLYGON, GeometryType.MULTISURFACE);
    public GeoPackageOpener opener;

    public GeoPackageValueFormatter(GeoPackageOpener opener) {
        this.opener = opener;
    }

    public List<String> getDistinctValues(String gpackage, String table, String column,
                                          int limit) {
        GeoPackageDataType type = (GeoPackageDataType) opener.openAndApply(gpackage,
                new ColumnTypeLookup(this, table, column));
        String quotedColumn = CoreSQLUtils.quoteWrap(column);
        // The query drops nulls and empty strings and returns at most limit rows. Table and column
        // names are quote-wrapped, and the limit is inserted as a number.
        String allRowValues = String.format(
                "SELECT DISTINCT(%s) FROM %s WHERE %s IS NOT NULL AND %s != '' LIMIT %s",
                quotedColumn, CoreSQLUtils.quoteWrap(table), quotedColumn,
                quotedColumn, limit);

        return (List<String>) opener.openAndApply(gpackage, new RawQueryMapper(this, allRowValues,
                type, null));
    }

    /**
     * Types other than DATETIME, DATE and BOOLEAN are returned unchanged, as is any text that
     * fails to parse as a date.
     */
    public final String parseValue(String newValue, GeoPackageDataType dataType) {
        try {
            if (dataType == GeoPackageDataType.DATETIME) {
                Date newDate = DateFormats.dateTimeFormat.parse(newValue);
                newValue = String.valueOf(storageDateTimeFormat.format(newDate));
            } else if (dataType == GeoPackageDataType.DATE) {
                Date newDate = DateFormats.dateOnlyFormat.parse(newValue);
                newValue = String.valueOf(storageDateFormat.format(newDate));
            } else if (dataType == GeoPackageDataType.BOOLEAN) {
                // Boolean.valueOf is true only for "true" in any letter case. So "yes" or "1" are
                // stored as "0".
                Boolean result = Boolean.valueOf(newValue);
                newValue = result ? "1" : "0";
            }
        } catch (ParseException ignored) {
            // Pass and leave as is.
        }
        return newValue;
    }

    public final String formatValue(Object oldValue, GeoPackageDataType dataType) {
        try {
            if (dataType == GeoPackageDataType.DATETIME) {
                return "" + DateFormats.dateTimeFormat.format(oldValue);
            } else if (dataType == GeoPackageDataType.DATE) {
                return "" + DateFormats.dateOnlyFormat.format(oldValue);
            } else if (dataType == GeoPackageDataType.DOUBLE) {
                String sVal = String.valueOf(oldValue);
                // The double goes through BigDecimal to avoid exponent notation. For example,
                // String.valueOf gives "1.0E-5", which becomes "0.000010".
                return (new BigDecimal(sVal)).toString();
            } else {
                return oldValue + "";
            }
        } catch (NullPointerException | NumberFormatException ignored) {
            return "";
        }
    }
}
