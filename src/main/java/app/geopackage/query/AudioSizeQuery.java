/*
 * Looks up an audio entry by name. It first reads the byte length of its Data blob with SQL
 * length(), then has the AudioChunkStore read the audio over the same read-only connection. On
 * each path the cursor, statement and connection are closed in that order. The result is never
 * null: when no row matches, or an SQLException or IOException is caught, it is a NamedBytes of
 * the name with an empty array.
 */
package app.geopackage.query;

import androidx.annotation.NonNull;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.stmt.StatementBuilder;
import com.j256.ormlite.support.CompiledStatement;
import com.j256.ormlite.support.DatabaseConnection;
import com.j256.ormlite.support.DatabaseResults;

import java.io.IOException;
import java.sql.SQLException;

import app.models.NamedBytes;
import mil.nga.geopackage.GeoPackage;

public final class AudioSizeQuery implements GeoPackageFunction<NamedBytes>
{
    public final AudioChunkStore dataSource;
    public final String name;

    @Override
    public final NamedBytes apply(@NonNull GeoPackage gp)
    {
        AudioChunkStore store = this.dataSource;
        String name = this.name;
        DatabaseConnection connection = null;
        CompiledStatement statement = null;
        DatabaseResults valueCursor = null;

        try
        {
            String queryString = String.format("SELECT length(%s) FROM %s WHERE %s = ?", "Data", "Audio", "Name");
            connection = gp.getConnection().getConnectionSource().getReadOnlyConnection("Audio");
            statement = connection.compileStatement(queryString, StatementBuilder.StatementType.SELECT, new FieldType[0], -1, false);
            statement.setObject(0, name, SqlType.STRING);

            valueCursor = statement.runQuery(null);

            // Only the first matching row is used if several rows share the name.
            if (valueCursor.first())
            {

                // The length is divided by 1,000,000 with integer arithmetic, so 2,500,000 bytes
                // gives 2. The connection must still be open for this call, so closing happens
                // only after it returns.
                byte[] chunks = store.readAudioChunks(name, connection, valueCursor.getInt(0) / 1000000);

                valueCursor.closeQuietly();
                //Always closeQuietly cursor first and then connection
                statement.closeQuietly();
                connection.closeQuietly();
                // A null result from the chunk store becomes an empty array.
                return chunks != null ? new NamedBytes(name, chunks) : new NamedBytes(name, new byte[0]);
            }

            valueCursor.closeQuietly();
            //Always closeQuietly cursor first and then connection
            statement.closeQuietly();
            connection.closeQuietly();

        }
        catch (SQLException | IOException sqlEx)
        {
            sqlEx.printStackTrace();
            //Always closeQuietly cursor first and then connection
            if (valueCursor != null) valueCursor.closeQuietly();
            if (statement != null) statement.closeQuietly();
            if (connection != null) connection.closeQuietly();
        }

        return new NamedBytes(name, new byte[0]);
    }


    public AudioSizeQuery(@NonNull AudioChunkStore dataSource, @NonNull String name)
    {
        this.dataSource = dataSource;
        this.name = name;
    }


}
