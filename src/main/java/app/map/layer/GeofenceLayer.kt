/*
 * A polygon layer for geofences that, besides the base layer's drawing, builds extra outline
 * shapes per geofence on background tasks and styles them. applyGeofenceStyle registers a
 * PolygonSelection under the geofence stamp and starts a PolygonGeofenceTask from the first drawn
 * polygon's points, keeping the task in tileTasks so cancelTileTasks can stop it. Shapes stored in
 * objectsByFeatureId follow the layer on opacity changes, where they are placed below it, and they
 * are released when visibility is set. findFenceStyle reads back the polygon held under a stamp in
 * styleByFenceId.
 */
package app.map.layer

import android.os.AsyncTask
import android.util.LongSparseArray
import app.map.GeofenceItem
import app.map.drawn.PolygonForGeofence
import app.map.drawn.PolygonItem
import app.map.drawn.PolygonWrapper
import app.map.overlay.DefaultLayer
import app.map.overlay.OutlineLayer
import app.map.state.PolygonSelection
import app.map.store.SparseIntStore
import app.map.tasks.ChainedFlags
import app.map.tasks.FullFlags
import app.map.tasks.Flags
import app.navigation.TransportUtils
import app.map.util.MapDomainUtils
import app.geofence.polygon.GeofencePointType
import app.geofence.polygon.PolygonGeofenceTask
import app.units.DistanceUnit
import map.layer.model.shape.Measure
import unnamed.FilledPolygonAction
import unnamed.PolygonLayerFunction
import com.google.android.gms.maps.model.PatternItem
import java.util.LinkedHashMap

class GeofenceLayer(
        mapListener: GeofenceItem?,
        featureModelList: List<*>,
        layerName: String) :
        PolygonLayer<OutlineLayer>(mapListener, featureModelList, layerName) {

    @JvmField
    val objectsByFeatureId: LongSparseArray<MutableList<PolygonWrapper>>
    @JvmField
    var tileTasks: MutableList<PolygonGeofenceTask>? = null
    @JvmField
    val styleByFenceId: MutableMap<Long, PolygonSelection>

    override fun getColorIndex(featureId: Long) = (styleModel as OutlineLayer?)
            ?.getAlpha() ?: -16777216

    /**
     * Cancels every queued geofence task with interruption and empties the list, so a second call
     * has nothing left to cancel; a null list does nothing.
     */
    fun cancelTileTasks() {
        tileTasks?.let { tasks ->
            for (task in tasks) { task.cancel(true) }
            tasks.clear()
        } ?: return
    }

    /**
     * Fence drawing
     *
     * @param geofenceModel Model
     * @param distanceUnit Distance unit
     * @param styleModel Border model
     */
    fun applyGeofenceStyle(
            geofenceModel: Measure,
            distanceUnit: DistanceUnit,
            styleModel: OutlineLayer
    ) {
        // The style is stored before the lookup, so it changes even when the geofence has no drawn
        // objects and the method returns early.
        this.styleModel = styleModel

        objectsById[geofenceModel.stamp] ?: return

        objectsById[geofenceModel.stamp]
                ?.takeIf { it.isNotEmpty() }
                ?.get(0)
                ?.points
                ?.let { points ->
                    styleByFenceId[geofenceModel.stamp] = PolygonSelection()

                    // The geofence length is converted from the chosen unit to meters before it
                    // becomes the task's radius.
                    val circleRadiusMeters = MapDomainUtils.toMeters(distanceUnit, geofenceModel.length.toFloat())

                    val task = PolygonGeofenceTask(this)
                    // tileTasks must be assigned before this call, since it is dereferenced with a
                    // non-null assertion.
                    tileTasks!!.add(task)
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, PolygonForGeofence(
                            geofenceModel.stamp, circleRadiusMeters.toDouble(), points, GeofencePointType.OUTER))
                }
    }

    val lineStyle: DefaultLayer?
        get() = (styleModel as OutlineLayer?)?.border

    val patternDrawables: List<PatternItem>?
        get() {
            val border = lineStyle
            val iconStyle = TransportUtils.iconStyleByName(border?.style?.getDisplayName())

            return iconStyle.layers
        }

    /**
     * Six enabled flags chained onto a FullFlags parent, which applyStyle later reads through
     * parent.
     */
    override fun getDefaultStyle(): Flags = ChainedFlags(true, true, true, true, true, true, FullFlags())

    /**
     * Geofence type
     *
     * @return Type
     */
    override fun getLayerType() = ShapeKind.GEOFENCE

    override fun applyStyle(
            contentStyle: SparseIntStore?,
            layerMapFeatureMapObjects: List<PolygonItem>
    ) {
        super.applyStyle(contentStyle, layerMapFeatureMapObjects)

        // Style methods are added only when the style parameters are chained flags; any other kind
        // leaves just the base styling.
        val updatedGeofenceStyleParams = styleParams as? ChainedFlags ?: return

        if (updatedGeofenceStyleParams.hasRulerOrScaleBar()) {
            styleLayer
                    ?.addStyleMethod(PolygonLayerFunction(2, this) as (PolygonItem) -> Unit)
        }

        // Inside the grid branch the checks read the parent flags, not the chained ones, and each
        // enabled flag adds its own style method in this order.
        if (updatedGeofenceStyleParams.showGrid) {
            val colorFlags = updatedGeofenceStyleParams.parent

            if (colorFlags.showScale) {
                val patterns = patternDrawables
                styleLayer?.addStyleMethod(
                        FilledPolygonAction(0, this, patterns) as (PolygonItem) -> Unit)
            }
            if (colorFlags.hasNorthIndicator()) {
                styleLayer?.addStyleMethod(
                        PolygonLayerFunction(1, this) as (PolygonItem) -> Unit)
            }
            if (colorFlags.showLegend) {
                val opacity = lineStyle?.getOpacity()
                styleLayer?.addStyleMethod(
                        FilledPolygonAction(1, this, opacity) as (PolygonItem) -> Unit)
            }
            if (colorFlags.hasRulerOrScaleBar()) {
                styleLayer?.addStyleMethod(
                        PolygonLayerFunction(0, this) as (PolygonItem) -> Unit)
            }
        }
    }

    override fun setOpacity(mapObject: PolygonItem) {
        super.setOpacity(mapObject)

        // Shapes of the geofence are put one level below the layer's z-index
        val zIndex = (getZoomLevel() - 1).toFloat()
        objectsByFeatureId[mapObject.id]?.forEach { w ->
            w.polygon?.setZIndex(zIndex.toInt().toFloat())
            w.polygonController?.setZIndex(zIndex.toInt().toFloat())
        }
    }

    override fun getZoomLevel(): Int =
        super.getZoomLevel() - 1

    override fun setVisible(mapObject: PolygonItem) {
        super.setVisible(mapObject)

        // Once the base visibility change has run, every shape stored for the feature is released.
        objectsByFeatureId[mapObject.id]?.forEach { w ->
            w.release()
        }
    }

    companion object {
        /**
         * Finds the map shape drawn for the geofence
         *
         * @param layer Layer
         * @param fenceId Geofence id
         * @return Shape, or null if there is none
         */
        fun findFenceStyle(layer: GeofenceLayer, fenceId: Long): com.google.android.gms.maps.model.Polygon? {
            // Yields null when no selection was registered for the id or the selection holds no
            // polygon yet.
            return layer.styleByFenceId[fenceId]
                    ?.to
                    ?.polygon
        }
    }

    init {
        this.objectsByFeatureId = LongSparseArray()
        // An insertion-ordered map, so selections are iterated in the order applyGeofenceStyle
        // registered them.
        this.styleByFenceId = LinkedHashMap()
    }
}
