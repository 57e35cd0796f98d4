/*
 * Shows a layer's items in two lists, a row-number column and a content column, each with its own
 * adapter. onCreateView subscribes observers to shared event streams and to the view model, each
 * tied to the view's lifecycle. onViewCreated sets up both lists and adds them to a shared scroll
 * registry. onResume and onPause attach and detach the registry's single scroll listener on every
 * registered list, and onDestroyView detaches the adapters and empties the registry. openDataEntry
 * places a data entry fragment in its container.
 */
package com.zenvezo.discovermobile.sylemex_ui.fragments.layeritems

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvezo.discovermobile.generic_ui.recyclerviewfastscroll.FastScroller
import com.zenvezo.discovermobile.sylemex_ui.R
import com.zenvezo.discovermobile.sylemex_ui.fragments.dataentry.ItemDataEntryFragment

import app.layer.ui.list.LayerItemAdapter
import app.layer.ui.list.RowNumberAdapter
import app.layers.drawer.NavigationStateLiveData
import app.layers.viewmodel2.ActionMenuObserver
import app.layers.viewmodel2.AdapterObserver
import app.layers.viewmodel2.DismissObserver
import app.layers.viewmodel2.LayerSettingsViewModel
import app.layers.viewmodel2.ListValuesObserver
import app.layers.viewmodel2.PaddingObserver
import app.layers.viewmodel2.ProgressObserver
import app.events.ActionModeLiveData
import app.events.BooleanEventLiveData
import app.events.ClearEventLiveData
import app.events.SelectedItemLiveData
import app.map.scrollsync.ScrollSyncRegistry

import unnamed.LayerItemsObserver

import dagger.android.support.DaggerFragment

class LayerItemsFragment : DaggerFragment()
{
  /**
   * Both adapters are created once per fragment instance and outlive each view; onDestroyView
   * detaches them from the lists.
   */
  @JvmField val contentAdapter = LayerItemAdapter()
  @JvmField val rowIdAdapter = RowNumberAdapter()
  /**
   * Must be assigned before onCreateView, which reads it to attach three of the observers.
   */
  lateinit var layerItemsViewModel: LayerSettingsViewModel

  /**
   * Create layer content item divider
   * @return ItemDecoration
   */
  private fun createDividerDecoration(): RecyclerView.ItemDecoration
  {
    val decoration = DividerItemDecoration(
      requireContext(),
      DividerItemDecoration.VERTICAL
    )

    // The custom divider drawable is applied only when it resolves; otherwise the decoration keeps
    // its default divider.
    context?.getDrawable(R.drawable.layer_content_divider)?.let { drawable ->
      decoration.setDrawable(drawable)
    }

    return decoration
  }

  /**
   * Open data entry tool
   *
   * @param [selectedLayer] string layer's name
   * @param [id] id passed to the data entry tool
   * @param [isEditable] whether the entry can be edited
   */
  fun openDataEntry(selectedLayer: String, id: String?, isEditable: Boolean)
  {
    val fragment = ItemDataEntryFragment()
    val bundle = Bundle()
    // A null id is stored as null under the key, next to the layer name and the editable flag.
    bundle.putString("id", id)
    bundle.putString("selectedLayer", selectedLayer)
    bundle.putBoolean("isEditable", isEditable)
    fragment.arguments = bundle
    val transaction = parentFragmentManager.beginTransaction()
    // Replace removes whatever fragment sits in data_entry_container first; commit schedules the
    // change rather than running it at once.
    transaction.replace(R.id.data_entry_container, fragment, "javaClass")
    transaction.commit()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
  {
    val view = inflater.inflate(R.layout.fragment_layer_items, container, false)
    // Each observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and a
    // recreated view subscribes afresh.
    NavigationStateLiveData.instance.observe(
      viewLifecycleOwner,
      PaddingObserver(this)
      )

    // The same observer class serves two streams, told apart by its first argument: 0 for this
    // shared boolean event and 1 for the view model's.
    BooleanEventLiveData.INSTANCE.observe(
      viewLifecycleOwner,
      LayerItemsObserver(0, this)
    )

    ClearEventLiveData.INSTANCE.observe(
      viewLifecycleOwner,
      AdapterObserver(this)
    )

    SelectedItemLiveData.INSTANCE.observe(
      viewLifecycleOwner,
      DismissObserver(this)
    )

    layerItemsViewModel.invisibleFields.observe(
      viewLifecycleOwner,
      ListValuesObserver(this)
    )

    layerItemsViewModel.layerItems.observe(
      viewLifecycleOwner,
      ProgressObserver(this)
    )

    layerItemsViewModel.booleanEvent.observe(
      viewLifecycleOwner,
      LayerItemsObserver(1, this)
    )

    ActionModeLiveData.INSTANCE.observe(
      viewLifecycleOwner,
      ActionMenuObserver(this)
    )

    return view
  }

  override fun onDestroyView()
  {
    super.onDestroyView()
    // purge adapters
    requireView().findViewById<RecyclerView>(R.id.row_id_recycler_view).setAdapter(null)
    requireView().findViewById<RecyclerView>(R.id.content_recycler_view).setAdapter(null)

    // unregister the synced recycler views
    ScrollSyncRegistry.recyclerViews.clear()
  }

  override fun onPause()
  {
    super.onPause()
    // The listener is removed while paused and added back in onResume, so registered lists receive
    // it only while the fragment is resumed.
    for (rv in ScrollSyncRegistry.recyclerViews)
    {
      rv.removeOnScrollListener(ScrollSyncRegistry.listener)
    }
  }

  override fun onResume()
  {
    super.onResume()
    for (rv in ScrollSyncRegistry.recyclerViews)
    {
      rv.addOnScrollListener(ScrollSyncRegistry.listener)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?)
  {
    requireView().findViewById<RecyclerView>(R.id.row_id_recycler_view).apply {
      this.layoutManager = LinearLayoutManager(this@LayerItemsFragment.context)
      this.adapter = rowIdAdapter
      this.addItemDecoration(createDividerDecoration())
      // Both lists are handed to the same fast scroller in turn, row numbers first and content
      // second.
      requireView().findViewById<FastScroller>(R.id.fastscroll).setRecyclerView(this)
    }

    requireView().findViewById<RecyclerView>(R.id.content_recycler_view).apply {
      this.layoutManager = LinearLayoutManager(this@LayerItemsFragment.context)
      this.adapter = contentAdapter
      this.addItemDecoration(createDividerDecoration())
      requireView().findViewById<FastScroller>(R.id.fastscroll).setRecyclerView(this)
    }

    // The contains checks keep each list registered once, even if it is already in the registry.
    ScrollSyncRegistry.recyclerViews.apply {
      requireView().findViewById<RecyclerView>(R.id.row_id_recycler_view).let {
        if (!this.contains(it)) add(it)
      }
      requireView().findViewById<RecyclerView>(R.id.content_recycler_view).let {
        if (!this.contains(it)) add(it)
      }
    }
  }

  /** The view with the given id in this fragment's view, or null without a view. */
  fun findCachedView(id: Int): View? = view?.findViewById(id)

  companion object
  {
    const val defaultIndex = 0
  }
}
