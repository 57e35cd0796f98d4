/*
 * Hosts a ProjectServer for the sync screen, starting it in onCreate and onResume and stopping it
 * in onPause and onBackPressed. onCreate builds the snackbar, logs an analytics event, wraps the
 * GeoPackage manager in an OpenerHolder, builds the server with that holder and the use-case
 * holder, gives it a tagging socket factory and starts it. onResume also writes the device's
 * address into the server_address label, which the copy button puts on the clipboard.
 * useCaseFactory must be set before onCreate, and showDownloadRequest needs the snackbar that
 * onCreate builds.
 */
package com.zenvezo.discovermobile.projectmanager.sync

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.TrafficStats
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.discovery.server.ProjectServer
import app.discovery.server.TaggingSocketFactory
import app.usecase.UseCaseHolder
import app.geopackage.query.GeoPackageOpener
import app.geopackage.query.OpenerHolder
import com.zenvezo.discovermobile.projectmanager.R
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.IOException
import java.net.InterfaceAddress
import java.net.NetworkInterface
import java.util.Collections
import java.util.Objects
import javax.net.SocketFactory
import mil.nga.geopackage.GeoPackageFactory
import dagger.android.support.DaggerAppCompatActivity

class SyncActivity : DaggerAppCompatActivity() {

    companion object {
        const val defaultValue: Int = 0
    }

    /**
     * Passed to TrafficStats.setThreadStatsTag so network traffic from the thread running
     * startServerTask is counted under this tag.
     */
    private val threadStatsTag = 22

    private val socketFactory = SocketFactory.getDefault()
    /**
     * Replaced in onCreate by a holder around a new GeoPackageOpener, whatever it held before.
     */
    lateinit var geoPackageRepository: OpenerHolder
    lateinit var server: ProjectServer
    /**
     * Never assigned in this class; it must be set before onCreate passes it to ProjectServer.
     */
    lateinit var useCaseFactory: UseCaseHolder
    lateinit var snackbar: Snackbar

    /**
     * onCreate runs this directly, so the tag lands on the calling thread. start() is called only when
     * isAlive() is false. An IOException is logged, not rethrown, so the screen still opens.
     */
    private val startServerTask = object : Runnable {
        override fun run() {
            TrafficStats.setThreadStatsTag(threadStatsTag)
            try {
                if (!server.isAlive) {
                    server.start()
                }
            } catch (e: IOException) {
                Log.e(localClassName, "onCreate: ", e)
            }
        }
    }

    fun showDownloadRequest(filename: String) {
        snackbar.setText(getString(R.string.download_request, filename))
        snackbar.view.setBackgroundColor(resources.getColor(R.color.colorPrimaryDark, null))
        snackbar.view.textAlignment = View.TEXT_ALIGNMENT_CENTER
        // 3000 ms overrides the LENGTH_INDEFINITE given in onCreate, so this and every later show
        // of the snackbar lasts three seconds.
        snackbar.duration = 3000


        snackbar.show()
    }

    /**
     * onPause runs the same stop sequence. Both check isAlive() before calling unregisterAndStop, and
     * both log an IOException instead of rethrowing.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        try {
            if (server.isAlive) {
                // super.onBackPressed runs first; if it finishes the activity, onPause follows and
                // repeats this isAlive check.
                server.stop()
            }
        } catch (e: IOException) {
            Log.e(localClassName, "onCreate: ", e)
        }
    }

    @SuppressLint("ShowToast")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sync)

        // Created once with empty text and no timeout; showDownloadRequest fills in the text each
        // time.
        snackbar = Snackbar.make(
            findViewById<ConstraintLayout>(R.id.container),
            "",
            Snackbar.LENGTH_INDEFINITE
        )
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        FirebaseAnalytics.getInstance(this).logEvent("android_start_server", null)
        val geoPackageManager = GeoPackageFactory.getManager(this)
        geoPackageRepository =
            OpenerHolder(GeoPackageOpener(geoPackageManager))
        server = ProjectServer(this@SyncActivity, useCaseFactory, geoPackageRepository)
        // The factory is set before startServerTask makes the first start() call.
        server.serverSocketFactory = TaggingSocketFactory(socketFactory, 0)
        startServerTask.run()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button reuses onBackPressed, so it stops the server the same way the back key
        // does.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        try {
            if (server.isAlive) {
                server.stop()
            }
        } catch (e: IOException) {
            Log.e(localClassName, "onCreate: ", e)
        }
    }

    override fun onResume() {
        super.onResume()
        // A new listener is set on each resume; it copies whatever server_address shows at click
        // time, labeled with the server_address_label string.
        this.findViewById<ImageButton>(R.id.copy_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val clipboardManager =
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                val text = resources.getString(R.string.server_address_label)
                val copyString =
                    this@SyncActivity.findViewById<TextView>(R.id.server_address).text

                val clipData = ClipData.newPlainText(text, copyString)
                clipboardManager.setPrimaryClip(clipData)
                val toast = Toast.makeText(this@SyncActivity, "Server address copied", Toast.LENGTH_SHORT)
                toast.show()
            }
        })
        // Shows the eth0 address, or else the wlan0 address with port 8084
        this.findViewById<TextView>(R.id.server_address).text = let {
            // Reading server here fails at once if onCreate has not set it.
            Objects.requireNonNull(server)
            var ip1 = ""
            try {
                val interfaces: MutableList<NetworkInterface> =
                    Collections.list(NetworkInterface.getNetworkInterfaces())
                for (networkInterface: NetworkInterface in interfaces) {
                    val networkName = networkInterface.name
                    if (networkName.startsWith("eth0")) {
                        for (interfaceAddress: InterfaceAddress in networkInterface.interfaceAddresses) {
                            if (interfaceAddress.broadcast != null) {
                                ip1 = interfaceAddress.address.hostAddress
                            }
                        }
                    }
                }
                // An eth0 address is shown with no port; otherwise wlan0 is searched the same way
                // and ":8084" is appended, giving ":8084" alone if neither interface has an IPv4
                // address.
                if (ip1.isNotEmpty()) {
                    ip1
                } else {
                    for (networkInterface: NetworkInterface in interfaces) {
                        val networkName = networkInterface.name
                        if (networkName.startsWith("wlan0")) {
                            for (interfaceAddress: InterfaceAddress in networkInterface.interfaceAddresses) {
                                if (interfaceAddress.broadcast != null) {
                                    ip1 = interfaceAddress.address.hostAddress
                                }
                            }
                        }
                    }
                    "$ip1:8084"
                }
            } catch (e: java.lang.Exception) {
                // Any failure, including a null interface enumeration passed to Collections.list,
                // is logged and leaves the label empty.
                Log.i("", e.toString())
                ""
            }
        }

        // Uses the same isAlive() check as startServerTask before calling start(), so the stop in onPause is
        // followed by a start on return.
        try {
            if (!server.isAlive) {
                server.start()
            }
        } catch (e: IOException) {
            Log.e(localClassName, "onResume: ", e)
        }

    }
}
