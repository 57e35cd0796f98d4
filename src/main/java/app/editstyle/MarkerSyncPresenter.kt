/*
 * Collects marker moves and deletions made while editing point styles, commits them on confirm and
 * undoes them on cancel. Both kinds of edit are held in concurrent maps keyed by a Long id.
 * onConfirm first drops moves for deleted ids. When a GPS fix is held, it then fills GPS-parameter
 * field defaults for each moved point and starts a PointUpdateTask for it. Next it starts
 * PointDeleteSwitcher with the moves and PointLayerSwitcher with the deletions, clears both maps
 * and hides the markers. Every view call casts view to EditPointStyleFragment, so the attached
 * view must be that fragment.
 */
package app.editstyle

import android.os.AsyncTask
import app.edit.point.EditPoint
import app.edit.point.PointDeleteSwitcher
import app.edit.point.PointLayerSwitcher
import app.edit.point.PointUpdateTask
import app.location.model.GpsGsaValues
import app.location.model.GpsLocation
import app.map.SessionTag
import app.map.BlinkStep
import app.map.DigitiseSessionTag
import app.map.drawn.DeletedMarker
import app.map.drawn.MovedMarker
import map.form.field.DateFormats
import map.form.field.FieldType2 as Parameter
import app.sync.ServiceContainer
import app.ui.lorvinia.ExpanderPresenterBase
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

class MarkerSyncPresenter : ExpanderPresenterBase(), EditPointStylePresenter, SessionTag, BlinkStep, DigitiseSessionTag {
    lateinit var mUseCaseFactory: ServiceContainer
    lateinit var layerName: String
    var hasChanges: Boolean = false
    var isSyncing: Boolean = false
    var isReady: Boolean = false
    /**
     * When null, onConfirm skips the per-point field update entirely, and only the two switcher
     * tasks run.
     */
    var gpsLocation: GpsLocation? = null
    /**
     * Source of the HDOP, VDOP, PDOP and fix-type defaults; when it is null those fields get a
     * null default.
     */
    var gpsQuality: GpsGsaValues? = null
    /**
     * Pending moves keyed by id; onConfirm and revertMarkers each clear it after use.
     */
    var movedMarkers: ConcurrentHashMap<Long, MovedMarker> = ConcurrentHashMap()
    var mMarkersDeleted: ConcurrentHashMap<Long, DeletedMarker> = ConcurrentHashMap()
    // The marker being dragged and its position, until LoadMarkerTask records the move.
    var pendingMarker: Marker? = null
    var pendingPosition: LatLng? = null


    override fun onConfirm() {
        (view as EditPointStyleFragment).deleteItems(ArrayList(mMarkersDeleted.keys))
        // a deleted marker no longer needs its move saved
        for (sel in mMarkersDeleted)
            if (movedMarkers.get(sel.key) != null) movedMarkers.remove(sel.key)
        // Built after the prune, so deleted ids never reach PointDeleteSwitcher, and before
        // movedMarkers is cleared further down.
        val newLocations = ArrayList(movedMarkers.entries.map { m ->
            EditPoint(
                    m.key,
                    m.value.newLocation,
            )
        })
        if (gpsLocation != null) {
            // toList copies the values, so clearing movedMarkers after the loop cannot affect it.
            val selectedMarkers = movedMarkers.values.toList()
            for (sel in selectedMarkers) {
                // Fields are loaded per moved point, and the structures are rebuilt on every pass
                // even though they depend only on layerName.
                val fields = mUseCaseFactory.pointUseCase.loadFields(sel.id, layerName)
                val formModels = mUseCaseFactory.structureFieldReader.buildStructures(layerName)
                for (field in fields) {
                    // A field without a matching structure, or a structure without typed values,
                    // gives null params and keeps its loaded default.
                    val formModel = formModels.firstOrNull { it.fieldName == field.name }
                    val params = formModel?.typedValues?.firstOrNull()
                    when (params?.type?.name) {
                        "PARAMETER" -> {
                            // The label picks which reading becomes the default: a GPS_Y field
                            // gets latitude, and GPS_DateTime is formatted from the fix time in
                            // milliseconds. Unknown labels leave the field unchanged.
                            when ((params!!.value as Parameter).label) {
                                "GPS_X" ->
                                    field.defaultValue = gpsLocation?.longitude
                                "GPS_Y" ->
                                    field.defaultValue = gpsLocation?.latitude
                                "GPS_Z" ->
                                    field.defaultValue = gpsLocation?.altitude
                                "GPS_Bearing" ->
                                    field.defaultValue = gpsLocation?.bearing
                                "GPS_Speed" ->
                                    field.defaultValue = gpsLocation?.speed
                                "GPS_DateTime" ->
                                    if (gpsLocation != null) field.defaultValue =
                                            DateFormats.dateTimeFormat.format(Date(gpsLocation!!.time))
                                "GPS_HDOP" ->
                                    field.defaultValue = gpsQuality?.hdop
                                "GPS_VDOP" ->
                                    field.defaultValue = gpsQuality?.vdop
                                "GPS_PDOP" ->
                                    field.defaultValue = gpsQuality?.pdop
                                "GPS_Fix" ->
                                    field.defaultValue = gpsQuality?.fixType
                            }
                        }
                    }
                }
                // The id field is filtered out of the update, and the task receives only this
                // point's new location.
                PointUpdateTask(
                        mUseCaseFactory.pointUseCase,
                        layerName,
                        ArrayList(fields.filter { p -> p.name != "id" }.map { it })
                ).executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, listOf(EditPoint(sel.id, sel.newLocation))
                )
            }
        }
        // Runs on the thread pool with every surviving move, whether or not the GPS branch ran.
        PointDeleteSwitcher(mUseCaseFactory.pointUseCase, layerName).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR,
                newLocations
        )
        movedMarkers.clear()
        // Deleted points are described by the position stored with each deleted marker.
        val deletedLocations = ArrayList(mMarkersDeleted.entries.map { m ->
            EditPoint(
                    m.key,
                    m.value.position,
            )
        })
        PointLayerSwitcher(mUseCaseFactory.pointUseCase, layerName).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR,
                deletedLocations
        )

        // Cleared only after the snapshot was taken, so the task keeps its own list.
        mMarkersDeleted.clear()

        (view as EditPointStyleFragment).setMarkersVisible(false)
        (view as EditPointStyleFragment).isPaused = true
        (view as EditPointStyleFragment).onHide()
    }

    /**
     * Unlike onConfirm, this leaves isPaused unchanged.
     */
    override fun cancel() {
        revertMarkers()
        (view as EditPointStyleFragment).setMarkersVisible(false)
        (view as EditPointStyleFragment).onHide()
    }

    /**
     * The view restores positions from the moved map and re-adds the deleted markers; the reverted
     * moves and deletions are then dropped, so a later confirm does not apply them.
     */
    fun revertMarkers() {
        (view as EditPointStyleFragment).moveItemLocations(movedMarkers)
        (view as EditPointStyleFragment).revertItems(ArrayList(mMarkersDeleted.values))
        movedMarkers.clear()
        mMarkersDeleted.clear()
    }


    /**
     * Only toggles marker visibility; staged moves and deletions are kept.
     */
    fun setEditing(isEditing: Boolean) {
        (view as EditPointStyleFragment).setMarkersVisible(isEditing)
    }

    /**
     * Narrows the type for callers, while this class still casts to EditPointStyleFragment itself.
     */
    override fun getView(): EditPointStyleView =
        super.getView() as EditPointStyleView
}
