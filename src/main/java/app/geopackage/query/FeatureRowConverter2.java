/*
 * Base for converters between map shapes and GeoPackage feature rows. populateRow fills a
 * FeatureRow from form field specs and a geometry, normalising each default value by its field
 * type. collectRows walks every row of a feature DAO and gathers what the subclass's readGeometry
 * produces. isEnabled opens a named GeoPackage through the inherited opener and checks whether a
 * feature exists. Subclasses supply toShape and readGeometry.
 */
package app.geopackage.query;

import android.content.Context;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.map.util.MapDomainUtils;
import app.model.FieldSpec;
import app.models.LabeledFeatures;
import app.models.NamedBytes;
import app.models.PhotoFile;
import app.parameters.FieldType2;
import map.form.field.DateFormats;
import map.layer.marker.Renderable;
import mil.nga.geopackage.GeoPackageException;
import mil.nga.geopackage.features.user.FeatureCursor;
import mil.nga.geopackage.features.user.FeatureDao;
import mil.nga.geopackage.features.user.FeatureRow;
import mil.nga.geopackage.geom.GeoPackageGeometryData;
import mil.nga.geopackage.map.geom.GoogleMapShapeConverter;
import mil.nga.sf.Geometry;

public abstract class FeatureRowConverter2 extends FeatureRowSource implements Renderable {
    public Context context;

    /**
     * Runs FeatureExistsQuery for the table and id against the GeoPackage opened by name, and
     * reports a null result as false.
     */
    public boolean isEnabled(String table, String geoPackageName, Long id) {
        Boolean enabled = (Boolean) geoPackageOpener.openAndApply(geoPackageName, new FeatureExistsQuery(this, table, id));
        if (enabled == null) {
            enabled = false;
        }
        return enabled;
    }

    public FeatureRowConverter2(Context ctx, GeoPackageOpener format) {
        super(format);
        this.context = ctx;
    }

    /**
     * Fills row in place and returns it. The timestamp column is stamped first with the current
     * time. Each remaining spec then writes one column named after it, and the geometry is set
     * last. NumberFormatException from the numeric cases is not caught here and propagates to the
     * caller.
     */
    public final FeatureRow populateRow(FeatureDao featureDao, List<FieldSpec> fields, Geometry shape, FeatureRow row) {
        row.setValue("dm_disc_mobile_timestamp", new Date());
        for (FieldSpec feature : fields) {
            // Specs whose enabled flag is true are skipped and write nothing to the row.
            if (feature.enabled) continue;
            FieldType2 fieldType = feature.fieldType;
            Object value = feature.defaultValue;
            // Normalise the value according to the ordinal of the field type
            Object newEntry = value == null ? null : switch (fieldType.ordinal()) {
                // Only leading and trailing whitespace is removed, so "  a b " becomes "a b".
                case 0 -> value.toString().replaceAll("^\\s+|\\s+$", "");
                // A non-Date value is parsed with the date-only format, and an unparsable string
                // is logged and stored as null. A parsed date is shifted by
                // DateFormats.timeZoneOffset plus one hour (3600 * 1000 ms), then rebuilt as a
                // Date through Calendar. A value that is already a Date is kept without the shift.
                case 1 -> {
                    if (!(value instanceof Date)) {
                        try {
                            value = DateFormats.dateOnlyFormat.parse(value.toString());
                        } catch (ParseException e) {
                            e.printStackTrace();
                            value = null;
                        }
                        if (value != null) {
                            value = ((Date) value).getTime() + DateFormats.timeZoneOffset + 3600 * 1000;
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis((long) value);
                            value = calendar.getTime();
                        }
                    }
                    yield value;
                }
                // A non-Date value is parsed with the date-time format and gets no shift. An
                // unparsable string becomes null.
                case 2 -> {
                    if (!(value instanceof Date)) {
                        DateFormat format = DateFormats.dateTimeFormat;
                        try {
                            value = format.parse(value.toString());
                        } catch (ParseException e) {
                            e.printStackTrace();
                            value = null;
                        }
                    }
                    yield value;
                }
                // These ordinals always store null, whatever the default is.
                case 3, 5, 6 -> null;
                // All spaces are removed before parsing, so "1 234.5" becomes 1234.5. A blank
                // string gives null, and non-numeric text throws NumberFormatException.
                case 4 -> {
                    value = value.toString().replaceAll(" ", "");
                    if (((String) value).isEmpty()) {
                        value = null;
                    } else {
                        value = Double.parseDouble((String) value);
                    }
                    yield value;
                }
                // Tries int first and falls back to long when the int parse fails. "42" gives
                // Integer 42, while "3000000000", beyond int range, gives Long 3000000000. Text
                // that is not a number fails both parses and throws from the fallback.
                case 7, 10 -> {
                    value = value.toString().replaceAll(" ", "");
                    if (value.toString().isEmpty()) {
                        value = null;
                    } else {
                        try {
                            value = Integer.parseInt((String) value);
                        } catch (Exception e) {
                            value = Long.parseLong((String) value);
                        }
                    }
                    yield value;
                }
                // Spaces are stripped and the text is parsed as a short. A value outside
                // -32768..32767 throws NumberFormatException.
                case 8, 9 -> {
                    value = value.toString().replaceAll(" ", "");
                    if (((String) value).isEmpty()) {
                        value = null;
                    } else {
                        value = Short.parseShort((String) value);
                    }
                    yield value;
                }
                // Only "true", in any letter case, gives true; anything else gives false.
                case 11 -> Boolean.parseBoolean(value.toString());
                // These ordinals always store an empty string.
                case 12, 13 -> "";
                // Any other ordinal keeps the default value unchanged.
                default -> value;
            };
            // Pictures and audio clips are stored in the row by their name
            FieldType2 type = feature.fieldType;
            // For pictures and audio the normalised value is ignored. The column gets the file
            // name of a PhotoFile or NamedBytes default, or an empty string when the default is
            // null or of another type.
            if (type == FieldType2.PICTURE) {
                if (feature.defaultValue instanceof PhotoFile) {
                    PhotoFile photo = (PhotoFile) feature.defaultValue;
                    row.setValue(feature.name, photo.getFileName());
                } else {
                    row.setValue(feature.name, "");
                }
            } else if (type == FieldType2.AUDIO) {
                if (feature.defaultValue instanceof NamedBytes) {
                    NamedBytes audio = (NamedBytes) feature.defaultValue;
                    row.setValue(feature.name, audio.fileName);
                } else {
                    row.setValue(feature.name, "");
                }
            } else {
                row.setValue(feature.name, newEntry);
            }
        }
        // The shape is stored as given, without transformation, under the SRS id of the DAO's
        // geometry columns.
        long srs = featureDao.getGeometryColumns().getSrsId();
        GeoPackageGeometryData grid = new GeoPackageGeometryData(srs);
        grid.setGeometry(shape);
        row.setGeometry(grid);
        return row;
    }

    /**
     * Returns one entry per row in cursor order, holding whatever readGeometry returns, null
     * included. A GeoPackageException from the initial query gives an empty list. One raised while
     * iterating closes the cursor and returns the rows gathered so far. Any other throwable closes
     * the cursor and is rethrown, with a close failure attached as suppressed.
     */
    public static List collectRows(FeatureRowConverter2 converter, FeatureDao dao) {
        List results = new ArrayList();
        FeatureCursor cursor;
        try {
            cursor = dao.queryForAll();
        } catch (GeoPackageException ex) {
            return results;
        }

        try {
            while (cursor.moveToNext()) {
                FeatureRow row = cursor.getRow();
                Geometry geom = converter.readGeometry(row, dao);
                results.add(geom);
            }
        } catch (Throwable error) {
            try {
                cursor.close();
            } catch (Throwable closeError) {
                error.addSuppressed(closeError);
            }
            if (error instanceof GeoPackageException) {
                return results;
            }

            throw error;
        }
        // A GeoPackageException on the normal close is ignored, so the full list is still
        // returned.
        try {
            cursor.close();
        } catch (GeoPackageException ignored) { }
        return results;
    }

    /**
     * Subclass hook that turns a labelled feature result into a geometry using the given
     * converter.
     */
    public abstract Geometry toShape(LabeledFeatures result, GoogleMapShapeConverter googleMapShapeConverter);
    /**
     * Subclass hook that reads a row's geometry; collectRows calls it once per row, passing the
     * row's DAO.
     */
    public abstract Geometry readGeometry(FeatureRow row, FeatureDao dao);
}
