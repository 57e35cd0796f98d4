package com.zenvezo.discovermobile.sylemex_ui.fragments.dataentry

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvezo.discovermobile.sylemex_ui.R
import com.zenvezo.discovermobile.sylemex_ui.customviews.itemactions.ItemActionsConstraintLayout
import app.layer.item.LayerItemRow
import app.layer.item.MediaFile
import ui.dataentry.adapter.ItemDataEntryAdapter
import ui.dataentry.adapter.ItemDataEntryAdapterModel
import app.media.player.PlaybackState
import app.media.player.RecorderState
import app.media.player.RecordingSession
import app.dataentry.ui.ItemDataEntryViewModel
import app.dataentry.ui.PopupShowRunnable
import app.dataentry.ui.SaveResultObserver
import app.photo.store.PhotoRegistry
import app.photo.store.RequestRegistry
import app.field.UiRuleRegistry
import app.rules.RuleCache
import app.events.DismissEventLiveData
import app.events.Event
import app.events.ErrorMessageEventLiveData
import app.events.LayerItemLiveData
import app.events.RefreshEventLiveData
import app.events.ShowMessageEventLiveData
import app.events.StringEventLiveData
import app.dataentry.common.DataEntryMarker
import app.dataentry.common.DataEntryPopupWindow
import app.survey.mobile.ui.util.ImageFileResolver
import dagger.android.support.DaggerFragment
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import javax.inject.Inject
import unnamed.DataEntryClickListener
import unnamed.DataEntryPermissionObserver
import unnamed.RecordingNameObserver

/** Shows the data entries of a layer item as a list, either for a new item or for an existing one. */
class ItemDataEntryFragment : DaggerFragment(), DataEntryMarker {

    @JvmField var entryId: String? = null
    @JvmField var selectedLayer = ""
    private var isEditable = false
    companion object {  const val initialValue = 0 }
    @Inject
    lateinit var itemDataEntryViewModel: ItemDataEntryViewModel
    /** Popup whose listener receives the action button events. */
    @JvmField var actionsPresenter: DataEntryPopupWindow? = null

    lateinit var inflatedView: View
    lateinit var recyclerAdapter: ItemDataEntryAdapter
    var pictureUri: Uri? = null

    fun lacksCameraPermissions(): Boolean {
        val context = requireContext()
        // True if either the camera or the storage permission is missing
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
    }

    // Creates a new media store entry and launches the camera to write into it
    fun launchCameraCapture() {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.TITLE, "New Picture")
            put(MediaStore.Images.Media.DESCRIPTION, "From your Camera")
        }
        // Kept in a field because the camera may return no data Intent, and onActivityResult then
        // reads the file through this Uri. It is null if the fragment has no context or the insert
        // fails.
        pictureUri = context?.contentResolver?.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            values
        )
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, pictureUri)
        }
        // Request code 2 is the camera code that onActivityResult and onRequestPermissionsResult
        // also check.
        startActivityForResult(intent, 2)
    }

    /** Handle captured photos or picked images from the devices storage. Once saved to the requested rule field from the file it refreshes the recycler view adapter.*/
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, fileFromImagePicker: Intent?) {
        // 1 = image picked from the device, 2 = photo taken with the camera
        if ((requestCode == 1 || requestCode == 2) && resultCode == Activity.RESULT_OK) {
            // The image pickers may not send a Uri; if it's null use the Uri created when launching the camera.
            if (fileFromImagePicker != null && fileFromImagePicker.data != null) {
                // A Uri from the picker takes precedence over the one created for the camera.
                pictureUri = fileFromImagePicker.data
            }       //Camera has a Uri reference from when it was first started.
            // When no file can be resolved, nothing is stored and PhotoRegistry.photoRequest stays
            // set.
            val fullFilePath = ImageFileResolver.resolveFile(activity, pictureUri)


            if (fullFilePath != null) {

                // Rotate and compress the image before storing it.
                val bitmapSmallerSize = BitmapFactory.decodeFile(fullFilePath.toString()) ?: return
                // Decodes only the header, so options.outWidth and outHeight hold the full image
                // size used as the crop size below.
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true } // bounds only
                BitmapFactory.decodeFile(fullFilePath.toString(), options)
                val matrix = Matrix()
                val orientation = try {
                    // A missing tag or failed read yields ORIENTATION_ROTATE_90, so such images
                    // take the 90 degree branch.
                    ExifInterface(fullFilePath.absolutePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90)
                } catch (e: IOException) { ExifInterface.ORIENTATION_ROTATE_90 }
                if (orientation == 6) {     //ExifInterface.ORIENTATION_ROTATE_90
                    matrix.setRotate(90f, bitmapSmallerSize.width.toFloat() / 2, bitmapSmallerSize.height.toFloat() / 2)
                } else {
                    val orientation = try {
                        ExifInterface(fullFilePath.absolutePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90)
                    } catch (e: IOException) {
                        ExifInterface.ORIENTATION_ROTATE_90
                    }
                    if (orientation == 3) { //ExifInterface.ORIENTATION_ROTATE_180
                        matrix.setRotate(180f, bitmapSmallerSize.width.toFloat() / 2, bitmapSmallerSize.height.toFloat() / 2)
                    } else {
                        val orientation = try {
                            ExifInterface(fullFilePath.absolutePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90)
                        } catch (e: IOException) {
                            ExifInterface.ORIENTATION_ROTATE_90
                        }
                        if (orientation == 8) {//ExifInterface.ORIENTATION_ROTATE_270
                            matrix.setRotate(270f, bitmapSmallerSize.width.toFloat() / 2, bitmapSmallerSize.height.toFloat() / 2)
                        } else { //ExifInterface.ORIENTATION_UNDEFINED
                            val orientation = try {
                                ExifInterface(fullFilePath.absolutePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90)
                            } catch (e: IOException) { ExifInterface.ORIENTATION_ROTATE_90 }
                            // Only a tag stored explicitly as 0 gets here, because a missing tag
                            // already defaults to 90 above.
                            if (orientation == 0) {
                                matrix.postRotate(90f)
                            }//Photos without orientation properties are rotated 90 from landscape.
                        }
                    }
                }

                // With a 90 or 270 degree matrix the result swaps width and height, e.g. 4000x3000
                // becomes 3000x4000.
                val rotatedBitmap = Bitmap.createBitmap(bitmapSmallerSize, 0, 0, options.outWidth, options.outHeight, matrix, true)
                val stream = ByteArrayOutputStream()      //stream for the compressed byte array
                // JPEG quality 70 on the 0 to 100 scale.
                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream)
                val compressedImageArray = stream.toByteArray()     //returns the compressed image data.
                val mediaFile = MediaFile(path = PhotoRegistry.label, name = fullFilePath.name, mediaBytes = compressedImageArray)
                // The photo is stored only while a request is pending, under that request's field
                // name. The request is then cleared, so a later result does not overwrite the
                // field.
                PhotoRegistry.photoRequest?.let {
                    PhotoRegistry.rules[it.fieldName] = mediaFile
                    PhotoRegistry.photoRequest = null
                }
                // Rebinds the rows so the field shows the new photo.
                itemDataEntryViewModel.refreshTrigger.value = Event(Unit)
            }
        }
    }
    /**
     * Reads the entry id, the selected layer and the edit mode from the arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing id marks a new entry (see isNew below).
            entryId = it.getString("id")
            // A missing layer becomes "", which is then used as the key for the rule lookups.
            selectedLayer = it.getString("selectedLayer") ?: ""
            val editEvent = it.getBoolean("isEditable")
            isEditable = editEvent
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_item_data_entry, container, false)
        inflatedView = view
        // Clears the attachment registries on every view creation, so values from a previously
        // shown item do not carry over.
        PhotoRegistry.rules.clear()     //delete temp field value cache
        PhotoRegistry.names.clear()
        PhotoRegistry.defaultRules.clear()

        // Audio request registry
        RequestRegistry.rules.clear()     //delete temp field value cache
        RequestRegistry.names.clear()
        RequestRegistry.defaultRules.clear()

        // Observers are bound to viewLifecycleOwner, so they are removed with the view and not
        // added twice when it is recreated.
        ShowMessageEventLiveData.INSTANCE.observe(viewLifecycleOwner, DataEntryPermissionObserver(initialValue, this))
        DismissEventLiveData.INSTANCE.observe(viewLifecycleOwner, DataEntryPermissionObserver(1, this))
        ErrorMessageEventLiveData.INSTANCE.observe(viewLifecycleOwner, RecordingNameObserver(initialValue, this))
        RefreshEventLiveData.INSTANCE.observe(viewLifecycleOwner, DataEntryPermissionObserver(2, this))
        StringEventLiveData.INSTANCE.observe(viewLifecycleOwner, RecordingNameObserver(1, this))
        itemDataEntryViewModel.saveStatusLive.observe(viewLifecycleOwner, SaveResultObserver<Any>(this))
        itemDataEntryViewModel.refreshTriggerLive.observe(viewLifecycleOwner, DataEntryPermissionObserver(3, this))
        return inflatedView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Stays null when the fragment is not attached to an activity.
        actionsPresenter = activity?.let { fragActivity -> DataEntryPopupWindow(fragActivity) }
        // Editable items show cancel and save; otherwise only a close button
        if (isEditable) {
            requireView().findViewById<ItemActionsConstraintLayout>(R.id.action_buttons).run {
                findViewById<Button>(R.id.left_button).setText(R.string.cancel)
                // INVISIBLE keeps the center button's space, so the left and right buttons keep
                // their positions.
                findViewById<Button>(R.id.center_button).visibility = View.INVISIBLE
                findViewById<Button>(R.id.right_button).setText(R.string.save)
            }
        } else {
            requireView().findViewById<ItemActionsConstraintLayout>(R.id.action_buttons).setLeftButton(R.string.close)
        }

        val adapterModel: ItemDataEntryAdapterModel
        view.findViewById<RecyclerView>(R.id.item_data_entry_recycler_view).run {
            layoutManager = LinearLayoutManager(requireContext())

            // No entry id means a new entry
            val isNew = entryId == null
            // compute layer rows (value type)
            val layerRows =
                if (isNew) {
                    // New entry: rows built from the layer's cached rules
                    (RuleCache.ruleMap[selectedLayer] ?: emptyList())
                        .map { LayerItemRow(it.name, it.value, it.type) }
                } else {
                    // For an existing entry the rows come from the current LayerItemLiveData
                    // value; an empty list is used when it has none.
                    LayerItemLiveData.INSTANCE.value?.layerItemRowList ?: emptyList()
                }
            val rules = UiRuleRegistry.getRulesForLayer(selectedLayer)
            adapterModel = ItemDataEntryAdapterModel(layerRows, rules, isNew, isEditable)
            recyclerAdapter = ItemDataEntryAdapter(adapterModel)
            adapter = recyclerAdapter

            // getDimensionPixelSize returns the dimension as whole pixels, which is what outRect
            // expects.
            val rowSpacingDp = resources.getDimensionPixelSize(R.dimen.data_entries_vertical_space)
            addItemDecoration(ItemSpacingDecoration(rowSpacingDp)) //no spacing added to bottom of list
        }
        // Posting defers showing the popup until the RecyclerView has been attached and laid out.
        requireView().findViewById<RecyclerView>(R.id.item_data_entry_recycler_view).post( PopupShowRunnable(this) )
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume and cleared in onPause, so events only arrive while the fragment is
        // resumed.
        actionsPresenter?.listener = this
        view?.findViewById<ItemActionsConstraintLayout>(R.id.action_buttons)?.setLeftButtonClickListener(DataEntryClickListener(initialValue, this))
        view?.findViewById<ItemActionsConstraintLayout>(R.id.action_buttons)?.setRightButtonClickListener(DataEntryClickListener(1, this))
    }

    /** Clears the attachment registries and releases audio recording and playback. */
    override fun onDestroy() {
        super.onDestroy()
        // 1. Cleanup Registries
        PhotoRegistry.rules.clear()
        PhotoRegistry.names.clear()
        PhotoRegistry.defaultRules.clear()
        RequestRegistry.rules.clear()
        RequestRegistry.names.clear()
        RequestRegistry.defaultRules.clear()
        // 2. Delete unsaved media from the current session.
        RecordingSession.currentMedia?.fullPath?.let { path ->
            val file = File(path)
            // A recording that was never saved is deleted from disk when the fragment goes away.
            if (file.exists()) { file.delete() }
        }
// 3. Release Recorder
        RecorderState.recorder?.apply {
            // Errors from stop or release are ignored, so the remaining cleanup still runs.
            try { stop() } catch (_: Exception) { }
            try { release() } catch (_: Exception) { }
        }
        // Cleared even when stopping failed, so a stale recorder is not reused.
        RecorderState.recorder = null
        // Timers and tasks are cancelled before their references are dropped, so no progress
        // update runs afterwards.
        RecorderState.progressTimer?.cancel()
        RecorderState.progressTask?.cancel()
        RecorderState.progressTask = null
        RecorderState.progressTimer = null
        // 4. Clear Session State
        RecordingSession.pendingKey = null
        RecordingSession.currentMedia = null
// 5. Stop Playback
        PlaybackState.player?.apply {
            try { stop(); release() } catch (_: Exception) { }
        }
        PlaybackState.player = null
        PlaybackState.progressTimer?.cancel()
        PlaybackState.progressTimer = null
        PlaybackState.progressTask?.cancel()
        PlaybackState.progressTask = null
    }

    override fun onPause() {

        super.onPause()
        // Remove references to the popup.
        actionsPresenter?.listener = null
        // The view still exists in onPause, so requireView does not throw here.
        requireView().findViewById<ItemActionsConstraintLayout>(R.id.action_buttons).run {
            findViewById<Button>(R.id.left_button).setOnClickListener(null)
            findViewById<Button>(R.id.center_button).setOnClickListener(null)

            findViewById<Button>(R.id.right_button).setOnClickListener(null) }
    }

    /**
     * Only the first grant result is checked. An empty array, which Android sends when the request
     * is interrupted, counts as a denial.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // If user declined, clear requests and bail
        if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // A denial clears both pending requests whatever the request code, so neither a photo
            // nor an audio field stays waiting.
            PhotoRegistry.photoRequest = null
            RequestRegistry.audioRequest = null
            return
        }
        when (requestCode) {
            1 -> {
                // Gallery
                val pickIntent = Intent(Intent.ACTION_PICK).apply { setType("image/*") }
                // The picked image comes back to onActivityResult with request code 1.
                startActivityForResult(pickIntent, 1)
            }
            2 -> {
                // Camera
                if (!lacksCameraPermissions()) launchCameraCapture()
            }
            3 -> {
                // Audio permission granted: promote the pending audio request, if any
                RequestRegistry.audioRequest?.let {
                    val key = it.fieldName
                    // Moves the pending audio field into the recording session and clears the
                    // request, so it is used only once.
                    RecordingSession.pendingKey = key
                    RequestRegistry.audioRequest  = null
                }
                val recyclerView = requireView().findViewById<RecyclerView>(R.id.item_data_entry_recycler_view)
                // A full rebind lets every row pick up the new pendingKey.
                recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }


    /** Adds vertical spacing below every row except the last one. */
    private class ItemSpacingDecoration(private val verticalSpacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Rows whose first child is hidden get no spacing
            val hiddenIdx = view is LinearLayout && view.childCount > 0 && view.getChildAt(0).visibility == View.GONE
            // Rows whose first child is hidden get no offset, so they take up no space.
            if (!hiddenIdx) {
                val position = parent.getChildAdapterPosition(view)
                // The last row gets no bottom spacing. A view without an adapter position (-1)
                // during removal still gets spacing, since -1 never equals the last index.
                if (position != parent.adapter!!.itemCount - 1) { outRect.bottom = verticalSpacing }//add spacing to bottom, not top because items arranged vertically.
            }
        }
    }

    /** The view with the given id in this fragment's view, or null without a view. */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)
}
