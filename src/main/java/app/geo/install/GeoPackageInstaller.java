package app.geo.install;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import mil.nga.geopackage.GeoPackageCore;
import mil.nga.geopackage.GeoPackageManager;
import mil.nga.geopackage.io.GeoPackageIOUtils;

import map.layer.marker.Clickable;

/**
 * A helper class to install, or update, the geopackage
 * for the app from assets.
 * */
public final class GeoPackageInstaller extends SQLiteOpenHelper implements Clickable
{
    public final Context context;
    public final GeoPackageManager geoPackageManager;

    public GeoPackageInstaller(@NonNull Context context, @NonNull GeoPackageManager geoPackageManager)
    {
        // onCreate and onUpgrade do nothing, so changing version 11000 runs no migration here.
        super(context, "Demo_Project", null, 11000);
        this.context = context;
        this.geoPackageManager = geoPackageManager;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase)
    {
        // DO NOTHING
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1)
    {
        // DO NOTHING
    }


    /**
     * Copies the GeoPackage bundled in the assets to the app's database path.
     */
    public final void copyDatabaseFromAssets()
    {
        final InputStream input;
        try
        {
            // A missing asset escapes this method as the original IOException, thrown unchecked
            // through rethrow.
            input = context.getAssets().open("databases/Demo_Project.gpkg");
        }
        catch (IOException e)
        {
            // Passed on unchanged, the method declares no exceptions
            throw rethrow(e);
        }

        FileOutputStream output = null;
        try
        {
            String outFileName = context.getDatabasePath("Demo_Project").getAbsolutePath();
            File f = new File(outFileName);
            boolean exists = f.exists();
            // Only when the target file is absent, opening and closing through the manager.
            // IllegalArgumentException means the manager does not know the name.
            if (!exists)
            {
                // See if GeoPackageAPI already knows about the DB
                GeoPackageCore open = null;
                try
                {
                    open = geoPackageManager.open("Demo_Project");
                }
                catch (IllegalArgumentException ex)
                {
                    // Not known to the manager, nothing to close
                }
                if (open != null)
                {
                    open.close ();
                }
            }
            // FileOutputStream truncates an existing file, so the bundled copy always replaces the
            // current database.
            output = new FileOutputStream(f);
            // Transfer bytes from the input file to the output file
            byte[] buffer = new byte[8192];
            int length;
            // read returns -1 only at end of stream. A zero-length read keeps the loop going.
            while (0 <= (length = input.read(buffer)))
            {
                output.write(buffer, 0, length);
            }

            // Close the streams
            input.close();
            output.flush();
            output.close();
        }
        catch (Throwable cause)
        {
            // Any Throwable during the copy, Errors included, is reported only by this toast, and
            // the method returns normally.
            Toast.makeText(this.context, "Demo_Project couldn't be installed", Toast.LENGTH_LONG).show();
        }
        finally
        {
            GeoPackageIOUtils.closeQuietly(input);
            GeoPackageIOUtils.closeQuietly(output);
        }

    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is erased, so a checked exception is thrown without a throws clause. The
        // return type lets callers write "throw rethrow(e)" so the branch ends for the compiler.
        throw (T) thrown;
    }
}
