/*
 * Runs the landscape screen for structure measurements. It swaps four tool fragments in one
 * container, chosen by the plane/lineation radio group and by whether the presenter reports the
 * RHR method. onCreate reads the method from the launching intent, gives it and this activity to
 * the ToolController, shows the first plane fragment and may start position updates. onDestroy
 * clears that host reference and unregisters receivers. Click and radio listeners are attached in
 * onResume and removed in onPause, so they exist only while the screen is in the foreground.
 */
package com.zenvezo.discovermobile.structuretools.activity

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.zenvezo.discovermobile.structuretools.R
import com.google.firebase.analytics.FirebaseAnalytics
import app.activity.base.DoubleBackExitActivity
import app.geo.AssetUtils
import app.brinetia.LocationController
import app.tools.fragment.AbstractToolFragment
import app.tools.fragment.StructureToolMethod
import app.tool.fragment.LineationToolFragment
import app.tool.fragment.PlaneToolFragment
import app.tools.fragment.dip.DipDirectionFragment
import app.tools.fragment.dip.DipPlaneFragment
import app.tools.position.PositionListener
import app.tools.presenter.ActivityHost
import app.tools.presenter.ToolController as StructureToolPresenter
import app.tools.presenter.ToolController
import unnamed.StructureToolClickListener

/**
 * Activity for structure tools
 */
class StructureToolActivity : DoubleBackExitActivity(), ActivityHost {

    /**
     * Supplies a string resource to the DoubleBackExitActivity base class.
     */
    override fun getMessageResId(): Int =
        R.string.double_back_to_exit_structure_tools
    /**
     * This class never assigns it, yet onCreate reads it. It must be set before then, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var structureToolPresenter: ToolController
    /**
     * These view properties call findViewById on every access, so they only work after
     * setContentView in onCreate.
     */
    private val toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
    private val cancel_structure_tool: android.view.View get() = findViewById(R.id.cancel_structure_tool)
    private val capture_structure_tool: android.view.View get() = findViewById(R.id.capture_structure_tool)
    private val measurement_type_radio_group: android.widget.RadioGroup get() = findViewById(R.id.measurement_type_radio_group)
    private val plane_radio_btn: android.view.View get() = findViewById(R.id.plane_radio_btn)
    private val title_tv: android.widget.TextView get() = findViewById(R.id.title_tv)
    /**
     * Holds the fragment now shown. It is replaced on every tool switch, and baseFragmentView
     * reads whichever one was assigned last.
     */
    lateinit var structureToolBaseFragment: AbstractToolFragment
    /**
     * Stays UNK when the intent carries no StructureToolMethod extra.
     */
    private var structureToolMethod = StructureToolMethod.UNK

    fun showFragment(fragment: Fragment) {
        // replace with one fixed tag keeps a single tool fragment in the container. commit runs
        // the swap later, not at once.
        supportFragmentManager.beginTransaction().replace(R.id.structure_tool_container, fragment, "STRUCTURE_TOOL").commit()
    }

    /**
     * Delegates to the current fragment, so the listener returned changes after every swap.
     */
    val baseFragmentView: PositionListener
        get() = structureToolBaseFragment.positionListener

    /**
     * Shows the basic plane fragment.
     */
    fun showBasicFragment() {
        structureToolBaseFragment = DipPlaneFragment()
        showFragment(structureToolBaseFragment)
    }

    /**
     * Shows the advanced plane fragment.
     */
    fun showAdvancedFragment() {
        structureToolBaseFragment = PlaneToolFragment()
        showFragment(structureToolBaseFragment)
    }

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        setContentView(R.layout.activity_structure_tool)
        setSupportActionBar(toolbar)

        // Missing extras, or an extra of another type, leave the method at UNK.
        val args = intent?.getExtras()
        if (args != null) {
            var method = args.getSerializable("STRUCTURE_TOOL_TYPE")
            if (method is StructureToolMethod) {
                structureToolMethod = method
            }
        }

        val presenter = structureToolPresenter as StructureToolPresenter
        // The method is set before isRhrMethod below picks the first fragment.
        presenter.structureToolMethod = structureToolMethod
        // The later activityHost?.let blocks go through this reference until onDestroy nulls it.
        presenter.activityHost = this

        // Show the plane fragment for the chosen method
        if (presenter.isRhrMethod()) {
            showAdvancedFragment()
        } else {
            showBasicFragment()
        }

        // Ask for location permission, or start position updates when no request was made
        presenter.activityHost?.let {
            val service = presenter.useCaseFactory
            // Position updates are considered only with the true-north preference on and assets
            // present.
            if (service.mapPreferences.isTrueNorth()) {
                val activity = it as StructureToolActivity
                if (AssetUtils.hasAssets(activity.assets)) {
                    // A false result means no permission request was made, so updates start now.
                    // Otherwise onRequestPermissionsResult starts them after a grant.
                    if (!(presenter.globalPositionListener as LocationController).requestLocationPermission(activity)) {
                        presenter.startPositionUpdates()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val presenter = structureToolPresenter as StructureToolPresenter
        // With the host null, any activityHost?.let block that still runs does nothing.
        presenter.activityHost = null

        (presenter.globalPositionListener as LocationController).unregisterReceivers()
    }

    /**
     * Unregister click listeners
     */
    override fun onPause() {
        super.onPause()
        // Detaches the listeners onResume attached, so none fire while paused.
        cancel_structure_tool.setOnClickListener(null)
        capture_structure_tool.setOnClickListener(null)
        measurement_type_radio_group.setOnCheckedChangeListener(null)
    }

    /**
     * Check permissions
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked. An empty array, as from a cancelled request, takes the
        // toast path.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            (structureToolPresenter as StructureToolPresenter).startPositionUpdates()
        } else {
            (structureToolPresenter as StructureToolPresenter).activityHost?.let {
                // The toast appears only while the host is still set.
                Toast.makeText((it as StructureToolActivity).baseContext, R.string.no_mag_dec_no_permission, Toast.LENGTH_LONG).show()
            }
        }
    }

    @SuppressLint("SourceLockedOrientationActivity", "MissingPermission")
    override fun onResume() {
        super.onResume()

        val currentOrientation = resources.configuration.orientation
        // From portrait, the activity asks for sensor landscape and locks the orientation 1000 ms
        // later. If it is already landscape, nothing is requested.
        if (currentOrientation != Configuration.ORIENTATION_LANDSCAPE) {
            // Force landscape, then lock the orientation after a second
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED)
                }
            }, 1000)
        }

        // Click handlers
        cancel_structure_tool.setOnClickListener(
            StructureToolClickListener(0, this))
        capture_structure_tool.setOnClickListener(
            StructureToolClickListener(1, this))

        // Any id other than the plane button is treated as lineation, including -1 when the check
        // is cleared.
        measurement_type_radio_group.setOnCheckedChangeListener { radioGroup, checkedId ->
            if (checkedId == plane_radio_btn.id) {
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)
                mFirebaseAnalytics.logEvent(
                    "android_select_plane", null)
                val presenter = structureToolPresenter as StructureToolPresenter
                presenter.activityHost?.let { act ->
                    (act as StructureToolActivity).title_tv.setText(R.string.structure_tool_tip_plane)
                }
                // This repeats the onCreate choice: PlaneToolFragment for RHR, DipPlaneFragment
                // otherwise.
                if (presenter.isRhrMethod()) {
                    presenter.activityHost?.let { act ->
                        (act as StructureToolActivity).showAdvancedFragment()
                    }
                } else {
                    presenter.activityHost?.let { act ->
                        (act as StructureToolActivity).showBasicFragment()
                    }
                }
            } else {
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)
                mFirebaseAnalytics.logEvent(
                    "android_select_lineation", null)
                val presenter = structureToolPresenter as StructureToolPresenter
                presenter.activityHost?.let { act ->
                    (act as StructureToolActivity).title_tv.setText(R.string.structure_tool_tip_lineation)
                }
                // Lineation uses LineationToolFragment for RHR and DipDirectionFragment otherwise.
                // Assigning the field keeps baseFragmentView on the new fragment.
                if (presenter.isRhrMethod()) {
                    presenter.activityHost?.let { act ->
                        val activity = act as StructureToolActivity
                        activity.structureToolBaseFragment = LineationToolFragment()
                        activity.showFragment(activity.structureToolBaseFragment)
                    }
                } else {
                    presenter.activityHost?.let { act ->
                        val activity = act as StructureToolActivity
                        activity.structureToolBaseFragment = DipDirectionFragment()
                        activity.showFragment(activity.structureToolBaseFragment)
                    }
                }
            }
        }
    }
}
