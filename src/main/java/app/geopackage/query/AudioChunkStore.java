/*
 * Reads one audio blob from the Audio table in slices of 1000000 bytes and joins the slices into a
 * single array. readAudioChunks works on a DatabaseConnection that the caller already holds, so it
 * opens and closes nothing but its own statements and results. storeAudio goes through the shared
 * opener instead, which opens the GeoPackage at the given path, runs the action and closes the
 * package.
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

public class AudioChunkStore {

    public GeoPackageOpener opener;

    public AudioChunkStore (GeoPackageOpener opener){
        this.opener = opener;
    }

    /**
     * Opens the GeoPackage at projectPath and runs an AudioDeleter on it, built from this store
     * and audioId; the opener closes the package whether the action succeeds or throws.
     */
    public void storeAudio(String audioId, String projectPath) {
        opener.withGeoPackage(projectPath, new AudioDeleter(this, audioId));
    }

    public final byte[] readAudioChunks(String audioId, DatabaseConnection database, Integer chunkQuantity) throws IOException, SQLException {
        String query = String.format(
                "SELECT substr(%s, ?, ?) FROM %s WHERE %s = ?",
                "Data",
                "Audio",
                "Name");

        FieldType[] fieldTypes = new FieldType[0];
        byte[] audioContent = null;
        // The bound is inclusive, so chunkQuantity + 1 queries run. With chunkQuantity 2 the start
        // offsets are 1, 1000001 and 2000001. A null chunkQuantity fails on unboxing.
        for (int chunkNumber = 0; chunkNumber <= chunkQuantity; chunkNumber++) {
            CompiledStatement statement = database.compileStatement(query, StatementBuilder.StatementType.SELECT, fieldTypes, -1, false);
            // substr counts from 1
            statement.setObject(0, chunkNumber * 1000000 + 1, SqlType.INTEGER);
            statement.setObject(1, 1000000, SqlType.INTEGER); //read the entire chunk
            statement.setObject(2, audioId, SqlType.STRING);

            DatabaseResults result = statement.runQuery(null);
            // A query with no row leaves the bytes gathered so far as they are. If no query finds
            // a row, the method returns null, not an empty array.
            if (result.first()) {
                //read the field containing the audio data
                ByteArrayOutputStream byteArray = new ByteArrayOutputStream();
                // Earlier bytes are written first, so each new slice follows them in blob order.
                if (audioContent != null) {
                    byteArray.write(audioContent);
                }
                byte[] thisAudioContent = result.getBytes(0);
                if (thisAudioContent != null) {
                    byteArray.write(thisAudioContent);
                }

                audioContent = byteArray.toByteArray();
            }

            result.closeQuietly();
            statement.closeQuietly();
        }

        return audioContent;
    }
}
