/*
 * Handles two clicks on the GPS averaging fragment, chosen by stage, with target cast to
 * PlaceholderFragment. Stage 0 closes averaging: it stops location updates, clears temporary map
 * markers and closes the fragment through the main presenter. It then restores the main view when
 * the panel is not visible. Stage 1 stops updates and shows the last and average locations, but
 * only once enough samples are collected.
 */
package unnamed

import android.view.View
import app.location.gps.MainPresenterImpl
import app.lorvinia.gpsaverage.GpsAveragePresenter
import app.lorvinia.gpsaverage.PlaceholderFragment
import com.zenvezo.discovermobile.activities.main.MainActivity

class MainClickListener(@JvmField val stage: Int, @JvmField val `target`: Any?) : View.OnClickListener {
  override fun onClick(v: View?) {
    when (this.stage) {
      0 -> {
        val presenter: GpsAveragePresenter = (target as PlaceholderFragment?)!!.presenter as GpsAveragePresenter
        presenter.stopLocationUpdates()
        val activity: MainActivity = (presenter.getView() as PlaceholderFragment).activity as MainActivity
        // Temporary markers are cleared before the fragment closes, while the activity is still
        // reached through the fragment.
        activity.mMapFragment.clearTemporaryMarkers()
        val mainPresenter: MainPresenterImpl = activity.mainPresenter as MainPresenterImpl
        mainPresenter.sharedLorviNiaFragmentController.closeFragment()
        val mainView = mainPresenter.viewWeakReference.get()
        val panelVisible: Boolean? = if (mainView != null) (mainView as MainActivity).isPanelVisible() else null
        if (!panelVisible!!) {
          val currentView = mainPresenter.viewWeakReference.get()
          if (currentView != null) {
            (currentView as MainActivity).restoreMainView()
          }
        }
      }
      1 -> {
        val presenter: GpsAveragePresenter = (target as PlaceholderFragment?)!!.presenter as GpsAveragePresenter
        // With targetCount 10, a tap at 7 samples does nothing and updates continue; at 10 or
        // more, updates stop and the result is shown.
        if (presenter.sampleCount >= presenter.targetCount) {
          presenter.stopLocationUpdates()
          (presenter.getView() as PlaceholderFragment)
            .showLocationResult(presenter.lastLocation, presenter.averageLocation)
        }
      }
      else -> throw NullPointerException()
    }

  }


 }
