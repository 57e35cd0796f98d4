/*
 * Edits polyline geometry through marker callbacks and queues the results for storage. currentNode
 * is the line being edited, and points is set from its points when it becomes current, which
 * discardChanges writes back. Each changed line is recorded in nodes by id, and each line hidden
 * by updateMapItems is recorded in nodeTemplates. resetDigitiser turns both maps into EditLine
 * lists, hands them to LineDeleteSwitcher on the serial executor and LineLayerSwitcher on the
 * thread pool, and then empties them.
 */
package app.polyline.editor

import android.os.AsyncTask
import app.edit.line.EditLine
import app.edit.line.LineDeleteSwitcher
import app.edit.line.LineLayerSwitcher
import app.geopackage.query.FeatureRowConverter2
import app.map.drawn.DeletedItemWithNodes
import app.map.drawn.UpdatedItemWithNodes
import app.map.edit.MapNodeEditor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline

open class PolylineEditPresenter : MapNodeEditor(), EditLineStylePresenter {

    open fun getEditLineView(): EditLineStyleView? {
        return super.getParentHost() as EditLineStyleView?
    }

    override fun getPoints(): MutableList<LatLng>? {
        return (currentNode as UpdatedItemWithNodes<Polyline>?)?.item?.points
    }

    /**
     * Asks the store whether the feature is enabled for the selected layer and a fresh key. If it
     * is, the item goes to the host's setMapItems, which shows the confirm dialog; otherwise
     * hideLoading is called. The cast throws if lineUseCase.store is not a FeatureRowConverter2.
     */
    private fun handleUpdate(updatedItem: UpdatedItemWithNodes<Polyline>) {
        val featureId = updatedItem.id
        val lineUseCase = useCaseFactory.lineUseCase
        val ready = (lineUseCase.store as FeatureRowConverter2).isEnabled(
            selectedLayerName,
            lineUseCase.newKey(),
            featureId
        )
        when (ready) {
            true -> {
                getParentHost()?.setMapItems(updatedItem)
            }

            false -> {
                getParentHost()!!.hideLoading()
            }
        }

    }

    open fun saveEditedLines(editedLines: ArrayList<EditLine>) {
        LineDeleteSwitcher(
            useCaseFactory.lineUseCase,
            selectedLayerName
        ).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, editedLines)
        // Clearing right after queueing makes later edits start a new batch.
        nodes.clear()
    }

    override fun resetDigitiser() {
        if (!nodes.isEmpty()) {
            // The current line's entry first takes its latest points, so the edits made since it
            // was last recorded are saved.
            nodes[currentNode?.id]?.apply {
                this.nodes = (currentNode as UpdatedItemWithNodes<Polyline>?)?.item?.points
            }
        }
        removeUnusedNodes()
        val editedLines = arrayListOf<EditLine>()
        nodes.entries.forEach {
            if (it.value.nodes != null) {
                editedLines.add(
                    EditLine(
                        it.key,
                        it.value.nodes!!
                    )
                )
            }
        }

        saveEditedLines(editedLines)

        val removedLines = arrayListOf<EditLine>()
        nodeTemplates.entries.forEach {
            removedLines.add(
                EditLine(
                    it.key,
                    it.value.points
                )
            )
        }
        // Hidden lines are passed with the points stored when they were hidden.
        LineLayerSwitcher(
            useCaseFactory.lineUseCase,
            selectedLayerName
        ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, removedLines)
        nodeTemplates.clear()
    }

    override fun getLayerSource(): UpdatedItemWithNodes<out Any> {
        return currentNode!!
    }

    override fun refreshNodes() {
        isEditing = false
        setSelectionMode(true)
    }

    override fun setSelectionMode(selectOption: Boolean) {
        (currentNode as UpdatedItemWithNodes<Polyline>?)?.item?.isClickable = selectOption
    }

    override fun setPoints(latLngList: MutableList<LatLng>) {
        (currentNode as UpdatedItemWithNodes<Polyline>?)?.item?.points = latLngList
        // An inserted node marks the line edited, as moves, appends and deletes do.
        currentNode?.let { nodes[it.id] = it }

    }

    override fun onLayerUpdated(updatedItemWithNodes: UpdatedItemWithNodes<out Any>) {
        // Updates are ignored until isFinished is set; onResult clears it whenever a new line
        // becomes current.
        if (!isFinished) {
            return
        }
        handleUpdate(updatedItemWithNodes as UpdatedItemWithNodes<Polyline>)
    }

    /**
     * A move reuses the insert path, which replaces the point at the marker's index, then records
     * the line as edited.
     */
    override fun onMarkerMoved(marker: Marker) {
        onMarkerInserted(marker)
        nodes[(currentNode as UpdatedItemWithNodes<Polyline>).id] =
            currentNode as UpdatedItemWithNodes<Polyline>

    }

    override fun onMarkerSelected(marker: Marker) {
        // Marker titles hold point indices. A point is removed only while the line has more than
        // two: with three points, deleting title "1" leaves two, and a further delete goes to
        // handleUpdate instead.
        if ((currentNode as UpdatedItemWithNodes<Polyline>?)?.item!!.points.size > 2) {
            (currentNode as UpdatedItemWithNodes<Polyline>?)?.item?.apply {
                val points = this.points
                points.removeAt(marker.title.toInt())
                this.points = points
            }
            removeNode(marker)
        } else {
            handleUpdate(currentNode!! as UpdatedItemWithNodes<Polyline>)
        }
    }

    override fun onMarkerInserted(marker: Marker) {
        (currentNode as UpdatedItemWithNodes<Polyline>?)?.item?.let { map ->
            val points = map.points
            // The new list keeps the same length, swapping the point at index marker.title for the
            // marker position. For example, points [A, B, C] with title "1" give [A, M, C], and an
            // index outside the list changes nothing.
            val targetPoints = mutableListOf<LatLng>()
            for ((index, point) in points.withIndex()) {
                when (index) {
                    marker.title.toInt() -> {
                        targetPoints.add(index, marker.position)
                        continue
                    }
                    else -> targetPoints.add(index, point)
                }
            }
            map.points = targetPoints
        }
    }

    override fun onResult(updatedItem: UpdatedItemWithNodes<out Any>) {
        // The outgoing line's current points are written into its nodes and into points, and the
        // line is recorded in nodes so its edits survive the switch.
        currentNode?.run {
            this.let {
                it.nodes = (it.item as Polyline?)!!.points
                points = it.nodes
                this@PolylineEditPresenter.nodes[it.id] = it
            }
        }

        currentNode = updatedItem
        points = (updatedItem.item as Polyline).points
        clearMarkers()
        isFinished = false
    }

    override fun discardChanges() {
        (currentNode as UpdatedItemWithNodes<Polyline>?)?.item?.points = points
    }

    /**
     * Hides the line and stores it in nodeTemplates; resetDigitiser later sends these entries to
     * LineLayerSwitcher, and clearUnsaved shows them again.
     */
    override fun updateMapItems(updatedItemWithNodes: UpdatedItemWithNodes<out Any>) {
        (updatedItemWithNodes.item as Polyline).let {
            it.isVisible = false
            it.isClickable = false
            clearMarkers()
            val removedItem = DeletedItemWithNodes(
                updatedItemWithNodes.id,
                it,
                it.points,
                it.id
            )
            nodeTemplates[removedItem.id] = removedItem
        }
    }

    override fun finishEditing() {
        (currentNode as UpdatedItemWithNodes<Polyline>?)?.item?.let {
            it.isClickable = true
        }
    }

    override fun clearUnsaved() {
        if (nodeTemplates.isEmpty()) return
        // Visibility is restored and the entries are removed from removedItems.
        nodeTemplates.keys.forEach { key ->
            (nodeTemplates[key]?.item as Polyline?)?.isVisible = true
            (nodeTemplates[key]?.item as Polyline?)?.isClickable = true
        }
        nodeTemplates.clear()
    }

    override fun clearPending() {
        if (nodes.isEmpty()) return
        // Each recorded line is set back to its initialNodes; the nodes map itself is kept.
        nodes.keys.forEach { key ->
            (nodes[key]?.item as Polyline?)?.let { map ->
                map.points = nodes[key]?.initialNodes
            }
        }
    }

    override fun releaseResources() {
        getParentHost()!!.showLoading()
    }

    /**
     * Appends the marker position as the new last point and records the line; the !! throws when
     * no line is current.
     */
    override fun addMarker(marker: Marker) {
        val points = (currentNode as UpdatedItemWithNodes<Polyline>?)?.item?.points
        points?.add(marker.position)
        (currentNode as UpdatedItemWithNodes<Polyline>?)?.item?.points = points
        nodes[currentNode!!.id] = currentNode!!
    }
}
