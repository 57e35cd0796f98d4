/*
 * Hosts the swatch grid and an RGB slider panel, and serves as the view of a ColorPickerPresenter.
 * setColorStyleItem must run before anything else. It attaches the presenter to the item and this
 * view, builds the adapter from that presenter, and only then binds listeners. The presenter is
 * detached when the layout leaves the window.
 */
package com.zenvezo.discovermobile.widget.colorpicker

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.decoration.GridSpacingDecoration
import app.map.overlay.AlphaLevel
import app.colorpicker.presenter.ColorPickerContract
import app.colorpicker.presenter.ColorPickerPresenter
import app.colorpicker.presenter.ColorPickerView
import com.zenvezo.discovermobile.R

class ColorPickerLayout(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet), ColorPickerView {

    private val presenter: ColorPickerPresenter = ColorPickerPresenter()
    private lateinit var adapter: ColorPickerAdapter

    init {
        inflate(context, R.layout.color_picker_layout, this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.detachView()
    }

    fun setColorStyleItem(colorStyleItem: AlphaLevel) {
        presenter.onAttach(colorStyleItem, this)
        adapter = ColorPickerAdapter(presenter)
        val recyclerView = findViewById<RecyclerView>(R.id.color_picker_recycler_view)
        recyclerView.adapter = adapter
        val decoration = GridSpacingDecoration(resources.getDimensionPixelSize(R.dimen.recycler_view_item_spacing))
        // Spacing is added only while no decoration exists. Without this check, each further
        // setColorStyleItem call would stack another decoration and widen the gaps.
        if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(decoration)
        recyclerView.layoutManager = GridLayoutManager(context, 8)
        presenter.bindListeners()
    }

    /**
     * Moves the three sliders to this colour. When a change listener is set, this also writes the
     * colour into the presenter's item.
     */
    override fun setCustomColor(color: Int) {
        findViewById<RgbColorPicker>(R.id.rgb_color_picker).setRgbColor(color)
    }

    override fun setRgbColorChangeListener(listener: RgbColorPicker.RgbColorChangeListener?) {
        findViewById<RgbColorPicker>(R.id.rgb_color_picker).setRgbColorChangeListener(listener)
    }
}
