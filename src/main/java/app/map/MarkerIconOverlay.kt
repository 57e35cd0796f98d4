/*
 * Redraws a map marker's icon on behalf of the animator base class, picking a drawable once at
 * construction and tinting it with whatever color and value each call passes in. The drawable
 * comes from the layer's own color resolution when the layer is renderable and the store is
 * structured, and from the style's display name in the other cases. Both redraw paths act only on
 * the main thread and only while the marker is visible, and a rejected icon leaves the marker as
 * it was.
 */
package app.map

import android.content.Context
import android.os.Looper
import app.location.format.BitmapUtils
import app.map.overlay.BaseLayer
import app.map.overlay.RenderableLayer
import app.map.store.StructuredSparseStore
import app.map.store.SparseIntStore
import app.map.util.MapDomainUtils
import app.navigation.TransportUtils
import com.google.android.gms.maps.model.Marker

/**
 * Marker Highlighter
 */
class MarkerIconOverlay (
        private val marker: Marker,
        private val styleModel: BaseLayer,
        private val iconIndex: Int,
        private val context: Context,
        private val contentStyle: SparseIntStore,
        private val featureId: Long
) : BlinkAnimator(context) {

    private val iconResId: Int
    private val baseSize: Int
    private val iconRadius: Int

    init {
        val symbolResName = styleModel.style.getDisplayName()
        iconResId = if (styleModel is RenderableLayer) {
            if (contentStyle is StructuredSparseStore) {
                styleModel.resolveColor(contentStyle, featureId, context)
            } else {
                MapDomainUtils.getDrawableResourceId(context, symbolResName)
            }
        } else {
            MapDomainUtils.getDrawableResourceId(context, symbolResName)
        }

        baseSize = styleModel.getOpacity()
        // The animation's maximum sits 30 above the base size: a base of 50 gives getMaxValue a
        // result of 80.
        iconRadius = baseSize + 30
    }

    override fun applyHighlight(color: Int, alpha: Float) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!marker.isVisible) {
                return
            }

            try {
                // The animated value, truncated to an integer, takes the place that applyNormal
                // fills with baseSize.
                marker.setIcon(
                        BitmapUtils.createBitmapDescriptor(context, iconResId, color, alpha.toInt())
                )
            } catch (ex: IllegalArgumentException) {
                // The icon is left unchanged
            }
        }
    }

    override fun applyNormal(color: Int, alpha: Float) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!marker.isVisible) {
                return
            }

            try {
                marker.setIcon(
                        BitmapUtils.createBitmapDescriptor(context, iconResId, color, baseSize)
                )
            } catch (ex: IllegalArgumentException) {
                // The icon is left unchanged
            }
        }
    }

    override fun getMaxValue() = iconRadius.toFloat()

    /**
     * Because baseSize is passed as the value, this draws the same icon applyNormal would draw for
     * the color derived from iconIndex.
     */
    override fun refresh() {
        applyHighlight(
                TransportUtils.hexToColor(iconIndex),
                baseSize.toFloat()
        )
    }
}
