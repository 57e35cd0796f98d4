/*
 * Hosts the layer list: the injected presenter is attached once the layout exists and detached in
 * onDestroy, and a LayerControlAdapter built on it fills the layer_control RecyclerView. The
 * presenter calls back through ManagerView to refresh the list or to drive fabs and labels on the
 * host, which must be a MainActivity. refreshLayers needs the adapter that onViewCreated creates,
 * and the lifecycle runs onViewCreated before onResume.
 */
package com.zenvezo.discovermobile.manager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.layer.ui.LayerCallback
import app.layer.ui.LayerControlPresenter
import app.layer.ui.ManagerView
import app.sync.analytics.AnalyticsTracker
import app.tooltip.Tooltip
import com.zenvezo.discovermobile.R
import com.zenvezo.discovermobile.activities.main.MainActivity
import com.zenvezo.discovermobile.layercontrol.LayerControlAdapter
import com.leinardi.android.speeddial.SpeedDialView
import javax.inject.Inject
import dagger.android.support.DaggerFragment

class ManagerFragment : DaggerFragment(), ManagerView {
  @Inject
  lateinit var managerPresenter: LayerCallback
  @Inject
  internal lateinit var layerSource: AnalyticsTracker
  internal var layerAdapter: LayerControlAdapter? = null

  @JvmField
  var tooltip: Tooltip? = null

  private var toast: Toast? = null

  override fun onCreateView(inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_manager, container, false)
  }


  override fun onDestroy() {
    super.onDestroy()
    (managerPresenter as LayerControlPresenter).detachView()
  }

  override fun onResume() {
    super.onResume()
    refreshLayers()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    (managerPresenter as LayerControlPresenter).attachView(this)
    // The adapter gets the same presenter instance that was just attached.
    layerAdapter = LayerControlAdapter(managerPresenter)
    this.view?.findViewById<RecyclerView>(R.id.layer_control)?.adapter = layerAdapter
  }

  /**
   * Throws while the fragment is detached, because the activity cast is forced with !!; INVISIBLE
   * keeps the fab's layout space, unlike GONE.
   */
  override fun hideSingleFab() {
    (activity as MainActivity?)!!.apply {
      hideEditFab()
      hideCreateFab()
      findViewById<SpeedDialView>(R.id.single_fab).visibility = View.INVISIBLE
    }
  }

  override fun openLayer(layerName: String) {
    (activity as MainActivity?)!!.apply {
      highlightInfoLabels(layerName)
    }
  }

  override fun refreshLayers() {
    layerAdapter!!.notifyDataSetChanged()
  }

  override fun showLayerSelection() {
    (activity as MainActivity?)!!.apply {
      configureLayerFabs((managerPresenter as LayerControlPresenter).findActiveLayer())
    }
  }

  /**
   * Does nothing when no layer matches the name; otherwise the layer becomes selectable and its
   * expanded flag follows isExternal.
   */
  fun setLayerVisibility(layerName: String?, isExternal: Boolean) {
    (managerPresenter as LayerControlPresenter)
        .findLayer(layerName)?.apply {
      expanded = isExternal
      selectable = true
    }
  }

  fun showToast(text: String?, length: Int) {
    // Cancels a toast still on screen so the new text replaces it instead of waiting behind it.
    if (toast?.view?.isShown == true) {
      toast!!.cancel()
    }
    toast = Toast.makeText(context, text, length)
    toast!!.show()
  }
}
