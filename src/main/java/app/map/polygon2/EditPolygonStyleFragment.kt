/*
 * Map fragment for editing polygons. It reports loading and updates as short toasts, caches child
 * views looked up by id, and returns mEditPolygonStylePresenter for every presenter lookup. Title,
 * subtitle and layer name are fixed string keys. setMapItems asks for confirmation and passes the
 * items on only if the user accepts. mEditPolygonStylePresenter must be assigned before any
 * presenter lookup, or the lateinit access throws.
 */
package app.map.polygon2

import android.view.View
import android.widget.Toast
import app.map.drawn.UpdatedItemWithNodes
import app.map.edit.MapLayersFragment
import app.map.edit.MapPresenterListener
import app.map.edit.MapView
import app.navigation.TransportUtils
import app.ui.lorvinia.ExpanderPresenter
import com.zenvezo.discovermobile.R
import com.google.android.gms.maps.model.Polygon
import java.util.HashMap

class EditPolygonStyleFragment : MapLayersFragment(), MapView {
    lateinit var mEditPolygonStylePresenter: GeofencePolygonContract

    /**
     * Created lazily by findCachedView and emptied when the view is destroyed, so views from an
     * old layout are not returned.
     */
    var viewCache: HashMap<Int, View?>? = null

    override fun hideLoading() {
        val activity = activity
        // Posted to the UI thread so this can be called from background work; without an attached
        // activity no toast is shown.
        activity?.runOnUiThread {
            val text = R.string.geopackage_marker_update
            val duration = Toast.LENGTH_SHORT

            val toast = Toast.makeText(context, text, duration)
            toast.show()
        }
    }

    override fun onViewCleared() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onViewCleared()
    }

    override fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A cached null counts as a miss, so ids absent from the layout are looked up again on
        // each call; with no root view nothing is cached.
        if (view == null) {
            val rootView = getView() ?: return null
            view = rootView.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    override fun showLoading() {
        val activity = activity
        activity?.runOnUiThread {
            val text = R.string.geopackage_marker_load
            val duration = Toast.LENGTH_SHORT

            val toast = Toast.makeText(context, text, duration)
            toast.show()
        }
    }

    override fun getMapPresenter(): MapPresenterListener {
        return mEditPolygonStylePresenter
    }

    override fun getMapSubtitle(): String {
        return "android_move_nodes_edited_polygon"
    }

    override fun getMapTitle(): String {
        return "android_remove_nodes_edited_polygon"
    }

    override fun getLayerName(): String {
        return "android_add_nodes_edited_polygon"
    }

    /**
     * Returns the same object as getMapPresenter.
     */
    override fun getLorviNiaPresenter(): ExpanderPresenter? {
        val presenter = getMapPresenter()
        return presenter
    }

    override fun getMapView(): MapView {
        return this
    }

    override fun setMapItems(updatedItemWithNodes: UpdatedItemWithNodes<out Any>) {
        // On accept, the items go to the presenter cast to PolygonLayer; the decline button gets
        // NoOpClickListener, so declining changes nothing.
        TransportUtils.showConfirmDialog(activity, R.string.edit_warn, R.string.accept_warn, { dialog, which ->
            (getMapPresenter() as PolygonLayer).updateMapItems(updatedItemWithNodes as UpdatedItemWithNodes<Polygon>)
        }, NoOpClickListener)
    }
}
