package app.thumbnail;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

import com.jakewharton.disklrucache.DiskLruCache;

/**
 * Initializes the disk cache. Note: this includes a disk operation
 * so it shouldn't be executed on the main/UI thread
 * */
public final class ThumbnailTask extends AsyncTask<Context, Void, Void>
{

    /**
     * Weak, so a pending task does not keep the cache alive. If the cache is collected, the task
     * does nothing.
     */
    public final WeakReference<ThumbnailCache> cacheRef;

    public ThumbnailTask(@NonNull WeakReference<ThumbnailCache> bitmapDiskCache)
    {
        cacheRef = bitmapDiskCache;
    }
    @Nullable
    @Override
    public Void doInBackground(@NonNull Context... context)
    {
        // Create a separate cache directory for the thumbnails
        if (cacheRef.get() != null)
        {
            // The lock is held while the cache opens, so code waiting on mLock resumes only after
            // the fields below are set.
            synchronized (cacheRef.get().mLock)
            {
                // Check if media is mounted or storage is built-in, if so, try and use external cache dir
                // otherwise use internal cache dir
                final String cachePath;
                // External cache is used when it is mounted or not removable. getExternalCacheDir
                // can return null, and then nothing is opened and waiters are released without a cache.
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable())
                {
                    final File externalCacheDir = context[0].getExternalCacheDir();
                    cachePath = externalCacheDir != null ? externalCacheDir.getPath() : null;
                }
                else
                {
                    cachePath = context[0].getCacheDir().getPath();
                }
                final File diskCacheDir = cachePath != null ? new File(cachePath + File.separator + "thumbnails") : null;

                // Open the disk cache on a separate thread
                DiskLruCache diskCache = null;

                if (diskCacheDir != null)
                {
                    try
                    {
                        diskCache = DiskLruCache.open(diskCacheDir, 1, 1, 10 * 1024 * 1024);
                    }
                    catch (IOException e)
                    {
                        // On failure diskCache stays null; waiters are still released below.
                        diskCache = null;
                    }
                }
                // Set diskCache before clearing initializing and before notifyAll, so woken
                // threads see the opened cache.
                cacheRef.get().diskCache = diskCache;
                cacheRef.get().initializing = false; // Set the boolean to false

                // Release all threads waiting for the lock to be released
                cacheRef.get().mLock.notifyAll();
            }
        }

        return null;
    }

}
