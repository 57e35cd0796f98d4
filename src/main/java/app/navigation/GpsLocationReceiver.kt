/*
 * Handles GPS location broadcasts for navigation. When a destination is set, it updates remaining
 * distance, time and speed on the NavigationPresenter and ends navigation once inside
 * destinationRange. It then places the navigation arrow relative to the panel's anchor view.
 */
package app.navigation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import app.map.pathdraw.PathDrawListener
import com.zenvezo.discovermobile.activities.main.MainActivity
import app.location.model.GpsLocation
import com.zenvezo.discovermobile.panel.navigator.NavigationPanel

class GpsLocationReceiver(private val presenter: NavigationPresenter) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The cast has no null check, so every broadcast must carry a GpsLocation under the
        // "extra" key.
        val location = intent.getSerializableExtra("extra") as GpsLocation
        with(presenter) {
            destinationLocation?.let {
                remainingDistance = location.distanceTo(it)
                (view?.get() as NavigationPanel?)?.setStartButtonEnabled(true)

                updateRemainingTime(location.speed)
                updateDistance()
                updateSpeed(location.speed)

                // Setting navigating before the dialog keeps later broadcasts inside range from
                // repeating the arrival steps.
                if (remainingDistance <= destinationRange && !navigating) {
                    navigating = true
                    (view?.get() as NavigationPanel?)?.showDialog { stop() }

                    ((navigationListener as PathDrawListener).owner.host as MainActivity?)?.showNotification()

                    stop()

                }
            }
            // If anchorView is null, the rect keeps a zero top, and that zero is passed to
            // showNavigationArrow.
            val anchorRect = Rect()
            view?.get()?.let { nav ->
                nav as NavigationPanel
                nav.anchorView?.getGlobalVisibleRect(anchorRect)

                with(nav.presenter) {
                    val anchorTop = anchorRect.top
                    (navigationListener as PathDrawListener).showNavigationArrow(anchorTop, location)
                }
            }
        }

    }
}
