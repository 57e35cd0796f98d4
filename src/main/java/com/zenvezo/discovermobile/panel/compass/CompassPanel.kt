/*
 * Hosts a compass layout, turns it to match how the device is held, and supplies it a declination
 * computed from the current global position. The presenter gets this panel as its view in
 * onCreateView, and tracking starts there. Position updates arrive through declinationCallback,
 * which stores the declination and pushes it to the layout while a view exists. onResume builds
 * the orientation listener, restores the saved expanded size, binds the layout and wires the
 * expand button. onPause disables the listener, unregisters the position receivers and removes the
 * click handler, so the two lifecycle methods must stay paired.
 */
package com.zenvezo.discovermobile.panel.compass

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.zenvezo.discovermobile.R
import com.zenvezo.discovermobile.panel.compass.utils.LineationDipDirectionLayout

import app.geo.AssetUtils
import app.geo.Vector3D
import app.geopackage.query.SharedPreferencesSettings
import app.util.text.TextUtils2
import app.layers.BaseLayerFragment
import app.tools.fragment.Accuracy
import app.tools.position.PositionListener
import app.brinetia.LocationController
import app.ui.compass.CompassPanelPresenter
import app.ui.compass.CompassPanelRunnable
import app.ui.compass.CompassView
import app.ui.compass.layout.CompassPanelListener

import kotlin.math.roundToInt

class CompassPanel : BaseLayerFragment(), CompassView, CompassPanelListener
{
  lateinit var compassPresenter: CompassPanelPresenter
  private var initialized = false
  // Becomes true on the first position update and never goes back to false; it decides whether
  // updateDeclination marks the declination type indicator selected.
  private var hasGlobalPosition = false
  // Starts at 0, is replaced on each position update, and is reset to 0 on resume when true north
  // is off.
  private var declination = 0F
  private var declinationMode = Accuracy.UNKNOWN
  // Created in each onResume, and disabled and cleared in each onPause, so one resumed period has
  // at most one live listener.
  private var orientationListener: OrientationEventListener? = null

  /**
   * Push the current declination to the compass layout and mark the declination type indicator selected.
   */
  private fun updateDeclination()
  {
    getCompassLayout().declination = declination
    if (hasGlobalPosition)
    {
      val imageView = requireView().findViewById<ImageView>(R.id.type_of_declination)
      // Once a global position has been received, the indicator is kept selected;
      // before that only the value is pushed.
      imageView.isSelected = true
    }
  }

  /**
   * Position callback:
   * 1. onPositionLost - shows a toast
   * 2. onPositionConnecting - shows a toast
   * 3. onPositionUpdated - computes the declination for the received global position.
   */
  val declinationCallback = object : PositionListener
  {
    override fun onPositionLost()
    {
      Toast.makeText(requireContext(), R.string.compass_error, Toast.LENGTH_LONG).show()
    }

    override fun onPositionConnecting()
    {
      Toast.makeText(requireContext(), R.string.position_connecting, Toast.LENGTH_LONG).show()
    }

    override fun onPositionUpdated(globalPosition: Vector3D)
    {
      // Recomputed on every update, so the value follows the latest position rather than the first
      // one.
      declination = AssetUtils.getDeclination(globalPosition).toFloat()
      // Set before the update so the indicator is selected on this very call.
      hasGlobalPosition = true
      // When not added or without a view, only the value is kept; it is pushed on the next updateDeclination().
      if (isAdded && view != null)
      {
        updateDeclination()
      }
    }
  }

  /**
   * Return the compass layout.
   */
  private fun getCompassLayout() : LineationDipDirectionLayout
  {
    return requireView().findViewById(R.id.compass_layout)
  }

  /**
   * Toggle expanded view of the compass tool.
   */
  private fun toggleExpandedSize()
  {
    val toolLayout = requireView().findViewById<ConstraintLayout>(R.id.compass_tool_layout)
    val layoutParams = toolLayout.layoutParams
    val expand = requireView().findViewById<ImageView>(R.id.expand_collapse_button)
    // The expand button's selected state holds the current size. Unselected means collapsed, so
    // the tool grows to 250 dp; selected means expanded, so it shrinks to 190 dp. At a density of
    // 2.0 that gives 500 or 380 pixels square.
    if (expand.isSelected !== true)
    {
      layoutParams.width = (250 * resources.displayMetrics.density).roundToInt()
      layoutParams.height = (250 * resources.displayMetrics.density).roundToInt()
    }
    else
    {
      layoutParams.width = (190 * resources.displayMetrics.density).roundToInt()
      layoutParams.height = (190 * resources.displayMetrics.density).roundToInt()
    }
    // Flipped only after sizing, so the button state now matches the new size; the compass image's
    // selected state is flipped along with it.
    expand.isSelected = expand.isSelected !== true
    requireView().findViewById<ImageView>(R.id.compass).let {
      it.isSelected = it.isSelected !== true
    }
    // Reassigning the params makes the new width and height apply on the next layout pass.
    toolLayout.layoutParams = layoutParams
    // Animating out by 3 and straight back leaves the azimuth value where it started.
    getCompassLayout().animateAzimuth(getCompassLayout().azimuth, getCompassLayout().azimuth + 3)
    getCompassLayout().animateAzimuth(getCompassLayout().azimuth + 3, getCompassLayout().azimuth)
    // Stores the new expanded state under compass_panel_size, the key onResume reads to restore
    // the size.
    TextUtils2.putBooleanPref((compassPresenter.useCaseFactory.mapPreferences.project as SharedPreferencesSettings).preferences, "compass_panel_size", expand.isSelected)

    // Runs CompassPanelRunnable after 100 ms on the looper of the thread that creates the Handler.
    Handler().postDelayed(CompassPanelRunnable(this), 100)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // pass this view to the presenter
    compassPresenter.compassView = this
    // Tracking starts here and again in every onResume; onPause unregisters the position receivers
    // in between.
    compassPresenter.startTracking()
    return inflater.inflate(R.layout.fragment_compass, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing the reference after the view is gone keeps the presenter from calling into a
    // destroyed view.
    compassPresenter.compassView = null
  }

  override fun onPause() {
    super.onPause()
    // disable OrientationEventListener and set it to null
    orientationListener?.disable()
    orientationListener = null
    // Position updates stop reaching the panel; onResume starts tracking again.
    (compassPresenter.globalPositionListener as LocationController).unregisterReceivers()
    // Removed while paused; the last step of onResume sets the handler again.
    requireView().findViewById<ImageView>(R.id.expand_collapse_button).setOnClickListener(null)
  }

  override fun onResume() {
    super.onResume()
    initialized = false
    // reset declination
    if (compassPresenter.useCaseFactory.mapPreferences.isTrueNorth() !== true) {
      declination = 0F
      updateDeclination()
    }

    // create OrientationEventListener and set it to `orientationListener` variable
    orientationListener = (object : OrientationEventListener(requireContext()) {
      override fun onOrientationChanged(value: Int) {
        // setup variables
        val constraintLayout =
          getCompassLayout().findViewById<ConstraintLayout>(R.id.compass_constraint_layout)
        val compass = getCompassLayout().findViewById<ImageView>(R.id.compass)
        val headingFinder =
          getCompassLayout().findViewById<ImageView>(R.id.heading_finder)

        // orientation near 0 degrees
        if (value in 340..360 || value in 0..20) {
          if (getCompassLayout().turnedClockwise) {
            constraintLayout.setRotation(90.0F)
            compass.setRotation(0.0F)
            headingFinder.setRotation(90.0F)
          } else {
            constraintLayout.setRotation(-90.0F)
            compass.setRotation(0.0F)
            headingFinder.setRotation(90.0F)
          }
          getCompassLayout().orientationOffset = 0
        }

        // orientation near 90 degrees
        if (value in 80..100) {
          constraintLayout.setRotation(0.0F)
          compass.setRotation(90.0F)
          headingFinder.setRotation(180.0F)
          getCompassLayout().turnedClockwise = true
          getCompassLayout().orientationOffset = -90
        }

        // orientation near 270 degrees
        if (value in 260..290) {
          constraintLayout.setRotation(0.0F)
          compass.setRotation(-90.0F)
          headingFinder.setRotation(0.0F)
          getCompassLayout().turnedClockwise = false
          getCompassLayout().orientationOffset = 90
        }
      }
    })

    // enable OrientationEventListener
    if (orientationListener?.canDetectOrientation() == true) {
      orientationListener?.enable()
    }
    compassPresenter.startTracking()


    // When the preference asks for expanded, one toggle runs only if the width is not already 250
    // dp, so an expanded panel is not collapsed again.
    if ((compassPresenter.useCaseFactory.mapPreferences.project as SharedPreferencesSettings).preferences.getBoolean("compass_panel_size", false)) {
      var toolLayout = requireView().findViewById<ConstraintLayout>(R.id.compass_tool_layout)
      var width = toolLayout.getLayoutParams().width
      if (width != (250 * resources.displayMetrics.density).roundToInt()) {
        toggleExpandedSize()
      }
    }

    // The indicator's activated state shows whether true north is on. Its selected state, set in
    // updateDeclination, shows whether a position has arrived.
    if (getCompassLayout().isAttachedToWindow) {
      val layout = getCompassLayout()
      val trueNorth =
        compassPresenter.useCaseFactory.mapPreferences.isTrueNorth()
      if (layout.isAttachedToWindow) {
        val typeOfDeclination =
          layout.findViewById<ImageView>(R.id.type_of_declination)
        typeOfDeclination.isActivated = trueNorth
      }
    }

    getCompassLayout().bind(
      requireActivity(),
      this
    )

    // set onClickListener on expand_collapse_button button
    requireView().findViewById<ImageView>(R.id.expand_collapse_button)
      .setOnClickListener {
        toggleExpandedSize()
      }
  }

  companion object
  {
    private const val defaultIndex = 0
  }
}
