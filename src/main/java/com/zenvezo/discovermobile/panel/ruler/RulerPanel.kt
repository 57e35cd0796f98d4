/*
 * A map-layer fragment that acts as the RouteView for a RoutePresenter, with add-point and finish
 * buttons and four ruler readouts. The presenter is attached in onCreateView and the buttons are
 * bound in onResume. Each setter writes its text and switches that readout to the primary color.
 */
package com.zenvezo.discovermobile.panel.ruler

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.layers.BaseLayerFragment
import app.map.route.RoutePresenter
import app.map.route.RouteView
import com.zenvezo.discovermobile.R
import unnamed.RulerClickListener

class RulerPanel : BaseLayerFragment(),
    RouteView {

    lateinit var presenter: RoutePresenter
    var callback: Callback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Attached before inflation, so the presenter holds the panel before any readout exists.
        presenter.attachView(this)
        return inflater.inflate(R.layout.fragment_ruler_panel, container, false)
    }

    override fun onResume() {
        super.onResume()

        // Index 0 goes to add point and 1 to finish, both handled by RulerClickListener.
        view!!.findViewById<Button>(R.id.add_point_button)
            .setOnClickListener(RulerClickListener(0, this))
        view!!.findViewById<Button>(R.id.finish_button)
            .setOnClickListener(RulerClickListener(1, this))
    }

    fun setCurrentBearing(meters: String) {
        // The text step tolerates a missing view, but the color step uses view!!, so each setter
        // here must run while the view exists.
        view?.findViewById<TextView>(R.id.current_bearing)?.text = meters
        view!!.findViewById<TextView>(R.id.current_bearing)
            .setTextColor(requireContext().getColor(R.color.colorPrimary))
    }

    fun setCurrentSegment(text: String) {
        view?.findViewById<TextView>(R.id.current_segment)?.text = text
        view!!.findViewById<TextView>(R.id.current_segment)
            .setTextColor(requireContext().getColor(R.color.colorPrimary))
    }

    fun setLastSegmentLength(text: String) {
        view?.findViewById<TextView>(R.id.last_segment_length)?.text = text
        view!!.findViewById<TextView>(R.id.last_segment_length)
            .setTextColor(requireContext().getColor(R.color.colorPrimary))
    }

    fun setTotalLength(text: String) {
        view?.findViewById<TextView>(R.id.total_length)?.text = text
        view!!.findViewById<TextView>(R.id.total_length)
            .setTextColor(requireContext().getColor(R.color.colorPrimary))

    }

    interface Callback
}
