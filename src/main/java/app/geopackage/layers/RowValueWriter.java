/*
 * Converts form field values into typed column values on GeoPackage attributes rows and handles
 * the table bookkeeping around those writes. InsertRowUsage and UpdateRowUsage both use
 * applyValues to fill a row and touchContents to stamp the table's contents entry afterwards, and
 * findPrimaryKey looks up the highest key currently stored. The conversion rule is chosen by the
 * ordinal of each value's DataType2, so reordering that enum changes how values are stored.
 */
package app.geopackage.layers;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.GeoPackageManager;
import mil.nga.geopackage.attributes.AttributesColumn;
import mil.nga.geopackage.attributes.AttributesDao;
import mil.nga.geopackage.attributes.AttributesRow;
import mil.nga.geopackage.attributes.AttributesTable;
import mil.nga.geopackage.contents.Contents;
import mil.nga.geopackage.user.UserColumn;

import kotlin.jvm.internal.Intrinsics;
import app.geopackage.query.usage.AttributesDaoRunner;
import app.geopackage.query2.MaxColumnValueUsage;
import app.geopackage.query2.TableColumns;
import app.layer.item.LayerItemRow;
import map.form.field.DateFormats;
import model.attribute.DataType2;

public final class RowValueWriter {
    public final GeoPackageManager geoPackageManager;

    public RowValueWriter(final GeoPackageManager geoPackageManager) {
        Intrinsics.checkParameterIsNotNull(geoPackageManager, "geoPackageManager");
        this.geoPackageManager = geoPackageManager;
    }

    /**
     * Sets the row's timestamp column to the current time, then writes each listed value under its
     * own column name after converting it. Entries naming the primary key column are skipped, so
     * the key is never overwritten. A null value is stored as null without conversion, and the
     * same row object is returned.
     */
    public final AttributesRow applyValues(final AttributesDao attributesDao, final List<LayerItemRow> list, final AttributesRow attributesRow) {
        attributesRow.setValue("dm_disc_mobile_timestamp", new Date());
        for (final LayerItemRow layerItemRow : list) {
            final String name = layerItemRow.name;
            final UserColumn column = attributesDao.getTable().getPkColumn();
            Intrinsics.checkExpressionValueIsNotNull(column, "dao.table.pkColumn");
            if (Intrinsics.areEqual(name, column.getName())) {
                continue;
            }
            final DataType2 type = layerItemRow.type;
            Object value = layerItemRow.value;
            if (value != null) {
                switch (type.ordinal()) {
                    case 0: {
                        // Trims leading and trailing whitespace, e.g. "  Oak tree " becomes "Oak
                        // tree", while inner spaces stay.
                        value = value.toString().replaceAll("^\\s+|\\s+$", "");
                        break;
                    }
                    case 1: {
                        // A value already held as a Date is stored unchanged; text is parsed with
                        // the date-only format, and a parse failure stores null.
                        if (value instanceof Date) {
                            break;
                        }
                        try {
                            // shifted by the zone offset plus one hour
                            final long n = DateFormats.dateOnlyFormat.parse(value.toString()).getTime() + DateFormats.timeZoneOffset + 3600000L;
                            final Calendar instance = Calendar.getInstance();
                            instance.setTimeInMillis(n);
                            value = instance.getTime();
                        }
                        catch (ParseException ex) {
                            ex.printStackTrace();
                            value = null;
                        }
                        break;
                    }
                    case 2: {
                        // Text is parsed with the date-time format; an existing Date is kept and
                        // unparseable text becomes null.
                        if (value instanceof Date) {
                            break;
                        }
                        final DateFormat dateTimeFormat = DateFormats.dateTimeFormat;
                        try {
                            value = dateTimeFormat.parse(value.toString());
                            break;
                        }
                        catch (ParseException ex2) {
                            ex2.printStackTrace();
                            value = null;
                            break;
                        }
                    }
                    case 3:
                    case 5:
                    case 6:
                        // These type ordinals are stored as null whatever value arrives.
                        value = null;
                        break;
                    case 4: {
                        // All spaces are removed before parsing, so "1 234.5" becomes 1234.5.
                        // Blank text stores null, and text that still isn't a number throws
                        // NumberFormatException out of this method.
                        final String replaceAll = value.toString().replaceAll(" ", "");
                        if (replaceAll.isEmpty()) {
                            value = null;
                            break;
                        }
                        value = Double.parseDouble(replaceAll);
                        break;
                    }
                    case 7:
                    case 10: {
                        final String replaceAll2 = value.toString().replaceAll(" ", "");
                        if (replaceAll2.isEmpty()) {
                            value = null;
                            break;
                        }
                        try {
                            // Integer is tried first and Long on failure, so "42" becomes an
                            // Integer while "3000000000", beyond the int range, becomes a Long;
                            // text that fits neither throws from parseLong.
                            value = Integer.parseInt(replaceAll2);
                        }
                        catch (Exception ex3) {
                            value = Long.parseLong(replaceAll2);
                        }
                        break;
                    }
                    case 8:
                    case 9: {
                        final String replaceAll3 = value.toString().replaceAll(" ", "");
                        if (replaceAll3.isEmpty()) {
                            value = null;
                            break;
                        }
                        // Parsed as a short after removing spaces, so values outside -32768..32767
                        // throw NumberFormatException.
                        value = Short.parseShort(replaceAll3);
                        break;
                    }
                    case 11: {
                        // parseBoolean accepts "true" in any letter case; every other text, such
                        // as "yes" or "1", becomes false.
                        value = Boolean.parseBoolean(value.toString());
                        break;
                    }
                    case 12:
                    case 13:
                        // These ordinals always store an empty string.
                        value = "";
                        break;
                    default:
                        break;
                }
            }
            else {
                value = null;
            }
            attributesRow.setValue(layerItemRow.name, value);
        }
        return attributesRow;
    }

    /**
     * Sets the last-change time of the table's contents entry and saves it through the contents
     * DAO. Any exception is swallowed, so a write that already reached the table is neither undone
     * nor reported when this stamp fails.
     */
    public final void touchContents(final GeoPackage geoPackage, final AttributesDao attributesDao) {
        Intrinsics.checkParameterIsNotNull(geoPackage, "geoPackage");
        Intrinsics.checkParameterIsNotNull(attributesDao, "dao");
        try {
            final Contents contents = attributesDao.getContents();
            Intrinsics.checkExpressionValueIsNotNull(contents, "contents");
            contents.setLastChange(new Date());
            geoPackage.getContentsDao().update(contents);
        } catch (Exception ex) {
        }
    }

    /**
     * Returns the largest value of the first primary key column of table s as a Long, found
     * through MaxColumnValueUsage. A table that can't be opened gives null. An empty result for
     * that column moves the loop on to the later columns, and a maximum that isn't a whole number
     * parses to null.
     */
    public final Long findPrimaryKey(final GeoPackage geoPackage, final String s) {
        final Iterator<AttributesColumn> iterator = TableColumns.queryColumns(geoPackage, s).iterator();
        Long n;
        while (true) {
            n = null;
            if (!iterator.hasNext()) {
                return n;
            }
            final UserColumn column = iterator.next();
            Intrinsics.checkExpressionValueIsNotNull(column, "column");
            if (!column.isPrimaryKey()) {
                continue;
            }
            final String name = column.getName();
            final List list = (List)AttributesDaoRunner.instance.withAttributesDao(geoPackage, s, new MaxColumnValueUsage(name, s));
            Intrinsics.checkExpressionValueIsNotNull(list, "GeoPackageStructureRepos\u2026, tableName, column.name)");
            if (list.size() > 0) {
                try {
                    n = Long.valueOf(list.get(0).toString());
                }
                catch (final NumberFormatException ex) {}
                return n;
            }
        }
    }
}
