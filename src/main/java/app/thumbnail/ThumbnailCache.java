package app.thumbnail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.jakewharton.disklrucache.DiskLruCache;

/**
 * Disk cache for thumbnails, opened in the background by {@link ThumbnailTask}.
 */
public final class ThumbnailCache
{
    public static ThumbnailCache instance;

    /**
     * Guards diskCache and initializing. ThumbnailTask calls notifyAll on it once the cache is
     * open.
     */
    public final Object mLock = new Object();

    public DiskLruCache diskCache;
    public boolean initializing = true;

    /**
     * Starts the initialization of the {@link #diskCache}.
     *
     * @param context The context within the calling scope.
     * @param marker  Unused constructor marker.
     * */
    public ThumbnailCache (@NonNull Context context, @Nullable DefaultConstructorMarker marker)
    {
        // Returns before the cache is open. Callers must check isDiskCacheMissing or wait on
        // mLock.
        new ThumbnailTask(new WeakReference<ThumbnailCache>(this)).execute(context);  // Call the initialization on another thread
    }



    public final boolean isDiskCacheMissing() {
        // True until the task finishes, and stays true if opening failed.
        return this.diskCache == null;
    }

    /**
     * Stores the bitmap as a JPEG under the given key (lower-case letters, digits, '_' or '-'),
     * replacing an earlier entry. Waits while the cache is still opening; does nothing when it
     * could not be opened.
     */
    public final void saveInDiskCache(String key, Bitmap bitmap) {
        synchronized (mLock) {
            DiskLruCache cache = awaitCache();
            if (cache == null) {
                return;
            }
            DiskLruCache.Editor editor = null;
            try {
                editor = cache.edit(key);
                if (editor == null) {
                    return;
                }
                OutputStream out = editor.newOutputStream(0);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } finally {
                    out.close();
                }
                editor.commit();
                editor = null;
                cache.flush();
            } catch (IOException e) {
                // The thumbnail is only a cache entry: it is missing until the next save.
                if (editor != null) {
                    try {
                        editor.abort();
                    } catch (IOException | IllegalStateException ignored) {
                        // Nothing more can be done for this entry; a commit that failed after
                        // releasing the editor makes abort throw IllegalStateException.
                    }
                }
            }
        }
    }

    /**
     * The bitmap stored under the key, or null when there is none or the cache is not open.
     */
    @Nullable
    public final Bitmap getBitmapFromDiskCache(String key) {
        synchronized (mLock) {
            DiskLruCache cache = awaitCache();
            if (cache == null) {
                return null;
            }
            try {
                DiskLruCache.Snapshot snapshot = cache.get(key);
                if (snapshot == null) {
                    return null;
                }
                try {
                    InputStream in = snapshot.getInputStream(0);
                    return BitmapFactory.decodeStream(in);
                } finally {
                    snapshot.close();
                }
            } catch (IOException e) {
                return null;
            }
        }
    }

    /**
     * Waits (holding mLock) until ThumbnailTask has opened the cache; null if that failed.
     */
    private DiskLruCache awaitCache() {
        while (initializing && diskCache == null) {
            try {
                mLock.wait(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return diskCache;
            }
            if (initializing && diskCache == null) {
                // The task gives up silently when the directory cannot be opened.
                return null;
            }
        }
        return diskCache;
    }
}
