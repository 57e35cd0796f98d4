/*
 * Stores and reads media blobs in a GeoPackage table with Name and Data columns; subclasses supply
 * the table name, DAO, MediaFile conversion and project prefix field. save binds a name and bytes
 * into a raw INSERT on a read-write connection. load first asks SQLite for the blob's length, then
 * readBlob pulls the blob out in 1,000,000-byte substr slices over the same read-only connection
 * and joins them. getProjectPrefix reads the first project info row, trying the audio-support
 * model before the plain one.
 */
package app.geopackage.layers;

import android.database.sqlite.SQLiteException;

import com.zenvezo.discovermobile.sylemex_data.geopackage.models.media.Media;
import com.zenvezo.discovermobile.sylemex_data.geopackage.models.media.MediaDao;
import com.zenvezo.discovermobile.sylemex_data.geopackage.models.projectInfo.ProjectInfo;
import com.zenvezo.discovermobile.sylemex_data.geopackage.models.projectInfo.ProjectInfoDao;
import com.zenvezo.discovermobile.sylemex_data.geopackage.models.projectinfowithaudiosupport.ProjectInfoAudioSupport;
import com.zenvezo.discovermobile.sylemex_data.geopackage.models.projectinfowithaudiosupport.ProjectInfoAudioSupportDao;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.StatementBuilder;
import com.j256.ormlite.support.CompiledStatement;
import com.j256.ormlite.support.DatabaseConnection;
import com.j256.ormlite.support.DatabaseResults;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Arrays;

import app.layer.item.MediaFile;
import app.util.text.TextUtils2;
import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.GeoPackageException;
import mil.nga.geopackage.GeoPackageManager;

public abstract class MediaStore2<T extends Media> {

    public final GeoPackageManager geoPackageManager;

    public abstract MediaDao<T> mediaDao(GeoPackage geoPackage);

    public abstract String tableName();

    public abstract Media toMedia(MediaFile mediaFile);

    public abstract String extractPrefix(ProjectInfo projectInfo);

    public MediaStore2(GeoPackageManager geoPackageManager) {
        this.geoPackageManager = geoPackageManager;
    }

    /**
     * Inserts one Name/Data row. SQL errors are printed and rethrown as a GeoPackageException, so
     * the caller learns that the row was not written.
     */
    public final void save(GeoPackage geoPackage, MediaFile mediaFile) {
        // The three arguments fill the format's table and column slots; only the values are bound
        // as parameters.
        String tableName = this.tableName();
        Object[] args = new Object[]{
            tableName, "Name", "Data"
        };

        String sql_string = TextUtils2.formatAndCheckB(args, 3,
                "INSERT INTO %s(%s, %s) VALUES(?,?)",
                "java.lang.String.format(format, *args)");

        DatabaseConnection databaseConnection = null;
        CompiledStatement compiledStatement = null;
        try {
            Media media = this.toMedia(mediaFile);
            FieldType[] argFieldTypes = new FieldType[0];

            databaseConnection = geoPackage
                    .getConnection()
                    .getConnectionSource()
                    .getReadWriteConnection(this.tableName());

            compiledStatement = databaseConnection.compileStatement(
                    sql_string,
                    StatementBuilder.StatementType.EXECUTE,
                    argFieldTypes,
                    -1,
                    false
            );
            // ORMLite numbers statement parameters from 0, so index 0 fills the first ? (Name) and
            // index 1 the second (Data).
            compiledStatement.setObject(
                    0,
                    media.getName(),
                    SqlType.STRING
            );
            compiledStatement.setObject(
                    1,
                    media.getData(),
                    SqlType.BYTE_ARRAY
            );
            compiledStatement.runExecute();
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
            throw new GeoPackageException(e);
        } catch (SQLiteException e) {
            e.printStackTrace();
            throw new GeoPackageException(e);
        } finally {
            // Runs on success and failure alike; an INSERT has no results to close.
            releaseQuietly(null, compiledStatement, databaseConnection);
        }

    }


    /**
     * Returns a MediaFile with an empty path, the given name and the stored bytes; an empty byte
     * array comes back both when no row has that name and when a query fails, since failures are
     * printed and not thrown.
     */
    public final MediaFile load(
            GeoPackage geoPackage,
            String name
    ) {
        MediaFile photoModel;
        DatabaseConnection connection = null;
        CompiledStatement stmtforLength = null;
        DatabaseResults databaseResults = null;

        try {
            Object[] args = new Object[]{
                    "Data", this.tableName(), "Name"
            };
            // Fetching only length(Data) first tells how many slices to request without loading
            // the blob in one piece.
            String sql = String.format(
                        "SELECT length(%s) FROM %s WHERE %s = ?",
                        Arrays.copyOf(args, 3)
            );
            connection = geoPackage
                    .getConnection()
                    .getConnectionSource()
                    .getReadOnlyConnection(this.tableName());

            stmtforLength = connection.compileStatement(
                    sql,
                    StatementBuilder.StatementType.SELECT,
                    new FieldType[0],
                    -1,
                    false
            );
            stmtforLength.setObject(0, name, SqlType.STRING);
            databaseResults = stmtforLength.runQuery(null);
            if (databaseResults.first()) {


                int lentghData = databaseResults.getInt(0);


                // Integer division gives the index of the last slice, not the count: 2,500,000
                // bytes gives 2, so readBlob reads slices 0, 1 and 2; exactly 2,000,000 also gives
                // 2, and the third read adds nothing.
                int numOfChunks = lentghData / 1000000;


                // readBlob runs its slice queries on this connection, so it must still be open
                // here; it is closed only after the blob is assembled.
                byte[] image = this.readBlob(name, connection, numOfChunks);


                databaseResults.closeQuietly();


                stmtforLength.closeQuietly();
                connection.closeQuietly();


                photoModel = new MediaFile("", name, image);

            } else {
                // No row matches the name: everything is closed and an empty MediaFile is
                // returned.
                databaseResults.closeQuietly();
                stmtforLength.closeQuietly();
                connection.closeQuietly();
                byte[] byteArray = new byte[0];
                photoModel = new MediaFile("", name, byteArray);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            // releaseQuietly skips null references, so it works whichever step threw.
            releaseQuietly(databaseResults, stmtforLength, connection);
            byte[] byteArray = new byte[0];
            photoModel = new MediaFile("", name, byteArray);
        } catch (IOException e) {
            e.printStackTrace();
            releaseQuietly(databaseResults, stmtforLength, connection);
            byte[] byteArray = new byte[0];
            photoModel = new MediaFile("", name, byteArray);
        }

        return photoModel;
    }

    /**
     * Closes whatever is non-null in the order results, statement, connection, using ORMLite's
     * quiet close so no close exception escapes.
     */
    private static void releaseQuietly(DatabaseResults results, CompiledStatement statement,
            DatabaseConnection connection) {
        if (results != null) {
            results.closeQuietly();
        }
        if (statement != null) {
            statement.closeQuietly();
        }
        if (connection != null) {
            connection.closeQuietly();
        }
    }

    /**
     * Returns the Data blob for name by reading numOfChunks + 1 slices of 1,000,000 bytes and
     * appending each to what was read before; a negative count returns an empty array at once.
     */
    public final byte[] readBlob(
            String name,
            DatabaseConnection connection,
            int numOfChunks
    ) throws java.sql.SQLException, IOException {
        String sql_string = TextUtils2.formatAndCheckB(
                new Object[]{
                    "Data", this.tableName(), "Name"
                },
                3, "SELECT substr(%s, ?, ?) FROM %s WHERE %s = ?",
                "java.lang.String.format(format, *args)"
        );

        byte[] image = new byte[0];
        FieldType[] argFieldTypes = new FieldType[0];


        if (numOfChunks < 0) {
            return image;
        } else {
            int i = 0;

            // Reads the blob chunk by chunk; SQLite substr() offsets are 1-based.
            while (true) {
                CompiledStatement stmtForBlob = connection
                        .compileStatement(
                                sql_string,
                                StatementBuilder.StatementType.SELECT,
                                argFieldTypes,
                                -1,
                                false
                        );

                // Parameters bind in ? order: 1-based start offset, slice length, then name; slice
                // 0 starts at 1, slice 1 at 1,000,001.
                stmtForBlob.setObject(0,
                        i * 1000000 + 1,
                        SqlType.INTEGER
                );
                stmtForBlob.setObject(
                        1,
                        1000000,
                        SqlType.INTEGER
                );
                stmtForBlob.setObject(
                        2,
                        name,
                        SqlType.STRING
                );
                DatabaseResults resultChunk = stmtForBlob.runQuery(null);

                // A missing row or a null slice leaves the accumulated bytes unchanged.
                if (resultChunk.first()) {
                    // Each pass copies the bytes so far into a new stream and adds the slice, so
                    // the array is rebuilt once per slice.
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    outputStream.write(image);
                    byte[] chunk = resultChunk.getBytes(0);
                    if (chunk != null) {
                        outputStream.write(chunk);
                    }
                    image = outputStream.toByteArray();
                }

                // Each slice's results and statement are closed before the next is compiled; the
                // connection stays with the caller.
                resultChunk.closeQuietly();
                stmtForBlob.closeQuietly();
                // Stops after the slice whose index equals numOfChunks.
                if (i == numOfChunks) {
                    break;
                }
                ++i;
            }

            return image;
        }
    }


    /**
     * Returns the subclass's prefix from the first project info row; ORMLite's queryForFirst
     * yields null when the table is empty, and that null is passed to extractPrefix as is.
     */
    public final String getProjectPrefix(GeoPackage geoPackage) {
        String prefix;
        try {
            ProjectInfoAudioSupport projectInfo;
            ProjectInfoAudioSupportDao projectInfoDao = (ProjectInfoAudioSupportDao)
                geoPackage.createDao(ProjectInfoAudioSupport.class);

            PreparedQuery query = projectInfoDao
                    .queryBuilder()
                    .prepare();

            Object projectInfo2 = projectInfoDao.queryForFirst(query);

            projectInfo = (ProjectInfoAudioSupport) projectInfo2;
            prefix = this.extractPrefix((ProjectInfo) projectInfo);
        } catch (SQLException e) {
            // Any SQLException from the audio-support model falls back to the plain ProjectInfo
            // model; a failure there is printed and rethrown as GeoPackageException.
            Object projectInfoDao = geoPackage.createDao(ProjectInfo.class);
            try {
                PreparedQuery query = (PreparedQuery) ((ProjectInfoDao) projectInfoDao)
                        .queryBuilder()
                        .prepare();
                Object result = ((ProjectInfoDao) projectInfoDao).queryForFirst(query);
                ProjectInfo projectInfo2 = (ProjectInfo) result;
                prefix = this.extractPrefix(projectInfo2);
            } catch (java.sql.SQLException e1) {
                e1.printStackTrace();
                throw new GeoPackageException(e1);
            }
        }
        return prefix;
    }
}
