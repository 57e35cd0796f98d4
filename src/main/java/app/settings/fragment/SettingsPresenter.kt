/*
 * Backs the settings screen: it reads and writes map and location preferences, converts distances
 * between metres and the chosen unit, and reports changes as Firebase Analytics events. Most
 * setters cast useCases.mapPreferences.project to SharedPreferencesSettings, write one key, then
 * invoke one of that object's optional listener callbacks. attachView must run before any method
 * that reads view, and the lateinit locationModule and useCases must be assigned first. True North
 * drives location: setTrueNorth stores the flag, then updateLocationSettings either unregisters
 * receivers or installs a TrueNorthListener.
 */
package app.settings.fragment

import android.os.Bundle
import android.text.TextUtils
import app.bluetooth.adapter.BluetoothAdapterHolder
import app.brinetia.LocationController
import app.geo.AssetUtils
import app.geopackage.query.SharedPreferencesSettings
import app.map.util.MapDomainUtils
import app.models.ProjectionModel
import app.sync.ServiceContainer
import app.tools.position.PositionSource
import app.units.DistanceUnit
import app.util.text.TextUtils2
import com.zenvezo.discovermobile.R
import com.zenvezo.discovermobile.activities.settings.SettingsActivity
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.regex.Pattern

class SettingsPresenter : SettingsViewBase {

    /**
     * Set to true by showNoDeviceSummary; nothing in this class resets it.
     */
    var preferenceSwitched: Boolean = false
    lateinit var locationModule: PositionSource
    lateinit var useCases: ServiceContainer
    /**
     * Null until attachView and again after detachView; the view property below unwraps it.
     */
    private var attachedView: ResourceStrings? = null
    /** The attached settings screen; reading it while detached throws NullPointerException. */
    var view: ResourceStrings
        get() = attachedView!!
        set(value) { attachedView = value }

    override fun attachView(view: Any?) {
        // The cast accepts null, so attachView(null) clears the view without touching the location
        // controller, unlike detachView.
        this.attachedView = view as ResourceStrings?
    }

    /**
     * Clears the location handler's gpsListener and activity2 and unregisters the controller's
     * receivers before dropping the view; locationModule must be a LocationController or the casts
     * throw.
     */
    override fun detachView() {
        (locationModule as LocationController).locationHandler.gpsListener = null
        (locationModule as LocationController).unregisterReceivers()
        (locationModule as LocationController).locationHandler.activity2 = null
        attachedView = null
    }

    /**
     * Maps the stored DistanceUnit to its display string, with any other unit shown as kilometres;
     * parseDistanceUnit is the reverse lookup.
     */
    fun getCoordinateFormat(): String {
        val resources: ResourceStrings = view!!
        return when (useCases.mapPreferences.getFormat()) {
            DistanceUnit.KILOMETER -> resources.getString(R.string.format_km)
            DistanceUnit.METER -> resources.getString(R.string.format_m)
            DistanceUnit.MILE -> resources.getString(R.string.format_mile)
            DistanceUnit.FOOT -> resources.getString(R.string.format_ft)
            DistanceUnit.INCH -> resources.getString(R.string.format_in)
            DistanceUnit.YARD -> resources.getString(R.string.format_yd)
            else -> resources.getString(R.string.format_km)
        }
    }

    /**
     * Empty text reads as 0; any other text must be a plain integer, so "12" gives 12 while "1.5"
     * makes toInt throw NumberFormatException.
     */
    fun parseAverage(valueStr: String): Int {
        var value = 0
        if (valueStr != "") {
            value = valueStr.toInt()
        }
        return value
    }

    /**
     * When "external_gps_name" is null or empty, the no-device summary string is returned in its
     * place; checkBrineTiaDevices compares this result with the bonded device names.
     */
    fun getBrineTiaName(): String {
        var result = (useCases.mapPreferences.project as SharedPreferencesSettings).preferences.getString("external_gps_name", "")
        if (TextUtils.isEmpty(result)) {
            result = view!!.getString(R.string.settings_no_device_summary)
        }
        return result!!
    }

    /**
     * Compares the text with each unit's display string in order; text matching none of the five
     * yields YARD.
     */
    fun parseDistanceUnit(unit: String): DistanceUnit {
        val resources: ResourceStrings = view!!
        return when {
            unit == resources.getString(R.string.format_km) -> DistanceUnit.KILOMETER
            unit == resources.getString(R.string.format_m) -> DistanceUnit.METER
            unit == resources.getString(R.string.format_mile) -> DistanceUnit.MILE
            unit == resources.getString(R.string.format_ft) -> DistanceUnit.FOOT
            unit == resources.getString(R.string.format_in) -> DistanceUnit.INCH
            else -> DistanceUnit.YARD
        }
    }

    /**
     * Replaces the True North summary with the unable-to-reach-GPS text; view must be a
     * SettingsActivity or the cast throws.
     */
    fun showNoDeviceSummary() {
        val fragment = (view as SettingsActivity).mSettingsFragment
        val trueNorth = fragment.trueNorthPreference
        trueNorth.setSummary(trueNorth.getContext().getString(R.string.settings_true_north_unable_reach_gps_data))
        preferenceSwitched = true
    }

    fun setBrineTiaEnabled(value: String) {
        // toBoolean is true only for "true" in any letter case, so every other text disables. The
        // device check runs only when enabling while Bluetooth is not off.
        val enabled = value.toBoolean()
        useCases.mapPreferences.setBrineTia(enabled)
        logEvent("android_change_selected_external_gps", value)
        if (enabled) {
            if (!BluetoothAdapterHolder.isBluetoothOff()) {
                checkBrineTiaDevices()
            }
        }
    }

    /**
     * Stores and logs the disabled state through setBrineTiaEnabled, then unchecks the preference
     * and clears both activity toggles so the screen matches the stored value.
     */
    fun disableBrineTia() {
        setBrineTiaEnabled(false.toString())
        val activity = view as SettingsActivity
        val fragment = activity.mSettingsFragment
        fragment.enableBrineTiaPreference.setChecked(false)
        activity.setFirstToggleState(false)
        activity.setSecondToggleState(false)
    }

    fun disableTrueNorth() {
        // Passing false also runs updateLocationSettings, which unregisters the location receivers
        // and clears the switch summary.
        setTrueNorth(false.toString())
        val activity = view as SettingsActivity
        val fragment = activity.mSettingsFragment
        fragment.trueNorthPreference.setChecked(false)
    }

    fun getPreferenceStore(): ProjectionModel {
        return useCases.mapPreferences.getProjection()
    }

    /**
     * The stored value is in metres, defaulting to 5, and is converted to the current unit for
     * display.
     */
    fun getLocationMinDistance(): String {
        val preferences = (useCases.mapPreferences.project as SharedPreferencesSettings).preferences
        val format = useCases.mapPreferences.getFormat()
        val defaultValue = preferences.getFloat("location_min_distance", 5f)
        return MapDomainUtils.fromMeters(format, defaultValue).toString()
    }

    fun setBrineTiaName(valueStr: String) {
        val syncController = useCases.mapPreferences.project
        TextUtils2.putStringPref((syncController as SharedPreferencesSettings).preferences, "external_gps_name", valueStr)
        // After saving, the settings object's onTimeoutListener is invoked if set; the event name
        // matches the one setBrineTiaEnabled logs.
        syncController.onTimeoutListener?.invoke()
        logEvent("android_change_selected_external_gps", valueStr)
    }

    /**
     * Clamps to 1..100, showing the error dialog when clamping: "0" or "" becomes 1, "250" becomes
     * 100, "40" is kept. Non-numeric text throws from parseAverage before anything is stored.
     */
    fun setGpsAverage(valueStr: String) {
        var valueStr = valueStr
        var value = parseAverage(valueStr)
        val activity = view as SettingsActivity
        if (value < 1) {
            activity.showErrorDialog()
            value = 1
            valueStr = value.toString()
            activity.setAverageSummary(valueStr)
        }
        if (value > 100) {
            activity.showErrorDialog()
            value = 100
            valueStr = value.toString()
            activity.setAverageSummary(valueStr)
        }
        val syncController = useCases.mapPreferences.project
        // The clamped int is stored and onFinishListener notified; the logged value is the clamped
        // text.
        TextUtils2.putIntPref((syncController as SharedPreferencesSettings).preferences, "gps_average", value)
        syncController.onFinishListener?.invoke()
        activity.setAverageSummary(valueStr)
        logEvent("android_gps_no_points_average", valueStr)
    }

    fun setCoordinateFormat(valueStr: String) {
        val syncController = useCases.mapPreferences.project
        // The text is stored without validation and onStopListener is notified; no analytics event
        // is logged here.
        TextUtils2.putStringPref((syncController as SharedPreferencesSettings).preferences, "coordinate_format", valueStr)
        syncController.onStopListener?.invoke()
    }

    fun setCoordinateProjection(valueStr: String) {
        useCases.mapPreferences.selectDevice(valueStr)
        logEvent("android_change_coordinate_projection", valueStr)
    }

    fun setBrineTiaAccuracy(valueStr: String) {
        // toFloat throws NumberFormatException on non-numeric text before anything is written; the
        // float is then saved with apply and onDataListener notified.
        val value = valueStr.toFloat()
        val syncController = useCases.mapPreferences.project
        val editor = (syncController as SharedPreferencesSettings).preferences.edit()
        editor.putFloat("external_gps_accuracy", value)
        editor.apply()
        syncController.onDataListener?.invoke()
        logEvent("android_change_external_gps_accuracy", valueStr)
    }

    fun setInfoPanelEnabled(valueStr: String) {
        val value = valueStr.toBoolean()
        val barAuto = (useCases.mapPreferences.project as SharedPreferencesSettings).preferences
        TextUtils2.putBooleanPref(barAuto, "info_panel_action", value)
        logEvent("android_switch_info_panel", valueStr)
    }

    /**
     * Same conversion as getLocationMinDistance, on the "node_range" key that
     * setDigitisingMinDistance writes.
     */
    fun getDigitisingMinDistance(): String {
        val preferences = (useCases.mapPreferences.project as SharedPreferencesSettings).preferences
        val format = useCases.mapPreferences.getFormat()
        val defaultValue = preferences.getFloat("node_range", 5f)
        return MapDomainUtils.fromMeters(format, defaultValue).toString()
    }

    /**
     * Accepts a decimal comma: "2,5" becomes 2.5. A lone "-" or "." reads as zero, and unparseable
     * text is ignored and nothing is stored. The result is always stored in metres.
     */
    fun setDigitisingMinDistance(valueStr: String) {
        val format = useCases.mapPreferences.getFormat()
        var distance: Float?
        try {
            val comma = Pattern.compile(",")
            // Every comma becomes a dot, so "1,234,5" turns into "1.234.5", which fails to parse
            // and returns without storing.
            val fixedString = comma.matcher(valueStr).replaceAll(".")
            // toFloat throws on these two strings, so they are mapped by hand.
            distance = when (fixedString) {
                "-" -> -0f
                "." -> 0f
                else -> fixedString.toFloat()
            }
        } catch (e: NumberFormatException) {
            return
        }
        // The try either assigns distance or returns, so distance is set here; onResumeListener is
        // notified after the write.
        val value = MapDomainUtils.toMeters(format, distance!!)
        val syncController = useCases.mapPreferences.project
        val editor = (syncController as SharedPreferencesSettings).preferences.edit()
        editor.putFloat("node_range", value)
        editor.apply()
        syncController.onResumeListener?.invoke()
        logEvent("android_change_digitising_min_distance", valueStr)
    }

    fun setLocSearchPan(valueStr: String) {
        val value = valueStr.toBoolean()
        val fifo = (useCases.mapPreferences.project as SharedPreferencesSettings).preferences
        TextUtils2.putBooleanPref(fifo, "pan_action", value)
        logEvent("android_switch_loc_search_pan", valueStr)
    }

    fun setTrueNorth(valueStr: String) {
        val enabled = valueStr.toBoolean()
        // The old flag is read before writing so the event is logged only on an actual change;
        // updateLocationSettings runs on every call.
        val previous = isTrueNorth()
        val syncController = useCases.mapPreferences.project
        val editor = (syncController as SharedPreferencesSettings).preferences.edit()
        editor.putBoolean("true_north", enabled)
        editor.apply()
        updateLocationSettings()
        if (valueStr.toBoolean() != previous) {
            logEvent("android_switch_true_north", valueStr)
        }
    }

    /**
     * getDestinationRange is taken as metres and converted to the display unit.
     */
    fun getNodeRange(): String {
        return MapDomainUtils.fromMeters(
            useCases.mapPreferences.getFormat(),
            useCases.mapPreferences.getDestinationRange()
        ).toString()
    }

    /**
     * With no bonded devices, the Bluetooth settings dialog is shown; when devices exist but the
     * stored name is not among them, the list is refreshed and the name preference's empty state
     * reset. The enable event is logged in every case.
     */
    fun checkBrineTiaDevices() {
        if (BluetoothAdapterHolder.getBondedDeviceNames().isEmpty()) {
            (view as SettingsActivity).showBluetoothSettingsDialog()
        } else if (!BluetoothAdapterHolder.getBondedDeviceNames().contains(getBrineTiaName())) {
            updateBrineTiaList()
            (view as SettingsActivity).mSettingsFragment.brineTiaDeviceNamePreference.resetEmptyState()
        }
        logEvent("android_switch_external_gps", true.toString())
    }

    fun isTrueNorth(): Boolean {
        return useCases.mapPreferences.isTrueNorth()
    }

    fun updateLocationSettings() {
        // Off: receivers are unregistered and the switch summary cleared. On: when
        // requestLocationPermission returns true nothing more happens here; otherwise the handler
        // is connected.
        if (!isTrueNorth()) {
            (locationModule as LocationController).unregisterReceivers()
            (view as SettingsActivity).clearSwitchSummary()
            return
        }

        if ((locationModule as LocationController).requestLocationPermission(view as SettingsActivity)) {
            return
        }

        connectLocationHandler()
    }

    fun connectLocationHandler() {
        // Acts only when hasAssets returns true for the activity's assets. If the handler is
        // already locating, the summary first switches to the no-GPS text; then a
        // TrueNorthListener bound to this presenter is installed and pauseLocation called.
        if (AssetUtils.hasAssets((view as SettingsActivity).assets)) {
            if ((locationModule as LocationController).locationHandler.isLocating()) {
                showNoDeviceSummary()
            }
            (locationModule as LocationController).setListener(TrueNorthListener(this))
            (locationModule as LocationController).pauseLocation()
        }
    }

    fun updateBrineTiaList() {
        val activity = view as SettingsActivity
        val list = BluetoothAdapterHolder.getBondedDeviceNames()
        val fragment = activity.mSettingsFragment
        val array = list.toTypedArray()
        val preference = fragment.brineTiaDeviceNamePreference
        // Bonded device names serve as both entries and entry values, so the stored preference
        // value is the device name itself.
        preference.setEntryValues(array)
        preference.setEntries(array)
        // A showing empty-list dialog is dismissed and its flag and state reset before the new
        // entries are used.
        if (preference.emptyDialogShown) {
            preference.dialog?.dismiss()
            preference.emptyDialogShown = false
            preference.resetEmptyState()
        }
        // With no bonded devices, a ListPreferenceCallbacks bound to the fragment becomes the
        // empty-list listener.
        if (array.isEmpty()) {
            fragment.brineTiaDeviceNamePreference.emptyListListener = ListPreferenceCallbacks(fragment)
        }
    }

    /**
     * Every event carries one string parameter named "value".
     */
    fun logEvent(event: String, value: String) {
        val params = Bundle()
        params.putString("value", value)
        FirebaseAnalytics.getInstance(useCases.analyticsModule.context).logEvent(event, params)
    }

    /**
     * A null value is sent as the text "null", because toString on a nullable Float returns that.
     */
    fun logFloatEvent(event: String, value: Float?) {
        val params = Bundle()
        params.putString("value", value.toString())
        FirebaseAnalytics.getInstance(useCases.analyticsModule.context).logEvent(event, params)
    }
}
