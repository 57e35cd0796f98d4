/*
 * Range field for signed decimal numbers. The watcher is a DoubleInputValidator, restored text
 * goes through InputNormalizer.normalize instead of long parsing, and the keyboard allows a sign
 * and a decimal point. The bounds and their messages come unchanged from RangeField.
 */
package app.audio.recorder.item;

import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import app.input.validation.DoubleInputValidator;
import app.input.validation.InputNormalizer;
import app.input.validation.NumberTextWatcher;
import app.input.validation.ValidationResult;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RangeSignedDecimalField extends RangeField {
	public RangeSignedDecimalField(View view, DefaultConstructorMarker constructorMarker) {
		super(view);
	}
	
	@Override
	public NumberTextWatcher<?> createWatcher(TextWatcher textWatcher, TextInputEditText itemEditText) {
		Intrinsics.checkParameterIsNotNull(textWatcher, "textWatcher");
		Intrinsics.checkParameterIsNotNull(itemEditText, "itemEditText");
		return new DoubleInputValidator(textWatcher, itemEditText);
	}
	
	@Override
	public ValidationResult parseValue(String inputModelValue) {
		Intrinsics.checkParameterIsNotNull(inputModelValue, "text");
		// This replaces DecimalField's long-based parsing, so fractional values survive a reset.
		return new InputNormalizer().normalize(inputModelValue);
	}
	
	@Override
	public int getInputType() {
		return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL;
	}
}
