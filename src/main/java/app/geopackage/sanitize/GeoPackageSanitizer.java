package app.geopackage.sanitize;

import android.util.Log;

import com.zenvezo.discovermobile.sylemex_data.geopackage.models.tableinfowithnonspatialspecs.TableInfoWithSyleMexSpecs;
import com.zenvezo.discovermobile.sylemex_data.geopackage.models.tableinfowithnonspatialspecs.TableInfoWithSyleMexSpecsDao;
import com.zenvezo.discovermobile.sylemex_data.projectprocessing.base.SanitizationException;
import com.j256.ormlite.dao.BaseDaoImpl;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.GeoPackageException;
import mil.nga.geopackage.GeoPackageManager;
import mil.nga.geopackage.contents.Contents;
import mil.nga.geopackage.contents.ContentsDataType;
import mil.nga.geopackage.db.CoreSQLUtils;
import mil.nga.geopackage.features.columns.GeometryColumns;
import mil.nga.geopackage.features.user.FeatureColumn;
import mil.nga.geopackage.features.user.FeatureCursor;
import mil.nga.geopackage.features.user.FeatureDao;
import mil.nga.geopackage.features.user.FeatureRow;
import mil.nga.geopackage.features.user.FeatureTable;
import mil.nga.geopackage.features.user.FeatureConnection;
import mil.nga.geopackage.features.user.FeatureWrapperConnection;
import mil.nga.geopackage.user.UserConnection;
import mil.nga.geopackage.user.UserCursor;

import app.geopackage.query.GeoPackageStructureRepository;
import app.project.error.ProjectException;
import app.project.error.ProjectStateException;

public abstract class GeoPackageSanitizer {
    /**
     * Name of the working copy; it is set only by copyAndListTables and is null until then.
     */
    public String copyTableName;
    public GeoPackageManager geoPackageManager;

    public abstract String getLogTag();

    /**
     * Opens the copy, rebuilds the listed tables, retags the tables the specs DAO reports, and
     * closes the copy even if a step throws.
     */
    public void sanitizeTables(List<String> list) {
        GeoPackage         geoPackage = null;
        try {
            geoPackage = this.geoPackageManager.open(this.copyTableName);
            GeoPackage geoPackage2 = geoPackage;
            sanitizeTableList(geoPackage2, list);
            GeoPackage geoPackage3 = geoPackage;
            markSyleMexTables(geoPackage3, getContentsType());
        } finally {
            if (geoPackage != null) {
                geoPackage.close();
            }
        }
    }

    public abstract ColumnDefinition readColumnDefinition(UserCursor<?,?,?> cursor, GeometryColumns geometryColumns);

    public void sanitizeTableList(GeoPackage geoPackage, List<String> list) {
        // The first SanitizationException ends the loop: it is logged with the table name, and the
        // remaining tables in the list are not rebuilt.
        try {
            for (String str : list) {
                sanitizeTable(geoPackage, str);
            }
        } catch (SanitizationException e) {
            String tag = getLogTag();
            String format = String.format("Could not clean table %s:\n%s", Arrays.copyOf(new Object[]{e.getTableName(), e.getMessage()}, 2));
            Log.e(tag, format);
        }
    }

    /**
     * Lists the source's tables and, only if there are some, creates the copy named str plus
     * _mobileapp_copy (survey becomes survey_mobileapp_copy) and copies the source into it. An
     * IllegalArgumentException while opening or listing is swallowed, so the method returns null
     * without copying. An empty list is returned as is, also without copying.
     */
    public final List<String> copyAndListTables(String str) {
        List<String> listTables = null;
        GeoPackage geoPackage = null;
        try {
            geoPackage = this.geoPackageManager.open(str);
            GeoPackage geoPackage2 = geoPackage;
            listTables = listTables(geoPackage2);
        } catch (IllegalArgumentException ignored) {
        } catch (Throwable th) {
            if (geoPackage != null) {
                geoPackage.close();
            }
            throw th;
        }
        if (geoPackage != null) {
            geoPackage.close();
        }

        if (listTables == null || listTables.isEmpty()) {
            return listTables;
        }
        this.copyTableName = str + "_mobileapp_copy";
        if (!this.geoPackageManager.exists(this.copyTableName)) {
            this.geoPackageManager.create(this.copyTableName);
        }
        this.geoPackageManager.copy(str, this.copyTableName);
        return listTables;
    }

    /**
     * Feature tables come first, then attributes tables. A GeoPackageException from either call is
     * logged and gives an empty list, discarding any names already added.
     */
    public final List<String> listTables(GeoPackage geoPackage) {
        List arrayList = new ArrayList();
        try {
            List<String> featureTables = geoPackage.getFeatureTables();
            arrayList.addAll(featureTables);
            List<String> attributesTables = geoPackage.getAttributesTables();
            arrayList.addAll(attributesTables);
            return arrayList;
        } catch (GeoPackageException e) {
            Log.e(getLogTag(), e.getMessage());
            return new ArrayList();
        }
    }

    /**
     * Deletes the copy if it exists, then throws ProjectStateException only when the cause's
     * message contains ENOSPC, the POSIX code for no space left on the device; otherwise it
     * returns normally. Any throwable, including one from the delete, is rethrown unchanged.
     */
    public final void handleCopyError(GeoPackageException geoPackageException) {
        try {
            boolean z = false;
            if (this.geoPackageManager.exists(this.copyTableName)) {
                this.geoPackageManager.delete(this.copyTableName);
            }
            if (geoPackageException.getCause() != null) {
                Throwable cause = geoPackageException.getCause();
                String message = cause.getMessage();
                if (message != null) {
                    z = message.contains("ENOSPC");
                }
            }
            if (z) {
                throw new ProjectStateException();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final void sanitizeTable(GeoPackage geoPackage, String str) throws SanitizationException {
        boolean z;
        List<String> arrayList = new ArrayList<>();
        // The list starts with this one name and gains each UNUSED_COLUMNS name the table has. Its
        // final size is compared with the length of UNUSED_COLUMNS after the rebuild.
        arrayList.add("dm_disc_mobile_orig_timestamp");
        try {
            // A table without a row in the geometry columns table makes this throw, and the catch
            // below turns that into a SanitizationException for the table.
            GeometryColumns geoPackageGeometryColumns = getGeoPackageGeometryColumns(geoPackage, str);
            StringBuilder sb = new StringBuilder();
            StringBuilder sb2 = new StringBuilder();
            StringBuilder sb3 = new StringBuilder();
            String str3 = "";
            UserConnection<FeatureColumn, FeatureTable, FeatureRow, FeatureCursor> rawQuery = new FeatureConnection(geoPackage.getConnection());
            rawQuery.setTable(geoPackage.getFeatureDao(str).getTable());
            String format = String.format("PRAGMA table_info(%s)", Arrays.copyOf(new Object[]{quoteIdentifier(str)}, 1));

            try (UserCursor<?, ?, ?> userCursor = rawQuery.rawQuery(format, null)) {
                while (userCursor.moveToNext()) {
                    ColumnDefinition readColumnDefinition = readColumnDefinition(userCursor, geoPackageGeometryColumns);

                    String str5 = readColumnDefinition.columnName;
                    String[] strArr = GeoPackageStructureRepository.UNUSED_COLUMNS;
                    List unusedColumns=Arrays.asList(Arrays.copyOf(strArr, strArr.length));
                    if (unusedColumns.contains(str5)) {
                        if (!arrayList.contains(str5)) {
                            arrayList.add(str5);
                        }
                    }
                    // Each fragment already starts with a newline, so a list becomes, for example,
                    // a newline, "fid" INTEGER NOT NULL, a comma, a newline, then "name" TEXT; a
                    // comma goes before every fragment but the first.
                    sb.append(sb.length() > 0 ? "," : "");
                    sb.append(readColumnDefinition.columnDefs);
                    sb2.append(sb2.length() > 0 ? "," : "");
                    sb2.append(readColumnDefinition.columnNames);


                    boolean z2 = true;
                    if (sb3.length() <= 0) {
                        z2 = false;
                    }
                    sb3.append(z2 ? "," : "");
                    sb3.append(readColumnDefinition.columnValues);
                    String primaryKey=readColumnDefinition.columnName;
                    // Only a column whose pk value is exactly 1 sets the constraint, and a later
                    // such column would replace it. The constraint is named after the column, for
                    // example CONSTRAINT "fid" PRIMARY KEY( "fid" ).
                    if (userCursor.getInt(userCursor.getColumnIndex("pk")) == 1) {
                        z = true;
                    } else {
                        z = false;
                    }
                    if (z) {
                        str3 = String.format("CONSTRAINT %s PRIMARY KEY( %s )", Arrays.copyOf(new Object[]{quoteIdentifier(primaryKey), quoteIdentifier(primaryKey)}, 2));
                    }
                }
            }
            recreateTable(str, sb, sb2, sb3, str3, geoPackage);
        } catch (Exception ex) {
            // Any failure while reading the columns or rebuilding, including the geometry lookup,
            // is reported as a SanitizationException carrying the table name.
            throw new SanitizationException(ex.getMessage(), str);
        }
        // This check runs only after a successful rebuild: when the collected list's size differs
        // from the length of UNUSED_COLUMNS, a ProjectException is thrown unchecked through
        // rethrow.
        if (arrayList.size() != GeoPackageStructureRepository.UNUSED_COLUMNS.length) {
            throw rethrow(new ProjectException());
        }
    }

    /**
     * For table roads this runs ALTER TABLE "roads" RENAME TO "roads_mobileapp_old", then CREATE
     * TABLE "roads" with the definitions and optional constraint, then INSERT INTO "roads" (names)
     * SELECT values FROM "roads_mobileapp_old", and then drops the old table.
     */
    public final void recreateTable(String str, StringBuilder sb, StringBuilder sb2, StringBuilder sb3, String str2, GeoPackage geoPackage) {
        String concatString = str + "_mobileapp_old";
        String format = String.format("ALTER TABLE %s RENAME TO %s;", Arrays.copyOf(new Object[]{quoteIdentifier(str), quoteIdentifier(concatString)}, 2));
        String format2 = String.format("CREATE TABLE %s(%s %s\n%s);", Arrays.copyOf(new Object[]{quoteIdentifier(str), sb, str2.length() > 0 ? ", " : "", str2}, 4));
        String format3 = String.format("INSERT INTO %s (%s) SELECT %s FROM %s;", Arrays.copyOf(new Object[]{quoteIdentifier(str), sb2, sb3, quoteIdentifier(concatString)}, 4));
        geoPackage.execSQL("PRAGMA foreign_keys=off;");
        boolean success = false;
        geoPackage.beginTransaction();
        try {
            geoPackage.execSQL(format);
            geoPackage.execSQL(format2);
            geoPackage.execSQL(format3);
            geoPackage.dropTable(concatString);
            success = true;
        } finally {
            // The transaction commits only if all four steps ran; otherwise it rolls back and the
            // table keeps its first name. Foreign keys are switched back on in both cases.
            geoPackage.endTransaction(success);
            geoPackage.execSQL("PRAGMA foreign_keys=on;");
        }
    }

    /**
     * Returns the first geometry columns row whose table_name matches. An SQL failure becomes a
     * GeoPackageException naming the table.
     */
    private GeometryColumns getGeoPackageGeometryColumns(GeoPackage geoPackage, String str) {
        GeometryColumns geometryColumns;
        String format;
        try {
            List<GeometryColumns> queryForEq = geoPackage.getGeometryColumnsDao().queryForEq("table_name", str);
            if (queryForEq == null || queryForEq.isEmpty()) {
                throw new RuntimeException("Could not find column list");
            }
            geometryColumns = queryForEq.iterator().next();
            return geometryColumns;
        } catch (SQLException e) {
            format = String.format("Failed to retrieve %s for table name: %s. Exception retrieving %s.", Arrays.copyOf(new Object[]{FeatureDao.class.getSimpleName(), str, GeometryColumns.class.getSimpleName()}, 3));
            throw new GeoPackageException(format, e);
        }
    }

    public abstract ContentsDataType getContentsType();

    /**
     * Sets the contents data type of every table the TableInfoWithSyleMexSpecs DAO lists to the
     * given type, writing each row back. An SQLException stops the work silently.
     */
    public final void markSyleMexTables(GeoPackage geoPackage, ContentsDataType contentsDataType) {
        try {
            List<String> syleMexTables = ((TableInfoWithSyleMexSpecsDao) geoPackage.createDao(TableInfoWithSyleMexSpecs.class)).getSyleMexTables();
            if (!syleMexTables.isEmpty()) {
                BaseDaoImpl contentsDao = geoPackage.getContentsDao();
                for (String str : syleMexTables) {
                    Object queryForId = contentsDao.queryForId(str);
                    Contents contents = (Contents) queryForId;
                    contents.setDataType(contentsDataType);
                    contentsDao.update(contents);
                }
            }
        } catch (SQLException ignored) {

        }
    }

    public GeoPackageSanitizer(GeoPackageManager geoPackageManager) {
        this.geoPackageManager = geoPackageManager;
    }

    private static String quoteIdentifier(String name) {
        return "\"" + String.valueOf(name).replace("\"", "\"\"") + "\"";
    }

    // throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw rethrow(...), so the compiler
        // treats that path as ending. The cast to T, erased at run time, lets any throwable pass
        // out unchanged without being declared.
        throw (T) thrown;
    }
}
