/*
 * Reads one image blob from the Photos table in slices of 1000000 bytes and joins the slices into
 * a single array. readPhotoChunks runs on a DatabaseConnection the caller already holds, so it
 * closes only its own statements and results. storePhoto goes through the shared opener, which
 * opens the GeoPackage at the given path, runs a PhotoDeleter and closes the package afterwards.
 */
package app.geopackage.query;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.stmt.StatementBuilder;
import com.j256.ormlite.support.CompiledStatement;
import com.j256.ormlite.support.DatabaseConnection;
import com.j256.ormlite.support.DatabaseResults;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.SQLException;

public class PhotoChunkStore {

    public GeoPackageOpener opener;

    public PhotoChunkStore (GeoPackageOpener opener){
        this.opener = opener;
    }

    /**
     * Opens the GeoPackage at projectPath and runs a PhotoDeleter built from this store and
     * photoId; the opener closes the package whether the action succeeds or throws.
     */
    public void storePhoto(String photoId, String projectPath) {
        opener.withGeoPackage(projectPath, new PhotoDeleter(this, photoId));
    }

    public final byte[] readPhotoChunks(String fileName, DatabaseConnection database, Integer chunkQuantity) throws IOException, SQLException {
        String query = String.format(
                "SELECT substr(%s, ?, ?) FROM %s WHERE %s = ?",
                "Data",
                "Photos",
                "Name");

        FieldType[] fieldTypes = new FieldType[0];
        byte[] photoContent = null;
        // Runs chunkQuantity + 1 queries because the bound is inclusive; with chunkQuantity 1 the
        // start offsets are 1 and 1000001. A null chunkQuantity fails on unboxing.
        for (int chunkNumber = 0; chunkNumber <= chunkQuantity; chunkNumber++) {
            CompiledStatement statement = database.compileStatement(query, StatementBuilder.StatementType.SELECT, fieldTypes, -1, false);
            // substr counts from 1
            statement.setObject(0, chunkNumber * 1000000 + 1, SqlType.INTEGER);
            statement.setObject(1, 1000000, SqlType.INTEGER); //read the entire chunk
            statement.setObject(2, fileName, SqlType.STRING);

            DatabaseResults result = statement.runQuery(null);
            // A slice with no row adds nothing. When no query finds a row, the method returns
            // null, not an empty array.
            if (result.first()) {
                //read the field containing the image data
                ByteArrayOutputStream byteArray = new ByteArrayOutputStream();
                // Earlier bytes are written first, so each new slice lands after them in blob
                // order.
                if (photoContent != null) {
                    byteArray.write(photoContent);
                }
                byte[] thisPhotoContent = result.getBytes(0);
                if (thisPhotoContent != null) {
                    byteArray.write(thisPhotoContent);
                }

                photoContent = byteArray.toByteArray();
            }

            result.closeQuietly();
            statement.closeQuietly();
        }

        return photoContent;
    }
}
