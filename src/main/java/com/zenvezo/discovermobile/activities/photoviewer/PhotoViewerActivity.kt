/*
 * Shows one full-size image whose cache name arrives in the intent extra bitmap_name. onCreate
 * starts a BitmapLoadTask that reads the bitmap from ThumbnailCache's disk cache off the main
 * thread and gives it to the PhotoView when the load finishes. The close button's listener exists
 * only between onResume and onPause, and pressing it runs the same path as the back key.
 */
package com.zenvezo.discovermobile.activities.photoviewer

import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.ImageButton

import androidx.appcompat.widget.Toolbar

import com.zenvezo.discovermobile.R
import com.github.chrisbanes.photoview.PhotoView

import java.lang.ref.WeakReference

import androidx.appcompat.app.AppCompatActivity

import app.thumbnail.ThumbnailCache

class PhotoViewerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_photo_viewer)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        this@PhotoViewerActivity.setSupportActionBar(toolbar)

        // getString also returns null when the key is absent; in that case no load starts and the
        // PhotoView stays empty.
        val bitmapName = if (intent.extras != null) {
            intent.extras!!.getString("bitmap_name")
        } else {
            null
        }

        val photoView = findViewById<PhotoView>(R.id.photo_view)

        if (bitmapName != null) {
            val bitmapLoadTask = BitmapLoadTask(bitmapName, WeakReference(photoView))
            bitmapLoadTask.execute()
        }
    }

    override fun onResume() {
        super.onResume()

        val closeImageView = findViewById<ImageButton>(R.id.close_icon_image_view)

        val onClickListener = object : View.OnClickListener {
            override fun onClick(view: View) {
                onBackPressed()
            }
        }

        closeImageView.setOnClickListener(onClickListener)
    }

    override fun onPause() {
        super.onPause()
        val closeImageView = findViewById<ImageButton>(R.id.close_icon_image_view)
        closeImageView.setOnClickListener(null)
    }

    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()

        this@PhotoViewerActivity.finish()
    }

    /**
     * Holds the PhotoView weakly so a running load does not keep a closed activity's views in
     * memory; if the view is gone by onPostExecute, the result is dropped.
     */
    class BitmapLoadTask internal constructor(
        private val bitmapName: String,
        private val photoView: WeakReference<PhotoView>
    ) : AsyncTask<Bitmap, Unit, Bitmap?>() {

        override fun doInBackground(vararg bitmap: Bitmap): Bitmap? {
            // The vararg argument is not used; the !! throws NullPointerException if
            // ThumbnailCache.instance has not been set.
            return ThumbnailCache.instance!!.getBitmapFromDiskCache(bitmapName)
        }

        override fun onPostExecute(bitmap: Bitmap?) {
            val photoView = this.photoView.get()

            if (photoView != null) {
                photoView.setImageBitmap(bitmap)
            }
        }
    }
}
