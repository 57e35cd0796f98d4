/*
 * Signed decimal field without bounds. It uses the same watcher and normalizer as
 * RangeSignedDecimalField but extends DecimalField directly, so it has no range messages.
 */
package app.audio.recorder.item;

import android.text.TextWatcher;
import android.view.View;

import app.input.validation.DoubleInputValidator;
import app.input.validation.InputNormalizer;
import app.input.validation.NumberTextWatcher;
import app.input.validation.ValidationResult;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SignedDecimalField extends DecimalField {
	public SignedDecimalField(View view, DefaultConstructorMarker constructorMarker) {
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
		// Restored text is normalized instead of being parsed as a long, so fractional values keep
		// their digits.
		return new InputNormalizer().normalize(inputModelValue);
	}
	
	@Override
	public int getInputType() {
		// This fixed input-type value is applied to the edit text in DecimalField's constructor.
		return 12290;
	}
}
