package app.map.pathdraw

import app.navigation.NavigationPresenter
import com.zenvezo.discovermobile.activities.main.MainActivity
import com.zenvezo.discovermobile.panel.navigator.NavigationPanel

internal class NavigationPanelBinder {
    private var listener: PathDrawHost? = null
    /** The map screen last bound, read by the navigation presenter and receiver. */
    val host: PathDrawHost?
        get() = listener
    fun setListener(listener: PathDrawHost?) {
        this.listener = listener
        // Passing null only clears the field and does not detach the presenter's existing
        // listener.
        if (listener != null) {
            // route the navigation panel's events through this binder
            val pathDrawListener = PathDrawListener(this)
            // The cast throws unless the listener is a MainActivity with a "panel_navigator"
            // NavigationPanel already added.
            val activity = listener as MainActivity
            val panel = activity.supportFragmentManager.findFragmentByTag("panel_navigator") as NavigationPanel
            val presenter: NavigationPresenter = panel.presenter
            presenter.setNavigationListener(pathDrawListener)
        }
    }
}
