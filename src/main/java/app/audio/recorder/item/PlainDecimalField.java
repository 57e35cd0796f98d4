/*
 * Whole-number field that differs from DecimalField only in its watcher, which is built as an
 * Int24InputValidator. Parsing and the keyboard type are inherited, so restored text is still
 * parsed as a long.
 */
package app.audio.recorder.item;

import android.text.TextWatcher;
import android.view.View;

import app.input.validation.Int24InputValidator;
import app.input.validation.NumberTextWatcher;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PlainDecimalField extends DecimalField {
	public PlainDecimalField(View view, DefaultConstructorMarker constructorMarker) {
		super(view);
	}
	
	@Override
	public NumberTextWatcher<?> createWatcher(TextWatcher textWatcher, TextInputEditText itemEditText) {
		Intrinsics.checkParameterIsNotNull(textWatcher, "textWatcher");
		Intrinsics.checkParameterIsNotNull(itemEditText, "itemEditText");
		// DecimalField's constructor calls this override, so the watcher is in place before this
		// constructor returns.
		return new Int24InputValidator(textWatcher, itemEditText);
	}
}
