/*
 * Builds and styles polyline features for one map layer. createMapObjects turns GeoPackage map
 * shapes into PolylineItemFeature wrappers. applyStyle then builds a fresh StyleListenerRegistry
 * from the ExtendedFlags style parameters, adding style methods for each enabled flag group, and
 * stores it in styleLayer until clearListener drops it. colorByFeature supplies per-feature colors
 * whose alpha comes from the composite style model, while z-ordering and removal act directly on
 * the drawn polylines and the map fragment's polylineFeatures index.
 */
package app.map.layer

import android.util.LongSparseArray
import androidx.core.graphics.ColorUtils
import app.map.overlay.BaseLayer
import app.map.overlay.CompositeLayer
import app.map.tasks.Flags
import app.map.tasks.ExtendedFlags
import app.map.GeofenceItem
import com.zenvezo.discovermobile.map.MapFragment
import app.map.NamedLayerId
import app.map.store.SparseIntStore
import app.map.drawn.DrawnItem
import app.map.drawn.PolylineItemFeature
import app.navigation.TransportUtils
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import mil.nga.geopackage.map.geom.GoogleMapShape
import mil.nga.geopackage.map.geom.GoogleMapShapeType

/**
 * Shape layer for [ShapeKind.LINE] rendering.
 *
 * Retains a reference to the current [StyleListenerRegistry] for style updates.
 */
class LineLayer(owner: GeofenceItem?, featureModelList: List<*>, layerName: String?) :
    LayerMapFeature<PolylineItemFeature, BaseLayer, SparseIntStore>(owner, featureModelList, layerName) {

    /**
     * Replaced by a new registry on every applyStyle call, including content styling, and set to
     * null by clearListener.
     */
    @JvmField
    var styleLayer: StyleListenerRegistry<PolylineItemFeature>? = null
    /**
     * Returned by getLineWidth; nothing in this class changes it after construction.
     */
    @JvmField
    var lineWidth = 0.5

    override fun setOpacity(style: PolylineItemFeature) {
        // The z-index becomes the current zoom level, so a line shown at zoom 12 gets z-index
        // 12.0; a feature with no drawn polyline is skipped.
        val t = getZoomLevel().toFloat()
        style.polyline?.setZIndex(t)
    }

    override fun setVisible(feature: PolylineItemFeature) {
        // Acts only while a map listener is attached, and that listener must be a MapFragment or
        // the cast throws; the id leaves the fragment's index before the polyline leaves the map.
        mapListener?.let {
            val map = it as MapFragment
            feature.polyline?.id?.let { id -> map.polylineFeatures.remove(id) }
            feature.polyline?.remove()
        }
    }

    override fun onItemsSelected(layerId: NamedLayerId?, mapItems: List<PolylineItemFeature>) {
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
    ): MutableList<PolylineItemFeature> {
        val list = mutableListOf<PolylineItemFeature>()
        // A null shape or any other shape type yields an empty list. A POLYLINE becomes either
        // unplaced options or an already drawn Polyline, and any other payload fails the cast. A
        // MULTI_POLYLINE adds one wrapper per options entry, so three entries give three items,
        // and yields null so the append below adds nothing more.
        val feature = when (shape?.shapeType) {
            GoogleMapShapeType.POLYLINE -> {
                if (shape.shape is PolylineOptions) {
                    val shape = shape.shape as PolylineOptions

                    PolylineItemFeature(null, shape, layerId)
                } else {
                    val shape = shape.shape as Polyline
                    PolylineItemFeature(shape, null, layerId)
                }
            }
            GoogleMapShapeType.MULTI_POLYLINE -> {
                (shape.shape as List<PolylineOptions?>).forEach {
                    list += PolylineItemFeature(null, it, layerId)
                }
                null
            }
            else -> null
        }
        feature?.apply { list += this }

        return list
    }

    override fun resolveContentStyle(
        layer: BaseLayer?,
        contentMap: LongSparseArray<Int>?
    ): SparseIntStore {
        val baseLayer = layer as CompositeLayer?
        val colorMap = SparseIntStore(contentMap)
        return colorMap
    }

    override fun getDefaultStyle(): Flags {
        return ExtendedFlags(true, true, true, true, true)
    }

    override fun getLayerType(): ShapeKind = ShapeKind.LINE

    override fun getLineWidth(): Double = lineWidth
    override fun createMapObjectHandler(d: PolylineItemFeature): StyleProgressListener = PolylineNotifier(this, d)

    override fun applyStyle(
        segments: SparseIntStore?,
        layerMapFeatureMapObjects: List<PolylineItemFeature>
    ) {
        val registry = StyleListenerRegistry<PolylineItemFeature>()
        styleLayer = registry
        // The new registry is stored before this check, so flags that are not ExtendedFlags leave
        // an empty registry in styleLayer.
        if (styleParams !is ExtendedFlags) return
        registry.addStyleMethod(PolylineInfoAction(this) as (PolylineItemFeature) -> Unit)
        val params = styleParams as ExtendedFlags
        // The scale flag gives every polyline the pattern layers of the icon style looked up by
        // the style model's display name.
        if (params.showScale) {
            val pattern = TransportUtils.iconStyleByName(
                (styleModel as CompositeLayer?)?.style?.getDisplayName()
            ).layers
            styleLayer?.addStyleMethod { item: PolylineItemFeature ->
                item.polyline?.pattern = pattern
            }
        }
        // The color action is added when the grid flag is set or a north indicator is present,
        // with colors from colorByFeature and the style model's alpha.
        val doTraverse = params.showGrid || params.hasNorthIndicator()
        if (doTraverse) {
            val colorMap = colorByFeature(segments?.values)
            val alpha = (styleModel as CompositeLayer?)?.getAlpha()
            styleLayer?.addStyleMethod(
                PolylineColorAction(
                    colorMap,
                    alpha
                ) as (PolylineItemFeature) -> Unit
            )
        }
        // The cap action is added whenever the scale branch or the grid/north branch applies, so
        // scale alone registers the pattern and then the cap, with no color action. Here the style
        // model must be a non-null CompositeLayer or the !! throws.
        if (params.showScale || doTraverse) {
            val colorMap = colorByFeature(segments?.values)
            val alpha = (styleModel as CompositeLayer?)?.getAlpha()
            val pattern = TransportUtils.iconStyleByName(
                (styleModel!! as CompositeLayer).style.getDisplayName()
            )
            styleLayer?.addStyleMethod(
                PolylineCapAction(
                    this,
                    colorMap,
                    alpha,
                    pattern
                ) as (PolylineItemFeature) -> Unit
            )
        }
        if (params.showLegend) {
            // The legend flag sets each polyline's stroke width to the style model's opacity
            // value; with no opacity the width is left unchanged.
            val opacity = (styleModel as CompositeLayer?)?.getOpacity()
            styleLayer?.addStyleMethod { item: PolylineItemFeature ->
                if (opacity != null) item.polyline?.width = opacity.toFloat()
            }
        }
    }

    override fun applyContentStyle(
        contentStyle: SparseIntStore,
        layerMapFeatureMapObjects: List<PolylineItemFeature>
    ) {
        // Content styling reuses the whole applyStyle path, so it also replaces styleLayer.
        applyStyle(contentStyle, layerMapFeatureMapObjects)
    }

    /**
     * Converts the per-feature colors and applies the layer's overlay opacity to each of them.
     */
    fun colorByFeature(colorMap: LongSparseArray<Int>?): LongSparseArray<Int> {
        // A new array is filled rather than the input being changed, and a null input gives an
        // empty array. Each color goes through hexToColor, and its alpha is then replaced with the
        // overlay opacity, or 255 (fully opaque) when there is no style model. An overlay opacity
        // of 128 therefore makes every feature color about half transparent.
        val colors = LongSparseArray<Int>()
        colorMap?.let {
            for (index in 0 until it.size()) {
                val featureId = it.keyAt(index)
                val color = it[featureId]
                colors.put(
                    featureId,
                    ColorUtils.setAlphaComponent(
                        TransportUtils.hexToColor(color),
                        (styleModel as CompositeLayer?)?.getOverlayOpacity() ?: 255
                    )
                )
            }
        }
        return colors
    }
}
