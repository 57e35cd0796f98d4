package app.settings.fragment

/**
 * The settings screen's presenter as SettingsActivity holds it: bound to the screen with
 * attachView and released with detachView.
 */
interface SettingsViewBase {
    fun attachView(view: Any?)

    fun detachView()
}
