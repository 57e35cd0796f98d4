/*
 * Runs one GPS averaging session for the expander panel. attach() subscribes to fused location
 * updates through a PresenterHolder and registers a GpsGsaReceiver, which accumulates DOP readings
 * into averageLocation up to targetCount. notifyUpdate() passes lastLocation and averageLocation
 * to PlaceholderFragment, and stopLocationUpdates() undoes the attach setup. useCaseFactory and
 * locationHandler must be assigned before attach(), and stopLocationUpdates() needs a completed
 * attach().
 */
package app.lorvinia.gpsaverage

import android.content.BroadcastReceiver
import android.os.Looper
import com.zenvezo.discovermobile.activities.main.MainActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.standin.StandInFusedLocationClient
import app.location.gps.LocationController
import app.location.model.GpsGsaValues
import app.location.model.GpsLocation
import app.geopackage.query.SharedPreferencesSettings
import app.sync.Callback
import app.sync.ServiceContainer
import app.ui.lorvinia.ExpanderPresenterBase
import app.ui.lorvinia.ExpanderView

class GpsAveragePresenter : ExpanderPresenterBase(), ActionItemMarker {

    /**
     * Fires when the project settings call their onFinishListener, so targetCount is re-read
     * whenever that happens.
     */
    private val callback: Callback = Callback { loadAverageCount() }
    lateinit var useCaseFactory: ServiceContainer
    lateinit var locationHandler: LocationController
    var lastLocation: GpsLocation? = null
    var previousLocation: GpsLocation? = null

    /**
     * Both stay null until the first GSA broadcast arrives, so notifyUpdate may pass a null
     * averageLocation.
     */
    var averageLocation: GpsGsaValues? = null
    var runningLocation: GpsGsaValues? = null
    lateinit var gsaReceiver: BroadcastReceiver
    lateinit var fusedLocationClient: FusedLocationProviderClient
    lateinit var locationCallback: PresenterHolder

    /**
     * sampleCount is the number of readings taken; targetCount is replaced by the "gps_average"
     * preference, which defaults to 1.
     */
    var targetCount = 1
    var sampleCount = 0
    /**
     * Starts at 1 because the receiver divides the sums by it. With targetCount 3, readings are
     * accepted at currentCount 1, 2 and 3, which gives three readings.
     */
    var currentCount = 1

    override fun onDismiss() {
        val fragment = getGpsAverageView() as PlaceholderFragment
        val mainActivity = fragment.activity as MainActivity
        val mapFragment = mainActivity.mMapFragment
        mapFragment.finishGpsAverage()

        stopLocationUpdates()
        animateHide()
    }

    override fun attach(view: ExpanderView?) {
        super.attach(view)

        // When the presenter is detached after super.attach, no updates are requested and none of
        // the lateinit location fields is assigned.
        if (isDetached()) {
            return
        }

        // The count is loaded before the progress text is drawn, so the text shows the preference
        // value and not the default 1.
        loadAverageCount()
        (getGpsAverageView() as PlaceholderFragment).showCalculating(sampleCount, targetCount)
        locationCallback = PresenterHolder(this)
        val fragment = getGpsAverageView() as PlaceholderFragment
        val fragmentPresenter = fragment.presenter
        // Play services' fused provider can't run here: its stand-in hands on the platform's GPS fixes.
        val client: FusedLocationProviderClient = StandInFusedLocationClient(fragment.requireActivity())
        // This cast throws ClassCastException if the fragment holds a presenter of another type.
        val presenter = fragmentPresenter as GpsAveragePresenter

        presenter.fusedLocationClient = client

        // High accuracy with a zero interval asks the provider for fixes as often as it can
        // deliver them.
        var locationRequest = LocationRequest()
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        locationRequest.setInterval(0L)

        // The main looper delivers the callbacks on the UI thread.
        presenter.fusedLocationClient.requestLocationUpdates(locationRequest, presenter.locationCallback, Looper.getMainLooper())

        presenter.locationHandler.startLocationUpdates()
        val receiver = GpsGsaReceiver(this)
        gsaReceiver = receiver
        locationHandler.registerLastFixReceiver(receiver)
    }

    fun notifyUpdate() {

        if (isDetached()) {
            return
        }

        val view = getGpsAverageView() as PlaceholderFragment
        val locationResult = lastLocation
        val values = averageLocation

        view.showLocationResult(locationResult, values)
    }

    fun getGpsAverageView(): ActionItemHolder {
        return view as ActionItemHolder
    }

    /**
     * The identity check sets the listener only once per session. A missing "gps_average" key
     * yields 1, and the cast throws if the project settings are not SharedPreferencesSettings.
     */
    fun loadAverageCount() {
        val mapPreferences = useCaseFactory.mapPreferences
        val appJSONFile = mapPreferences.project

        if (appJSONFile.onFinishListener !== callback) {
            appJSONFile.onFinishListener = callback
        }

        val preferences = appJSONFile as SharedPreferencesSettings
        targetCount = preferences.preferences.getInt("gps_average", 1)
    }

    /**
     * Relies on attach() having set gsaReceiver, fusedLocationClient and locationCallback; an
     * unassigned lateinit throws UninitializedPropertyAccessException. Clearing onFinishListener
     * at the end stops further reloads of targetCount.
     */
    fun stopLocationUpdates() {
        locationHandler.unregisterLocalReceiver(gsaReceiver)
        fusedLocationClient.removeLocationUpdates(locationCallback)
        fusedLocationClient.flushLocations()
        countReset()
        useCaseFactory.mapPreferences.project.onFinishListener = null
    }

    private fun countReset() {
        sampleCount = 0
    }
}
