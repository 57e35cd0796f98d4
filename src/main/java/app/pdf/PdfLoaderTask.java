/*
 * Loads a bundled help PDF off the UI thread: on first use the asset named by pageName is copied
 * into the cache directory, then the cached file is opened read-only and wrapped in a PdfRenderer.
 * The pair reaches onPostExecute on the UI thread, which passes it to the HelpActivity behind the
 * listener. A checked IOException escapes doInBackground unwrapped, and onPostExecute then does
 * not run.
 */
package app.pdf;

import android.content.Context;
import android.graphics.pdf.PdfRenderer;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;

import com.zenvezo.discovermobile.activities.help.HelpActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

public final class PdfLoaderTask extends AsyncTask<Void, Void, PdfLoaderData> {
    public final Context context;

    public final PdfLoaderListener listener;

    /**
     * Names both the asset and the cache file; an existing cache file with this name is reused
     * without comparing it to the asset.
     */
    public final String pageName;

    public PdfLoaderTask(Context context, PdfLoaderListener pdfLoaderListener, String helpPageName) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(pdfLoaderListener, "pdfLoaderListener");
        Intrinsics.checkParameterIsNotNull(helpPageName, "helpPageName");
        this.context = context;
        this.listener = pdfLoaderListener;
        this.pageName = helpPageName;
    }

    @Override
    public PdfLoaderData doInBackground(Void... params) {
        try {
            Intrinsics.checkParameterIsNotNull(params, "params");
            File cacheFile = new File(this.context.getCacheDir(), this.pageName);
            if (!cacheFile.exists()) {
                // Writing a .part file and renaming it afterwards means the final name appears
                // only once the whole asset is copied; a copy that fails midway leaves no cache
                // file, so the next load tries again.
                File partFile = new File(this.context.getCacheDir(), this.pageName + ".part");
                try (InputStream asset = this.context.getAssets().open(this.pageName);
                     FileOutputStream out = new FileOutputStream(partFile)) {
                Intrinsics.checkExpressionValueIsNotNull(asset, "context.assets.open(helpPageName)");
                byte[] buf = new byte[1024];

                int len;
                while ((len = asset.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }

                asset.close();
                out.close();
                }
                if (!partFile.renameTo(cacheFile)) {
                    throw new IOException("Could not store " + this.pageName);
                }
            }

            // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY.
            ParcelFileDescriptor fileDescriptor = ParcelFileDescriptor.open(cacheFile, 268435456);
            PdfRenderer pdfRenderer;
            try {
                pdfRenderer = new PdfRenderer(fileDescriptor);
            } catch (IOException | RuntimeException e) {
                fileDescriptor.close();
                throw e;
            }
            Intrinsics.checkExpressionValueIsNotNull(fileDescriptor, "parcelFileDescriptor");
            return new PdfLoaderData(fileDescriptor, pdfRenderer);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onPostExecute(PdfLoaderData result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        // The listener must be a HelpActivity or this cast throws; the activity receives both
        // objects and page 0 is shown first.
        HelpActivity activity = (HelpActivity) this.listener;
        activity.parcelFileDescriptor = result.parcelFileDescriptor;
        activity.pdfRenderer = result.pdfRenderer;
        activity.showPage(0);
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and checks nothing at runtime, so the original exception is
        // thrown; the RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
