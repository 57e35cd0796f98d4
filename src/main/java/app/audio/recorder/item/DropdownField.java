/*
 * Dropdown field holder built on an autocomplete view. On each selection it stores the chosen text
 * in the model, or null when the empty-option label was picked. attachListener installs a
 * DropdownSelectListener, and detachListener and setValue both reset the view's touch state first.
 */
package app.audio.recorder.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.dataentry.model.DataItemModel;
import app.dropdown.BaseDropdownAdapter;
import app.ui.filter.view.TextFieldView;

import com.zenvezo.discovermobile.sylemex_ui.R;
import com.zenvezo.discovermobile.sylemex_ui.customviews.dropdown.NullableAutocompleteTextView;

import kotlin.jvm.internal.Intrinsics;

public final class DropdownField extends TextEditHolder implements TextFieldView {
	
	public DropdownField(View itemView) {
		super(itemView);
		Intrinsics.checkParameterIsNotNull(itemView, "itemView");
	}
	
	@Override
	public void detachListener() {
		super.detachListener();
		getEditText().resetTouchState();
	}
	
	@Override
	public TextView getValueView() {
		View itemView = this.itemView;
		TextView textView = (TextView) itemView.findViewById(R.id.field_value_info);
		Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.field_value_info");
		return textView;
	}
	
	@Override
	public void setValue(Object value) {
		// The touch state is reset before the model changes, so a pending touch doesn't carry over
		// into the new value.
		getEditText().resetTouchState();
		String str = null;
		String obj = value != null ? value.toString() : null;
		DataItemModel model = this.model;
		// With no bound model nothing is stored, but the placeholder appearance is still refreshed
		// below.
		if (model != null) {
			String valueText = obj != null ? obj.toString() : null;
			Context context = getItemContext();
			int none = BaseDropdownAdapter.noneLabelRes;
			// the empty-option label stands for no value
			if (!Intrinsics.areEqual(valueText, context.getString(BaseDropdownAdapter.noneLabelRes))) {
				str = obj;
			}
			model.value = str;
		}
		getEditText().updatePlaceholderAppearance(R.color.enable_disable_color);
	}
	
	@Override
	public NullableAutocompleteTextView getEditText() {
		View itemView = this.itemView;
		NullableAutocompleteTextView nullableAutocompleteTextView = (NullableAutocompleteTextView) itemView.findViewById(R.id.item_edit_text);
		Intrinsics.checkExpressionValueIsNotNull(nullableAutocompleteTextView, "itemView.item_edit_text");
		return nullableAutocompleteTextView;
	}
	
	@Override
	public void attachListener() {
		// The select listener is added after the base listeners.
		super.attachListener();
		
		getEditText().setTextSelectListener(new DropdownSelectListener(this));
	}
}
