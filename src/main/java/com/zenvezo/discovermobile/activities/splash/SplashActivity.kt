/*
 * A splash screen that attaches itself to an injected SplashPresenter in onCreate and detaches in
 * onDestroy. showErrorDialog shows an error alert whose OK button calls the presenter's loadStyle.
 * getPixelSize converts a dimension resource into pixels.
 */
package com.zenvezo.discovermobile.activities.splash

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.splash.startup.SplashPresenter
import app.splash.startup.SplashView
import app.ui.exit.navigation.ActivityNavigator
import com.zenvezo.discovermobile.R
import java.lang.ref.WeakReference
import javax.inject.Inject
import dagger.android.support.DaggerAppCompatActivity

class SplashActivity : DaggerAppCompatActivity(), SplashView {

    companion object {
        const val INITIAL_STATE = 0
    }

    @JvmField var activityRef: WeakReference<SplashActivity>? = null

    /**
     * DaggerAppCompatActivity injects this inside super.onCreate, so it cannot be read before that
     * call.
     */
    @Inject
    lateinit var splashPresenter: SplashPresenter

    @JvmField var tracker: ActivityNavigator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityRef = WeakReference(this)

        // This runs after super.onCreate so the presenter has been injected.
        splashPresenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView, so the presenter holds no view once the activity is destroyed.
        splashPresenter.detachView()
    }

    //region SplashView
    fun showErrorDialog(messageId: Int) {

        val builder = AlertDialog.Builder(this, R.style.PlanyardDialog_Alert)
                .setTitle(R.string.lbl_error)
                .setMessage(messageId)
                .setPositiveButton(android.R.string.ok, object: DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        // OK hands control back to the presenter by asking it to load the style.
                        splashPresenter.loadStyle()
                    }
                })

        builder.show()
    }

    /**
     * getDimensionPixelSize rounds the value to whole pixels, and any non-zero size yields at
     * least one pixel.
     */
    fun getPixelSize(id: Int) = applicationContext.resources.getDimensionPixelSize(id)
    //endregion
}
