/*
 * Shows static HTML from a string resource in a web view, with an action-bar up arrow that acts as
 * back.
 */
package com.zenvezo.discovermobile.activities.about

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import com.zenvezo.discovermobile.R
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the about page in a web view.
 */
class AboutActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // load the about page HTML into the web view
        val html = getString(R.string.about_page_html)
        val aboutWebView = findViewById<WebView>(R.id.about_webview)
        // With a null base URL, relative links in the HTML have no base to resolve against.
        aboutWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow enabled in onCreate reports android.R.id.home; it is handled as a back
            // press, and true marks the item consumed.
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
}
