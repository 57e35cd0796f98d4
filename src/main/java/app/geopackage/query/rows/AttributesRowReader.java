/*
 * Reads the cursor's current position into an AttributesRow, converting each column by its
 * declared data type. Text in DATE or DATETIME columns is parsed with the GeoPackage date
 * converter and then with two UTC time-of-day patterns; all other values go through ResultUtils. A
 * row whose primary key is null is still returned, but it is marked invalid and its position is
 * recorded on the cursor. The shared time formats are built once in the static initializer.
 */
package app.geopackage.query.rows;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import mil.nga.geopackage.GeoPackageException;
import mil.nga.geopackage.attributes.AttributesColumn;
import mil.nga.geopackage.attributes.AttributesCursor;
import mil.nga.geopackage.attributes.AttributesRow;
import mil.nga.geopackage.attributes.AttributesTable;
import mil.nga.geopackage.db.DateConverter;
import mil.nga.geopackage.db.GeoPackageDataType;
import mil.nga.geopackage.db.Result;
import mil.nga.geopackage.db.ResultUtils;
import mil.nga.geopackage.user.UserColumn;

import kotlin.jvm.internal.Intrinsics;

public final class AttributesRowReader {
    public static final RowReaderDefaultMarker companion;
    /**
     * Patterns are tried in order, the one with milliseconds first, for text that the date
     * converter rejects.
     */
    public static final List<String> timeFormatPatterns = new ArrayList<String>();
    /**
     * Formatters built from timeFormatPatterns in the same order, each set to UTC.
     */
    public static final List<SimpleDateFormat> timeFormats = new ArrayList<SimpleDateFormat>();

    public AttributesRowReader(final AttributesCursor cursor) {
        Intrinsics.checkParameterIsNotNull(cursor, "attributesCursor");
        this.cursor = cursor;
    }

    public final AttributesRow readRow() {
        // Without a table there is no column count to size the arrays by, so null is returned.
        if (this.cursor.getTable() == null) {
            return null;
        }
        final boolean b = true;
        final int[] array = new int[this.cursor.getTable().columnCount()];
        final Object[] array2 = new Object[this.cursor.getTable().columnCount()];
        final AttributesTable attributesTable = this.cursor.getTable();
        Intrinsics.checkExpressionValueIsNotNull(attributesTable, "attributesCursor.table");
        final Iterator<AttributesColumn> iterator = attributesTable.getColumns().iterator();
        boolean b2 = b;
        while (iterator.hasNext()) {
            final UserColumn column = iterator.next();
            final String key = "column";
            Intrinsics.checkExpressionValueIsNotNull(column, key);
            final int index = column.getIndex();
            final int type = this.cursor.getType(index);
            int type2;
            // Cursor type 0 is the null field type; a null primary key clears b2, so the row is
            // flagged invalid after all columns are read.
            if (column.isPrimaryKey() && (type2 = type) == 0) {
                b2 = false;
            }
            else {
                type2 = type;
            }
            // Types and values are stored by column index, so both arrays line up with the table's
            // column order for getRow.
            array[index] = type2;
            Intrinsics.checkParameterIsNotNull(column, key);
            final Result cursor = this.cursor;
            final int index2 = column.getIndex();
            final GeoPackageDataType dataType = column.getDataType();
            Intrinsics.checkExpressionValueIsNotNull(dataType, "column.dataType");
            Object o;
            // Type 3 is the string field type. Only text values take the date-parsing path, while
            // a DATE column stored as another type goes through ResultUtils.
            if (cursor.getType(index2) == 3) {
                final String string = cursor.getString(index2);
                o = string;
                Label_0620: {
                    if (dataType == GeoPackageDataType.DATE || dataType == GeoPackageDataType.DATETIME) {
                        final DateConverter converter = DateConverter.converter(dataType);
                        try {
                            // For example, "14:05:00Z" is rejected here and then matches the
                            // second time pattern, giving a Date with only that UTC time of day
                            // set.
                            o = converter.dateValue(string);
                            break Label_0620;
                        }
                        catch (GeoPackageException ex) {
                            // fall back to the time-only formats
                            if (o != null) {
                                final Iterator<SimpleDateFormat> iterator2 = AttributesRowReader.timeFormats.iterator();
                                while (iterator2.hasNext()) {
                                    final SimpleDateFormat simpleDateFormat = iterator2.next();
                                    try {
                                        o = simpleDateFormat.parse(string);
                                        break Label_0620;
                                    } catch (ParseException ex2) {
                                    }
                                }
                            }
                            // Text that neither the converter nor any time pattern accepts is
                            // stored as null, not as the raw string.
                            o = null;
                        }
                    }
                }
            } else {
                o = ResultUtils.getValue(cursor, index2, dataType);
            }

            array2[index] = o;
        }
        final AttributesRow row = this.cursor.getRow(array, array2);
        if (!b2) {
            // Besides the row flag, the cursor position is recorded among the cursor's invalid
            // positions.
            this.cursor.getInvalidPositions().add(this.cursor.getPosition());
            Intrinsics.checkExpressionValueIsNotNull(row, "attributesRow");
            row.setValid(false);
        }
        return row;
    }

    public final AttributesCursor cursor;

    static {
        // Built with a null constructor marker; readRow does not use it.
        companion = new RowReaderDefaultMarker(null);
        timeFormatPatterns.add("HH:mm:ss.SSS'Z'");
        timeFormatPatterns.add("HH:mm:ss'Z'");
        final Iterator<String> iterator = timeFormatPatterns.iterator();
        while (iterator.hasNext()) {
            final SimpleDateFormat format = new SimpleDateFormat(iterator.next(), Locale.getDefault());
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            timeFormats.add(format);
        }
    }
}
