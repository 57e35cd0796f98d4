package com.zenvezo.discovermobile.activities.help

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.Handler
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.Toast
import app.pdf.PdfLoaderListener
import app.pdf.PdfLoaderTask
import com.zenvezo.discovermobile.R
import com.github.chrisbanes.photoview.OnSingleFlingListener
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import androidx.appcompat.app.AppCompatActivity
import unnamed.HelpButtonClickListener

class HelpActivity : AppCompatActivity(), PdfLoaderListener, OnSingleFlingListener {

    @JvmField var parcelFileDescriptor: ParcelFileDescriptor? = null
    @JvmField var pdfRenderer: PdfRenderer? = null
    private var currentPage: PdfRenderer.Page? = null
    /**
     * Index of the last bitmap shown. It starts at 0 and sets the direction of the slide
     * animation.
     */
    private var currentPageIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    fun goToPreviousPage() {
        currentPage?.let {
            showPage(it.index - 1)
        }
    }

    fun showPageBitmap(bitmap: Bitmap, index: Int) {
        // The very first show of page 0 gets no animation. Re-showing page 0 after another page
        // still slides in from the left.
        if (currentPageIndex == 0 && index == 0) {
            findViewById<PhotoView>(R.id.pdf_page).setImageBitmap(bitmap)
            return
        }
        // load forward or backward animation
        var animationId = when {
            // A higher page index slides in from the right. The same or a lower index slides in
            // from the left.
            currentPageIndex < index -> R.anim.enter_from_right
            else -> R.anim.enter_from_left
        }

        // Updated only after the direction is chosen, because the comparison needs the previous
        // value.
        currentPageIndex = index

        // load slide in animation
        val slideAnim = AnimationUtils.loadAnimation(this, animationId)

        // set hardware accelerated layer for animation
        findViewById<PhotoView>(R.id.pdf_page).setLayerType(View.LAYER_TYPE_HARDWARE, null)

        findViewById<PhotoView>(R.id.pdf_page).visibility = View.INVISIBLE
        findViewById<PhotoView>(R.id.pdf_page).startAnimation(slideAnim)
        findViewById<PhotoView>(R.id.pdf_page).visibility = View.VISIBLE
        findViewById<PhotoView>(R.id.pdf_page).setImageBitmap(bitmap)

        // Drops the hardware layer once the slide animation's duration has passed, so it is held
        // only while animating.
        Handler().postDelayed(
            object : Runnable {
                override fun run() {
                    findViewById<PhotoView>(R.id.pdf_page).setLayerType(View.LAYER_TYPE_NONE, null)
                }
            },
            slideAnim.duration
        )
    }

    fun renderPageAtResolution(
        _pageWidth: Int,
        _pageHeight: Int,
        pageIndex: Int,
        resolutionIndex: Int
    ) {
        // The original sizes are kept so each retry divides them afresh by the next divisor.
        var pageWidth = _pageWidth
        var pageHeight = _pageHeight

        // if we've tried all possible resolutions, inform the user
        if (resolutionIndex == DEFAULT_PDF_RESOLUTION_LIST.size) {
            Toast.makeText(this, R.string.pdf_too_large, Toast.LENGTH_LONG).show()
            return
        }

        // The page size is in points times dpi. For example, 612 * 480 = 293760, and 293760 / 200
        // gives a 1468 px wide bitmap.
        pageWidth /= DEFAULT_PDF_RESOLUTION_LIST[resolutionIndex]
        pageHeight /= DEFAULT_PDF_RESOLUTION_LIST[resolutionIndex]

        // create a bitmap at the size the PDF needs to be rendered at
        try {
            val bitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888)

            // render the PDF to the bitmap at the above size
            currentPage?.render(
                bitmap,
                null,
                null,
                PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
            )

            // show the bitmap at the appropriate scale
            showPageBitmap(bitmap, pageIndex)

            // update the navigation buttons and page counter
            updateNavigation()
        } catch (oom: OutOfMemoryError) {
            // If the bitmap allocation runs out of memory, the next larger divisor is tried.
            // Recursion stops after the four entries.
            renderPageAtResolution(_pageWidth, _pageHeight, pageIndex, resolutionIndex + 1)
        }
    }

    fun goToNextPage() {
        currentPage?.let {
            showPage(it.index + 1)
        }
    }

    fun showPage(index: Int) {
        val renderer = pdfRenderer ?: return

        // An out-of-range index is ignored, so "previous" on the first page and "next" on the last
        // page do nothing.
        if (index < 0 || index >= renderer.pageCount) {
            return
        }

        if (renderer.pageCount <= index) {
            return
        }

        // PdfRenderer allows only one open page at a time, and openPage throws while another page
        // is open.
        try {
            // Close the current page before opening another one.
            currentPage?.close()
        } catch (exception: IllegalStateException) {
            // If it's already closed, we'll just ignore the exception.
        }

        // Use `openPage` to open a specific page in PDF.
        currentPage = renderer.openPage(index)
        currentPage?.let {
            // render the correct aspect ratio
            val pageWidth = it.width * resources.displayMetrics.densityDpi
            val pageHeight = it.height * resources.displayMetrics.densityDpi

            // reduce resolution if the PDF is too large
            renderPageAtResolution(pageWidth, pageHeight, index, 0)
        }
    }

    fun updateNavigation() {
        val page = currentPage
        val renderer = pdfRenderer
        if (page == null || renderer == null) {
            return
        }

        // update the page index indicator
        val index = page.index
        val pageCount = renderer.pageCount

        // hide back button on first page
        if (index == 0) {
            findViewById<FloatingActionButton>(R.id.back_fab).hide()
        } else {
            findViewById<FloatingActionButton>(R.id.back_fab).show()
        }

        // hide forward button on last page
        if (index + 1 == pageCount) {
            findViewById<FloatingActionButton>(R.id.forward_fab).hide()
        } else {
            findViewById<FloatingActionButton>(R.id.forward_fab).show()
        }

        // format page number
        val pageNumberText = "%d / %d".format(page.index + 1, renderer.pageCount)

        findViewById<TextView>(R.id.tv_page_count).text = pageNumberText
    }

    /**
     * Listeners are detached here and reattached in onResume, so flings and taps act only while
     * the activity is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        findViewById<PhotoView>(R.id.pdf_page).setOnSingleFlingListener(null)
        findViewById<FloatingActionButton>(R.id.back_fab).setOnClickListener(null)
        findViewById<FloatingActionButton>(R.id.forward_fab).setOnClickListener(null)
    }

    override fun onResume() {
        super.onResume()
        findViewById<PhotoView>(R.id.pdf_page).setOnSingleFlingListener(this)

        findViewById<FloatingActionButton>(R.id.back_fab).setOnClickListener(
            HelpButtonClickListener(0, this)
        )
        findViewById<FloatingActionButton>(R.id.forward_fab).setOnClickListener(
            HelpButtonClickListener(
                1,
                this
            )
        )
    }

    /**
     * A horizontal swipe on the page turns it: right to left goes to the next page, left to right
     * to the previous one.
     */
    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        if (Math.abs(velocityX) <= Math.abs(velocityY)) {
            return false
        }
        if (velocityX < 0) goToNextPage() else goToPreviousPage()
        return true
    }

    override fun onStart() {
        // The file is loaded on every start because onStop closes everything.
        val pdfLoaderTask = PdfLoaderTask(this, this, "helppage.pdf")
        pdfLoaderTask.execute()
        super.onStart()
    }

    override fun onStop() {
        // Order matters: the page closes before its renderer, and the renderer before its
        // descriptor. Closing a renderer with a page still open throws.
        try {
            // close the page, the renderer and the file descriptor
            currentPage?.close()
            pdfRenderer?.close()
            parcelFileDescriptor?.close()
        } catch (exception: IllegalStateException) {
            // thrown when something is already closed
            Log.e("helppage.pdf", "closeRenderer: ", exception)
        }
        super.onStop()
    }

    companion object {
            /**
             * Divisors are tried in order, giving the largest bitmap first.
             */
            @JvmField val DEFAULT_PDF_RESOLUTION_LIST = arrayListOf(200, 300, 400, 500)
    }
}
