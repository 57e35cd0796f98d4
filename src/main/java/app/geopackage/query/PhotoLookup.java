/*
 * Reads one stored photo by name and returns it as a PhotoFile, or null when no row matches, no
 * bytes come back, or a SQL or I/O error occurs. It first asks SQLite for the byte length of the
 * photo's Data column. It then hands a read-only connection and a count derived from that length
 * to readPhotoChunks, which returns the bytes.
 */
package app.geopackage.query;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.stmt.StatementBuilder;
import com.j256.ormlite.support.CompiledStatement;
import com.j256.ormlite.support.DatabaseConnection;
import com.j256.ormlite.support.DatabaseResults;

import java.io.IOException;
import java.sql.SQLException;

import app.models.PhotoFile;
import mil.nga.geopackage.GeoPackage;

public final class PhotoLookup implements GeoPackageFunction {
    public final PhotoChunkStore owner;
    public final String photoName;

    public PhotoLookup(PhotoChunkStore store, String photoName) {
        this.owner = store;
        this.photoName = photoName;
    }

    @Override
    public final Object apply(GeoPackage gp) {

        try {
            String CHUNK_QUERY = String.format("SELECT length(%s) FROM %s WHERE %s = ?", "Data", "Photos", "Name");
            DatabaseConnection dbConn = gp.getConnection().getConnectionSource().getReadOnlyConnection("Photos");
            // A compiled statement is used so that only the length is fetched, not the blob
            // itself.
            CompiledStatement chunkStmt = dbConn.compileStatement(CHUNK_QUERY, StatementBuilder.StatementType.SELECT, new FieldType[0], DatabaseConnection.DEFAULT_RESULT_FLAGS, false);
            // ORMLite argument indexes are zero-based, so 0 binds the single placeholder.
            chunkStmt.setObject(0, photoName, SqlType.STRING);
            DatabaseResults dbResult = chunkStmt.runQuery(null);
            if (dbResult.first()) {
                int photoLength = Integer.valueOf(dbResult.getInt(0));
                byte[] photoBytes;
                try {
                    // The length is divided by 1000000 with integer division, so 2,500,000 bytes
                    // passes 2 and 900,000 bytes passes 0.
                    photoBytes = this.owner.readPhotoChunks(photoName, dbConn, photoLength / 1000000);
                } finally {
                    // These are closed only after the chunk read, because readPhotoChunks uses the
                    // same connection.
                    dbResult.closeQuietly();
                    chunkStmt.closeQuietly();
                    dbConn.closeQuietly();
                }
                if (photoBytes != null) {
                    return new PhotoFile("", photoName, photoBytes);
                }
            } else {
                // When no row matches, the resources are closed here and the method falls through
                // to return null.
                dbResult.closeQuietly();
                chunkStmt.closeQuietly();
                dbConn.closeQuietly();
            }
        } catch (SQLException | IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
