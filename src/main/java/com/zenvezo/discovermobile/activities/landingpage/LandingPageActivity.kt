/*
 * Hosts the landing screen and hands its work to a presenter, which is attached in onCreate,
 * detached in onDestroy and called again when a picked project file comes back through
 * onActivityResult. Click listeners for the five controls are created in onResume and removed in
 * onPause, so they exist only while the activity is in the foreground. Each resume also replays
 * fade-in animations on the logo, text, buttons and a dimmed background image.
 */
package com.zenvezo.discovermobile.activities.landingpage

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zenvezo.discovermobile.R
import com.zenvezo.discovermobile.activities.projectloader.ProjectLoaderException

import app.splash.startup.ExpiryAndPathHelpers

import app.landing.LandingPagePresenterContract
import app.landing.LandingPageView
import app.landing.LayerTypeResetter
import app.geopackage.load.LoadResult
import app.geopackage.load.ProgressDialogs
import app.sync.ServiceContainer
import app.ui.exit.navigation.ActivityNavigator

import dagger.android.support.DaggerAppCompatActivity

import unnamed.LandingPageClickListener

class LandingPageActivity : DaggerAppCompatActivity(), LandingPageView {

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * Must be assigned before onCreate runs, because onCreate attaches this view to it; reading a
     * lateinit property before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var landingPagePresenter: LandingPagePresenterContract

    lateinit var serviceContainer: ServiceContainer

    lateinit var activityNavigation: ActivityNavigator

    /**
     * Alpha is reset to 0 before animating so the fade always starts from invisible, even when an
     * earlier resume left the view fully shown; clearing the listener drops any listener left on
     * the view's reused animator.
     */
    fun fadeIn(view: View, duration: Long) {
        val animationDuration = duration

        view.alpha = 0f
        view.animate().alpha(1f).setDuration(animationDuration).setListener(null)
    }

    fun enableDemoButton() {
        val demoProjectButton = findViewById<Button>(R.id.demo_project)
        demoProjectButton.isEnabled = true
    }

    /**
     * getDimensionPixelSize converts the resource to whole pixels for the current density,
     * rounding so that a nonzero size is at least 1 px.
     */
    fun getPixelDimension(id: Int): Int {
        return applicationContext.resources.getDimensionPixelSize(id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_landing_page)
        landingPagePresenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        landingPagePresenter.detachView()
    }

    /**
     * Removes the listeners that onResume creates, so no click reaches a listener holding this
     * activity while it is paused.
     */
    override fun onPause() {
        super.onPause()
        findViewById<Button>(R.id.open_project)
            .setOnClickListener(null)
        findViewById<Button>(R.id.import_project)
            .setOnClickListener(null)
        findViewById<TextView>(R.id.help_redirect)
            .setOnClickListener(null)
        findViewById<Button>(R.id.demo_project)
                .setOnClickListener(null)
        findViewById<Button>(R.id.sync_project)
            .setOnClickListener(null)
    }

    override fun onResume() {
        super.onResume()
        findViewById<Button>(R.id.open_project)
                .setOnClickListener(LandingPageClickListener(0, this))
        findViewById<Button>(R.id.import_project)
                .setOnClickListener(LandingPageClickListener(1, this))
        findViewById<TextView>(R.id.help_redirect)
                .setOnClickListener(LandingPageClickListener(2, this))
        findViewById<Button>(R.id.demo_project)
                .setOnClickListener(LandingPageClickListener(3, this))
        findViewById<Button>(R.id.sync_project)
            .setOnClickListener(LandingPageClickListener(4, this))

        val logo = findViewById<ImageView>(R.id.logo)
        fadeIn(logo, 1000)

        val welcomeMessage = findViewById<TextView>(R.id.landing_page_message)
        fadeIn(welcomeMessage, 1400)

        val helpTextSection = findViewById<LinearLayout>(R.id.help_text)
        fadeIn(helpTextSection, 1400)

        val buttonsSection = findViewById<ConstraintLayout>(R.id.buttons_layout)
        fadeIn(buttonsSection, 1400)

        val backgroundView = findViewById<ImageView>(R.id.iv_landing_page_opacity_background)

        // A hardware layer lets the alpha animation run on a cached texture; the view is handed to
        // LayerTypeResetter after 1400 ms, the same length as this fade.
        backgroundView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        backgroundView.alpha = 0f
        backgroundView
            .animate()
            .alpha(.55f)
            .setDuration(1400)
            .setListener(null)

        val handler = Handler()

        handler.postDelayed(LayerTypeResetter(backgroundView), 1400)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data == null) {
            return
        }

        val uri = data.data

        // Becomes false only when the import result is not OK or carries no uri, and only then is
        // the result passed to super, so any other request code stops here.
        var eventHandled = true

        // Project file picked for import
        if (requestCode == 3342) {
            val path: String

            try {
                // If resolving the path throws ProjectLoaderException, the catch block shows a
                // permission-denied error dialog and the event still counts as handled.
                path = ExpiryAndPathHelpers.filePathFromUri(this, uri, null)

                if (resultCode == RESULT_OK && uri != null) {
                    landingPagePresenter.handleLoadGeoPackageRequest(uri, path)
                } else {
                    eventHandled = false
                }
            } catch (e: ProjectLoaderException) {
                ProgressDialogs.showErrorDialog(this, LoadResult.FAILED_PERMISSION_DENIED, null)
            }
        }

        if (!eventHandled) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
