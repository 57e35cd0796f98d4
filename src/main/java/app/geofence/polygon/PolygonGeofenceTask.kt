/*
 * Checks a drawn outline for crossing edges on a background thread. If the outline is valid, it
 * either grows it by a distance in meters with JTS and draws the grown ring as a map polygon with
 * the original outline as its hole, or binds the shape already drawn to its style entry.
 * doInBackground stores its input in polygonForGeofence and the grown ring in bufferResult, and
 * publishProgress passes both to onProgressUpdate on the main thread, which adds the polygon and
 * records it in the layer's maps. onPostExecute then updates MapState.selections and hides the
 * spinner, and the layer is reached only through a WeakReference that each user checks for null.
 */
package app.geofence.polygon

import android.os.AsyncTask
import app.map.drawn.PolygonForGeofence
import app.map.drawn.PolygonWrapper
import app.map.layer.GeofenceLayer
import app.map.overlay.OutlineLayer
import app.map.state.MapState
import app.map.state.PolygonWithIdModel
import app.ui.spinner2.LoadingSpinnerHandler
import com.zenvezo.discovermobile.map.MapFragment
import com.google.android.gms.maps.model.LatLng
import java.lang.ref.WeakReference
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.GeometryFactory
import com.google.android.gms.maps.model.PolygonOptions

class PolygonGeofenceTask(layerGeofenceFeature: GeofenceLayer) : AsyncTask<PolygonForGeofence, Void, Void>() {

    lateinit var polygonForGeofence: PolygonForGeofence
    /**
     * Holding the layer weakly means the task does not keep it alive, so bindGeofenceShape,
     * onProgressUpdate and onPostExecute each return early once it has been collected.
     */
    val layerRef = WeakReference(layerGeofenceFeature)
    var bufferResult = GeofencePolygon()
    var cancelHelper = PlaceholderHolder()

    /**
     * Takes the polygon of the first wrapper stored for the feature id and records it as the style
     * entry's from; it does nothing if the layer, the wrapper list or the polygon is missing.
     */
    private fun bindGeofenceShape(fenceFeatureId: Long) {
        val layer = layerRef.get() ?: return
        val polygon = layer.objectsById[fenceFeatureId]?.get(0)?.polygon ?: return
        layer.styleByFenceId[fenceFeatureId]?.from = PolygonWithIdModel(polygon, fenceFeatureId)
    }

    override fun doInBackground(vararg polygonForGeofences: PolygonForGeofence): Void? {
        // Only the first argument is used, and calling execute with none throws an index exception
        // here.
        polygonForGeofence = polygonForGeofences[0]
        val ptLatLng = polygonForGeofence.polygonPoints

        // Check whether any two edges of the outline cross each other
        var hasSelfintersection = false
        // Outlines of fewer than four points skip the test and are never flagged as crossing.
        if (ptLatLng.size >= 4) {
            var closedShape = false
            // Doubles are compared exactly, and an explicit closing point is dropped so the ring
            // is not closed twice by the append below.
            if (ptLatLng[0].latitude == ptLatLng[ptLatLng.size - 1].latitude
                    && ptLatLng[0].longitude == ptLatLng[ptLatLng.size - 1].longitude) {
                closedShape = true
            }
            val coordinates = mutableListOf<LatLng>()
            coordinates.addAll(ptLatLng)
            if (closedShape) {
                coordinates.removeAt(ptLatLng.size - 1)
            }
            // The first point is appended once so that the closing edge is compared as well.
            coordinates.add(coordinates[0])

            var coordinateLoopA: LatLng
            var coordinateLoopB: LatLng
            var coordinateLoopC: LatLng
            var coordinateLoopD: LatLng

            var o1: Int
            var o2: Int
            var o3: Int
            var o4: Int
            val len = coordinates.size
            // Adjacent edges are never compared because they share a point. For a square of four
            // distinct points, len is 5 and vare is 1, so edge 0-1 is checked against 2-3 only and
            // edge 1-2 against 3-4 only; when r is 0, vare2 stops one edge earlier, which skips
            // the closing edge that also touches point 0.
            val vare = len - 4
            var r = 0
            while (r <= vare) {
                // Edge between point A and point B
                coordinateLoopA = coordinates[r]
                coordinateLoopB = coordinates[r + 1]

                var s = r + 2
                val vare2 = if (r > 0) vare + 2 else vare + 1

                while (s <= vare2) {
                    coordinateLoopC = coordinates[s]
                    coordinateLoopD = coordinates[s + 1]
                    // This is the usual orientation test for segments: they cross when C and D lie
                    // on different sides of AB and A and B lie on different sides of CD. A zero
                    // orientation combined with the bounds check also counts a point lying on the
                    // other segment.
                    o1 = GeometryUtils.orientation(coordinateLoopA, coordinateLoopB, coordinateLoopC)
                    o2 = GeometryUtils.orientation(coordinateLoopA, coordinateLoopB, coordinateLoopD)
                    o3 = GeometryUtils.orientation(coordinateLoopC, coordinateLoopD, coordinateLoopA)
                    o4 = GeometryUtils.orientation(coordinateLoopC, coordinateLoopD, coordinateLoopB)
                    if (o1 != o2 && o3 != o4 ||
                            o1 == 0 && GeometryUtils.isWithinBounds(coordinateLoopA, coordinateLoopC, coordinateLoopB) ||
                            o2 == 0 && GeometryUtils.isWithinBounds(coordinateLoopA, coordinateLoopD, coordinateLoopB) ||
                            o3 == 0 && GeometryUtils.isWithinBounds(coordinateLoopC, coordinateLoopA, coordinateLoopD) ||
                            o4 == 0 && GeometryUtils.isWithinBounds(coordinateLoopC, coordinateLoopB, coordinateLoopD)
                    ) {
                        hasSelfintersection = true
                        break
                    }
                    s++
                }

                if (hasSelfintersection) {
                    break
                }
                r++
            }
        }

        // Only outlines without crossings and with at least three points go on; a zero or negative
        // buffer goes to the binding branch instead.
        if (!hasSelfintersection && polygonForGeofence.polygonPoints.size > 2) {
            val pfg = polygonForGeofence
            polygonForGeofence.let {
                if (it.bufferValueMeters > 0) {

                    val output = bufferResult

                    val geometryFactory = GeometryFactory()
                    val polygonCoordinates = mutableListOf<Coordinate>()
                    for (latLng in pfg.polygonPoints) {
                        // JTS x holds latitude and y holds longitude, and the read back below uses
                        // the same order.
                        polygonCoordinates.add(Coordinate(latLng.latitude, latLng.longitude))
                    }
                    // JTS needs a closed ring, and Coordinate equality compares only x and y.
                    if (polygonCoordinates.first() != polygonCoordinates.last()) {
                        polygonCoordinates.add(Coordinate(polygonCoordinates[0]))
                    }
                    val geom = geometryFactory.createPolygon(polygonCoordinates.toTypedArray())

                    // Buffer distance converted from meters to degrees at the latitude of the first point
                    val bufferValue = pfg.bufferValueMeters / (111320.0 * cos(pfg.polygonPoints[0].latitude * (PI / 180))) * it.geofencePointType.direction
                    // For example, 100 m at latitude 60 gives 100 / (111320 × 0.5) ≈ 0.0018
                    // degrees before the direction factor, and 10 is the number of segments per
                    // quarter circle.
                    val bufferedPoly = geom.buffer(bufferValue, 10)
                    val points = mutableListOf<LatLng>()
                    val hole = mutableListOf<LatLng>()
                    // Split the coordinates into closed rings and keep the one with the largest area
                    for (c: Coordinate in bufferedPoly.coordinates) {
                        val latLng = LatLng(c.x, c.y)
                        // A coordinate that is already in the current ring closes that ring, since
                        // JTS repeats each ring's first point. The closed ring then replaces
                        // points if its absolute spherical area is larger.
                        if (hole.contains(latLng)) {
                            if (abs(com.google.maps.android.SphericalUtil.computeSignedArea(points)) < abs(com.google.maps.android.SphericalUtil.computeSignedArea(hole))) {
                                points.clear()
                                points.addAll(hole)
                            }
                            hole.clear()
                        } else {
                            hole.add(latLng)
                        }
                    }
                    // The ring is stored before publishProgress because onProgressUpdate reads it
                    // from bufferResult.
                    output.pointList = points
                    publishProgress()
                } else {
                    // A null featureId throws here.
                    bindGeofenceShape(it.featureId!!)
                }
            }
        }

        return null
    }

    override fun onCancelled() {
        super.onCancelled()
    }

    override fun onPostExecute(result: Void?) {
        super.onPostExecute(result)
        val layer = layerRef.get() ?: return
        // Because reversed has just been set, the branch below runs whenever the style entry
        // exists.
        layer.styleByFenceId[polygonForGeofence.featureId]?.reversed = true
        val geofencePolygon = layer.styleByFenceId[polygonForGeofence.featureId]
        if (geofencePolygon != null && geofencePolygon.reversed) {
            val id = geofencePolygon.to?.featureId
            // Any earlier selection with the same target feature id is removed so that only one
            // remains for it.
            val remove = if (id == null) null else MapState.selections.firstOrNull {
                it.to?.featureId == id
            }
            if (remove != null) {
                MapState.selections.remove(remove)
            }
            MapState.selections.add(geofencePolygon)
        }
        // The spinner is hidden only if the layer is still reachable, since the early return above
        // skips this line.
        LoadingSpinnerHandler.holder.getInstance().hide()
    }

    override fun onProgressUpdate(vararg values: Void?) {
        // An empty ring draws nothing.
        if (bufferResult.pointList.isEmpty()
                || bufferResult.pointList.isNullOrEmpty()) {
            return
        }

        val args = PolygonOptions()
        args.addAll(bufferResult.pointList)
        // The original outline is added as a hole, so only the band between the two rings is
        // filled.
        args.addHole(polygonForGeofence.polygonPoints)
        val layer = layerRef.get() ?: return
        val polygonFeatureId = polygonForGeofence.featureId ?: return

        val patternItems = layer.patternDrawables
        // The polygon is placed one z level below the layer's zoom level.
        val zIndex = (layer.getZoomLevel() - 1).toFloat()
        val border = (layer.styleModel as OutlineLayer?)?.border
        args.strokePattern(patternItems)
        if (border != null) {
            args.strokeColor(border.getAlpha())
            args.strokeWidth(border.getOpacity().toFloat())
            args.fillColor(border.getCombinedAlpha())
        }
        args.zIndex(zIndex)
        // A listener that is not a MapFragment throws a ClassCastException here. The new wrapper
        // replaces any list already stored for the feature id, and the drawn polygon becomes the
        // style entry's to and sets Palette.scale.
        layer.mapListener?.run {
            val mapFragment = this as MapFragment
            args.clickable(true)
            PolygonWrapper(mapFragment.addPolygon(args), null).let {
                layer.objectsByFeatureId.put(polygonFeatureId, mutableListOf(it))
                it.polygon?.let { polygon1 ->
                    layer.styleByFenceId[polygonFeatureId]?.to = PolygonWithIdModel(polygon1, polygonFeatureId)
                    Palette.scale = polygon1.getStrokeWidth()
                }
            }
        }
    }
}
