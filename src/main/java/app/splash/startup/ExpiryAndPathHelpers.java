package app.splash.startup;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.zenvezo.discovermobile.activities.projectloader.ProjectLoaderException;

import java.util.Date;

/**
 * App statics that R8 had merged into the host class o1.y.q0: the date helpers behind the build
 * expiry check in SplashPresenterImpl, and the file path lookup for a picked Uri in
 * LandingPageActivity. Written from those callers; the original bodies are not available.
 */
public final class ExpiryAndPathHelpers {

    private ExpiryAndPathHelpers() {
    }

    /**
     * The current device time.
     */
    public static Date currentDate() {
        return new Date();
    }

    /**
     * A Date holding the given number of milliseconds; SplashPresenterImpl uses it for the warning
     * spans of 1, 10, 20 and 30 days.
     */
    public static Date dateFromMillis(long millis) {
        return new Date(millis);
    }

    /**
     * The time left from now until the given date, as a Date of that many milliseconds. Once the
     * date has passed the value is negative.
     */
    public static Date timeUntil(Date date) {
        return new Date(date.getTime() - currentDate().getTime());
    }

    /**
     * True when timeLeft is at most limit (equal counts), so a span that has already run out is
     * always within every limit.
     */
    public static boolean isWithin(Date limit, Date timeLeft) {
        return !timeLeft.after(limit);
    }

    /**
     * The file path behind a picked Uri: the path of a file Uri, otherwise the provider's "_data"
     * column read with the given selection. When the provider gives no such column (or rejects it)
     * the Uri's own path is returned, and a null Uri gives "". A provider refusing access (SecurityException)
     * is reported as ProjectLoaderException, which the landing page shows as permission denied.
     */
    public static String filePathFromUri(Context context, Uri uri, String selection) throws ProjectLoaderException {
        if (uri == null) {
            return "";
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath() != null ? uri.getPath() : "";
        }
        String path = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex("_data");
                if (column >= 0) {
                    path = cursor.getString(column);
                }
            }
        } catch (SecurityException e) {
            throw new ProjectLoaderException();
        } catch (IllegalArgumentException e) {
            // A provider that rejects the "_data" column leaves path null for the fallback below.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (path == null) {
            path = uri.getPath() != null ? uri.getPath() : "";
        }
        return path;
    }
}
