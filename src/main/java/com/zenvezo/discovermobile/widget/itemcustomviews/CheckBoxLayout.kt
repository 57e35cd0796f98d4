/*
 * A check-box input whose label and checked state come from the field definition, with its views
 * looked up by id and cached. setInputLayoutModel runs the base setup first. setupInputModel then
 * sets the label to the field name, applies any default and marks the model modified. refreshView
 * attaches a listener that writes each change into the model as a Boolean, and resetViewListeners
 * detaches it again.
 */
package com.zenvezo.discovermobile.widget.itemcustomviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.zenvezo.discovermobile.R
import app.form.input.BaseInputLayout
import app.form.input.InputModel
import app.audio.inputlayout.InputLayoutModel
import app.ui.view.contract.BaseView
import app.ui.view.contract.CheckableView
import java.util.HashMap

class CheckBoxLayout(context: Context, attributeSet: AttributeSet) : BaseInputLayout(context, attributeSet), CheckableView {

    override fun getLayoutId(): Int
        = R.layout.check_box_input_layout

    override fun getViewForRules(): BaseView
        = this

    /**
     * A stored value that arrives as text is parsed as the table's check box does: only "true",
     * ignoring case, checks the box. The model is marked modified even when no value is set.
     */
    private fun setupInputModel(inputModel: InputModel) {
        setText(inputModel.fieldDefinition.name)

        inputModel.fieldDefinition.defaultValue?.let {
            // For example "TRUE" checks the box, while "yes" unchecks it; a default that is not a
            // String must be a Boolean, or the cast throws.
            setChecked(if (it is String) it.toBoolean() else it as Boolean)
        }
        // Relies on super.setInputLayoutModel having already set this.inputModel; this throws if
        // it is still null.
        this.inputModel!!.modified = true
    }

    override fun refreshView() {
        (findCachedView(R.id.check_box) as CheckBox).setOnCheckedChangeListener { _, b ->
            inputModel?.let {
                inputModel?.setValue(b)
            }
        }
    }

    override fun setChecked(checked: Boolean?) {
        // A null argument throws here, so callers must pass a real value.
        setBoxChecked(checked!!)
    }

    override fun setHint(s: String?) {
        (findCachedView(R.id.check_box) as CheckBox).hint = s
    }

    override fun setInputLayoutModel(inputLayoutModel: InputLayoutModel) {
        super.setInputLayoutModel(inputLayoutModel)
        setupInputModel(inputLayoutModel.inputModel)
    }

    override fun setText(text: CharSequence?) {
        (findCachedView(R.id.input_name) as TextView).text = text
    }

    override fun resetViewListeners() {
        (findCachedView(R.id.check_box) as CheckBox).setOnCheckedChangeListener(null)
    }

    private fun setBoxChecked(checked: Boolean) {
        (findCachedView(R.id.check_box) as CheckBox).isChecked = checked
    }

    private var cachedViews: HashMap<Int, View?>? = null

    fun findCachedView(id: Int): View? {
        if (cachedViews == null) {
            cachedViews = HashMap()
        }
        var view: View? = cachedViews!![id]
        if (view == null) {
            view = findViewById(id)
            cachedViews!![id] = view
        }
        return view
    }
}
