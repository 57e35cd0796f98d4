/*
 * Builds and styles filled polygons for a map layer, with subclasses supplying getColorIndex.
 * createMapObjects wraps GeoPackage polygon shapes as PolygonItem objects, either drawn
 * polygon/controller pairs or FeatureHolder payloads, and records each item's points in
 * coordinateLists. applyStyle resets the width shared through the companion object, then builds a
 * new StyleListenerRegistry from the ExtendedFlags parameters, while applyContentStyle only
 * installs an empty one. Removal handles the polygon, its controller and the map fragment's two id
 * indexes together, and setVisibilityExcept changes the clickability of every other item.
 */
package app.map.layer

import android.os.RemoteException
import android.util.LongSparseArray
import app.map.overlay.BaseLayer
import app.map.overlay.ColorLayer
import app.map.tasks.FullFlags
import app.map.tasks.ExtendedFlags
import app.map.GeofenceItem
import com.zenvezo.discovermobile.map.MapFragment
import app.map.NamedLayerId
import app.map.store.SparseIntStore
import app.map.drawn.DrawnItem
import app.map.drawn.PolygonWrapper
import app.map.drawn.FeatureHolder
import app.map.drawn.PolygonItem
import app.navigation.TransportUtils
import unnamed.PolygonLayerFunction
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import java.util.concurrent.CopyOnWriteArrayList
import mil.nga.geopackage.map.geom.GoogleMapShape
import mil.nga.geopackage.map.geom.GoogleMapShapeType

/**
 * Shape layer for [ShapeKind.POLYGON] rendering.
 *
 * Manages polygons with z-ordering, visibility toggling,
 * and style parameter application. Shared layer width is tracked across
 * instances via a companion property.
 */
abstract class PolygonLayer<T : ColorLayer>(owner: GeofenceItem?, featureModelList: List<*>, layerName: String) :
    LayerMapFeature<PolygonItem, BaseLayer, SparseIntStore>(owner, featureModelList, layerName) {

    /**
     * Replaced on each applyStyle and applyContentStyle call; set to null by clearListener.
     */
    @JvmField
    var styleLayer: StyleListenerRegistry<PolygonItem>? = null
    /**
     * Gets one point list per created item; it grows with every createMapObjects call, and nothing
     * shown here clears it.
     */
    @JvmField
    val coordinateLists = mutableListOf<List<LatLng>>()

    override fun setOpacity(style: PolygonItem) {
        // The polygon and its controller get the same z-index, the current zoom level, so they
        // stay stacked together.
        val t = getZoomLevel().toFloat()
        style.polygon?.setZIndex(t)
        style.polygonController?.setZIndex(t)
    }

    override fun setVisible(feature: PolygonItem) {
        // Acts only while a MapFragment listener is attached. The polygon id leaves
        // polygonFeatures and the controller id leaves polygonData before both objects are removed
        // from the map. Nulling the controller means a repeated call finds no controller left to
        // remove.
        mapListener?.let {
            val map = it as MapFragment
            feature.polygon?.getId()?.let { id -> map.polygonFeatures.remove(id) }
            val controllerId = feature.polygonController?.let { controller ->
                controller.id
            }
            controllerId?.let { id -> map.polygonData.remove(id) }
            feature.polygon?.remove()
            feature.polygonController?.remove()
            feature.polygonController = null
        }
    }

    override fun onItemsSelected(layerId: NamedLayerId?, mapItems: List<PolygonItem>) {
        // With no map listener every item is skipped; otherwise each item is added unless it is
        // already present.
        mapItems.forEach { item ->
            if (mapListener == null) return@forEach
            addMapObjectIfAbsent(item)
        }
    }

    override fun clearListener() {
        styleLayer = null
    }

    override fun createMapObjects(
        layerId: Long,
        shape: GoogleMapShape?
    ): MutableList<PolygonItem> {
        val list = mutableListOf<PolygonItem>()
        // The shape must be non-null or the !! throws. A POLYGON becomes a FeatureHolder item or a
        // drawn polygon/controller pair from a PolygonWrapper, and any other payload fails the
        // cast. A MULTI_POLYGON adds one item per element and yields null, so the append below
        // adds nothing more. Any other type gives an empty list.
        val feature = when (shape!!.shapeType) {

            GoogleMapShapeType.POLYGON -> {
                if (shape.shape is FeatureHolder) {
                    PolygonItem(layerId, null, null, shape.shape as FeatureHolder)
                } else {
                    val filledPolygon = shape.shape as PolygonWrapper
                    PolygonItem(
                        layerId,
                        filledPolygon.polygon,
                        filledPolygon.polygonController,
                        null
                    )
                }
            }
            GoogleMapShapeType.MULTI_POLYGON -> {
                (shape.shape as List<*>).forEach {
                    if (it is FeatureHolder) {
                        list += PolygonItem(layerId, null, null, it)
                    } else {
                        val polyWrapper = it as PolygonWrapper
                        list += PolygonItem(
                            layerId,
                            polyWrapper.polygon,
                            polyWrapper.polygonController,
                            null
                        )
                    }
                }
                null
            }
            else -> null
        }

        feature?.apply { list += this }

        // Points are recorded for every created item, including each part of a multi-polygon.
        collectCoordinates(list)

        return list
    }

    /**
     * Wraps the per-feature color map in a content style.
     *
     * @param baseLayer
     * @param colorMap
     * @return segment colors map
     */
    override fun resolveContentStyle(
        baseLayer: BaseLayer?,
        colorMap: LongSparseArray<Int>?
    ): SparseIntStore {
        // The base layer must be null or a ColorLayer or this cast throws; the color map is
        // wrapped without any change.
        val layer = baseLayer as ColorLayer?
        return SparseIntStore(colorMap)
    }

    /**
     * Reads the companion value shared by all polygon layers, which applyStyle sets to 0.5.
     */
    override fun getLineWidth(): Double = sharedWidth

    /**
     * Returns [ShapeKind.POLYGON]
     * @return
     */
    override fun getLayerType(): ShapeKind = ShapeKind.POLYGON

    override fun createMapObjectHandler(d: PolygonItem): StyleProgressListener = FilledPolygonNotifier(this, d)

    /**
     * Apply styles for this layer
     *
     * @param segments
     * @param layerMapFeatureMapObjects
     */
    override fun applyStyle(
        segments: SparseIntStore?,
        layerMapFeatureMapObjects: List<PolygonItem>
    ) {
        styleLayer = StyleListenerRegistry()
        // The reset runs for every instance before the flag check, so styling any polygon layer
        // changes the width that all of them report.
        setSharedWidth(0.5)
        // Flags that are not ExtendedFlags leave the new, empty registry in place.
        if (styleParams !is ExtendedFlags) return
        styleLayer?.addStyleMethod(FilledPolygonInfoAction(this) as (PolygonItem) -> Unit)
        val stylizeFlag = this.styleParams as ExtendedFlags
        // The scale flag registers a layer function with the pattern layers of the icon style
        // named by the style model's display name. Here the style model must be a non-null
        // ColorLayer.
        if (stylizeFlag.showScale) {
            val pattern = TransportUtils.iconStyleByName(
                (styleModel!! as ColorLayer).style.getDisplayName()
            ).layers
            styleLayer!!.addStyleMethod(
                PolygonLayerFunction(
                    5,
                    pattern
                ) as (PolygonItem) -> Unit
            )
        }
        // The grid flag or a north indicator registers a layer function built with this layer
        // itself.
        if (stylizeFlag.showGrid || stylizeFlag.hasNorthIndicator()) {
            styleLayer!!.addStyleMethod(
                PolygonLayerFunction(
                    4,
                    this
                ) as (PolygonItem) -> Unit
            )
        }
        if (stylizeFlag.showLegend) {
            // The legend flag registers a stroke action with the style model's opacity, which
            // again requires a non-null ColorLayer.
            val opacity = (styleModel!! as ColorLayer).getOpacity()
            styleLayer!!.addStyleMethod(PolygonStrokeAction(opacity) as (PolygonItem) -> Unit)
        }
    }

    override fun applyContentStyle(
        contentStyle: SparseIntStore,
        layerMapFeatureMapObjects: List<PolygonItem>
    ) {
        // Only an empty registry is installed here; the content colors are not applied in this
        // method.
        styleLayer = StyleListenerRegistry()
    }

    open fun collectCoordinates(
        mapItems: List<PolygonItem>
        ) {
        // Lists are appended rather than replaced, so two calls with three items each leave six
        // lists.
        mapItems.forEach {
            coordinateLists.add(it.getPoints())
        }
    }

    abstract fun getColorIndex(layerId: Long): Int


    /**
     * Sets the line width shared by all polygon layers
     *
     * @param width
     */
    open fun setSharedWidth(width: Double) {
        // Writes the companion field, so the new width is seen by every polygon layer instance.
        sharedWidth = width
    }

    /**
     * Sets the visibility of every polygon except the one with the given id
     *
     * @param polygonTag id of the polygon to leave untouched
     * @param visible
     */
    fun setVisibilityExcept(polygonTag: Long?, visible: Boolean) {
        // A null id makes this call do nothing.
        if (polygonTag == null) return

        // The filter runs over a copy of items, and each other polygon's clickable flag is set
        // rather than its visibility. With ids 1, 2 and 3 and a tag of 2, polygons 1 and 3 change
        // and polygon 2 is left untouched.
        CopyOnWriteArrayList(items).filter { it.id != polygonTag }.forEach {
            it.polygon?.setClickable(visible)
        }

    }

    companion object {

        /**
         * This width is held once for the whole class and stays 0.0 until applyStyle or
         * setSharedWidth runs.
         */
        @JvmField
        var sharedWidth = 0.0

    }
}
