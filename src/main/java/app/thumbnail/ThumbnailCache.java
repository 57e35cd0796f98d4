package app.thumbnail;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
}
