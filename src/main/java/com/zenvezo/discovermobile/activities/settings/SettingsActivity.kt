/*
 * Hosts the settings screen: it places the settings fragment, makes itself the presenter's view,
 * and turns user edits and Bluetooth or permission events into presenter calls and stored values.
 * Each user change to a preference goes through defaultPreferenceListener, which first writes the
 * value (storePreferenceValue) and then updates the summary and enabled state
 * (handlePreferenceChange). refreshPreferenceValue runs that second step with values read back
 * from storage. Values are read and written both through presenter methods and directly in the
 * SharedPreferences behind the map preferences' project object. Bluetooth receivers are registered
 * in onCreate and dropped in onDestroy, where the presenter also detaches from this view.
 */
package com.zenvezo.discovermobile.activities.settings

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem

import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference

import app.bluetooth.adapter.BluetoothAdapterHolder
import app.brinetia.LocationController
import app.bluetooth.events.BluetoothAdapterReceiver
import app.bluetooth.events.BluetoothReceiver
import app.bluetooth.events.ConnectionListener
import app.bluetooth.events.DisconnectListener
import app.common.dialogs.showConfirmationDialog
import app.common.dialogs.showOneButtonDialog
import app.common.dialogs.showTwoButtonDialog
import app.map.util.MapDomainUtils
import app.geopackage.query.SharedPreferencesSettings
import app.map.RouteDrawer
import app.location.gps.DismissDialogListener
import app.settings.fragment.OpenAppSettingsListener
import app.settings.fragment.ResourceStrings
import app.settings.fragment.SettingsFragment
import app.settings.fragment.SettingsPresenter
import app.settings.fragment.SettingsReloadFinishListener
import app.settings.fragment.SettingsViewBase
import app.location.state.LocationFlags

import com.zenvezo.discovermobile.R

import dagger.android.support.DaggerAppCompatActivity

import unnamed.SettingsDialogClickListener

/**
 * Acts as the presenter's view: onCreate assigns this activity to the presenter's view, and other
 * members reach back here by casting presenter.view to SettingsActivity.
 */
class SettingsActivity : DaggerAppCompatActivity(), ResourceStrings {
    /**
     * Assigned in onCreate only when no fragment is already in android.R.id.content. If a restored
     * fragment is found there, this stays unset until refreshPreferenceValue looks the fragment
     * up. The setters and onResume read it directly.
     */
    lateinit var mSettingsFragment : SettingsFragment
    /**
     * Not assigned in this class. It must hold a SettingsPresenter by the time onCreate reads it,
     * because nearly every member casts it to that type.
     */
    lateinit var settingsPagePresenter : SettingsViewBase

    /**
     * Reacts to Bluetooth adapter state broadcasts. A connection rechecks the external devices and
     * enables both external GPS preferences; a failure switches the external GPS off through the
     * presenter.
     */
    private val bluetoothStateReceiver = BluetoothAdapterReceiver(object : ConnectionListener {
        override fun onConnected() {
            val presenter = this@SettingsActivity.settingsPagePresenter as SettingsPresenter
            presenter.checkBrineTiaDevices()
            // Enables the device-name and accuracy preferences, the same calls
            // handlePreferenceChange makes when the external GPS switch is turned on.
            presenter.view.setSecondToggleState(true)
            presenter.view.setFirstToggleState(true)
        }

        override fun onConnectionFailed() {
            (this@SettingsActivity.settingsPagePresenter as SettingsPresenter).disableBrineTia()
        }
    })

    /**
     * Registered for both ACL disconnect and bond state broadcasts. Only a bond change refreshes
     * the device list; a disconnect does nothing here.
     */
    private val connectionReceiver = BluetoothReceiver(object : DisconnectListener {
        override fun onBondStateChanged(value: Boolean) {
            (this@SettingsActivity.settingsPagePresenter as SettingsPresenter).updateBrineTiaList()
        }

        override fun onDeviceDisconnected(deviceName: String) {}
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment restored after recreation is reused, so a second one is not added over
        // android.R.id.content.
        if (supportFragmentManager.findFragmentById(android.R.id.content) == null) {
            mSettingsFragment = SettingsFragment()
            supportFragmentManager
                .beginTransaction()
                .add(android.R.id.content, mSettingsFragment)
                .commit()
        }
        (settingsPagePresenter as SettingsPresenter).view = this
        registerReceiver(bluetoothStateReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
        // The same receiver is registered once per action, so the single unregisterReceiver call
        // in onDestroy removes both filters.
        registerReceiver(connectionReceiver, IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED))
        registerReceiver(connectionReceiver, IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Receivers are dropped before the presenter detaches, so no later broadcast reaches the
        // presenter through them.
        unregisterReceiver(bluetoothStateReceiver)
        unregisterReceiver(connectionReceiver)
        (settingsPagePresenter as SettingsPresenter).detachView()
    }

    override fun onResume() {
        super.onResume()
        (settingsPagePresenter as SettingsPresenter).updateLocationSettings()
        // Coordinate format can only be chosen while the stored projection equals the
        // default_projection string. These checks only disable preferences and never re-enable
        // them.
        if((settingsPagePresenter as SettingsPresenter).getPreferenceStore().toString() != getString(R.string.default_projection)) {
            mSettingsFragment.coordinateFormatPreference.isEnabled = (false)
        }
        // When zoom_action is true, which is also its default, the pan preference is disabled.
        if((((settingsPagePresenter as SettingsPresenter).useCases.mapPreferences.project) as SharedPreferencesSettings).preferences.getBoolean("zoom_action", true)) {
            mSettingsFragment.panPreference.isEnabled = (false)
        }
    }

    override fun onActivityResult(requestCode : Int, resultCode : Int, data : Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 15 with RESULT_OK is handled. The extra tells the fragment whether to
        // reopen its projection dialog and defaults to false; data must be non-null here or the !!
        // throws.
        if(requestCode == 15 && resultCode == RESULT_OK) {
            mSettingsFragment.reopenCoordinateProjectionDialog = data!!.getBooleanExtra("showDialog", false)
        }
    }
    override fun onRequestPermissionsResult(requestCode : Int, permissions : Array<String>, grantResults : IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val presenter =  settingsPagePresenter as SettingsPresenter
        // An empty grantResults array counts as a denial, and only the first result is checked.
        if(!(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            if(10 == requestCode) {
                val locationHandler = (presenter.locationModule as LocationController).locationHandler
                // For request code 10, the dialog offering the app settings appears only when the
                // location handler reports the permission as denied. On every denial for that
                // code, updates then stop and true north is switched off.
                if(locationHandler.isPermissionDenied()) {
                    (presenter.view as SettingsActivity).let { view ->
                        showOneButtonDialog(view, R.string.location_permission_title, R.string.location_permission_message,
                            R.string.change_settings_text, OpenAppSettingsListener(view))
                    }
                }
                (presenter.locationModule as LocationController).locationHandler.stopUpdates()
                presenter.disableTrueNorth()
            }
            // Any denied request returns here, whatever its code.
            return
        }
        (presenter.locationModule as LocationController).locationHandler.stopUpdates()
        // Updates are stopped first, so for request code 10 with true north on,
        // connectLocationHandler starts from a stopped handler. Other granted codes just leave
        // updates stopped.
        if(10 == requestCode && presenter.isTrueNorth()) {
            presenter.connectLocationHandler()
        }
    }

    override fun onBackPressed() {
        (settingsPagePresenter as SettingsPresenter).let { presenter ->
            var preferenceChanged = !presenter.preferenceSwitched
            if(!preferenceChanged) {
                (presenter.view as SettingsActivity).let { view ->
                    showConfirmationDialog(view, R.string.reload_settings_title, R.string.reload_settings_message,
                        SettingsReloadFinishListener(view), DismissDialogListener.instance)
                }
            }
            if(preferenceChanged) {
                super.onBackPressed()
            }
        }
    }

    /**
     * The toolbar home button takes the same path as the back key, including the reload
     * confirmation.
     */
    override fun onOptionsItemSelected(item : MenuItem) : Boolean = if (item.itemId == android.R.id.home) {
        onBackPressed()
        true
    }
    else {
        super.onOptionsItemSelected(item)
    }

    override fun showBluetoothSettingsDialog() {
        // The positive button opens the system Bluetooth settings and the negative button cancels.
        // Touching outside the dialog does not close it.
        showTwoButtonDialog(this, R.string.bluetooth_enabled_title, R.string.bluetooth_dialog_msg, R.string.settings_text, R.string.cancel_text, object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, id: Int) {
                startActivity(Intent().apply { this.action = Settings.ACTION_BLUETOOTH_SETTINGS })
            }
        }, DialogInterface.OnClickListener { dialog, _ ->
            dialog.cancel()
        }).setCanceledOnTouchOutside(false)
    }

    /**
     * The title resource is a format pattern, and desc fills its placeholder.
     */
    override fun setWaypointBufferSummary(desc: String) = mSettingsFragment.run {
        waypointBufferPreference.title = resources.getString(R.string.waypoint_buffer_title).format(desc)
    }
    /**
     * Unlike the other summary setters, this writes the value into the edit-text preference
     * through the fragment instead of setting a title.
     */
    override fun setAverageSummary(gpsAverage: String) {
        mSettingsFragment.setEditTextValue(mSettingsFragment.averagePreference, gpsAverage)
    }
    override fun setMinDrawItemNodesSummary(desc: String) {
        mSettingsFragment.minDrawItemNodesPreference.title = mSettingsFragment.resources.getString(R.string.min_draw_item_node_distance).format(desc)
    }

    override fun setMinGpsNodesSummary(desc: String) {
        mSettingsFragment.minGpsNodesPreference.title = mSettingsFragment.resources.getString(R.string.min_gps_node_distance_title).format(desc)
    }

    /**
     * Enables or disables the external GPS accuracy preference; setSecondToggleState does the same
     * for the device-name preference.
     */
    override fun setFirstToggleState(state: Boolean) {
        mSettingsFragment.brineTiaAccuracyPreference.isEnabled = state
    }

    override fun setSecondToggleState(state: Boolean) {
        mSettingsFragment.brineTiaDeviceNamePreference.isEnabled = state
    }

    /**
     * Replaces only the on-state summary of the true north switch, with a single space; the
     * off-state summary is left alone.
     */
    override fun clearSwitchSummary() {
        mSettingsFragment.trueNorthPreference.apply {
            summaryOn = " "
        }
    }

    /**
     * Every user change to a preference passes here: the value is stored, then the summary and
     * enabled state are updated. Returning true lets the preference keep the new value.
     */
    private val defaultPreferenceListener: Preference.OnPreferenceChangeListener = object : Preference.OnPreferenceChangeListener {
        override fun onPreferenceChange(preference : Preference, newValue : Any) : Boolean {
            storePreferenceValue(preference, newValue)
            handlePreferenceChange(preference, newValue)
            // Restores the default change listener
            preference.onPreferenceChangeListener = defaultPreferenceListener
            return true
        }
    }

    /**
     * Called both after a user change and by refreshPreferenceValue with stored values. It updates
     * only the display, the enabled states and dialogs, and writes no preference value itself.
     */
    fun handlePreferenceChange(preference : Preference, newValue : Any) {
        // Shows the new value as the preference's summary
        preference.summary = newValue.toString()
        // The geofence preference is enabled only while the handler is locating and
        // LocationFlags.enabled is false, whatever value was chosen.
        if(preference.key == mSettingsFragment.geofencePreference.key) {
            val presenter = settingsPagePresenter as SettingsPresenter
            preference.isEnabled = ((presenter.locationModule as LocationController).locationHandler.isLocating() && !LocationFlags.enabled)
        }
        if(preference.key == mSettingsFragment.trackingPreference.key) {
            val presenter = settingsPagePresenter as SettingsPresenter
            // Tracking can be changed only after GPS has started and before RouteDrawer.allNodes
            // holds any node; a single recorded node disables it.
            preference.isEnabled = ((presenter.locationModule as LocationController).locationHandler.gpsStarted && RouteDrawer.allNodes.size == 0)
        }
        if(preference.key == mSettingsFragment.enableBrineTiaPreference.key) {
            // toBoolean gives true only for the text "true", ignoring case. So a Boolean true or
            // the string "TRUE" turns the external GPS on, and any other value turns it off.
            val state = newValue.toString().toBoolean()
            val presenter = settingsPagePresenter as SettingsPresenter
            // Turning the external GPS on while Bluetooth is off asks to enable Bluetooth and
            // leaves both dependent preferences unchanged. Turning it off, or on while Bluetooth
            // is running, sets both to the new state.
            if(state && BluetoothAdapterHolder.isBluetoothOff()) {
                (presenter.view as SettingsActivity).apply {
                    // The two SettingsDialogClickListener instances are built with index 0 and 1
                    // and this activity. Touching outside the dialog does not close it.
                    showTwoButtonDialog(this@apply, R.string.bluetooth_connection_dialog, R.string.turn_on_bluetooth_message, R.string.enable_text,
                        R.string.cancel_text, SettingsDialogClickListener(0, this@apply), SettingsDialogClickListener(1, this@apply)
                    ).setCanceledOnTouchOutside(false)
                }
            }else {
                presenter.view.apply {
                    setSecondToggleState(state)
                    setFirstToggleState(state)
                }
            }
        }
    }

    /**
     * Stores a value the user changed through the presenter where a preference does not store it
     * itself: numbers (kept as numbers, distances in metres), the external GPS device, and the
     * switches whose change has to act at once (external GPS, true north, info panel).
     */
    private fun storePreferenceValue(preference: Preference, newValue: Any) {
        val presenter = settingsPagePresenter as SettingsPresenter
        val value = newValue.toString()
        val settings = mSettingsFragment
        // Values that have no presenter setter are written directly into these SharedPreferences.
        // unit is the current measurement format, used to convert distances.
        val preferences = (presenter.useCases.mapPreferences.project as SharedPreferencesSettings).preferences
        val unit = presenter.useCases.mapPreferences.format
        // Matches against the fragment's preference objects; a preference that matches no branch
        // stores nothing here.
        when (preference) {
            settings.averagePreference -> presenter.setGpsAverage(value)
            settings.brineTiaAccuracyPreference -> presenter.setBrineTiaAccuracy(value)
            settings.minDrawItemNodesPreference -> presenter.setDigitisingMinDistance(value)
            settings.brineTiaDeviceNamePreference -> presenter.setBrineTiaName(value)
            settings.enableBrineTiaPreference -> presenter.setBrineTiaEnabled(value)
            settings.trueNorthPreference -> presenter.setTrueNorth(value)
            settings.infoPanelPreference -> presenter.setInfoPanelEnabled(value)
            // The interval is entered in seconds and stored in milliseconds, so "5" becomes 5000.
            // Text that is not an integer stores nothing.
            settings.gpsIntervalsPreference -> value.toIntOrNull()?.let { preferences.edit().putInt("location_interval", it * 1000).apply() }
            // The distance is converted from the current unit to metres before it is stored; a
            // non-numeric entry is dropped.
            settings.minGpsNodesPreference -> value.toFloatOrNull()?.let { preferences.edit().putFloat("location_min_distance", MapDomainUtils.toMeters(unit, it)).apply() }
            settings.waypointBufferPreference -> value.toFloatOrNull()?.let { preferences.edit().putFloat("destination_range", MapDomainUtils.toMeters(unit, it)).apply() }
            // Both location search limits are stored exactly as entered, with no conversion.
            settings.locationSearchMaxValuesPreference -> value.toIntOrNull()?.let { preferences.edit().putInt("values_max_number", it).apply() }
            settings.locationSearchMaxResultsPreference -> value.toIntOrNull()?.let { preferences.edit().putInt("result_max_values", it).apply() }
        }
    }

    // Applies the stored value of a settings item to its preference
    fun refreshPreferenceValue(preference : Preference) {
        // After recreation the fragment restored by the fragment manager is picked up here,
        // because onCreate assigns the field only when it adds a new fragment.
        if (!::mSettingsFragment.isInitialized) {
            (supportFragmentManager.findFragmentById(android.R.id.content) as? SettingsFragment)?.let {
                mSettingsFragment = it
            }
        }
        val settings = mSettingsFragment
        // value is what the user sees: booleans for switches, display strings for list choices and
        // formatted numbers for distances.
        val value : Any =
            when (preference) {
                // Stored milliseconds become seconds by integer division, so the default 2000
                // gives 2, and 2500 also gives 2.
                settings.gpsIntervalsPreference -> ((settingsPagePresenter as SettingsPresenter).useCases.mapPreferences.project as SharedPreferencesSettings).preferences.getInt("location_interval", 2000) / 1000
                settings.measurementUnitPreference -> (settingsPagePresenter as SettingsPresenter).getCoordinateFormat()
                settings.picklistOptionPreference -> (settingsPagePresenter as SettingsPresenter).useCases.mapPreferences.picklistOption
                // The area unit's ordinal picks the label, 0 to 7 running from square metres to
                // square yards; any other ordinal falls back to square metres.
                settings.areaMeasurementUnitPreference -> (settingsPagePresenter as SettingsPresenter).let { presenter ->
                    when (presenter.useCases.mapPreferences.areaUnit.ordinal) {
                        0 -> presenter.view.getString(R.string.square_meters)
                        1 -> presenter.view.getString(R.string.ares)
                        2 -> presenter.view.getString(R.string.hectares)
                        3 -> presenter.view.getString(R.string.square_kilometers)
                        4 -> presenter.view.getString(R.string.acres)
                        5 -> presenter.view.getString(R.string.square_feet)
                        6 -> presenter.view.getString(R.string.square_miles)
                        7 -> presenter.view.getString(R.string.square_yards)
                        else -> presenter.view.getString(R.string.square_meters)
                    }
                }
                settings.waypointBufferPreference -> MapDomainUtils.formatFloat((settingsPagePresenter as SettingsPresenter).getNodeRange().toFloat())
                settings.minGpsNodesPreference -> MapDomainUtils.formatFloat((settingsPagePresenter as SettingsPresenter).getLocationMinDistance().toFloat())
                settings.recenterMapGpsNodesPreference -> (settingsPagePresenter as SettingsPresenter).useCases.mapPreferences.isMapRecentering
                settings.recenterWaypointNavigatorPreference -> (settingsPagePresenter as SettingsPresenter).useCases.mapPreferences.isWaypointRecentering
                settings.trueNorthPreference -> (settingsPagePresenter as SettingsPresenter).isTrueNorth()
                settings.speedPreference -> (settingsPagePresenter as SettingsPresenter).let { presenter ->
                    when (presenter.useCases.mapPreferences.project.count) {
                        1 -> presenter.view.getString(R.string.meters_per_second)
                        2 -> presenter.view.getString(R.string.miles_per_hour)
                        3 -> presenter.view.getString(R.string.feet_per_second)
                        4 -> presenter.view.getString(R.string.knots)
                        else -> presenter.view.getString(R.string.kilometers_per_hour)
                    }
                }
                settings.scalebarPreference -> (((settingsPagePresenter as SettingsPresenter).useCases.mapPreferences.project) as SharedPreferencesSettings).preferences.getBoolean("scale_bar", false)
                settings.panPreference -> (((settingsPagePresenter as SettingsPresenter).useCases.mapPreferences.project) as SharedPreferencesSettings).preferences.getBoolean("pan_action", true)
                settings.zoomPreference -> (((settingsPagePresenter as SettingsPresenter).useCases.mapPreferences.project) as SharedPreferencesSettings).preferences.getBoolean("zoom_action", true)
                settings.mapPreference -> (((settingsPagePresenter as SettingsPresenter).useCases.mapPreferences.project) as SharedPreferencesSettings).preferences.getBoolean("map_action", true)
                settings.flashPreference -> (((settingsPagePresenter as SettingsPresenter).useCases.mapPreferences.project) as SharedPreferencesSettings).preferences.getBoolean("color_action", true)
                // Both search limits default to 50 and are turned into strings, matching the text
                // the user enters.
                settings.locationSearchMaxResultsPreference -> (((settingsPagePresenter as SettingsPresenter).useCases.mapPreferences.project) as SharedPreferencesSettings).preferences.getInt("result_max_values", 50).toString()
                settings.locationSearchMaxValuesPreference -> (((settingsPagePresenter as SettingsPresenter).useCases.mapPreferences.project) as SharedPreferencesSettings).preferences.getInt("values_max_number", 50).toString()
                settings.rulerPreference -> (((settingsPagePresenter as SettingsPresenter).useCases.mapPreferences.project) as SharedPreferencesSettings).preferences.getBoolean("ruler", true)
                settings.compassPreference -> (((settingsPagePresenter as SettingsPresenter).useCases.mapPreferences.project) as SharedPreferencesSettings).preferences.getBoolean("compass_tool_visibility", true)
                settings.waypointPreference -> (((settingsPagePresenter as SettingsPresenter).useCases.mapPreferences.project) as SharedPreferencesSettings).preferences.getBoolean("waypoint", true)
                settings.locationSearchPreference -> (((settingsPagePresenter as SettingsPresenter).useCases.mapPreferences.project) as SharedPreferencesSettings).preferences.getBoolean("location_tool_search", true)
                settings.geofencePreference -> (((settingsPagePresenter as SettingsPresenter).useCases.mapPreferences.project) as SharedPreferencesSettings).preferences.getBoolean("geofence", true)
                settings.trackingPreference -> (((settingsPagePresenter as SettingsPresenter).useCases.mapPreferences.project) as SharedPreferencesSettings).preferences.getBoolean("tracking", true)
                settings.geofenceAlertPreference -> (((settingsPagePresenter as SettingsPresenter).useCases.mapPreferences.project) as SharedPreferencesSettings).preferences.getBoolean("geofence_alert", true)
                settings.geofenceMessagesPreference -> (settingsPagePresenter as SettingsPresenter).useCases.mapPreferences.isGeofenceMessages
                settings.geofenceFlashPreference -> (((settingsPagePresenter as SettingsPresenter).useCases.mapPreferences.project) as SharedPreferencesSettings).preferences.getBoolean("geofence_buffer_flash", true)
                settings.minDrawItemNodesPreference -> MapDomainUtils.formatFloat((settingsPagePresenter as SettingsPresenter).getDigitisingMinDistance().toFloat())
                settings.batteryPreference -> (((settingsPagePresenter as SettingsPresenter).useCases.mapPreferences.project) as SharedPreferencesSettings).preferences.getBoolean("battery_visibility", false)
                // If true is stored here while Bluetooth is off, handlePreferenceChange also shows
                // the enable-Bluetooth dialog during a refresh.
                settings.enableBrineTiaPreference -> (((settingsPagePresenter as SettingsPresenter).useCases.mapPreferences.project) as SharedPreferencesSettings).preferences.getBoolean("external_gps", false)
                settings.brineTiaDeviceNamePreference -> (settingsPagePresenter as SettingsPresenter).getBrineTiaName()
                settings.zoomControlsPreference -> (((settingsPagePresenter as SettingsPresenter).useCases.mapPreferences.project) as SharedPreferencesSettings).preferences.getBoolean("zoom_controls", true)
                // Accuracy is turned into text and parsed back to Float before formatting, so its
                // text form must parse as a number.
                settings.brineTiaAccuracyPreference -> MapDomainUtils.formatFloat(((settingsPagePresenter as SettingsPresenter).useCases.mapPreferences.gpsAccuracy).toString().toFloat())
                settings.coordinateProjectionPreference -> (settingsPagePresenter as SettingsPresenter).getPreferenceStore()
                settings.averagePreference -> (((settingsPagePresenter as SettingsPresenter).useCases.mapPreferences.project) as SharedPreferencesSettings).preferences.getInt("gps_average", 1)
                settings.infoPanelPreference -> (settingsPagePresenter as SettingsPresenter).useCases.mapPreferences.isInfoPanelAction
                settings.coordinateFormatPreference -> (settingsPagePresenter as SettingsPresenter).let { presenter ->
                    when (presenter.useCases.mapPreferences.precision) {
                        1 -> presenter.view.getString(R.string.degrees_decimal_minutes)
                        2 -> presenter.view.getString(R.string.degrees_minutes_seconds)
                        3 -> presenter.view.getString(R.string.easting_northing)
                        else -> presenter.view.getString(R.string.decimal_degrees)
                    }
                }
                else -> 0
            }
        // A preference without a branch gets 0, so its summary becomes "0". The summary and
        // enabled rules then run just as they do for a user change.
        handlePreferenceChange(preference, value)
        // Restores the default change listener
        preference.onPreferenceChangeListener = defaultPreferenceListener
    }

    /**
     * Shows a one-button alert whose OK button only dismisses it.
     */
    override fun showErrorDialog() {
        AlertDialog.Builder(this).apply {
            setTitle(getString(R.string.no_export_file_type_title))
            setMessage(getString(R.string.no_export_file_type_message))
            setNegativeButton(R.string.ok_text) { dialogInterface : DialogInterface, _ : Int ->
                dialogInterface.dismiss()
            }
        }.create().show()
    }
}
