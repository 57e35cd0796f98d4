/*
 * Shows the app's settings screen from R.xml.preferences and keeps each entry in step with the
 * values held by SettingsActivity and its SettingsPresenter. onCreatePreferences inflates the
 * tree, onViewCreated then finds each preference by its string-resource key into a lateinit field
 * and asks the activity to refresh its shown value, and onResume uses those fields. onResume
 * applies the Bluetooth state to the external GPS category, fills and sorts the coordinate
 * projection choices, and gives every collapsible category the list view and its sibling
 * categories. onDisplayPreferenceDialog sends the two custom preference types to their own dialogs
 * and leaves the rest to the library.
 */
package app.settings.fragment

import android.os.Bundle
import android.view.View
import androidx.preference.EditTextPreference
import androidx.preference.ListPreferenceDialogFragmentCompat
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import androidx.preference.SwitchPreference
import app.bluetooth.adapter.BluetoothAdapterHolder
import app.sync.Callback
import com.zenvezo.discovermobile.R
import com.zenvezo.discovermobile.activities.settings.CategoryPreference
import com.zenvezo.discovermobile.activities.settings.EmptySupportedListPreference
import com.zenvezo.discovermobile.activities.settings.SettingsActivity
import com.zenvezo.discovermobile.fragments.dialogfragments.projectionpreference.CoordinateProjectionDialog

/**
 * Every presenter and activity call goes through settingsActivity(), so this fragment only works
 * while attached to a SettingsActivity.
 */
class SettingsFragment : PreferenceFragmentCompat() {

    // Map
    lateinit var measurementsCategory: CategoryPreference
    /**
     * All lateinit fields are unset until onViewCreated runs, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var measurementUnitPreference: Preference
    lateinit var areaMeasurementUnitPreference: Preference
    lateinit var speedPreference: Preference
    lateinit var rulerPreference: Preference
    lateinit var compassPreference: Preference

    // GPS
    lateinit var brineTiaCategory: CategoryPreference
    lateinit var gpsIntervalsPreference: Preference
    lateinit var minGpsNodesPreference: Preference
    lateinit var waypointBufferPreference: Preference

    lateinit var enableBrineTiaPreference: SwitchPreference
    lateinit var brineTiaAccuracyPreference: Preference
    lateinit var brineTiaDeviceNamePreference: EmptySupportedListPreference;

    // Main
    lateinit var generalCategory: CategoryPreference

    // Map tools
    lateinit var mapToolsCategory : CategoryPreference
    lateinit var scalebarPreference : Preference
    lateinit var recenterMapGpsNodesPreference : Preference
    lateinit var zoomControlsPreference : SwitchPreference
    lateinit var zoomPreference: Preference
    lateinit var panPreference: Preference
    lateinit var minDrawItemNodesPreference: Preference

    // Toolbar
    lateinit var toolbarCategory : CategoryPreference
    lateinit var mapPreference: SwitchPreference
    lateinit var recenterWaypointNavigatorPreference: Preference
    lateinit var trueNorthPreference: SwitchPreference
    lateinit var averagePreference: Preference
    lateinit var infoPanelPreference: SwitchPreference
    lateinit var batteryPreference: Preference
    lateinit var flashPreference: Preference
    lateinit var waypointPreference: Preference
    lateinit var locationSearchPreference: Preference
    lateinit var geofencePreference: Preference

    // Search
    lateinit var locaSearchCategory: CategoryPreference
    lateinit var locationSearchMaxValuesPreference: Preference
    lateinit var locationSearchMaxResultsPreference: Preference

    // Coordinate Projection
    lateinit var coordProjCategory: CategoryPreference
    /**
     * Found in onViewCreated and given its sorted list of projections on every onResume.
     */
    lateinit var coordinateProjectionPreference : CoordinateProjectionDialog
    lateinit var picklistOptionPreference: Preference
    lateinit var coordinateFormatPreference: Preference

    // Geofence
    lateinit var geofenceCategory: CategoryPreference
    lateinit var geofenceAlertPreference: Preference
    lateinit var geofenceMessagesPreference: Preference
    lateinit var geofenceFlashPreference: Preference

    lateinit var trackingPreference: Preference

    /**
     * Assigned only when onDisplayPreferenceDialog receives a CoordinateProjectionDialog, so it
     * stays unset until that dialog has been requested once.
     */
    lateinit var coordinateProjectionDialog: CoordinateProjectionDialog

    // When set, the coordinate projection dialog is opened again on the next resume
    var reopenCoordinateProjectionDialog = false

    companion object {
        /**
         * Passed as the target request code when the list dialog is tied to this fragment.
         */
        const val DEFAULT_REQUEST_CODE = 0
    }

    /**
     * Every findPreference(...)!! in onViewCreated needs its key in this XML, or it throws a
     * NullPointerException.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences, rootKey)
    }

    /**
     * The framework calls this for any DialogPreference that is clicked, and each branch picks a
     * dialog by the preference's runtime type.
     */
    override fun onDisplayPreferenceDialog(preference: Preference?) {
        if (preference is EmptySupportedListPreference) {
            // Show the list dialog only once at a time and keep it on the preference
            if (!preference.emptyDialogShown) {
                // Built from the key the same way the library builds it, so the dialog reads and
                // writes this preference's value.
                val dialogFragment = ListPreferenceDialogFragmentCompat.newInstance(preference.key)
                dialogFragment.setTargetFragment(this, DEFAULT_REQUEST_CODE)
                // Shown under the tag the library uses for its own preference dialogs.
                dialogFragment.show(getParentFragmentManager(), "androidx.preference.PreferenceFragment.DIALOG")
                // Commits the show now rather than later, so the Dialog exists and
                // dialogFragment.dialog is filled when it is read below.
                getParentFragmentManager().executePendingTransactions()
                val dialog = dialogFragment.dialog
                // The preference keeps the Dialog so it can reach the open dialog while
                // emptyDialogShown is true.
                preference.dialog = dialog
                preference.emptyDialogShown = true
                // Setting this listener replaces the one the dialog had, so the fragment's
                // onDismiss is called by hand to keep its own dismiss handling; clearing the flag
                // lets the next click open a dialog again.
                dialog?.setOnDismissListener {
                    preference.emptyDialogShown = false
                    dialogFragment.onDismiss(it)
                }
            }
        } else if (preference is CoordinateProjectionDialog) {
            // Keeps the shown preference so onResume can open it again when
            // reopenCoordinateProjectionDialog is set.
            coordinateProjectionDialog = preference
            // Passes the coordinateProjectionPreference field found in onViewCreated, not the
            // argument, along with the host activity.
            coordinateProjectionDialog.initialize(coordinateProjectionPreference, settingsActivity())
        }else
            super.onDisplayPreferenceDialog(preference)
    }

    /**
     * Writes the value into an EditTextPreference and shows the same text as its summary; a null
     * preference or another type makes the cast throw.
     */
    fun setEditTextValue(preference: Preference?, value: String?) {
        (preference as EditTextPreference).setText(value)
        preference.setSummary(value)
    }

    /**
     * activity is null while detached, and then, as with a host that is not a SettingsActivity,
     * this cast throws.
     */
    fun settingsActivity(): SettingsActivity {
        return activity as SettingsActivity
    }

    override fun onResume() {
        // Runs after onViewCreated, so every lateinit field used below is already set.
        super.onResume()

        // Without a Bluetooth adapter the external GPS category is removed
        val presenter = settingsActivity().settingsPagePresenter as SettingsPresenter
        // Without an adapter, the external GPS category is removed from the screen on every
        // resume. The brineTiaCategory field still holds it and it still gets the list view
        // below.
        if (BluetoothAdapterHolder.adapter == null) {
            // Works on the fragment held by the presenter's activity rather than on this one
            // directly.
            val preferenceFragment = (presenter.view as SettingsActivity).mSettingsFragment
            // Both lookups are null-checked, so on later resumes, once the category is gone, this
            // block does nothing.
            val pref1 = preferenceFragment.findPreference<PreferenceScreen>(preferenceFragment.resources.getString(R.string.preference_screen_key))
            if(pref1 != null) {
                val pref2 = preferenceFragment.findPreference<Preference>(preferenceFragment.getString(R.string.category_external_gps_key))
                if (pref2 != null) pref1.removePreference(pref2)
            }
        } else {
            // With an adapter present but Bluetooth off, the presenter turns external GPS off
            // first, so the refresh below shows the switch already off.
            if (BluetoothAdapterHolder.isBluetoothOff()) {
                presenter.disableBrineTia()
            }
            val preferenceFragment = (presenter.view as SettingsActivity).mSettingsFragment
            // These two are refreshed here rather than in onViewCreated because their values
            // depend on the Bluetooth state applied just above.
            preferenceFragment.settingsActivity().refreshPreferenceValue(preferenceFragment.enableBrineTiaPreference)
            preferenceFragment.settingsActivity().refreshPreferenceValue(preferenceFragment.brineTiaDeviceNamePreference)
            // Rebuilds the device choices for the external GPS device preference.
            presenter.updateBrineTiaList();
        }

        // The projection summary is the text of the preference store; the completion callback
        // below compares this text with the "none" string.
        coordinateProjectionPreference.summary = (settingsActivity().settingsPagePresenter as SettingsPresenter).getPreferenceStore().toString()

        // Setting up coordinate projection preferences:
        val values = (settingsActivity().settingsPagePresenter as SettingsPresenter).useCases.mapPreferences.coordinateProjections
        // Keep the first ("none") option at the top
        val none = values.removeAt(0)
        // Sort the remaining coordinate systems
        values.sort()
        // For example ["none", "C", "A", "B"] becomes ["none", "A", "B", "C"]; an empty list makes
        // removeAt(0) throw, and sort() orders by the elements' natural order.
        values.add(0, none)
        // Hands the ordered choices, the store to save into and the map preferences use case to
        // the projection preference.
        coordinateProjectionPreference.setValues(
            values,
            (settingsActivity().settingsPagePresenter as SettingsPresenter).getPreferenceStore(),
            (settingsActivity().settingsPagePresenter as SettingsPresenter).useCases.mapPreferences
        )

        val settingsUseCase = (settingsActivity().settingsPagePresenter as SettingsPresenter).useCases.mapPreferences
        // Assigned again on each resume, so only the callback from the latest resume is kept.
        settingsUseCase.project.onCompleteListener = object : Callback {
            // With the summary equal to the "none" string the format is enabled, and with any
            // other projection it is disabled.
            override fun invoke() {
                // The coordinate format is enabled only while the projection is set to none
                coordinateFormatPreference.isEnabled = coordinateProjectionPreference.summary == getString(R.string.preference_projection_none)
            }
        }
        // The property is read and its value discarded, so only what its getter does matters here;
        // the listener above is already in place before this read.
        settingsUseCase.project.coordinateSystem
        // Opens the projection dialog again once and clears the flag; coordinateProjectionDialog
        // must have been assigned in onDisplayPreferenceDialog before the flag is set, or this
        // read throws.
        if (reopenCoordinateProjectionDialog) {
            coordinateProjectionDialog.initialize(coordinateProjectionPreference, settingsActivity())
            reopenCoordinateProjectionDialog = false
        }

        // Disable nested scrolling of the preference list
        listView.setNestedScrollingEnabled(false)

        // Collapsible Categories
        val subCategories: MutableList<CategoryPreference> = ArrayList()

        // Eight categories, including the external GPS one even when it was removed from the
        // screen above.
        val categoryList = listOf(
            generalCategory,
            measurementsCategory,
            mapToolsCategory,
            locaSearchCategory,
            toolbarCategory,
            geofenceCategory,
            brineTiaCategory,
            coordProjCategory
        )

        // A new list is built on each resume and replaces the one the categories held before.
        subCategories.addAll(categoryList)

        // Assign listView to CategoryPreference
        generalCategory.recyclerView = this.listView
        // Each category gets the same list instance and the same RecyclerView, so any one of them
        // can reach all its siblings and the shared list view.
        generalCategory.subCategories = subCategories
        measurementsCategory.recyclerView = this.listView
        measurementsCategory.subCategories = subCategories
        mapToolsCategory.recyclerView = this.listView
        mapToolsCategory.subCategories = subCategories
        locaSearchCategory.recyclerView = this.listView
        locaSearchCategory.subCategories = subCategories
        toolbarCategory.recyclerView = this.listView
        toolbarCategory.subCategories = subCategories
        geofenceCategory.recyclerView = this.listView
        geofenceCategory.subCategories = subCategories
        brineTiaCategory.recyclerView = this.listView
        brineTiaCategory.subCategories = subCategories
        coordProjCategory.recyclerView = this.listView
        coordProjCategory.subCategories = subCategories
    }

    /**
     * Runs before onResume, which reads every field assigned here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Connect preferences with CategoryPreference
        generalCategory = findPreference(getString(R.string.category_general_key))!!
        // Each cast is checked against the field's declared type, so a key that points at a
        // preference of another class throws ClassCastException.
        measurementsCategory = findPreference(getString(R.string.category_measurements_key))!!
        mapToolsCategory = findPreference(getString(R.string.category_map_tools_settings_key))!!
        locaSearchCategory = findPreference(getString(R.string.category_location_search_key))!!
        toolbarCategory = findPreference(getString(R.string.category_toolbar_key))!!
        geofenceCategory = findPreference(getString(R.string.category_geofence_key))!!
        // The field keeps this category even after onResume removes it from the screen when there
        // is no Bluetooth adapter.
        brineTiaCategory = findPreference(getString(R.string.category_external_gps_key))!!
        coordProjCategory = findPreference(getString(R.string.category_coordinate_projection_key))!!

        // Declared as CoordinateProjectionDialog, so the preference under this key must be that
        // class.
        coordinateProjectionPreference = findPreference(getString(R.string.preference_coordinate_projection_key))!!
        picklistOptionPreference = findPreference(getString(R.string.preference_picklist_option_key))!!

        measurementUnitPreference = findPreference(getString(R.string.preference_measurement_unit_key))!!
        areaMeasurementUnitPreference = findPreference(getString(R.string.preference_area_measurement_unit_key))!!
        speedPreference = findPreference(getString(R.string.preference_speed_unit_key))!!

        gpsIntervalsPreference = findPreference(getString(R.string.preference_gps_minimum_update_time_and_distance_key))!!
        minGpsNodesPreference = findPreference(getString(R.string.preference_min_gps_nodes_key))!!
        waypointBufferPreference = findPreference(getString(R.string.preference_waypoint_buffer_key))!!
        recenterMapGpsNodesPreference = findPreference(getString(R.string.preference_map_scripts_key))!!
        recenterWaypointNavigatorPreference = findPreference(getString(R.string.preference_recenter_waypoint_navigator_key))!!
        trueNorthPreference = findPreference(getString(R.string.preference_true_north_direction_key))!!

        // Map view
        scalebarPreference = findPreference(getString(R.string.preference_show_scale_bar_key))!!
        panPreference = findPreference(getString(R.string.preference_map_pan_key))!!
        zoomPreference = findPreference(getString(R.string.preference_map_zoom_key))!!

        // Toolbar
        mapPreference = findPreference(getString(R.string.preference_map_key))!!
        flashPreference = findPreference(getString(R.string.preference_flash_key))!!
        locationSearchMaxValuesPreference = findPreference(getString(R.string.preference_location_search_max_values_key))!!
        locationSearchMaxResultsPreference = findPreference(getString(R.string.preference_location_search_max_results_key))!!
        rulerPreference = findPreference(getString(R.string.preference_ruler_settings_key))!!
        compassPreference = findPreference(getString(R.string.pref_compass_key))!!
        waypointPreference = findPreference(getString(R.string.preference_waypoint_key))!!
        locationSearchPreference = findPreference(getString(R.string.preference_location_search_key))!!
        geofencePreference = findPreference(getString(R.string.preference_geofence_calculate_key))!!

        // Geofence
        trackingPreference = findPreference(getString(R.string.preference_template_shape_key))!!
        geofenceAlertPreference = findPreference(getString(R.string.preference_geofence_alerts_key))!!
        geofenceMessagesPreference = findPreference(getString(R.string.preference_geofence_messages_key))!!
        geofenceFlashPreference = findPreference(getString(R.string.preference_geofence_flash_key))!!

        // Map Tools
        minDrawItemNodesPreference = findPreference(getString(R.string.preference_min_draw_item_nodes_key))!!

        batteryPreference = findPreference(getString(R.string.preference_battery_settings_key))!!

        // External Gps
        enableBrineTiaPreference = findPreference(getString(R.string.preference_enable_external_gps_key))!!
        brineTiaDeviceNamePreference = findPreference(getString(R.string.preference_enable_external_gps_device_name_key))!!
        zoomControlsPreference = findPreference(getString(R.string.preference_zoom_controls_show_key))!!
        brineTiaAccuracyPreference = findPreference(getString(R.string.preference_external_gps_accuracy_threshold_key))!!

        averagePreference = findPreference(getString(R.string.preference_average_points_key))!!
        infoPanelPreference = findPreference(getString(R.string.preference_info_panel_key))!!

        coordinateFormatPreference = findPreference(getString(R.string.preference_grid_type_key))!!

        // Each call asks the activity to put the stored value into that preference's display; the
        // order of these calls is not relied on.
        settingsActivity().refreshPreferenceValue(areaMeasurementUnitPreference)
        settingsActivity().refreshPreferenceValue(picklistOptionPreference)
        settingsActivity().refreshPreferenceValue(measurementUnitPreference)
        settingsActivity().refreshPreferenceValue(speedPreference)
        settingsActivity().refreshPreferenceValue(gpsIntervalsPreference)
        settingsActivity().refreshPreferenceValue(minGpsNodesPreference)
        settingsActivity().refreshPreferenceValue(waypointBufferPreference)
        settingsActivity().refreshPreferenceValue(recenterMapGpsNodesPreference)
        settingsActivity().refreshPreferenceValue(recenterWaypointNavigatorPreference)
        settingsActivity().refreshPreferenceValue(trueNorthPreference)
        settingsActivity().refreshPreferenceValue(scalebarPreference)
        settingsActivity().refreshPreferenceValue(panPreference)
        settingsActivity().refreshPreferenceValue(zoomPreference)
        settingsActivity().refreshPreferenceValue(mapPreference)
        settingsActivity().refreshPreferenceValue(flashPreference)
        settingsActivity().refreshPreferenceValue(locationSearchMaxValuesPreference)
        settingsActivity().refreshPreferenceValue(locationSearchMaxResultsPreference)
        settingsActivity().refreshPreferenceValue(rulerPreference)
        settingsActivity().refreshPreferenceValue(compassPreference)
        settingsActivity().refreshPreferenceValue(waypointPreference)
        settingsActivity().refreshPreferenceValue(locationSearchPreference)
        settingsActivity().refreshPreferenceValue(geofencePreference)
        settingsActivity().refreshPreferenceValue(trackingPreference)
        settingsActivity().refreshPreferenceValue(geofenceAlertPreference)
        settingsActivity().refreshPreferenceValue(geofenceMessagesPreference)
        settingsActivity().refreshPreferenceValue(geofenceFlashPreference)
        settingsActivity().refreshPreferenceValue(minDrawItemNodesPreference)
        settingsActivity().refreshPreferenceValue(batteryPreference)
        settingsActivity().refreshPreferenceValue(zoomControlsPreference)
        settingsActivity().refreshPreferenceValue(brineTiaAccuracyPreference)
        settingsActivity().refreshPreferenceValue(coordinateProjectionPreference)
        settingsActivity().refreshPreferenceValue(averagePreference)
        settingsActivity().refreshPreferenceValue(infoPanelPreference)
        settingsActivity().refreshPreferenceValue(coordinateFormatPreference)

        val presenter = settingsActivity().settingsPagePresenter as SettingsPresenter
        // The distance unit is parsed from the current coordinate format.
        val baseDistanceUnit = presenter.parseDistanceUnit(presenter.getCoordinateFormat())
        // Both names take the same unit, so the three summaries below all show one unit.
        val defaultDistanceUnit  = baseDistanceUnit.unit
        val coordinateDistanceUnit  = baseDistanceUnit.unit
        val settingsView = presenter.view as SettingsActivity
        // Writes that unit into the waypoint buffer, minimum GPS nodes and minimum draw item nodes
        // summaries.
        settingsView.setWaypointBufferSummary(defaultDistanceUnit)
        settingsView.setMinGpsNodesSummary(coordinateDistanceUnit)
        settingsView.setMinDrawItemNodesSummary(coordinateDistanceUnit)

    }

    /**
     * Only calls the superclass; the fields and the list view handed to the categories keep their
     * references.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }


}
