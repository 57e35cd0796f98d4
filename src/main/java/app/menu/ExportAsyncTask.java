package app.menu;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * The inputs of one export copy: the exported project file and the uri it is copied to.
 * ExportFileCoroutine reads them when it runs the copy.
 */
public final class ExportAsyncTask {
    public final Context context;
    public final Uri uri;
    public final File fileToExport;

    public ExportAsyncTask(Context context, Uri uri, File fileToExport) {
        this.context = context;
        this.uri = uri;
        this.fileToExport = fileToExport;
    }
}
