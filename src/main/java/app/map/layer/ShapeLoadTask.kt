/*
 * Background loader that turns each ShapeEntry of a layer into a GoogleMapShape ready for the map
 * and hands it to the layer on the UI thread. doInBackground widens the fragment's shared shape
 * bounds under its lock, builds map options by shape type, and publishes each result as a
 * MapItemShape; onProgressUpdate draws it through drawMapItem. If the layer reports no theme
 * colors during the run, the layer is reset and the task cancels itself. onPostExecute refreshes
 * the bounds when needed. It then either resolves the layer's style and restarts its task, or
 * hides the loading spinner.
 */
package app.map.layer

import android.os.AsyncTask
import android.util.Log
import map.layer.model.shape.ShapeEntry
import app.map.drawn.DrawnItem
import app.map.overlay.BaseLayer
import app.map.store.SparseIntStore
import app.map.MapDrawController
import app.map.NamedLayerId
import app.map.drawn.FeatureHolder
import app.ui.spinner2.LoadingSpinnerHandler
import com.zenvezo.discovermobile.map.MapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import java.lang.ref.WeakReference
import java.util.ArrayList
import mil.nga.geopackage.map.geom.GoogleMapShape
import mil.nga.geopackage.map.geom.GoogleMapShapeType
import mil.nga.geopackage.map.geom.MultiLatLng
import mil.nga.geopackage.map.geom.MultiPolygonOptions
import mil.nga.geopackage.map.geom.MultiPolylineOptions

/**
 * Asynchronous task to convert GeoPackage shapes to Google Map shapes and draw them on the map
 */
class ShapeLoadTask(layer: LayerMapFeature<*, *, *>) :
    AsyncTask<DrawOnMapTaskParams?, Any?, Void?>() {

    /**
     * Layer reference
     */
    val layerRef: WeakReference<LayerMapFeature<*, *, *>> = WeakReference(layer)

    /**
     * Zoom flag taken from the task parameters
     */
    var changed = false

    override fun doInBackground(vararg params: DrawOnMapTaskParams?): Void? {
        // The layer is held weakly; if it has been collected, the task does nothing and returns
        // null.
        val layer = layerRef.get()
        if (layer != null) {
            // Requires a non-null first parameter. The zoom flag is read again in onPostExecute to
            // force a bounds refresh.
            this.changed = params[0]!!.zoom

            // Convert each feature shape into map options
            for (entry in layer.shapes) {
                // Each entry must be a ShapeEntry, or the cast throws and the task fails.
                entry as ShapeEntry
                val googleShape = entry.shape
                layer.mapListener?.let {
                    val fragment = it as MapFragment
                    try {
                        // The fragment's bounds are shared with any other holder of
                        // shapeBoundsLock. Unlocking in finally releases the lock even if
                        // expanding the box throws.
                        fragment.shapeBoundsLock.lock()
                        val bounds = fragment.shapeBounds
                        // The first shape seeds the bounds with its own box; later shapes widen
                        // that box in place.
                        if (bounds != null) {
                            googleShape.expandBoundingBox(bounds)
                        } else {
                            fragment.shapeBounds = googleShape.boundingBox()
                        }
                    } finally {
                        fragment.shapeBoundsLock.unlock()
                    }
                }

                // The new shape starts with the source's geometry type, shape type and shape. The
                // branches below replace its shape and type with drawable options.
                var t = GoogleMapShape(
                    googleShape.geometryType,
                    googleShape.shapeType,
                    googleShape.shape
                )
                // The layer's zoom level becomes the shape's z-index.
                t.setZIndex(layer.getZoomLevel())

                when (googleShape.shapeType) {
                    GoogleMapShapeType.LAT_LNG -> {
                        // A single point becomes marker options at that position.
                        val latLng = googleShape.shape as LatLng

                        val markerOptions = MarkerOptions().apply {
                            this.position(latLng)
                        }

                        t.setShape(markerOptions)
                        t.setShapeType(GoogleMapShapeType.MARKER)
                    }
                    GoogleMapShapeType.POLYLINE_OPTIONS -> {
                        // The source's options object is made clickable and reused as the shape,
                        // not copied.
                        val p2 = googleShape.shape as PolylineOptions
                        p2.clickable(true)
                        t.setShape(p2)
                        t.setShapeType(GoogleMapShapeType.POLYLINE)
                    }
                    GoogleMapShapeType.POLYGON_OPTIONS -> {
                        // Only a PolygonLayer keeps the geometry, wrapped in a FeatureHolder. Any
                        // other layer gets an empty PolygonOptions, so its polygon carries no
                        // points.
                        if(layer is PolygonLayer<*>){
                            val polygonOptions = googleShape.shape as PolygonOptions
                            t.setShape(FeatureHolder(polygonOptions, null))

                        }else{
                            t.setShape(PolygonOptions())
                        }
                        t.setShapeType(GoogleMapShapeType.POLYGON)
                    }
                    GoogleMapShapeType.MULTI_LAT_LNG -> {
                        val multiLatLng = googleShape.shape as MultiLatLng
                        val markerOptionsList: MutableList<MarkerOptions> = ArrayList()
                        // One marker per point; an empty MultiLatLng yields an empty list.
                        for (latLng in multiLatLng.latLngs) {
                            val markerOptions = MarkerOptions()
                            markerOptions.position(latLng)
                            markerOptionsList.add(markerOptions)
                        }
                        t.setShape(markerOptionsList)
                        t.setShapeType(GoogleMapShapeType.MULTI_MARKER)
                    }
                    GoogleMapShapeType.MULTI_POLYLINE_OPTIONS -> {
                        val multiPolylineOptions = googleShape.shape as MultiPolylineOptions
                        // The shared options are first replaced by a fresh clickable
                        // PolylineOptions and then copied onto each polyline. Each line therefore
                        // takes clickable true plus that object's default color, width, pattern
                        // and caps.
                        multiPolylineOptions.setOptions(
                            PolylineOptions()
                                .apply {
                                    clickable(true)
                                }
                        )
                        val polylineOptionsListList: MutableList<PolylineOptions?> =
                            ArrayList()
                        for (polylineOptions in multiPolylineOptions.polylineOptions) {
                            polylineOptions.apply {
                                if (multiPolylineOptions.options != null) {
                                    val rhsOptions = multiPolylineOptions.options
                                    this.let {
                                        it.color(rhsOptions.color)
                                        it.geodesic(rhsOptions.isGeodesic)
                                        it.visible(rhsOptions.isVisible)
                                        it.clickable(rhsOptions.isClickable)
                                        it.pattern(rhsOptions.pattern)
                                        it.width(rhsOptions.width)
                                        this.startCap(rhsOptions.startCap)
                                        this.endCap(rhsOptions.endCap)
                                    }
                                }
                            }
                            // The same options objects, now restyled, are collected as the shape.
                            polylineOptionsListList.add(polylineOptions)
                        }
                        t.setShape(polylineOptionsListList)
                        t.setShapeType(GoogleMapShapeType.MULTI_POLYLINE)
                    }
                    GoogleMapShapeType.MULTI_POLYGON_OPTIONS -> {
                        val multiPolygonOptions = googleShape.shape as MultiPolygonOptions
                        // Same pattern as for polylines, with clickable false in the template.
                        // Each polygon takes fill, stroke, geodesic, visibility, z-index and
                        // clickability from that fresh object, and is then wrapped in a
                        // FeatureHolder.
                        multiPolygonOptions.setOptions(
                            PolygonOptions()
                                .apply {
                                    clickable(false)
                                }
                        )
                        val polygonOptionsList: MutableList<FeatureHolder> =
                            ArrayList()
                        for (polygonOptions in multiPolygonOptions.polygonOptions) {
                            polygonOptions.apply {
                                if (multiPolygonOptions.options != null) {
                                    this.let {
                                        val rhsOptions =
                                            multiPolygonOptions.options
                                        this.let {
                                            it.fillColor(rhsOptions.fillColor)
                                            it.strokeColor(rhsOptions.strokeColor)
                                            it.geodesic(rhsOptions.isGeodesic)
                                            it.visible(rhsOptions.isVisible)
                                            it.zIndex(rhsOptions.zIndex)
                                            it.clickable(rhsOptions.isClickable)
                                        }
                                    }
                                }
                            }
                            polygonOptionsList.add(FeatureHolder(polygonOptions, null))
                        }
                        t.setShape(polygonOptionsList)
                        t.setShapeType(GoogleMapShapeType.MULTI_POLYGON)
                    }
                    else -> {}
                }
                // Check if task cancelled
                if (isCancelled) {
                    // On cancellation, the shape just built is dropped and the loop ends.
                    break
                } else {
                    // Update progress
                    val latLngBounds = entry.key

                    // Verify that we still need the theme colors
                    val styleLayer = layerRef.get()

                    // Verify we still need the theme colors
                    if (styleLayer != null) {
                        // With no theme colors, the layer is reset and this task cancelled;
                        // continue then moves to the next entry. Example: with entries A, B and C,
                        // and no theme colors while handling A, A is not published. B is converted
                        // and the loop then breaks at the cancellation check. C is never touched.
                        if (!styleLayer.hasThemeColors) {
                            layerRef.get()?.reset()
                            cancel(true)
                            continue
                        }
                    }
                    // Catches a cancel that arrives from outside after the first check.
                    if (isCancelled) {
                        continue
                    } else {
                        // If the layer was collected in the meantime, the feature id is null and
                        // onProgressUpdate skips the shape.
                        publishProgress(
                            MapItemShape(
                                layerRef.get()?.let {
                                    NamedLayerId(
                                        latLngBounds,
                                        it.layerName
                                    )
                                },
                                t
                            )
                        )
                    }
                }
            }
        }
        return null
    }

    override fun onProgressUpdate(vararg objects: Any?) {
        // Skip update if we are cancelled
        if (!isCancelled && objects.isNotEmpty()) {
            // Get the feature bounds and shape
            val shape = objects[0] as MapItemShape
            val first = shape.mapItemFeature
            val second = shape.googleMapShape

            // Draw the shape on the map
            if (first != null) {
                // Drawing is skipped if the layer has been collected.
                layerRef.get()?.drawMapItem(first, second)
            }
        }
    }

    override fun onPostExecute(result: Void?) {
        // AsyncTask calls this only when the task was not cancelled. The generic cast is unchecked
        // because type arguments are erased, so it does not fail at run time.
        val layer = layerRef.get() as LayerMapFeature<DrawnItem, BaseLayer, SparseIntStore>?
        if (layer != null) {
            val changed = changed

            layer.mapListener?.let {
                val fragment = it as MapFragment
                // Bounds are recomputed when the fragment has flagged a pending refresh or the
                // zoom flag was set. The pending flag is cleared afterwards.
                if (fragment.boundsRefreshPending || changed) {
                    fragment.refreshShapeBounds()
                    fragment.boundsRefreshPending = false
                }
            }

            try {
                val style = layer.getStyle()
                if (style != null) {
                    // Resolves the style against the layer's feature colors, which are null when
                    // the listener is gone. The result, the style model and the default style
                    // params are then stored on the layer.
                    layer.styleResult = layer.resolveContentStyle(
                        style,
                        layer.mapListener?.let {
                            ((it as MapFragment).drawController as MapDrawController).getFeatureColors(
                                layer.layerName
                            )
                        })
                    layer.styleModel = style
                    layer.styleParams = layer.getDefaultStyle()
                    // Restarting returns early, so the loading spinner stays visible.
                    layer.restartTask()
                    return
                }
            } catch (e: ClassCastException) {
                // A failed cast while resolving the style is logged and then falls through to
                // hiding the spinner.
                Log.e(LayerMapFeature.layerName2, e.message.orEmpty())
            }

            // Reached when there is no style or after a logged cast failure.
            LoadingSpinnerHandler.holder.getInstance().hide()
        }
    }

}
