/*
 * Edits map polygons on top of MapNodeEditor: marker events rewrite the current polygon's vertex
 * list, and each changed polygon is recorded in `nodes`. Each polygon hidden through
 * updateMapItems is recorded in `nodeTemplates`. resetDigitiser later sends both maps to
 * background use cases and empties them. Beginning drawing, editing or selecting calls
 * refreshLayer, and confirm, cancel, dismiss and the reset paths call showLayer. saveItem asks the
 * feature store whether a feature is enabled before handing it to the host.
 */
package app.map.polygon2

import android.os.AsyncTask
import app.geo.editpolygon.EditPolygon
import app.geo.editpolygon.PolygonEditSwitch
import app.geo.editpolygon.PolygonEditUpdate
import app.geopackage.query.FeatureRowConverter2
import app.map.MapLayersHandler
import app.map.drawn.DeletedItemWithNodes
import app.map.drawn.PolygonWrapper as FilledPolygon
import app.map.drawn.UpdatedItemWithNodes
import app.map.edit.MapNodeEditor
import app.map.layer.PolygonFeatureLayer
import app.navigation.TransportUtils
import com.google.android.gms.maps.model.LatLng

class PolygonLayer: MapNodeEditor(), GeofencePolygonContract {

    /**
     * Must be assigned before any method that reads layers or builds a polygon controller, or a
     * lateinit access exception is thrown.
     */
    lateinit var mMapLayersHandler: MapLayersHandler

    override fun getLayerSource(): UpdatedItemWithNodes<out Any>? {
        return null
    }

    override fun beginDrawing() {
        super.beginDrawing()
        refreshLayer()
    }

    override fun beginEditing() {
        super.beginEditing()
        refreshLayer()
    }

    /**
     * Returns the live points of the current polygon, or null when there is no current node.
     */
    override fun getPoints(): List<LatLng>? {
        (currentNode?.item as FilledPolygon?)?.let {
            return it.getPoints()
        }
        return null
    }

    override fun finishEditing() {
        (currentNode?.item as FilledPolygon?)?.let {
            it.setClickable(true)
        }
    }

    override fun releaseResources() {
        parentHost!!.showLoading()
    }

    /**
     * Restores `points`, the snapshot that onResult takes when a polygon becomes current.
     */
    override fun discardChanges() {
        (currentNode?.item as FilledPolygon?)?.let {
            it.setPoints(points)
        }
    }

    /**
     * Undoes updateMapItems for every recorded polygon by making its shape and controller visible
     * and clickable again, then forgets all of them.
     */
    override fun clearUnsaved() {
        if (nodeTemplates.isEmpty()) return
        for (x in nodeTemplates.keys) {
            (nodeTemplates[x]?.item as FilledPolygon?)?.let {
                it.polygon?.setVisible(true)
                it.polygonController?.setVisible(true)
            }
            (nodeTemplates[x]?.item as FilledPolygon?)?.setClickable(true)
        }
        nodeTemplates.clear()
    }

    override fun resetState() {
        super.resetState()
        (currentNode?.item as FilledPolygon?)?.let {
            it.polygonController = mMapLayersHandler.getFilledPolygon(getSelectedLayerName(), currentNode!!.id)
        }
    }

    /**
     * The current node is removed first, so its in-progress shape stays. Every other recorded
     * polygon is reset to its initialNodes and gets a rebuilt controller.
     */
    override fun clearPending() {
        if (nodes.isEmpty()) return
        nodes.remove(currentNode?.id)
        for (x in nodes.keys) {
            (nodes[x]?.item as FilledPolygon?)?.setPoints(nodes[x]?.initialNodes)
            (nodes[x]?.item as FilledPolygon?)?.polygonController = mMapLayersHandler.getFilledPolygon(getSelectedLayerName(), x)
        }
    }

    override fun setSelectionMode(selecting: Boolean) {
        (currentNode?.item as FilledPolygon?)?.setClickable(selecting)
    }

    override fun setPoints(latLngList: List<LatLng>) {
        (currentNode?.item as FilledPolygon?)?.polygon?.setPoints(latLngList)
        // An inserted node marks the polygon edited, as moves, appends and deletes do.
        currentNode?.let { nodes[it.id] = it }
    }

    /**
     * Stores the current polygon's live points into its entry, then queues edited shapes on
     * PolygonEditSwitch and hidden ones on PolygonEditUpdate, both on the shared thread pool.
     * Entries whose nodes are null are skipped. Each map is cleared only after its list has been
     * built, so the queued tasks keep their data.
     */
    override fun resetDigitiser() {
        if (nodes.isNotEmpty()) nodes[currentNode?.id]?.let {
            it.nodes = (currentNode?.item as FilledPolygon?)?.getPoints()
        }
        removeUnusedNodes()
        val mappedNodes = mutableListOf<EditPolygon>()
        nodes.forEach { entry ->
            entry.value.nodes?.let { mappedNodes.add(EditPolygon(entry.key, it)) }
        }
        PolygonEditSwitch(useCaseFactory.polygonEditUseCase, getSelectedLayerName()).executeOnExecutor(
            AsyncTask.THREAD_POOL_EXECUTOR, mappedNodes)
        nodes.clear()
        val items = mutableListOf<EditPolygon>()
        nodeTemplates.forEach { items.add(EditPolygon(it.key, it.value.points)) }
        PolygonEditUpdate(useCaseFactory.polygonEditUseCase, getSelectedLayerName()).executeOnExecutor(
            AsyncTask.THREAD_POOL_EXECUTOR, items)
        nodeTemplates.clear()
    }

    /**
     * Calls setVisibilityExcept with visible false and the current feature id. Nothing happens
     * when the selected layer is not a PolygonFeatureLayer.
     */
    fun refreshLayer() {
        val featureId = currentNode?.id
        (mMapLayersHandler.layers[getSelectedLayerName()] as? PolygonFeatureLayer)?.setVisibilityExcept(
            polygonTag = featureId,
            visible = false
        )
    }

    /**
     * Same call as refreshLayer but with visible true, and is used wherever an edit ends.
     */
    fun showLayer() {
        val featureId = currentNode?.id
        (mMapLayersHandler.layers[getSelectedLayerName()] as? PolygonFeatureLayer)?.setVisibilityExcept(
            polygonTag = featureId,
            visible = true
        )
    }

    /**
     * The store is cast to FeatureRowConverter2, so any other store type throws here. When the
     * feature is not enabled, only the loading indicator is hidden.
     */
    fun saveItem(updatedItemWithNodes: UpdatedItemWithNodes<FilledPolygon>) {
        val featureId = updatedItemWithNodes.id
        val useCase = useCaseFactory.polygonEditUseCase
        val layerName = getSelectedLayerName()
        val repository = useCase.getFeatureStore()
        val databaseName = useCase.newKey()
        val result = (repository as FeatureRowConverter2).isEnabled(layerName, databaseName, featureId)
        if (result) {
            parentHost?.setMapItems(updatedItemWithNodes)
        } else {
            parentHost!!.hideLoading()
        }
    }

    /**
     * Redraws the layer fill after the base confirm, then shows the layer's polygons again.
     */
    override fun onConfirm() {
        super.onConfirm()
        mMapLayersHandler.refreshPolygonFill(getSelectedLayerName())
        showLayer()
    }

    override fun cancel() {
        (mMapLayersHandler.layers[getSelectedLayerName()] as? PolygonFeatureLayer)?.let {
            // restore the layer bounds from its stored coordinates
            val bounds = TransportUtils.largestBounds(it.coordinateLists)
            it.boundsHolder.rescaleTiles(bounds)
            // Every cached bitmap style gets the same bounds as the bounds holder, so tiles match
            // the restored extent.
            for (x in 0 until it.bitmapStyleCache.size()) {
                it.bitmapStyleCache.valueAt(x).rescaleTiles(bounds)
            }
        }
        super.cancel()
        showLayer()
    }

    /**
     * A vertex is removed only while the list holds more than four points. For example, a closed
     * square [A,B,C,D,A] has five, so one corner can go. With four or fewer, the polygon is saved
     * instead.
     */
    override fun onMarkerSelected(marker: com.google.android.gms.maps.model.Marker) {
        (currentNode as UpdatedItemWithNodes<FilledPolygon>?)?.let { node ->
            if (node.item.getPoints().size > 4) {
                val nodes = node.item.getPoints()
                // Removes every copy of the marker position, not just the first one.
                while (nodes.contains(marker.position)) nodes.remove(marker.position)
                node.item.polygon?.setPoints(nodes)
                removeNode(marker)
                node.item.polygonController = (
                    mMapLayersHandler.getFilledPolygon(
                        getSelectedLayerName(),
                        node.id
                    )
                )
            } else {
                saveItem(node)
            }
        }
    }

    /**
     * Builds a list of the same length in which only the entry at the marker's index becomes the
     * marker position. For example, title "2" on [A,B,C,D,A] gives [A,B,M,D,A]. A title that is
     * not a number throws NumberFormatException.
     */
    override fun onMarkerInserted(marker: com.google.android.gms.maps.model.Marker) {
        val node = currentNode as UpdatedItemWithNodes<FilledPolygon>? ?: return
        val nodes = node.item.getPoints()
        val coords = mutableListOf<LatLng>()
        // the marker title holds the index of the node it stands for
        nodes.iterator().withIndex().forEach { (i, v) ->
            if (i == marker.title.toInt()) {
                coords.add(i, marker.position)
            } else {
                coords.add(i, v)
            }
        }
        // the first node is repeated as the last one to keep the ring closed
        if (marker.title == "0") coords[nodes.size - 1] = coords[0]
        node.item.polygon?.setPoints(coords)
        node.item.polygonController = (
            mMapLayersHandler.getFilledPolygon(
                getSelectedLayerName(),
                node.id
            )
        )
    }

    override fun onDismissed() {
        super.onDismissed()
        (mMapLayersHandler.layers[getSelectedLayerName()] as? PolygonFeatureLayer)?.setVisibilityExcept(
            polygonTag = null,
            visible = true
        )
    }

    /**
     * Before switching, the outgoing polygon's live points are saved into its nodes, and it is
     * recorded as edited. The new node's points then become the `points` snapshot that
     * discardChanges restores.
     */
    override fun onResult(updatedItemWithNodes: UpdatedItemWithNodes<out Any>) {
        (currentNode as UpdatedItemWithNodes<FilledPolygon>?)?.let {
            it.nodes = it.item.getPoints()
            points = currentNode?.nodes
            nodes[it.id] = it
        }
        currentNode = updatedItemWithNodes as UpdatedItemWithNodes<FilledPolygon>
        points = (updatedItemWithNodes.item as FilledPolygon).getPoints()
        clearMarkers()
        // Clearing the flag makes onLayerUpdated ignore updates until the flag is set again.
        isFinished = false
    }

    /**
     * Reuses the index replacement from onMarkerInserted. The non-null cast throws when no node is
     * current.
     */
    override fun onMarkerMoved(marker: com.google.android.gms.maps.model.Marker) {
        onMarkerInserted(marker)
        nodes[(currentNode as UpdatedItemWithNodes<FilledPolygon>).id] = currentNode as UpdatedItemWithNodes<FilledPolygon>
    }

    override fun onLayerUpdated(updatedItemWithNodes: UpdatedItemWithNodes<out Any>) {
        if (!isFinished) return
        saveItem(updatedItemWithNodes as UpdatedItemWithNodes<FilledPolygon>)
    }

    /**
     * Hides the polygon and its controller and blocks clicks. It then keeps a DeletedItemWithNodes
     * so that clearUnsaved can restore the polygon or resetDigitiser can submit it. A null feature
     * id throws.
     */
    override fun updateMapItems(updatedItemWithNodes: UpdatedItemWithNodes<out Any>) {
        val polygon = updatedItemWithNodes.item as FilledPolygon
        polygon.polygon?.setVisible(false)
        polygon.polygonController?.setVisible(false)
        polygon.setClickable(false)
        clearMarkers()
        val mappedId = updatedItemWithNodes.id
        val mappedItem = DeletedItemWithNodes(
            mappedId,
            polygon,
            polygon.getPoints(),
            polygon.getFeatureId()!!
        )
        nodeTemplates[mappedItem.id] = mappedItem
    }

    /**
     * Appends the marker position to the end of the list. When no node is current, the safe calls
     * do nothing and the `!!` on the last line throws.
     */
    override fun addMarker(marker: com.google.android.gms.maps.model.Marker) {
        val coords = (currentNode?.item as FilledPolygon?)?.getPoints()
        coords?.add(marker.position)
        (currentNode?.item as FilledPolygon?)?.setPoints(coords)
        nodes[currentNode!!.id] = currentNode!!
    }

    /**
     * Leaves editing mode and makes the polygon clickable again before showing the layer.
     */
    override fun refreshNodes() {
        isEditing = false
        setSelectionMode(true)
        showLayer()
    }

    override fun resetFlags() {
        super.resetFlags()
        showLayer()
    }

    override fun hideMarkers() {
        super.hideMarkers()
        showLayer()
    }

    override fun beginSelecting() {
        super.beginSelecting()
        refreshLayer()
    }
}
