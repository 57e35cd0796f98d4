/*
 * Hosts polyline node editing on a map layer, acting as its own MapView and supplying the
 * presenter stored in mEditLineStylePresenter. Loading callbacks post toasts onto the UI thread,
 * and setMapItems asks the user to confirm before handing the item back to the presenter's
 * updateMapItems. mEditLineStylePresenter must be assigned before presenter or getMapPresenter is
 * read, since reading an unset lateinit property throws.
 */
package app.polyline.editor

import android.content.DialogInterface
import android.widget.Toast
import app.map.drawn.UpdatedItemWithNodes
import app.map.edit.MapLayersFragment
import app.map.edit.MapPresenterListener
import app.map.edit.MapView
import app.navigation.TransportUtils
import com.zenvezo.discovermobile.R
import com.google.android.gms.maps.model.Polyline

open class PolylineEditFragment() : MapLayersFragment(), EditLineStyleView {
    open val presenter: MapPresenterListener
        get() = mEditLineStylePresenter
    override fun getMapPresenter(): MapPresenterListener = presenter
    override fun getLayerName() = "android_add_nodes_edited_polyline"
    override fun getMapTitle() = "android_remove_nodes_edited_polyline"
    override fun getMapSubtitle() = "android_move_nodes_edited_polyline"
    lateinit var mEditLineStylePresenter: EditLineStylePresenter

    override fun getMapView(): MapView {
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showLoading() {
        // Posting through runOnUiThread lets a background caller show the toast; when the fragment
        // is detached, activity is null and nothing is shown.
        activity?.runOnUiThread(ShowSuccessToast(this))
    }

    override fun hideLoading() {
        activity?.runOnUiThread(ShowErrorToast(this))
    }

    override fun setMapItems(updatedPolyline: UpdatedItemWithNodes<out Any>) {
        val message = R.string.android_restore_edited_line_alert
        val title = R.string.android_restore_edited_line_title
        // Declining goes to NoOpClickListener and leaves the line as it is; confirming casts the
        // item to a Polyline item for the presenter.
        TransportUtils.showConfirmDialog(activity, title, message, DialogInterface.OnClickListener { dialog, which -> presenter.updateMapItems(updatedPolyline as UpdatedItemWithNodes<Polyline>)}, NoOpClickListener)
    }

    class ShowSuccessToast(fragment: PolylineEditFragment) : Runnable {
        private val fragment = fragment

        override fun run() = Toast.makeText(
            fragment.context,
            R.string.android_geopackagehd_edit_polyline_success,
            Toast.LENGTH_SHORT
        ).show()
    }

    class ShowErrorToast(fragment: PolylineEditFragment) : Runnable {
        private val fragment = fragment

        override fun run() = Toast.makeText(
            fragment.context,
            R.string.android_geopackagehd_edit_polyline_error,
            Toast.LENGTH_SHORT
        ).show()
    }

    object NoOpClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            // no-op
        }
    }
}
