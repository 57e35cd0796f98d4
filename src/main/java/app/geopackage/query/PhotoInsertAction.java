/*
 * Writes one photo, its file name and image bytes, as a new row of the Photos table in the given
 * GeoPackage. It compiles a raw INSERT on a read-write ORMLite connection from the GeoPackage's
 * connection source, binds name and data by position, and executes it. It then closes the
 * statement and releases the connection, in that order. SQL failures are printed and rethrown as
 * GeoPackageException.
 */
package app.geopackage.query;

import android.database.sqlite.SQLiteException;

import com.zenvezo.discovermobile.sylemex_data.geopackage.models.photo.Photo;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.stmt.StatementBuilder;
import com.j256.ormlite.support.CompiledStatement;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.support.DatabaseConnection;

import java.sql.SQLException;
import java.util.Objects;

import app.models.PhotoFile;
import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.GeoPackageException;

public final class PhotoInsertAction implements GeoPackageAction {
    public final PhotoChunkStore connection;
    public final PhotoFile photo;

    @Override
    public final void run(GeoPackage geopackage) {
        PhotoChunkStore store = this.connection;
        PhotoFile photoFile = this.photo;
        Objects.requireNonNull(store);
        // Produces INSERT INTO Photos(Name, Data) VALUES(?,?), and the bind indexes below follow
        // this column order.
        String statement = String.format("INSERT INTO %s(%s, %s) VALUES(?,?)", "Photos", "Name", "Data");

        try {
            Photo dao = new Photo(photoFile.getFileName(), photoFile.getPhotoBytes());
            StatementBuilder.StatementType statementType = StatementBuilder.StatementType.EXECUTE;
            FieldType[] fieldTypes = new FieldType[0];
            ConnectionSource connectionSource = geopackage.getConnection().getConnectionSource();
            // The connection is borrowed for the Photos table and must go back to the same source;
            // the outer finally returns it even when compiling fails.
            DatabaseConnection databaseConnection = connectionSource.getReadWriteConnection("Photos");
            try {
                CompiledStatement compiledStatement = databaseConnection.compileStatement(statement, statementType, fieldTypes, -1, false);
                try {
                    // Indexes are zero-based here: 0 fills Name and 1 fills Data.
                    compiledStatement.setObject(0, dao.getName(), SqlType.STRING);
                    compiledStatement.setObject(1, dao.getData(), SqlType.BYTE_ARRAY);
                    compiledStatement.runExecute();
                } finally {
                    // The inner finally closes the statement before the outer one releases the
                    // connection.
                    compiledStatement.closeQuietly();
                }
            } finally {
                connectionSource.releaseConnection(databaseConnection);
            }
        } catch (SQLException | SQLiteException e) {
            e.printStackTrace();
            throw new GeoPackageException(e);
        }
    }

    public PhotoInsertAction(PhotoChunkStore store, PhotoFile photo) {
        this.connection = store;
        this.photo = photo;
    }
}
