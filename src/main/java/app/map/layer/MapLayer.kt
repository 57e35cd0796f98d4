/*
 * Base for a map layer that owns a list of map objects of type T, built from shape models of type
 * S and styled by V. In redrawAll, reset and clear, the items are accessed while holding the
 * monitor of lock. Each per-item change is posted to the UI thread through the listener. The
 * listener is cast to MapFragment, and canUpdateUi is checked before each post. clear detaches the
 * listener; after that, reset and redrawAll post nothing and getStyle returns null.
 */
package app.map.layer

import android.content.Context
import android.os.AsyncTask
import android.util.LongSparseArray
import androidx.fragment.app.Fragment
import unnamed.DeferredActionRunnable
import unnamed.DispatchRunnable2
import app.map.GeofenceItem
import app.map.NamedLayerId
import app.map.MapDrawController
import app.map.drawn.DrawnItem
import app.map.drawn.ItemHandler
import app.map.overlay.BaseLayer
import app.map.tasks.Flags
import com.zenvezo.discovermobile.map.MapFragment
import java.util.ArrayList
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

abstract class MapLayer<T, S, V : BaseLayer?> {
    @JvmField
    var mapListener: GeofenceItem?
    @JvmField
    var context: Context?
    @JvmField
    val items: MutableList<T>
    @JvmField
    val lock: Lock
    /**
     * Loading task; reset and clear cancel it when it is not already cancelled.
     */
    var task: AsyncTask<DrawOnMapTaskParams, Any?, Void>? = null
    @JvmField
    var count = 0
    @JvmField
    var shapes: List<S> = ArrayList()
    @JvmField
    var layerName: String? = null

    constructor(mapListener: GeofenceItem?, shapes: List<S>?, layerName: String?) {
        this.mapListener = mapListener
        lock = ReentrantLock()
        // The context comes from the listener cast to Fragment; it is null when there is no
        // listener.
        context = this.mapListener?.let { (it as Fragment).context }
        items = ArrayList()
        // A null shape list becomes an empty one, so later iteration over shapes never meets null.
        this.shapes = shapes ?: ArrayList()
        this.layerName = layerName
    }

    abstract fun setOpacity(mapObject: T)

    abstract fun setVisible(mapObject: T)

    abstract fun updateStyle(styleModel: V, updatedStyleParams: Flags, layerItemToThemeColorMap: LongSparseArray<Int>)

    abstract fun isStatic(): Boolean

    open fun addItem(p0: T) {
        items.add(p0)
    }

    open fun redrawAll() {
        // When called off the UI thread, the posted runnables run after this monitor is released,
        // not inside it.
        synchronized(lock) {
            for (mapShape in items) {
                mapListener?.let {
                    val runnable = DispatchRunnable2(0, mapShape, this)
                    val fragment = it as MapFragment
                    if (fragment.canUpdateUi()) {
                        fragment.hostActivity().runOnUiThread(runnable)
                    }
                }
            }
        }
    }

    open fun clear() {
        synchronized(lock) {
            this.items.clear()
        }
        // cancel(true) also interrupts the background thread if the task is running.
        if (task != null && !task!!.isCancelled) {
            task!!.cancel(true)
        }
        // With the listener gone, later reset and redrawAll post nothing and getStyle returns
        // null.
        mapListener = null
    }

    fun getStyle(): BaseLayer? {
        return mapListener?.let {
            ((it as MapFragment).drawController as MapDrawController).getStyleModel(layerName)
        }
    }

    open fun reset() {
        synchronized(lock) {
            val listener = mapListener
            if (listener != null) {
                val canUpdate = (listener as MapFragment).canUpdateUi()
                // The task is cancelled even when the UI can no longer be updated.
                if (task?.isCancelled == false) {
                    task?.cancel(true)
                }

                if (canUpdate) {
                    count = 0
                    // Iterates a snapshot, so a change to items during the loop cannot break the
                    // iteration.
                    for (mapShape in items.toList()) {
                        mapListener?.let {
                            val runnable = DispatchRunnable2(1, this, mapShape)
                            val fragment = it as MapFragment
                            if (fragment.canUpdateUi()) {
                                fragment.hostActivity().runOnUiThread(runnable)
                            }
                        }
                    }
                    // runOnUiThread runs at once on the UI thread and otherwise queues in order,
                    // so this runnable always runs after the per-item ones above.
                    val runnable = DeferredActionRunnable(8, this)
                    if (listener.canUpdateUi()) {
                        listener.hostActivity().runOnUiThread(runnable)
                    }
                }
            }
        }
    }

    fun filterByFeatures(
        mapItemFeatures: List<NamedLayerId>,
        transparencyTransformation: ItemHandler
    ) {
        // Sanity check
        if (items.isNotEmpty()) {
            // Only the first item's type is checked; all items are then treated as DrawnItem.
            val item = items.get(0)
            if (item is DrawnItem) {
                val drawnItems = items as List<DrawnItem>
                // Throws when the layer has no name.
                val gmName = layerName!!
                drawnItems.forEach {
                    var shouldRemove = true

                    // An item is kept only if some feature matches both this layer's name and the
                    // item's id. With an empty feature list, every item goes to the handler.
                    // Example: layer "roads", features [(roads, 5)], item ids 5 and 7; only item 7
                    // is passed to handle(it, null).
                    for (mapItemFeature in mapItemFeatures) {
                        if (gmName == mapItemFeature.name && it.id == mapItemFeature.id) {
                            shouldRemove = false
                            break
                        }
                    }

                    if (shouldRemove) {
                        transparencyTransformation.handle(it, null)
                    }
                }
            }
        }
    }
}
