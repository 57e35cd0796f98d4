/*
 * Shows one stored photo full screen. The field_name extra names the entry looked up in
 * PhotoRegistry, and its bytes are decoded into a zoomable PhotoView. The close button acts as
 * back; it is attached in onResume and removed in onPause.
 */
package com.zenvezo.discovermobile.sylemex_ui.activities.photoviewer

import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.ImageButton

import androidx.appcompat.app.AppCompatActivity

import com.zenvezo.discovermobile.sylemex_ui.R
import com.github.chrisbanes.photoview.PhotoView

import app.photo.store.PhotoRegistry

class PhotoViewerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_viewer)
        // A missing extra or an unknown name leaves the view empty without an error.
        val name = intent.extras?.getString("field_name")
        if (name != null) {
            val photo = PhotoRegistry.findRule(name)
            if (photo != null) {
                val imageByteArray = photo.mediaBytes
                val options = BitmapFactory.Options()
                // Decodes at a quarter of each side, one sixteenth of the pixels, so a 4000×3000
                // image becomes 1000×750.
                options.inSampleSize = 4
                val bitmap = BitmapFactory.decodeByteArray(
                    imageByteArray,
                    0,
                    imageByteArray.size,
                    options
                )
                // decodeByteArray returns null for bytes it cannot decode, and the view then stays
                // empty.
                if (bitmap != null) {
                    findViewById<PhotoView>(R.id.photo_view).setImageBitmap(bitmap)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        findViewById<ImageButton>(R.id.close_icon_image_view).setOnClickListener(null)
    }

    override fun onResume() {
        super.onResume()
        findViewById<ImageButton>(R.id.close_icon_image_view).setOnClickListener {
            // Going through the dispatcher lets registered back callbacks run before the default,
            // which finishes the activity.
            onBackPressedDispatcher.onBackPressed()
        }
    }
}
