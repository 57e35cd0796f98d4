/*
 * Binds a DataItemModel to one text-entry row, putting hints and validation errors on a
 * TextInputLayout and reacting to edits through a TextWatcher and an editor-action listener.
 * attachListener and detachListener work as a pair over the same watcher instance, and subclasses
 * can swap the edit field, value view or watcher through the open getters.
 */
package app.audio.recorder.item

import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.dataentry.model.DataItemModel
import app.ui.filter.view.ItemView
import com.zenvezo.discovermobile.sylemex_ui.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import unnamed.EditorActionListener

open class TextEditHolder(itemView: View) : BaseDataEntryViewHolder(itemView),
  ItemView {
  /**
   * Held as a single instance so that detachListener removes exactly the watcher that
   * attachListener added.
   */
  private val textWatcher: TextWatcher =
    InputTextWatcher(this)

  open fun onReset() {}

  open fun getTextWatcher(): TextWatcher {
    return textWatcher
  }

  open fun getValueView(): TextView {
    return itemView.findViewById<TextView>(R.id.field_value_info)
  }

  open fun getValueText(): CharSequence? {
    return getValueView().getText()
  }

  @Override
  override fun bind(itemLayoutModel: DataItemModel, editable: Boolean) {
    super.bind(itemLayoutModel, editable)
    // Clears first so a reused holder keeps no earlier row's error, and read-only rows end here
    // with no error shown.
    setErrorText(null)
    if (!editable) return
    // A null model yields 0. Code 4 leaves the error cleared, code 1 shows the mandatory message,
    // and every other code, 0 included, shows the value view's text as the error.
    val validationCode: Int = model?.validationCode() ?: 0
    if (validationCode == 4) return
    var label: CharSequence?
    if (validationCode == 1) {
      val requiredMessage: String =
        getItemContext().getResources().getString(R.string.non_null_mandatory)
      label =
        java.lang.String.format(requiredMessage, model!!.itemRow.name)
    } else {
      label = getValueText()
    }

    setErrorText(label)
  }

  override fun setVisibility(visibility: Int) {
    // Only the edit field changes visibility, not the whole row.
    getEditText().setVisibility(visibility)
  }

  @Override
  override fun setLabel(label: String) {
    itemView.findViewById<TextInputLayout>(R.id.item_layout).setHint(label)
  }

  override fun setText(text: CharSequence?) {
    getEditText().setText(text)
  }

  open fun setValue(value: Any?) {
    // Writes only the model, and the displayed text is not refreshed.
    model?.value = value
  }

  fun setErrorText(error: CharSequence?) {
    itemView.findViewById<TextInputLayout>(R.id.item_layout).setError(error)
    // A null error also disables the error line, so the layout stops reserving space for it.
    if (error == null) itemView.findViewById<TextInputLayout>(R.id.item_layout).setErrorEnabled(false)
  }

  override fun setEnabled(enabled: Boolean) {
    getEditText().setEnabled(enabled)
  }

  @Override
  override fun attachListener() {
    getEditText().addTextChangedListener(getTextWatcher())
    getEditText().setOnEditorActionListener(EditorActionListener(0, this))
  }

  @Override
  override fun detachListener() {
    getEditText().removeTextChangedListener(getTextWatcher())
    getEditText().setOnEditorActionListener(null)
    // Also clears any focus listener, although attachListener never sets one.
    getEditText().setOnFocusChangeListener(null)
  }

  @Override
  override fun setOnClickListener(l: View.OnClickListener?) {
    // The given listener is ignored, and the edit field's click listener is always cleared.
    getEditText().setOnClickListener(null)
  }

  open fun getEditText(): EditText {
    return itemView.findViewById<TextInputEditText>(R.id.item_edit_text)
  }

  open fun setInputFilters(inputFilters: List<InputFilter>) {
    // Replaces the whole filter array, including any filters set earlier on the field.
    getEditText().setFilters(
      inputFilters.toTypedArray()
    )
  }
}
