/*
 * A map-layer fragment that acts as the NavigationView for a NavigationPresenter, showing set
 * waypoint, start and finish buttons plus remaining time, remaining distance and current speed
 * readouts. The presenter is attached in onCreateView, before the layout exists, and onResume then
 * binds the three buttons by index. setupButtons rebinds them to a second listener type and sets
 * the pre-start layout, while resetLabels blanks the readouts. Methods that use view!! must run
 * only while the fragment has a view, or they throw.
 */
package com.zenvezo.discovermobile.panel.navigator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.layers.BaseLayerFragment
import app.navigation.NavigationPresenter
import app.navigation.NavigationView
import com.zenvezo.discovermobile.R
import unnamed.NavigationButtonListener
import unnamed.NavigationClickListener

class NavigationPanel : BaseLayerFragment(), NavigationView {

    /**
     * Must be assigned before onCreateView runs, since reading an unset lateinit there throws.
     */
    lateinit var presenter: NavigationPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        presenter.attachView(this)
        return inflater.inflate(R.layout.fragment_navigation_panel, container, false)
    }

    override fun onResume() {
        super.onResume()

        // Index 0 goes to set waypoint, 1 to start and 2 to finish; each resume replaces whatever
        // listeners setupButtons put on these buttons.
        view!!.findViewById<Button>(R.id.set_waypoint_button)
            .setOnClickListener(NavigationButtonListener(0, this))
        view!!.findViewById<Button>(R.id.start_button)
            .setOnClickListener(NavigationButtonListener(1, this))
        view!!.findViewById<Button>(R.id.finish_button)
            .setOnClickListener(NavigationButtonListener(2, this))

    }

    fun setupButtons() {
        view!!.findViewById<Button>(R.id.set_waypoint_button)
            .setOnClickListener(NavigationClickListener(0, this))
        view!!.findViewById<Button>(R.id.start_button)
            .setOnClickListener(NavigationClickListener(1, this))
        view!!.findViewById<Button>(R.id.finish_button)
            .setOnClickListener(NavigationClickListener(2, this))

        // Leaves the pre-start state: finish hidden; set waypoint, start and the divider shown;
        // start disabled until setStartButtonEnabled(true).
        view!!.findViewById<Button>(R.id.finish_button).visibility = View.GONE
        view!!.findViewById<Button>(R.id.start_button).visibility = View.VISIBLE
        view!!.findViewById<Button>(R.id.set_waypoint_button).visibility = View.VISIBLE
        view!!.findViewById<View>(R.id.button_divider).visibility = View.VISIBLE
        view!!.findViewById<Button>(R.id.start_button).isEnabled =
            false
    }

    fun resetLabels() {
        // Each readout gets the dashes string and then the secondary color, so the same three
        // views are looked up twice.
        view!!.findViewById<TextView>(R.id.remaining_time).text =
            requireContext().getString(R.string.dashes)
        view!!.findViewById<TextView>(R.id.remaining_distance).text =
            requireContext().getString(R.string.dashes)
        view!!.findViewById<TextView>(R.id.current_speed).text =
            requireContext().getString(R.string.dashes)

        view!!.findViewById<TextView>(R.id.remaining_time)
            .setTextColor(requireContext().getColor(R.color.colorSecondary))
        view!!.findViewById<TextView>(R.id.remaining_distance)
            .setTextColor(requireContext().getColor(R.color.colorSecondary))
        view!!.findViewById<TextView>(R.id.current_speed)
            .setTextColor(requireContext().getColor(R.color.colorSecondary))
    }

    fun setStartButtonEnabled(enabled: Boolean) {
        // Uses ?. throughout, so while the panel has no view this does nothing instead of throwing
        // like the view!! methods.
        val button = view?.findViewById<Button?>(R.id.start_button)
        button?.isEnabled = enabled
    }

    /**
     * Looks a view of the panel up by id; null while the panel has no view.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    /**
     * The panel's own view: the navigation arrow is placed above its top edge.
     */
    val anchorView: View?
        get() = view

    /**
     * Tells the user the destination has been reached; OK runs onConfirm.
     */
    fun showDialog(onConfirm: () -> Unit) {
        android.app.AlertDialog.Builder(requireContext())
            .setTitle(R.string.destination_reached_title)
            .setMessage(R.string.destination_reached_message)
            .setPositiveButton(R.string.button_ok_label) { dialog, _ ->
                dialog.dismiss()
                // The dialog is dismissed before onConfirm runs.
                onConfirm()
            }
            .show()
    }

}
