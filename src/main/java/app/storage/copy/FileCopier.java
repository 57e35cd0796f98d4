/*
 * Copies a local file into a document opened for writing through the content resolver, and reports
 * the outcome as a CopyStatus instead of throwing for copy errors. Bytes flow from buffered input
 * to buffered output. An OutOfMemoryError triggers one recursive retry. An IOException during the
 * copy closes the descriptor with an error, deletes the document, and yields OOM for ENOSPC or
 * ERROR_UNK otherwise. fout and the descriptor are closed on each exit from the inner try, and any
 * other throwable is rethrown unchanged through sneakyThrow.
 */
package app.storage.copy;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.text.StringsKt;

public abstract class FileCopier {

    public static final CopyStatus copyFile(final Context context, Uri uri, File src, boolean isRetry) {
        try {
            // Starts as OOM so that a second OutOfMemoryError, on the retry, leaves OOM as the
            // status.
            CopyStatus result = CopyStatus.OOM;

            ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "w");
            FileOutputStream fout = new FileOutputStream(pfd != null ? pfd.getFileDescriptor() : null);

            try {
                BufferedOutputStream bout = new BufferedOutputStream(fout);

                try {

                    FileInputStream fin = new FileInputStream(src);

                    BufferedInputStream bin = new BufferedInputStream(fin);

                    // At most 1024 bytes. An empty source gives a zero-length buffer, so read
                    // returns 0, the loop is skipped and SUCCESS is reported.
                    int initialBufSize = Math.min(bin.available(), 1024);
                    byte[] buffer = new byte[initialBufSize];
                    int rl = bin.read(buffer);

                    while (rl > 0) {
                        bout.write(buffer);
                        int av = bin.available();
                        // Shrinks the buffer to the remaining bytes. For example, 2500 bytes are
                        // read as 1024, 1024 and 452, and then a zero-length read returns 0 and
                        // ends the loop.
                        if (av < initialBufSize) {
                            buffer = new byte[av];
                        }
                        rl = bin.read(buffer);
                    }

                    bin.close();
                    fin.close();
                    result = CopyStatus.SUCCESS;
                } catch (OutOfMemoryError oom) {
                    // Retry once; a second failure reports OOM
                    if (!isRetry) {
                        // The retry opens the Uri again, and its status replaces result.
                        result = copyFile(context, uri, src, true);
                    }
                } catch (IOException unexpectedError) {
                    if (pfd != null) {
                        String msg1 = unexpectedError.getMessage();
                        if (msg1 == null) {
                            msg1 = "Unknown";
                        }
                        pfd.closeWithError(msg1);
                    }

                    // Remove the partially written document
                    try {
                        // Any failure to delete is ignored.
                        DocumentsContract.deleteDocument(context.getContentResolver(), uri);
                    } catch (Exception dele) {
                    }

                    result = CopyStatus.ERROR_UNK;

                    // ENOSPC: no space left on device
                    String msg = unexpectedError.getMessage();
                    // Case-sensitive match on the message, so only an exact ENOSPC counts.
                    boolean noMemSpace = msg != null && StringsKt.contains(msg, "ENOSPC", false);

                    if (noMemSpace)
                        result = CopyStatus.OOM;
                } finally {
                    // Closing bout flushes its buffer. An IOException here lands in the catch
                    // below: ERROR_UNK after a full copy, else the status the copy failed with.
                    bout.close();
                }
            } catch (IOException closeError) {
                fout.close();
                if (pfd != null) {
                    pfd.close();
                }
                return result == CopyStatus.SUCCESS ? CopyStatus.ERROR_UNK : result;
            } catch (Throwable error) {
                fout.close();
                if (pfd != null) {
                    pfd.close();
                }
                throw error;
            }

            fout.close();
            if (pfd != null) {
                pfd.close();
            }
            return result;
        } catch (Throwable undeclared) {
            // Rethrows the original throwable, checked ones included, though the method declares
            // none; the throw keyword is never reached because sneakyThrow always throws.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
