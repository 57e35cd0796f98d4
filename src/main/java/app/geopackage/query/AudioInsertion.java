/*
 * Inserts one named audio blob as a row of the Audio table through ORMLite's low-level connection
 * API. A read-write connection is taken from the GeoPackage's connection source. An EXECUTE
 * statement with two placeholders is compiled and bound. The statement and the connection are
 * released in nested finally blocks, statement first.
 */
package app.geopackage.query;

import android.database.sqlite.SQLiteException;

import androidx.annotation.NonNull;

import com.zenvezo.discovermobile.sylemex_data.geopackage.models.audio.Audio;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.stmt.StatementBuilder;
import com.j256.ormlite.support.CompiledStatement;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.support.DatabaseConnection;

import java.sql.SQLException;

import app.models.NamedBytes;
import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.GeoPackageException;

public final class AudioInsertion implements GeoPackageAction
{
    public final AudioChunkStore dataSource;
    public final NamedBytes audio;

    @Override
    public final void run(@NonNull GeoPackage gp)
    {
        String queryString = String.format("INSERT INTO %s(%s, %s) VALUES(?,?)", "Audio", "Name", "Data");
        try
        {
            // The row object only carries the name and bytes to the bind calls below.
            Audio audioRow = new Audio(this.audio.fileName, this.audio.data);
            FieldType[] argFieldTypes = new FieldType[0];
            ConnectionSource connectionSource = gp.getConnection().getConnectionSource();
            DatabaseConnection connection = connectionSource.getReadWriteConnection("Audio");
            try
            {
                CompiledStatement statement = connection
                        .compileStatement(queryString, StatementBuilder.StatementType.EXECUTE, argFieldTypes, -1, false);
                try
                {
                    // ORMLite binds arguments by zero-based index, so 0 is Name and 1 is Data,
                    // matching the order of the column list.
                    statement.setObject(0, audioRow.getName(), SqlType.STRING);
                    statement.setObject(1, audioRow.getData(), SqlType.BYTE_ARRAY);
                    statement.runExecute();
                }
                finally
                {
                    // Closed before the outer finally releases the connection, even when execution
                    // throws.
                    statement.closeQuietly();
                }
            }
            finally
            {
                connectionSource.releaseConnection(connection);
            }
        }
        catch (SQLException | SQLiteException e)
        {
            // Failures are printed and rethrown, so the caller learns that the row was not inserted.
            e.printStackTrace();
            throw new GeoPackageException(e);
        }
    }

    public AudioInsertion(@NonNull AudioChunkStore dataSource, @NonNull NamedBytes audio)
    {
        this.dataSource = dataSource;
        this.audio = audio;
    }
}
