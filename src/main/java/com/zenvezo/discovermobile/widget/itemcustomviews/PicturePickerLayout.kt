/*
 * A form field for attaching a photo: the user takes or picks a picture, the field shows a
 * rotated, recompressed preview and stores the result in the bound input model.
 * setInputLayoutModel binds the field, gives it a unique random bitmap name, and then either
 * renders the existing value through refreshImage or resets to the add-photo buttons. In the
 * camera flow, getPictureIntent creates a MediaStore row in photoUri, and loadCapturedPicture then
 * resolves that row to a file and hands it to displayPicture. displayPicture stores a PhotoModel
 * and calls refreshImage, which decodes the field definition's default value, shows it and saves a
 * thumbnail under the field's bitmap name.
 */
package com.zenvezo.discovermobile.widget.itemcustomviews

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.AsyncTask
import android.os.Handler
import android.provider.MediaStore
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.zenvezo.discovermobile.R
import com.zenvezo.discovermobile.activities.main.MainActivity
import com.zenvezo.discovermobile.activities.photoviewer.PhotoViewerActivity

import app.audio.inputlayout.InputLayoutModel
import app.audio.inputlayout.InputLayoutModelListener
import app.form.input.InputModel
import app.form.input.PicturePickerClickListener
import core.app.main.domain.models.PhotoModel
import app.parameters.FieldType2
import app.thumbnail.ThumbnailCache
import app.survey.mobile.ui.util.ImageFileResolver
import app.ui.controls.PictureIntentProvider

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

import kotlin.random.Random

class PicturePickerLayout(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet), PictureIntentProvider, InputLayoutModelListener {

    /**
     * Payload string from the bound layout model, or "" when the payload is null; displayPicture
     * passes it as the first argument of the PhotoModel it builds.
     */
    private var storedValue: String = ""
    /**
     * Row created by getPictureIntent for the camera to write into. It is reset to null on every
     * binding, so loadCapturedPicture does nothing unless an intent was requested after the last
     * setInputLayoutModel call.
     */
    private var photoUri: Uri? = null
    private var inputModel: InputModel? = null
    private lateinit var inputLayoutModel: InputLayoutModel
    /**
     * Maps each field name to its disk-cache key, which is also sent to the photo viewer as
     * "bitmap_name". Entries are only ever added, and setInputLayoutModel keeps the values
     * distinct.
     */
    private val fieldNameToBitmapNameMap = HashMap<String, String>()

    init {
        LayoutInflater.from(context).inflate(R.layout.item_view_photo, this)
    }

    /**
     * Writes the first bitmap passed to execute into the thumbnail disk cache under the given
     * name, off the main thread. It throws if the cache instance is null or no bitmap is passed.
     */
    class CacheSaveTask(val randomBitmapName: String) : AsyncTask<Bitmap, Void, Void>() {
        override fun doInBackground(vararg bitmap: Bitmap?): Void? {
            val cache = ThumbnailCache.instance!!
            cache.saveInDiskCache(randomBitmapName, bitmap[0]!!)
            return null
        }
    }

    /**
     * Throws ClassCastException when the view is inflated in any context other than MainActivity.
     */
    private val activity: MainActivity
        get() = context as MainActivity

    companion object {

        /**
         * 36 characters: 26 lowercase letters followed by 10 digits.
         */
        private val ALPHANUMERIC_CHARS = ('a'..'z') + (('0'..'9'))
    }

    /**
     * A file that is temporary and has a uri is a MediaStore row that displayPicture deletes 2000
     * ms after showing it.
     */
    data class PictureFile(var file: File, var isTemporary: Boolean, var uri: Uri? = null)

    private fun setAddPhotoButtonsVisibility(visibility: Int) {
        val addPhotoButtons = findViewById<ConstraintLayout>(R.id.add_photo_buttons)
        addPhotoButtons.visibility = visibility
    }

    /**
     * The preview area and the cancel row are always shown or hidden together.
     */
    private fun setVisibilityForImageSetElements(visibility: Int) {
        val capturedLayout = findViewById<ConstraintLayout>(R.id.captured_image_layout)
        capturedLayout.visibility = visibility
        val cancelPictureLayout = findViewById<LinearLayout>(R.id.cancel_picture_layout)
        cancelPictureLayout.visibility = visibility
    }

    override fun getPictureIntent(): Intent {
        val contentValues = ContentValues()
        contentValues.put(MediaStore.Images.Media.TITLE, "New Picture")
        contentValues.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera")
        // The insert may return null, in which case the camera gets no output location and
        // loadCapturedPicture skips loading.
        photoUri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        return cameraIntent
    }

    /**
     * Builds 64 characters, each drawn uniformly from the 36 in ALPHANUMERIC_CHARS. Uniqueness is
     * checked by the caller, not here.
     */
    fun generateRandomName(): String {
        return (1..64).map { _ ->
            (ALPHANUMERIC_CHARS[Random.nextInt(0, ALPHANUMERIC_CHARS.size)])
        }.joinToString("")
    }

    fun hideLoadingBar() {
        val progressBar = findViewById<ProgressBar>(R.id.img_loading_bar)
        progressBar.visibility = View.GONE
        // Hiding the spinner also hides the add-photo buttons, unlike showAddPhotoButtons, which
        // hides the spinner but shows them.
        setAddPhotoButtonsVisibility(View.GONE)
    }

    /**
     * Show the preview of a picture
     */
    fun displayPicture(pictureFile: PictureFile) {
        val capturedPictureFile = pictureFile.file

        val progressBar = findViewById<ProgressBar>(R.id.img_loading_bar)
        progressBar.visibility = View.VISIBLE
        setAddPhotoButtonsVisibility(View.GONE)
        val originalStoredValue = storedValue
        val fileNameWithExtension = capturedPictureFile.name

        val capturedImage = BitmapFactory.decodeFile(capturedPictureFile.toString())
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // A bounds-only decode fills outWidth and outHeight without allocating pixels; these sizes
        // set the source region copied by createBitmap below.
        BitmapFactory.decodeFile(capturedPictureFile.toString(), options)
        val imgheight = options.outHeight
        val imgwidth = options.outWidth

        val absolutePath = capturedPictureFile.absolutePath
        val matrix = Matrix()
        // A missing or unreadable orientation is treated as a 90 degree rotation
        val orientation = try {
            ExifInterface(absolutePath).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_ROTATE_90
            )
        } catch (e: IOException) {
            ExifInterface.ORIENTATION_ROTATE_90
        }

        // Rotations pivot on the bitmap centre. createBitmap sizes its output to the rotated
        // bounds, so a 4000x3000 image tagged ROTATE_90 becomes 3000x4000. Other tags, such as
        // ORIENTATION_NORMAL, leave the matrix as identity.
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            matrix.setRotate(
                90f, capturedImage.width.toFloat() / 2,
                capturedImage.height.toFloat() / 2
            )
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            matrix.setRotate(
                180f, capturedImage.width.toFloat() / 2,
                capturedImage.height.toFloat() / 2
            )
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            matrix.setRotate(
                270f, capturedImage.width.toFloat() / 2,
                capturedImage.height.toFloat() / 2
            )
        } else if (orientation == ExifInterface.ORIENTATION_UNDEFINED) {
            matrix.postRotate(90f)
        }
        val resizedBitmap = Bitmap.createBitmap(
            capturedImage, 0, 0, imgwidth,
            imgheight, matrix, true
        )
        val stream = ByteArrayOutputStream()
        // JPEG quality 70; these bytes, not the original file, become the stored photo.
        resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream)
        val byteArray = stream.toByteArray()

        val photoFile = PhotoModel(originalStoredValue, fileNameWithExtension, byteArray)

        val attachedImage = findViewById<AppCompatImageView>(R.id.captured_image)
        attachedImage.invalidate()
        // Replaces the PictureFile value that loadCapturedPicture set with the compressed
        // PhotoModel.
        inputModel!!.setValue(photoFile)
        // Marking the field expanded keeps the cancel row visible at the end of refreshImage.
        inputLayoutModel.expanded = true
        refreshImage()
        hideLoadingBar()
        showPictureActions()
        // The MediaStore row is deleted 2000 ms later on the looper of the thread that called this
        // method, after the image has been decoded from it.
        if (pictureFile.isTemporary && pictureFile.uri != null) {
            val handler = Handler()
            handler.postDelayed({
                val resolver = activity.contentResolver
                resolver.delete(pictureFile.uri!!, null, null)
            }, 2000)
        }
    }

    /**
     * If the user has taken or selected a picture, this will load it into the image view
     */
    fun loadCapturedPicture() {
        if (photoUri != null) {
            // If the uri cannot be resolved to a file, the call does nothing and the spinner state
            // is left unchanged.
            val pathToPhoto = ImageFileResolver.resolveFile(activity, photoUri!!)
            if (pathToPhoto != null) {
                val pictureFile = PictureFile(pathToPhoto, isTemporary = true, uri = photoUri)
                inputModel!!.setValue(pictureFile)
                displayPicture(pictureFile)
            }
        }
    }

    /**
     * Return the image view to its base state
     */
    fun clearPicture() {
        val capturedImage = findViewById<AppCompatImageView>(R.id.captured_image)
        capturedImage.setImageBitmap(null)

        setVisibilityForImageSetElements(View.GONE)
        // The listeners are removed so a hidden cancel control cannot clear the value again.
        findViewById<AppCompatImageView>(R.id.cancel_picture).setOnClickListener(null)
        findViewById<TextView>(R.id.cancel_picture_text).setOnClickListener(null)
        inputModel!!.setValue(null)
        showAddPhotoButtons()
    }

    fun showPictureActions() {
        setVisibilityForImageSetElements(View.VISIBLE)
        // GONE is the inherited View constant; the not-exported notice set by showNotExportedState
        // is cleared here.
        findViewById<TextView>(R.id.image_not_exported_text).visibility = GONE
        findViewById<AppCompatImageView>(R.id.cancel_picture)
            .setOnClickListener(PicturePickerClickListener(this))
        findViewById<TextView>(R.id.cancel_picture_text).setOnClickListener(
            PicturePickerClickListener(this)
        )
        val capturedImage = findViewById<AppCompatImageView>(R.id.captured_image)
        // Opens the full-size viewer by the field's cache key, or shows a toast when the disk
        // cache is missing.
        capturedImage.setOnClickListener {
            val cache = ThumbnailCache.instance!!
            if (cache.isDiskCacheMissing()) {
                Toast.makeText(context, R.string.olus_cache_toast, Toast.LENGTH_LONG).show()
            } else {
                val intent = Intent(context, PhotoViewerActivity::class.java)
                intent.putExtra(
                    "bitmap_name",
                    fieldNameToBitmapNameMap[inputModel!!.fieldDefinition.name]
                )
                ContextCompat.startActivity(context, intent, null)
            }
        }
    }

    override fun setInputLayoutModel(inputLayoutModel: InputLayoutModel) {
        // A non-String payload throws ClassCastException here.
        storedValue = inputLayoutModel.payload as String? ?: ""
        inputModel = inputLayoutModel.inputModel
        // The first binding for a field name draws names until one is not used by any other field;
        // later bindings reuse the stored name.
        if (!fieldNameToBitmapNameMap.containsKey(inputModel!!.fieldDefinition.name)) {
            var name = generateRandomName()
            while (fieldNameToBitmapNameMap.values.contains(name)) {
                name = generateRandomName()
            }
            fieldNameToBitmapNameMap[inputModel!!.fieldDefinition.name] = name
        }
        this.inputLayoutModel = inputLayoutModel
        // Every field bound to this view is forced to the PICTURE type.
        inputModel!!.fieldDefinition.fieldType = FieldType2.PICTURE
        photoUri = null
        findViewById<TextView>(R.id.photos_label)
            .text = inputModel!!.fieldDefinition.name

        val value = inputModel!!.fieldDefinition.defaultValue
        // Only PictureFile or PhotoModel values are rendered; anything else resets the field.
        if (value != null && value != "" && (value is PictureFile || value is PhotoModel)) {
            refreshImage()
        } else {
            if (!inputLayoutModel.expanded) {
                showAddPhotoButtons()
            }
            // clearPicture below nulls the value and shows the add buttons in either case, so
            // expanded only decides whether they are enabled.
            findViewById<AppCompatImageView>(R.id.add_from_gallery).isEnabled = inputLayoutModel.expanded
            findViewById<TextView>(R.id.add_from_gallery_text).isEnabled = inputLayoutModel.expanded
            findViewById<AppCompatImageView>(R.id.take_photo_icon).isEnabled = inputLayoutModel.expanded
            findViewById<TextView>(R.id.take_photo_text).isEnabled = inputLayoutModel.expanded
            clearPicture()
        }
        findViewById<View>(R.id.dotted_line_top)
            .setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        findViewById<View>(R.id.dotted_line_bottom)
            .setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // Only the text labels get click handlers here; the activity calls back through this view
        // as the PictureIntentProvider.
        findViewById<TextView>(R.id.add_from_gallery_text).setOnClickListener {
            activity.pickPictureFromGallery(this)
        }
        findViewById<TextView>(R.id.take_photo_text).setOnClickListener {
            activity.takePicture(this)
        }
    }

    fun showAddPhotoButtons() {
        val progressBar = findViewById<ProgressBar>(R.id.img_loading_bar)
        progressBar.visibility = View.GONE
        setAddPhotoButtonsVisibility(View.VISIBLE)
    }

    /**
     * Shows a placeholder with no cancel row, no full-screen image and no click handler on the
     * preview.
     */
    fun showNotExportedState() {
        findViewById<AppCompatImageView>(R.id.captured_image)
            .setImageResource(R.drawable.ic_not_exported)
        val capturedImageLayout = findViewById<ConstraintLayout>(R.id.captured_image_layout)
        capturedImageLayout.visibility = View.VISIBLE
        val imageNotExportedText = findViewById<TextView>(R.id.image_not_exported_text)
        imageNotExportedText.visibility = View.VISIBLE
        hideLoadingBar()
        val cancelPictureLayout = findViewById<LinearLayout>(R.id.cancel_picture_layout)
        cancelPictureLayout.visibility = GONE
        val fullScreenImage = findViewById<AppCompatImageView>(R.id.full_screen_image)
        fullScreenImage.visibility = GONE
        findViewById<AppCompatImageView>(R.id.captured_image).setOnClickListener(null)
    }

    fun refreshImage() {
        // Only PictureFile and PhotoModel values are handled; any other value leaves the view
        // unchanged.
        val value = inputModel!!.fieldDefinition.defaultValue
        // The attached image should be previewable.
        if (value is PictureFile) {
            displayPicture(value)
        } else if (value is PhotoModel) {
            // The attached image is stored as a PhotoModel.
            if (value.isMissingPhoto) {
                inputLayoutModel.expanded = false
                showNotExportedState()
                return
            }
            val imageBytes = value.photoBytes
            val options = BitmapFactory.Options()
            // A sample size of 4 decodes a 4000x3000 photo as 1000x750.
            options.inSampleSize = 4
            val decodedByteArray   = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size, options)
            if (decodedByteArray != null) {
                val options = BitmapFactory.Options()
                val outputStream = ByteArrayOutputStream()
                // The first decode is recompressed at quality 70 and decoded again at sample size
                // 2, so 1000x750 becomes 500x375, one eighth of the original in each dimension.
                // The bounds-only decode in between only sets the options fields.
                decodedByteArray.compress(Bitmap.CompressFormat.JPEG, 70, outputStream)
                val imageAsByteArray = outputStream.toByteArray()
                options.inJustDecodeBounds = true
                BitmapFactory.decodeByteArray(
                    imageAsByteArray, 0, imageAsByteArray.size,
                    options
                )
                options.inSampleSize = 2
                options.inJustDecodeBounds = false

                val decodedByteArray =
                    BitmapFactory.decodeByteArray(
                        imageAsByteArray, 0,
                        imageAsByteArray.size, options
                    )

                val attachedImage = findViewById<ImageView>(R.id.captured_image)
                attachedImage.setImageBitmap(decodedByteArray)
                // The key always exists, because setInputLayoutModel maps the field name before
                // any refresh.
                CacheSaveTask(
                    fieldNameToBitmapNameMap[inputModel!!.fieldDefinition.name]!!
                ).execute(decodedByteArray)
                hideLoadingBar()
                showPictureActions()
            } else {
                showNotExportedState()
            }
            // If not already in an expanded state, hide the cancel button
            if (!inputLayoutModel.expanded) {
                // A collapsed field shows the picture without its cancel row.
                findViewById<LinearLayout>(R.id.cancel_picture_layout).visibility =
                    View.GONE
            }
        }
    }
}
