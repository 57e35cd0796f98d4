/*
 * Turns point geometries into MarkerItem wrappers and styles them on a Google Map.
 * createMapObjects builds the items. applyStyle and applyContentStyle both feed loadMapObjects,
 * which computes per-feature style descriptors from the RenderableLayer style model and the
 * content store. It then registers a MarkerPlacementAction on a fresh StyleListenerRegistry.
 * Content styles come from the host MapFragment's draw controller when a listener is attached,
 * otherwise from a plain StructuredSparseStore. Code that touches the host casts mapListener to
 * Fragment or MapFragment, so the listener must be one.
 */
package app.map.layer

import android.util.LongSparseArray
import androidx.fragment.app.Fragment
import app.map.GeofenceItem
import app.map.MapPresenter
import app.map.NamedLayerId
import app.map.drawn.DrawnItem
import app.map.drawn.MarkerItem
import app.map.overlay.BaseLayer
import app.map.overlay.RenderableLayer
import app.map.store.SparseIntStore
import app.map.store.StructuredSparseStore
import app.tools.fragment.StructureToolMethod
import app.navigation.TransportUtils
import app.map.tasks.Flags
import app.map.tasks.SimpleFlags
import app.map.MapDrawController
import com.zenvezo.discovermobile.map.MapFragment
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import mil.nga.geopackage.map.geom.GoogleMapShape

class PointFeatureLayer(
    host: GeofenceItem?,
    featureModelList: List<*>,
    layerName: String?
) : LayerMapFeature<MarkerItem, BaseLayer, SparseIntStore>(host, featureModelList, layerName) {
    /**
     * Layer-wide descriptor from the last loadMapObjects call; it is replaced only when a map
     * listener is present.
     */
    private var pointStyleHolder: com.google.android.gms.maps.model.BitmapDescriptor? = null
    /**
     * Replaced by a fresh registry on every loadMapObjects call and set to null by clearListener,
     * so actions registered earlier are dropped each time styles reload.
     */
    @JvmField
    var mapObjectsListener: StyleListenerRegistry<MarkerItem>? = null
    var pointLineWidth = 0.75

    /**
     * The registry stays empty when there is no style model or no map listener; otherwise one
     * placement action receives both the per-feature descriptors and the layer-wide one.
     */
    fun loadMapObjects(contentStyle: StructuredSparseStore?, layerMapFeatureMapObjects: List<MarkerItem>) {
        mapObjectsListener = StyleListenerRegistry()
        if (styleModel != null) {
            val pointStyles = LongSparseArray<Any>()
            for (mapObject in layerMapFeatureMapObjects) {
                val featureId = mapObject.id
                val styled = styleModel as RenderableLayer?
                var styleDescriptor: Any? = null
                if (styled != null) {
                    // a thematic color from the content style wins over the layer's own color
                    val thematicColor = contentStyle?.values?.get(featureId)
                    styleDescriptor = styled.renderWithAlpha(
                        context,
                        if (thematicColor != null) TransportUtils.hexToColor(thematicColor) else styled.getAlpha(),
                        styled.resolveColor(contentStyle, featureId, context)
                    )
                }
                // Null descriptors are skipped, so features the renderer yields nothing for are
                // simply absent from pointStyles.
                if (styleDescriptor != null) {
                    pointStyles.put(featureId, styleDescriptor)
                }
            }
            // Without a host listener no action is registered, even though pointStyles may already
            // be filled.
            val h = mapListener
            if (h != null) {
                val style = (styleModel as RenderableLayer?)?.render((h as Fragment).getContext())
                pointStyleHolder = style
                mapObjectsListener?.addStyleMethod(MarkerPlacementAction(style, h, this, pointStyles, contentStyle) as (MarkerItem) -> Unit)
            }
        }
    }

    /**
     * Takes the marker off the map and out of the fragment's markersById registry; nothing happens
     * when no map listener is attached.
     */
    override fun setVisible(mapObject: MarkerItem) {
        val n = mapObject as MarkerItem
        mapListener?.let { h ->
            val fragment = h as MapFragment
            val id = n.marker?.id
            if (id != null) {
                fragment.markersById.remove(id)
            }
            n.marker?.remove()
        }
    }

    override fun setOpacity(mapObject: MarkerItem) {
        val n = mapObject as MarkerItem
        // The z-index follows the current zoom level, so zoom 14 gives z-index 14.0.
        val index = getZoomLevel().toFloat()
        n.marker?.setZIndex(index)
    }

    override fun onItemsSelected(hitItem: NamedLayerId?, mapItems: List<MarkerItem>) {
        // Only the first selected item is added; the rest are ignored and an empty list does
        // nothing.
        if (mapItems.isEmpty()) return
        addMapObjectIfAbsent(mapItems[0])
    }

    /**
     * Returns true when sparseArraysDiffer reports a difference in values, stringValues or
     * intValues. second must be a non-null StructuredSparseStore or the cast throws; first may be
     * null.
     */
    override fun stylesEqual(first: SparseIntStore?, second: SparseIntStore?): Boolean {
        val previous = first as StructuredSparseStore?
        val current = second as StructuredSparseStore
        return TransportUtils.sparseArraysDiffer(previous?.values, current.values) ||
                TransportUtils.sparseArraysDiffer(current.stringValues, previous?.stringValues) ||
                TransportUtils.sparseArraysDiffer(current.intValues, previous?.intValues)
    }

    override fun clearListener() {
        mapObjectsListener = null
    }

    /**
     * Yields an empty list when the shape or its type is null, and for any type ordinal other than
     * 7 or 10.
     */
    override fun createMapObjects(featureId: Long, shape: GoogleMapShape?): MutableList<MarkerItem> {
        val shapeType = shape?.shapeType ?: return mutableListOf()
        val list = mutableListOf<MarkerItem>()
        val type = shapeType
        when (type.ordinal) {
            7 -> {
                // A single shape arrives either as MarkerOptions not yet on the map or as an
                // existing Marker; the MarkerItem keeps whichever it got.
                if (shape.shape is MarkerOptions) {
                    list.add(MarkerItem(null, shape.shape as MarkerOptions, featureId))
                } else {
                    list.add(MarkerItem(shape.shape as Marker, null, featureId))
                }
            }
            10 -> {
                // Each option becomes its own MarkerItem, all sharing the same featureId.
                val options = shape.shape as List<MarkerOptions?>
                list.addAll(options.asSequence().map { MarkerItem(null, it, featureId) })
            }
            else -> {}
        }
        return list
    }

    /**
     * With a host, the draw controller builds the store from the layer name and feature map; with
     * no host, or a null result, featureStyleMap is wrapped together with two empty arrays.
     */
    override fun resolveContentStyle(styleModel: BaseLayer?, featureStyleMap: LongSparseArray<Int>?): SparseIntStore {
        val rLayer = styleModel as RenderableLayer?
        val h = mapListener
        val contentStyle = if (h != null) {
            ((h as MapFragment).drawController as MapDrawController).buildContentStyle(layerName, rLayer, featureStyleMap)
        } else {
            null
        }
        return contentStyle
            ?: (StructuredSparseStore(
                featureStyleMap,
                LongSparseArray(),
                LongSparseArray(),
                StructureToolMethod.UNK
            ))
    }

    override fun getDefaultStyle(): Flags =
        SimpleFlags(true, true, true, true, true)
    override fun getLineWidth(): Double =
        pointLineWidth
    override fun getLayerType(): ShapeKind =
        ShapeKind.POINT

    override fun createMapObjectHandler(mapObject: MarkerItem): StyleProgressListener {
        return MarkerNotifier(this, mapObject)
    }

    /**
     * A null store is accepted here; contentStyle?.values then supplies no thematic colors, so
     * every feature falls back to getAlpha().
     */
    override fun applyStyle(contentStyle: SparseIntStore?, list: List<MarkerItem>) {
        loadMapObjects(contentStyle as StructuredSparseStore?, list as List<MarkerItem>)
    }

    override fun applyContentStyle(contentStyle: SparseIntStore, layerMapFeatureMapObjects: List<MarkerItem>) {
        loadMapObjects(contentStyle as StructuredSparseStore, layerMapFeatureMapObjects as List<MarkerItem>)
    }
}
