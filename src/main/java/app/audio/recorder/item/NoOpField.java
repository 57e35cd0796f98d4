/*
 * A data-entry holder that ignores every call it overrides: listeners, label, enabled state,
 * clicks, text and visibility. It only keeps the base holder's construction.
 */
package app.audio.recorder.item;

import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NoOpField extends BaseDataEntryViewHolder {
	public NoOpField(View view, @SuppressWarnings("unused") DefaultConstructorMarker constructorMarker) {
		super(view);
	}
	
	@Override
	public void detachListener() {
	}
	
	@Override
	public void setLabel(String name) {
		// A null name still throws here, even though the label is otherwise ignored.
		Intrinsics.checkParameterIsNotNull(name, "name");
	}
	
	@Override
	public void setEnabled(boolean isEnabled) {
	}
	
	@Override
	public void setOnClickListener(View.OnClickListener onClickListener) {
	}
	
	@Override
	public void setText(CharSequence value) {
	}
	
	@Override
	public void setVisibility(int visibility) {
	}
	
	@Override
	public void attachListener() {
	}
}
