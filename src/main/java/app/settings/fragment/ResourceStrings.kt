package app.settings.fragment

/**
 * What SettingsPresenter needs from the settings screen: its strings, and the summaries, toggles
 * and dialogs it updates.
 */
interface ResourceStrings {
    fun getString(resId: Int): String

    /** Tells the user the value entered was out of range and has been corrected. */
    fun showErrorDialog()

    /** Offers to open the system Bluetooth settings. */
    fun showBluetoothSettingsDialog()

    fun setWaypointBufferSummary(desc: String)

    fun setAverageSummary(gpsAverage: String)

    fun setMinDrawItemNodesSummary(desc: String)

    fun setMinGpsNodesSummary(desc: String)

    /** Enables or disables the external GPS accuracy setting. */
    fun setFirstToggleState(state: Boolean)

    /** Enables or disables the external GPS device setting. */
    fun setSecondToggleState(state: Boolean)

    /** Clears the true north switch's summary. */
    fun clearSwitchSummary()
}
