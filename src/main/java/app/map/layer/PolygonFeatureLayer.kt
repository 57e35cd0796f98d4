/*
 * Styles polygon features with a color per feature and, for patterned styles, with tiled bitmap
 * overlays attached to each polygon as ground overlays. collectCoordinates derives a grid size
 * from the largest bounds of all polygons, and every overlay built afterwards is seeded with it,
 * so it must run before overlays are made. applyStyle replaces the color map and, depending on the
 * LayeredFlags parts, rebuilds the overlay cache (keyed by color) and registers a fill action.
 * applyContentStyle instead compares the new colors with the old ones and rebuilds only what
 * changed. The companion helpers take the layer explicitly: one resolves a feature's display
 * color, the other narrows an overlay's tile scale before attaching it.
 */
package app.map.layer

import android.graphics.Bitmap
import android.graphics.Color
import android.util.LongSparseArray
import android.util.SparseArray
import androidx.fragment.app.Fragment
import app.map.GeofenceItem
import app.map.drawn.PolygonItem
import app.map.overlay.PatternLayer
import app.map.store.SparseIntStore
import app.navigation.TransportUtils
import app.map.tasks.Flags
import app.map.tasks.LayeredFlags
import com.zenvezo.discovermobile.map.MapFragment
import com.google.android.gms.maps.model.LatLngBounds
import unnamed.FilledPolygonAction
import unnamed.PolygonLayerFunction

class PolygonFeatureLayer(
    host: GeofenceItem?,
    featureModelList: List<*>,
    layerName: String
) : PolygonLayer<PatternLayer>(host, featureModelList, layerName) {
    /**
     * Grid size from the largest bounds of all polygons, set in collectCoordinates and passed to
     * every TileOverlay2 that createBitmapStyle builds.
     */
    private var polygonOpacity = 0.0
    @JvmField
    var boundsHolder = TileOverlay2()
    @JvmField
    var featureIdToColor = LongSparseArray<Int>()
    /**
     * Keyed by color value, not feature id, so features that share a color share one overlay.
     */
    @JvmField
    val bitmapStyleCache = SparseArray<TileOverlay2>()
    private val defaultPolygonStyle: Flags = LayeredFlags(
        true, true, true, true, true, true,
        true, true, true, true
    )
    /**
     * Starts at DEFAULT_LINE_WIDTH, can be changed by setSharedWidth, and is reset to
     * DEFAULT_LINE_WIDTH whenever applyStyle rebuilds the pattern overlays.
     */
    private var sharedBorderWidth: Double
    override fun getDefaultStyle(): Flags =
        defaultPolygonStyle
    override fun getLineWidth(): Double =
        sharedBorderWidth

    init {
        sharedBorderWidth = DEFAULT_LINE_WIDTH.toDouble()
    }

    override fun getColorIndex(featureId: Long): Int {
        // Features without a color get the pattern's getAlpha() value, or Color.BLACK when there
        // is no style model.
        return featureIdToColor.get(featureId, (styleModel as PatternLayer?)?.getAlpha() ?: Color.BLACK)
    }

    override fun collectCoordinates(mapItems: List<PolygonItem>) {
        super.collectCoordinates(mapItems)
        // Runs after super has filled coordinateLists, so the grid size reflects the current
        // polygons.
        polygonOpacity = TransportUtils.gridSizeForBounds(TransportUtils.largestBounds(coordinateLists))
        boundsHolder.scale = polygonOpacity
    }

    override fun setSharedWidth(first: Double) {
        sharedBorderWidth = first
    }

    override fun applyStyle(contentStyle: SparseIntStore?, layerMapFeatureMapObjects: List<PolygonItem>) {
        val alpha = contentStyle?.values
        // Colors are replaced before super.applyStyle runs, so getColorIndex already returns the
        // new values during it; a missing stroke opacity falls back to 255.
        featureIdToColor = TransportUtils.applyAlphaToColors(
            alpha, (styleModel as PatternLayer?)?.getStrokeOpacity() ?: 255
        )
        super.applyStyle(contentStyle, layerMapFeatureMapObjects)
        val params = styleParams
        if (params is LayeredFlags) {
            val patternLayer = styleModel as PatternLayer?
            if (patternLayer != null) {
                val style = params
                // the pattern bitmaps are rebuilt when any of these style parts is active
                val needsRuler = if (!style.showRuler) {
                    val patternDrawn = patternLayer.isDefaultPattern()
                    style.showCoordinates || style.showElevation || style.showHeading ||
                            (style.hasRulerOrScaleBar() && !patternDrawn)
                } else {
                    true
                }
                if (needsRuler) {
                    val hostFragment = mapListener
                    if (hostFragment != null) {
                        var bitmap: Bitmap? = null
                        val pattern = styleModel as PatternLayer?
                        if (pattern != null) {
                            val context = (hostFragment as Fragment).getContext()
                            // Only a custom pattern produces a bitmap; otherwise boundsHolder
                            // receives a null source bitmap.
                            if (pattern.hasCustomPattern()) {
                                val patternBitmap = pattern.renderPattern(context, pattern.getCombinedAlpha())
                                if (patternBitmap != null) {
                                    bitmap = pattern.applyFill(patternBitmap)
                                }
                            }
                        }
                        boundsHolder.sourceBitmap = bitmap
                        val bounds = TransportUtils.largestBounds(coordinateLists)
                        // With no polygon bounds, nothing is rebuilt, no action is registered and
                        // the line width is left unchanged.
                        if (bounds != null) {
                            boundsHolder.refreshTiles(bounds)
                            // The cache is emptied and then refilled with one build per feature
                            // entry; features with the same color write to the same cache slot.
                            bitmapStyleCache.clear()
                            var i = 0
                            val count = featureIdToColor.size()
                            while (i < count) {
                                val key = featureIdToColor.keyAt(i)
                                val colorIdx = featureIdToColor[key]
                                createBitmapStyle(colorIdx, bounds)
                                i++
                            }
                            styleLayer?.addStyleMethod(FilledPolygonAction(2, this, bounds) as (PolygonItem) -> Unit)
                            sharedBorderWidth = DEFAULT_LINE_WIDTH.toDouble()
                        }
                    }
                } else {
                    // Reached only when overlays are not rebuilt; with a default pattern and a
                    // ruler or scale bar, a different action is registered instead of the fill.
                    val isDefault = patternLayer.isDefaultPattern()
                    if (style.hasRulerOrScaleBar() && isDefault) {
                        styleLayer?.addStyleMethod(PolygonLayerFunction(3, this) as (PolygonItem) -> Unit)
                    }
                }
            }
        }
    }

    override fun applyContentStyle(contentStyle: SparseIntStore, layerMapFeatureMapObjects: List<PolygonItem>) {
        // The new registry is installed before the bounds check, so an early return leaves no
        // registered actions and keeps the old colors.
        styleLayer = StyleListenerRegistry()
        val bounds = TransportUtils.largestBounds(coordinateLists)
        if (bounds == null) return
        val alpha = contentStyle.values
        val pointCount = TransportUtils.applyAlphaToColors(
            alpha, (styleModel as PatternLayer?)?.getStrokeOpacity() ?: 255
        )
        val size = featureIdToColor.size()
        // The key sets count as unchanged only when the sizes agree and every old key appears in
        // the new colors.
        val styleModelAlpha = pointCount.size() == size
        val colorChanged = !styleModelAlpha || run {
            // a key that is missing from the new colors means the feature set changed
            var changed = false
            for (i in 0 until featureIdToColor.size()) {
                val key = featureIdToColor.keyAt(i)
                if (pointCount.indexOfKey(key) < 0) {
                    changed = true
                    break
                }
            }
            changed
        }
        if (!colorChanged) {
            // compare values
            var firstChangedKey: Long? = null
            // Every old key is known to exist in the new colors here, so keyIdx is never negative.
            // Example: old {1: red, 2: blue} and new {1: red, 2: green} make feature 2 the first
            // changed key.
            for (i in 0 until featureIdToColor.size()) {
                val key = featureIdToColor.keyAt(i)
                val keyIdx = pointCount.indexOfKey(key)
                if (pointCount.valueAt(keyIdx) != featureIdToColor.valueAt(i)) {
                    firstChangedKey = key
                    break
                }
            }
            // With no changed feature nothing is evicted or built, but the colors and the action
            // below are still set.
            if (firstChangedKey != null) {
                // Only the first changed feature is handled: its old color's cached overlay is
                // dropped and one for its new color is built. When the key set changed, the cache
                // is left untouched.
                val oldIndex = featureIdToColor.indexOfKey(firstChangedKey)
                if (oldIndex > -1) {
                    val oldColorIndex = featureIdToColor.valueAt(oldIndex)!!
                    bitmapStyleCache.remove(oldColorIndex)
                }

                val newIndex = pointCount.indexOfKey(firstChangedKey)
                if (newIndex > -1) {
                    val newColorIndex = pointCount.valueAt(newIndex)!!
                    createBitmapStyle(newColorIndex, bounds)
                }
            }
        }
        featureIdToColor = pointCount
        styleLayer?.addStyleMethod(FilledPolygonAction(2, this, bounds) as (PolygonItem) -> Unit)
    }

    /**
     * Without a host, the overlay is cached with no bitmap and its tiles are not refreshed.
     * Without a custom pattern, tiles are refreshed from a null bitmap. Any earlier entry for the
     * same color is replaced.
     */
    fun createBitmapStyle(
        colorIndex: Int,
        bounds: LatLngBounds
    ): TileOverlay2 {
        val overlay = TileOverlay2(polygonOpacity)
        mapListener?.let { hostFragment ->
            var bmp: Bitmap? = null
            val pattern = styleModel as PatternLayer?
            if (pattern != null) {
                val context = (hostFragment as Fragment).getContext()
                if (pattern.hasCustomPattern()) {
                    bmp = pattern.applyFill(pattern.renderPattern(context, colorIndex))
                }
            }
            overlay.sourceBitmap = bmp
            overlay.refreshTiles(bounds)
        }
        bitmapStyleCache.put(colorIndex, overlay)
        return overlay
    }

    fun createPolygonOverlay(
        patternOverlay: TileOverlay2,
        polygonItem: PolygonItem,
        polygon: com.google.android.gms.maps.model.Polygon?
    ): com.google.android.gms.maps.model.GroundOverlay? {
        if (mapListener == null) return null
        val zIndex = getZoomLevel()
        // An overlay is built only when the pattern overlay has a tile bitmap, and then polygon
        // must be non-null or the !! throws.
        val overlayOptions = if (patternOverlay.tileBitmap != null) {
            patternOverlay.createOverlay(polygon!!.getPoints(), zIndex)
        } else {
            null
        }
        val mapHost = mapListener
        val overlay = if (overlayOptions != null && mapHost != null) {
            (mapHost as MapFragment).map.addGroundOverlay(overlayOptions)
        } else {
            null
        }
        // The previous overlay is removed from the map before the new one, possibly null, takes
        // its place, so each item holds at most one.
        polygonItem.polygonController?.remove()
        polygonItem.polygonController = null
        polygonItem.polygonController = overlay
        mapListener?.let { h ->
            (h as MapFragment).overlaysById.put(polygonItem.polygon?.getId(), overlay)
        }
        return polygonItem.polygonController
    }

    companion object {
        private val DEFAULT_LINE_WIDTH: Int = 5

        @JvmStatic
        fun getFeatureColor(layer: PolygonFeatureLayer, featureId: Long): Int? {
            // For the default pattern, the feature color, or combinedAlpha (which must then be
            // non-null) when the feature has none, gets its alpha replaced by the stroke opacity;
            // for example, 0xFF3366CC with opacity 128 becomes 0x803366CC. Other patterns return
            // combinedAlpha for every feature.
            val base: Int? = layer.featureIdToColor.get(featureId)
            val pattern = layer.styleModel as PatternLayer?
            return if (pattern != null && pattern.isDefaultPattern()) {
                androidx.core.graphics.ColorUtils.setAlphaComponent(
                    base ?: (layer.styleModel as PatternLayer?)?.combinedAlpha!!,
                    (layer.styleModel as PatternLayer?)?.getStrokeOpacity() ?: 255
                )
            } else (layer.styleModel as PatternLayer?)?.combinedAlpha
        }

        @JvmStatic
        fun extendBoundsForFeature(
            layer: PolygonFeatureLayer,
            overlay: TileOverlay2,
            polygonItem: PolygonItem,
            bounds: LatLngBounds
        ) {
            // The scale only shrinks: an overlay at 0.5 drops to 0.2 for bounds giving 0.2 and is
            // re-tiled and marked changed, but stays at 0.5 for bounds giving 0.8. The polygon
            // overlay is created in either case.
            val size = TransportUtils.gridSizeForBounds(bounds)
            if (size < overlay.scale) {
                overlay.scale = size
                overlay.refreshTiles(bounds)
                overlay.changed = true
            }
            layer.createPolygonOverlay(overlay, polygonItem, polygonItem.polygon)
        }
    }
}
