/*
 * Signed whole-number field that routes the base text watcher through a numeric watcher chosen by
 * createWatcher. When the field is reset, it restores the model's text through parseValue.
 * Subclasses swap the watcher, the parser and the keyboard type to get other number kinds.
 * createWatcher runs inside this constructor, so an override decides the watcher before the
 * subclass's own constructor body runs.
 */
package app.audio.recorder.item;

import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.dataentry.model.DataItemModel;
import app.input.validation.InputNormalizer;
import app.input.validation.LongInputValidator;
import app.input.validation.NumberTextWatcher;
import app.input.validation.ValidationResult;

import com.zenvezo.discovermobile.sylemex_ui.R;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;

public class DecimalField extends TextEditHolder {
	public NumberTextWatcher<?> fieldWatcher;
	public final NumberTextWatcher<?> initialWatcher;
	
	public DecimalField(View itemView) {
		super(itemView);
		Intrinsics.checkParameterIsNotNull(itemView, "itemView");
		TextInputEditText textInputEditText = (TextInputEditText) itemView.findViewById(R.id.item_edit_text);
		Intrinsics.checkExpressionValueIsNotNull(textInputEditText, "itemView.item_edit_text");
		textInputEditText.setInputType(getInputType());
		// The base class is asked for its watcher directly, because this class's getTextWatcher
		// returns initialWatcher, which is still null at this point.
		TextWatcher watcher = super.getTextWatcher();
		TextInputEditText textInputEditText2 = (TextInputEditText) itemView.findViewById(R.id.item_edit_text);
		Intrinsics.checkExpressionValueIsNotNull(textInputEditText2, "itemView.item_edit_text");
		NumberTextWatcher<?> createWatcher = createWatcher(watcher, textInputEditText2);
		fieldWatcher = createWatcher;
		// Both fields start with the same watcher, but only fieldWatcher can be reassigned later,
		// so getTextWatcher keeps returning the original one.
		initialWatcher = createWatcher;
	}
	
	@Override
	public TextWatcher getTextWatcher() {
		return initialWatcher;
	}
	
	@Override
	public void onReset() {
		ValidationResult parseValue;
		
		DataItemModel model = this.model;
		
		Object value = model != null ? model.value : null;
		
		// Only String values are restored. A missing model, a null value or a value of another
		// type leaves the text as it is.
		if (value != null && (value instanceof String)) {
			parseValue = parseValue(String.valueOf(value));
			if (parseValue.isValid) {
				setText(parseValue.text);
				
				View itemView = this.itemView;
				Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
				EditText editText = (EditText) itemView.findViewById(R.id.item_edit_text);
				
				// The cursor goes to the end of the parsed text, clamped to the field's real
				// length, since EditText.setSelection throws IndexOutOfBoundsException for an
				// index past the end.
				int length = parseValue.text.length();
				View itemView2 = this.itemView;
				Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView");
				int length2 = ((TextInputEditText) itemView2.findViewById(R.id.item_edit_text)).length();
				
				if (length > length2) {
					length = length2;
				}
				
				editText.setSelection(length);
			}
		}
	}
	
	public NumberTextWatcher<?> createWatcher(TextWatcher textWatcher, TextInputEditText itemEditText) {
		Intrinsics.checkParameterIsNotNull(textWatcher, "textWatcher");
		Intrinsics.checkParameterIsNotNull(itemEditText, "itemEditText");
		return new LongInputValidator(textWatcher, itemEditText);
	}
	
	public ValidationResult parseValue(String inputModelValue) {
		Intrinsics.checkParameterIsNotNull(inputModelValue, "text");
		final InputNormalizer normalizer = new InputNormalizer();
		Intrinsics.checkParameterIsNotNull(inputModelValue, "inputModelValue");
		// Spaces are removed before parsing, so "1 2" is read as 12.
		String replace = kotlin.text.StringsKt.replace(inputModelValue, " ", "", false);
		int hashCode = replace.hashCode();
		boolean changed = true;
		boolean wasSingleMinusSign = false;
		String str2 = replace;
		// A lone minus sign is read as "0" and is always reported as changed. The hash test is
		// only a quick filter; equals makes the decision.
		if (hashCode == 45 && replace.equals("-")) {
			wasSingleMinusSign = true;
			str2 = "0";
		}
		try {
			long parsed = Long.parseLong(str2);
			// Text that round-trips to a different string, such as "007" or "+5", is replaced by
			// "7" or "5" and marked changed. An exact round-trip such as "-12" keeps changed
			// false.
			if (!Intrinsics.areEqual(String.valueOf(parsed), str2)) {
				str2 = String.valueOf(parsed);
			} else {
				changed = wasSingleMinusSign;
			}
		} catch (NumberFormatException unused) {
			// Non-integer or out-of-long-range text drops only its last character per call. For
			// example "12a" becomes "12" and "99999999999999999999" becomes "9999999999999999999".
			// Empty text stays empty.
			if (str2.length() > 0) {
				str2 = str2.substring(0, str2.length() - 1);
				Intrinsics.checkExpressionValueIsNotNull(str2, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
			} else {
				changed = wasSingleMinusSign;
			}
		}
		
		return new ValidationResult(normalizer, changed, str2);
	}
	
	public int getInputType() {
		// Numeric keyboard that allows a minus sign but no decimal point.
		return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED;
	}
}
